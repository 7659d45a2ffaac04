/*
 * Drives the account form against the local portal. fill types the fields, picks a member type by
 * spinner position and clicks save. Each test then reads the latest toast and the seed member's
 * down-line report to see whether a member was stored under the seed member.
 */
package mypkg4.ucrechargebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends PortalTest {

    /**
     * The activity is built when JUnit constructs the test, before startPortal runs, so only the
     * save click talks to the portal.
     */
    private final Activity account =
            Robolectric.buildActivity(ActivityAccount.class, member(ActivityAccount.class)).setup().get();

    private void fill(String mobile, String pass, String email, int type) {
        ((EditText) account.findViewById(R.id.reg_mobile1)).setText(mobile);
        ((EditText) account.findViewById(R.id.reg_password1)).setText(pass);
        ((EditText) account.findViewById(R.id.reg_email1)).setText(email);
        ((Spinner) account.findViewById(R.id.spinner11)).setSelection(type);
        // The first idle runs work posted by setSelection before the click; the second delivers
        // the task's onPostExecute and its toast.
        idle();
        account.findViewById(R.id.reg_button1).performClick();
        idle();
    }

    @Test
    public void validFormSavesTheMemberUnderTheReferrer() throws Exception {
        Spinner types = account.findViewById(R.id.spinner11);
        assertEquals(4, types.getCount());
        // Position 1 is Distributor, so fill(..., 1) registers that type, and the report row
        // checks for the same name.
        assertEquals("Distributor", types.getItemAtPosition(1));

        fill("9555555555", "secret", "new@portal.example", 1);
        assertEquals("Account saved successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(fetch("https://portal.example/app/accountrpt.php?mymobile=" + MOBILE)
                .contains("<td>9555555555</td><td>Distributor</td><td>new@portal.example</td>"));
        // Logging in with the new mobile and password shows the account is usable, not only
        // listed.
        assertTrue(fetch("https://topup-portal.example/app/login.php?mobile=9555555555&password=secret")
                .contains("SUCCESS"));
    }

    @Test
    public void takenMobileIsNotSaved() {
        // This mobile already appears in the seed member's down line, so the portal refuses it.
        fill("9812345678", "secret", "new@portal.example", 1);
        assertEquals("Account not saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badFieldsShowErrorsAndSendNothing() throws Exception {
        // The empty password, malformed email and type position 0 each fail the form's checks. The
        // mobile itself is valid and gets no error, and the report gains no row.
        fill("9555555555", "", "not-an-email", 0);
        assertNotNull(((EditText) account.findViewById(R.id.reg_password1)).getError());
        assertNotNull(((EditText) account.findViewById(R.id.reg_email1)).getError());
        assertNull(((EditText) account.findViewById(R.id.reg_mobile1)).getError());
        assertEquals("Select Member Type", ShadowToast.getTextOfLatestToast());
        assertFalse(fetch("https://portal.example/app/accountrpt.php?mymobile=" + MOBILE).contains("9555555555"));
    }
}
