/*
 * Drives the registration screen against the test server set up by the base class. Each test opens
 * the screen with a fresh mobile number in its intent and fills the form through the same pickers
 * a user taps. It then checks toasts, started activities, the session and the server's records.
 * Every wait runs the main looper through waitFor, so a condition is read only after Volley's
 * replies have been delivered.
 */
package taltaria.post.agro.com.taltaria.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

public class RegisterActivityTest extends AppTest {

    /**
     * Builds and resumes the screen with the number under mobile_no, then waits until the progress
     * overlay is gone, so the replies to the screen's first requests are handled before a test
     * touches the form.
     */
    private RegisterActivity open(String mobile) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("mobile_no", mobile)).setup().get();
        View overlay = activity.findViewById(R.id.realtiveLayoutProgress_register);
        waitFor(() -> overlay.getVisibility() == View.GONE);
        return activity;
    }

    /** Opens a picker row and chooses the item with the given text. */
    private void pick(RegisterActivity activity, int row, String item) throws Exception {
        activity.findViewById(row).performClick();
        // The latest alert dialog can still be the one from an earlier pick, so the wait also
        // requires that it is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(item)) {
                shadowOf(dialog).clickOnItem(i);
            }
        }
        View overlay = activity.findViewById(R.id.realtiveLayoutProgress_register);
        // Choosing an item closes the dialog and can start a request behind the overlay; waiting
        // for both keeps the next pick from opening a list before that reply is in.
        waitFor(() -> !dialog.isShowing() && overlay.getVisibility() == View.GONE);
    }

    /**
     * Fills the form the way a user does, one picker after another; since each pick waits for its
     * own reply, a later list is opened only after the earlier choice has been handled.
     */
    private void fill(RegisterActivity activity, String name) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_full_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_location)).setText("Baramati");
        pick(activity, R.id.Rel_user_type, "Farmer");
        pick(activity, R.id.rel_state, "Maharashtra");
        pick(activity, R.id.rel_district, "Pune");
        pick(activity, R.id.Rel_taluka, "Baramati");
    }

    @Test
    public void registrationWithOtpAndLanguageOpensDashboardAndAllowsLogin() throws Exception {
        String mobile = newMobile();
        RegisterActivity activity = open(mobile);
        fill(activity, "Sunita Pawar");
        assertEquals("Pune", ((TextView) activity.findViewById(R.id.txt_district)).getText().toString());
        activity.findViewById(R.id.btn_register).performClick();

        // The OTP prompt is recognised as the latest dialog that holds the OTP field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp_one) != null);
        // The code typed is the one the server recorded as sent to this number.
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.edt_otp_one)).setText(server.sentOtp(mobile));
        otp.findViewById(R.id.btn_submit).performClick();
        // The language list is found by its title and its second item is chosen; the session
        // checks below expect Hindi from that choice.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().equals(activity.getString(R.string.select_language)));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Registration", next.getStringExtra("from"));
        SessionManager session = new SessionManager(activity);
        assertEquals("Sunita Pawar", session.getStringData("USER_FULLNAME"));
        assertEquals("hi", session.getStringData("USER_LANGUAGE_CODE"));
        assertEquals("Hindi", session.getStringData("USER_LANGUAGE_NAME"));
        assertEquals("yes", session.getStringData("FIRST_LOGIN_FLAG"));
        // The server now takes the number for a login OTP, answering status 1.
        assertEquals("1", post("user-login-send-otp", "mobile_no", mobile).getString("status"));
    }

    @Test
    public void wrongOtpIsRefusedAndFreesTheScreen() throws Exception {
        String mobile = newMobile();
        RegisterActivity activity = open(mobile);
        fill(activity, "Kavita Shelar");
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp_one) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.edt_otp_one)).setText(server.sentOtp(mobile).equals("1000") ? "1001" : "1000");
        otp.findViewById(R.id.btn_submit).performClick();
        // A condition that already holds makes waitFor skip its loop and run only its final 50 ms
        // frame before the checks.
        waitFor(() -> true);

        assertEquals(activity.getString(R.string.valid_otp), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gpsUpdatesStopWhileTheScreenIsAway() throws Exception {
        // With fine-location permission granted, the screen asks for GPS updates; the listener
        // count is then one while resumed, none while paused and one again on resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("mobile_no", newMobile())).setup();
        ShadowLocationManager gps = shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE));
        assertEquals(1, gps.getLocationUpdateListeners().size());
        controller.pause();
        assertEquals(0, gps.getLocationUpdateListeners().size());
        controller.resume();
        assertEquals(1, gps.getLocationUpdateListeners().size());
    }

    @Test
    public void secondRegistrationOfAMobileIsRefused() throws Exception {
        String mobile = newMobile();
        // The number is first registered directly with the server, so the screen's attempt is the
        // second one.
        registerUser(mobile, "Vijay Kale", "2");
        RegisterActivity activity = open(mobile);
        fill(activity, "Vijay Kale");
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(() -> activity.getString(R.string.mobile_already_exist).equals(ShadowToast.getTextOfLatestToast()));
        // No OTP is recorded for the number, so the refusal came before any OTP was sent.
        assertNull(server.sentOtp(mobile));
    }

    @Test
    public void termsMustBeAccepted() throws Exception {
        String mobile = newMobile();
        RegisterActivity activity = open(mobile);
        fill(activity, "Meena Gaikwad");
        // One tap on the terms image leaves the terms unaccepted, as the toast below expects;
        // click also runs the looper.
        click(activity.findViewById(R.id.img_terms));
        activity.findViewById(R.id.btn_register).performClick();

        // Read without waiting: the refusal shows on the register tap itself.
        assertEquals(activity.getString(R.string.Check_terms), ShadowToast.getTextOfLatestToast());
        assertNull(server.sentOtp(mobile));
    }

    @Test
    public void termsLinkOpensTerms() throws Exception {
        RegisterActivity activity = open(newMobile());
        activity.findViewById(R.id.txt_terms).performClick();
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
