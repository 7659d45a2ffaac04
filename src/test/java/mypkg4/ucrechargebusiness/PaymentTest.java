/*
 * Runs the payment screen against the portal, whose gateway refuses payments until setPaid(true).
 * pay types an amount, clicks the pay button and returns whatever screen was started, or null.
 */
package mypkg4.ucrechargebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PaymentTest extends PortalTest {

    private Intent pay(String amt) {
        Activity activity = Robolectric.buildActivity(ActivityPayment.class, member(ActivityPayment.class))
                .setup().get();
        ((EditText) activity.findViewById(R.id.payamt)).setText(amt);
        ViewGroup form = (ViewGroup) activity.findViewById(R.id.payamt).getParent();
        // The pay button is found as the second child of the amount field's parent, so moving it
        // in the layout breaks this helper.
        form.getChildAt(1).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidPaymentFails() {
        assertNull(pay("500"));
        assertEquals("Payment Fail.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPaymentOpensDashboardAndCreditsTheWallet() throws Exception {
        portal.setPaid(true);
        Intent next = pay("500");
        assertEquals("Payment successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("Master Distributor", next.getStringExtra("mymemtype"));
        assertTrue(fetch("https://topup-portal.example/app/valletrpt.php?mymobile=" + MOBILE)
                .contains("<td>Payment</td><td>500</td><td></td><td>1500</td>"));
    }
}
