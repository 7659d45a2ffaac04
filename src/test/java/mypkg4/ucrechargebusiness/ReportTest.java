/*
 * Checks the URL each report screen passes to its WebView's loadUrl in onCreate. For some screens
 * it also fetches that URL from the portal with fetch to see the expected rows.
 */
package mypkg4.ucrechargebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportTest extends PortalTest {

    private static String loaded(Class<? extends Activity> screen, int webView) {
        Activity activity = Robolectric.buildActivity(screen, member(screen)).setup().get();
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void downLineReportLoadsAndBackGoesToLogin() throws Exception {
        String url = loaded(ActivityAccountRpt.class, R.id.webView1);
        assertEquals("https://portal.example/app/accountrpt.php?mymobile=" + MOBILE
                + "&mymemtype=Master%20Distributor&mystock=1000&minbal=100", url);
        // The seed member's down line includes a Retailer row from the seed data.
        assertTrue(fetch(url).contains("<td>9812345678</td><td>Retailer</td>"));

        Activity activity = Robolectric.buildActivity(ActivityAccountRpt.class, member(ActivityAccountRpt.class))
                .setup().get();
        // Pressing back on this report starts ActivityLogin, seen as the next started screen.
        activity.onBackPressed();
        assertEquals(ActivityLogin.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargeReportLoads() {
        assertEquals("https://topup-portal.example/app/rechargerpt.php?mymobile=" + MOBILE,
                loaded(RechargeRptActivity.class, R.id.webView1));
    }

    @Test
    public void walletReportLoads() {
        assertEquals("https://topup-portal.example/app/valletrpt.php?mymobile=" + MOBILE,
                loaded(ValletRptActivity.class, R.id.webView3));
    }

    @Test
    public void profileLoadsTheMembersPage() throws Exception {
        String url = loaded(ActivityProfile.class, R.id.webView3);
        assertEquals("https://topup-portal.example/app/profile.php?mymobile=" + MOBILE, url);
        assertTrue(fetch(url).contains("<td>Email</td><td>master@portal.example</td>"));
    }
}
