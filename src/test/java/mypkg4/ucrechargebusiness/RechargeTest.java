/*
 * Drives the prepaid, postpaid and DTH screens through one helper: pick an operator by spinner
 * position, type the number and amount, click, and return the started screen. The portal checks
 * the number, the operator code and the minimum balance, then debits the stock and adds a report
 * row, which the tests read back. Each test starts from a fresh portal, with stock 1000 and
 * minimum balance 100 as in member().
 */
package mypkg4.ucrechargebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends PortalTest {

    /** Picks the operator, types number and amount, clicks recharge; the screen's next started activity. */
    private Intent recharge(Class<? extends Activity> screen, int spinner, int position, int number, int amt,
                            int button, String mob, String amount) {
        Activity activity = Robolectric.buildActivity(screen, member(screen)).setup().get();
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idle lets the spinner's selection reach the screen before the click reads it.
        idle();
        ((EditText) activity.findViewById(number)).setText(mob);
        ((EditText) activity.findViewById(amt)).setText(amount);
        activity.findViewById(button).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The dashboard started with the new stock, and the portal's recharge report holds the row. */
    private static void assertRecharged(Intent next, String stock, String row) throws Exception {
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals(stock, next.getStringExtra("mystock"));
        assertEquals("Master Distributor", next.getStringExtra("mymemtype"));
        assertTrue(fetch("https://topup-portal.example/app/rechargerpt.php?mymobile=" + MOBILE).contains(row));
    }

    @Test
    public void prepaidSendsOperatorCodeAndOpensDashboardWithNewStock() throws Exception {
        Intent next = recharge(ActivityPrepaid.class, R.id.spinner_prepaid_opt, 12, R.id.txtprepaidmobile,
                R.id.txt_prepaid_amt, R.id.btnrecharge, "9123456789", "150");
        assertEquals("Recharge  successfully.", ShadowToast.getTextOfLatestToast());
        assertRecharged(next, "850",
                "<td>Prepaid</td><td>9123456789</td><td>JIO</td><td>150</td>");
    }

    @Test
    public void prepaidWithABadNumberFails() {
        // A five-digit number fails the portal's ten-digit check, so no screen is started.
        assertNull(recharge(ActivityPrepaid.class, R.id.spinner_prepaid_opt, 1, R.id.txtprepaidmobile,
                R.id.txt_prepaid_amt, R.id.btnrecharge, "12345", "150"));
        assertEquals("Recharge Fail.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prepaidTappedTwiceBeforeTheAnswerSendsOneRecharge() {
        List<Runnable> requests = new ArrayList<>();
        // The executor now only queues each task's background work and never runs it. The first
        // task therefore stays unfinished, and one queued request shows the screen ignored the
        // second tap.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        Activity activity = Robolectric.buildActivity(ActivityPrepaid.class, member(ActivityPrepaid.class))
                .setup().get();
        ((EditText) activity.findViewById(R.id.txtprepaidmobile)).setText("9123456789");
        ((EditText) activity.findViewById(R.id.txt_prepaid_amt)).setText("150");
        activity.findViewById(R.id.btnrecharge).performClick();
        activity.findViewById(R.id.btnrecharge).performClick();
        assertEquals(1, requests.size());
    }

    @Test
    public void postpaidSendsOperatorCodeAndOpensDashboardWithNewStock() throws Exception {
        // Position 5 is expected to send PT; 1000 - 200 = 800.
        Intent next = recharge(ActivityPostpaid.class, R.id.spinner_postpaid_opt, 5, R.id.txtpostpaidmobile,
                R.id.txt_postpaid_amt, R.id.btnpostrecharge, "9123456789", "200");
        assertEquals("Postpaid pay successfully.", ShadowToast.getTextOfLatestToast());
        assertRecharged(next, "800",
                "<td>Postpaid</td><td>9123456789</td><td>PT</td><td>200</td>");
    }

    @Test
    public void dthSendsOperatorCodeAndOpensDashboardWithNewStock() throws Exception {
        // Position 4 is expected to send TD; 1000 - 300 = 700.
        Intent next = recharge(ActivityDTH.class, R.id.spinner_dth_opt, 4, R.id.txtdthmobile,
                R.id.txt_dth_amt, R.id.btndthrecharge, "9123456789", "300");
        assertEquals("DTH Recharge successfully.", ShadowToast.getTextOfLatestToast());
        assertRecharged(next, "700",
                "<td>DTH</td><td>9123456789</td><td>TD</td><td>300</td>");
    }

    @Test
    public void dthBelowTheMinimumBalanceFails() {
        // 1000 - 901 = 99 falls below the minimum balance of 100, so the portal refuses the
        // recharge and the screen shows "Failed".
        assertNull(recharge(ActivityDTH.class, R.id.spinner_dth_opt, 0, R.id.txtdthmobile,
                R.id.txt_dth_amt, R.id.btndthrecharge, "9123456789", "901"));
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
    }
}
