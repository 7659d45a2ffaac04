/*
 * Base for all the UI tests. Before each test it starts a new portal, so members and transactions
 * begin from the seed data again, and routes HTTPS through it; after each test it stops that
 * portal. member, idle and fetch are the helpers the subclasses share.
 */
package mypkg4.ucrechargebusiness;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.Portal;

/** Starts the stand-in portal in stubs/ and points the app's HTTPS at it through the JVM's proxy and trust settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {
    /** The seed member "Master Distributor" of stubs/members.csv. */
    static final String MOBILE = "9876543210";

    Portal portal;

    @Before
    public void startPortal() throws Exception {
        portal = new Portal(0);
        // With these properties, HttpURLConnection and URL.openStream send HTTPS requests to the
        // local proxy as CONNECT tunnels, and the trust store lets the portal's certificate pass.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(portal.port()));
        System.setProperty("javax.net.ssl.trustStore", Portal.KEYS.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", Portal.KEYS_PASS);
        // Background work now runs on the calling thread during execute, so a click completes its
        // request before returning. idle is still needed to run the posted onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopPortal() throws IOException {
        portal.stop();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** The seed member's extras, as the dashboard hands them on. */
    static Intent member(Class<?> activity) {
        // These extra names are the ones Login puts in its dashboard bundle.
        return new Intent().setClassName("mypkg4.ucrechargebusiness", activity.getName())
                .putExtra("mymobile", MOBILE).putExtra("mymemtype", "Master Distributor")
                .putExtra("mystock", "1000").putExtra("minbal", "100")
                .putExtra("myrefmobile", "9000000001").putExtra("myemail", "master@portal.example");
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A portal page as the WebView would get it. */
    static String fetch(String url) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) {
            return in.lines().collect(Collectors.joining("\n"));
        }
    }
}
