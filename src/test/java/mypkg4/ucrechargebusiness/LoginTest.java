/*
 * Runs the real login flow. login() starts the launcher activity, types the seed member's mobile
 * and a password, clicks, and lets the task finish. Each test then checks what the screen started
 * or toasted.
 */
package mypkg4.ucrechargebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends PortalTest {

    private Activity login(String password) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest's launcher activity is ActivityLogin, so the test starts where a
        // user would.
        assertEquals(ActivityLogin.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ActivityLogin.class, launch).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.button).performClick();
        // The background request already ran inside the click, because PortalTest runs tasks
        // inline; idle delivers onPostExecute.
        idle();
        return activity;
    }

    @Test
    public void seedMemberLogsInToDashboard() {
        Intent next = shadowOf(login("pass1234")).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("Master Distributor", next.getStringExtra("mymemtype"));
        assertEquals("master@portal.example", next.getStringExtra("myemail"));
        assertEquals("100", next.getStringExtra("minbal"));
        // These extras are copied from the portal's JSON reply, so they check Login's mapping of
        // each key.
        assertEquals("9000000001", next.getStringExtra("myrefmobile"));

        // Building the dashboard from the very intent Login started shows that the two agree on
        // extra names.
        Activity dashboard = Robolectric.buildActivity(ActivityDashboard.class, next).setup().get();
        assertEquals("Welcome " + MOBILE + " Stock 1000",
                ((TextView) dashboard.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsToastAndStartsNothing() {
        Activity activity = login("wrong");
        assertEquals("Wrong mobile or password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
