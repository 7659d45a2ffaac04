/*
 * Checks that the dashboard builds its welcome text from the mobile and stock extras. It also
 * checks that each button and menu item starts the right screen, passing on mymobile and the other
 * extras it got from member().
 */
package mypkg4.ucrechargebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends PortalTest {

    /**
     * Built from member()'s extras when JUnit constructs the test; a stock of 1000 gives the
     * welcome text checked below.
     */
    private final Activity dashboard =
            Robolectric.buildActivity(ActivityDashboard.class, member(ActivityDashboard.class)).setup().get();

    private Intent click(int id, Class<?> expected) {
        dashboard.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // the screen it alone started. A click that starts nothing fails the test here.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, next.getStringExtra("mymobile"));
        return next;
    }

    @Test
    public void buttonsOpenTheirScreensWithTheMembersExtras() {
        assertEquals("Welcome " + MOBILE + " Stock 1000",
                ((TextView) dashboard.findViewById(R.id.textView)).getText().toString());
        // Each call checks one forwarded extra besides mymobile; together they cover mystock,
        // mymemtype, minbal and myrefmobile.
        assertEquals("1000", click(R.id.btnprepaid, ActivityPrepaid.class).getStringExtra("mystock"));
        assertEquals("Master Distributor", click(R.id.btnpostpaid, ActivityPostpaid.class).getStringExtra("mymemtype"));
        assertEquals("100", click(R.id.btndth, ActivityDTH.class).getStringExtra("minbal"));
        click(R.id.btndowline, ActivityAccountRpt.class);
        assertEquals("9000000001", click(R.id.btnreport, RechargeRptActivity.class).getStringExtra("myrefmobile"));
        click(R.id.btntransaction, ValletRptActivity.class);

        dashboard.findViewById(R.id.btnlogout).performClick();
        // Logout is checked only by the dashboard finishing.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void menuOpensPaymentAccountProfileAndTwitter() {
        shadowOf(dashboard).clickMenuItem(R.id.item1);
        assertEquals(ActivityPayment.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        shadowOf(dashboard).clickMenuItem(R.id.item2);
        assertEquals(ActivityAccount.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        shadowOf(dashboard).clickMenuItem(R.id.item4);
        assertEquals(ActivityProfile.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // For item3 only the toast is checked, not any started screen.
        shadowOf(dashboard).clickMenuItem(R.id.item3);
        assertEquals("Connecting twitter", ShadowToast.getTextOfLatestToast());
    }
}
