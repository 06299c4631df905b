/*
 * Robolectric tests for LoginActivity's mobile-and-OTP sign-in against the test server. login()
 * types only the mobile number and taps login; a registered number leads to an OTP dialog found by
 * otpDialog(), while an unregistered number leads to registration. The tests then check toasts,
 * started activities and the SessionManager keys the login writes or leaves empty.
 */
package taltaria.post.agro.com.taltaria.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        // Starting from the package's launch intent checks that LoginActivity is the screen the
        // launcher opens.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        for (int id : new int[]{R.id.edt_username, R.id.edt_password, R.id.txt_register, R.id.txt_forgot_password}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // The progress layout starts hidden, and the password field masks its text.
        assertEquals(View.GONE, activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility());
        assertTrue(((EditText) activity.findViewById(R.id.edt_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(screenshot(activity, "login").length() > 0);
    }

    /**
     * The password field is left empty; the flow relies on the OTP alone.
     */
    private LoginActivity login(String mobile) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_username)).setText(mobile);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /**
     * Other dialogs can be shown first, so the test waits for the one that contains the first OTP
     * field.
     */
    private Dialog otpDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp_one) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rightOtpFillsSessionAndOpensDashboard() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "Ramesh Patil", "1");
        LoginActivity activity = login(mobile);
        Dialog otp = otpDialog();
        assertEquals(activity.getString(R.string.otp_sent), ShadowToast.getTextOfLatestToast());

        ((EditText) otp.findViewById(R.id.edt_otp_one)).setText(server.sentOtp(mobile));
        otp.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // A right code must start DashboardActivity, finish the login screen and fill the user's
        // session keys, including a non-empty USER_ID and KEY_FCM_ID.
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SessionManager session = new SessionManager(activity);
        assertEquals(mobile, session.getStringData("USER_MOBILE"));
        assertEquals("Ramesh Patil", session.getStringData("USER_FULLNAME"));
        assertEquals("1", session.getStringData("USER_GROUP_TYPE"));
        assertEquals("English", session.getStringData("USER_LANGUAGE_NAME"));
        assertFalse(session.getStringData("USER_ID").isEmpty());
        assertFalse(session.getStringData("KEY_FCM_ID").isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "Suresh Jadhav", "2");
        LoginActivity activity = login(mobile);
        Dialog otp = otpDialog();

        // Picks a code guaranteed to differ from the real one: if the sent code is "1000", "1001"
        // is used instead.
        String wrong = server.sentOtp(mobile).equals("1000") ? "1001" : "1000";
        ((EditText) otp.findViewById(R.id.edt_otp_one)).setText(wrong);
        otp.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> true);

        assertEquals(activity.getString(R.string.valid_otp), ShadowToast.getTextOfLatestToast());
        // After a refusal, the progress layout is hidden again, no activity is started and USER_ID
        // stays "".
        assertEquals(View.GONE, activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", new SessionManager(activity).getStringData("USER_ID"));
    }

    @Test
    public void unregisteredMobileGoesToRegistration() throws Exception {
        String mobile = newMobile();
        LoginActivity activity = login(mobile);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The typed number is handed to RegisterActivity in the "mobile_no" extra.
        assertEquals(mobile, next.getStringExtra("mobile_no"));
        assertEquals(activity.getString(R.string.not_registered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inactiveUserSeesPopupThatLeadsBackToLogin() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "Ganesh More", "1");
        // After the user is deactivated on the server, login shows a popup whose positive button
        // returns to LoginActivity with FLAG_ACTIVITY_CLEAR_TASK.
        server.deactivate(mobile);
        LoginActivity activity = login(mobile);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.something_went_wrong), shadowOf(popup).getMessage().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void noConnectionShowsDialogAndSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check fails before any request is made, so a
        // SweetAlertDialog is shown and the server records no OTP (sentOtp returns null).
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String mobile = newMobile();
        registerUser(mobile, "Anil Shinde", "1");
        login(mobile);

        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertNull(server.sentOtp(mobile));
    }

    @Test
    public void rememberMeTogglesAndIsKeptForTheNextStart() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SessionManager session = new SessionManager(activity);
        // A stored mobile number is set first. The first tap writes "false", so the next start
        // must leave the username field empty despite that stored number, and a further tap writes
        // "true" again.
        session.putStringData("USER_MOBILE", "9800000001");
        activity.findViewById(R.id.img_remember_me).performClick();
        assertEquals("false", session.getStringData("KEY_REMEMBER_ME"));
        waitFor(() -> true);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("false", session.getStringData("KEY_REMEMBER_ME"));
        assertEquals("", ((EditText) again.findViewById(R.id.edt_username)).getText().toString());
        again.findViewById(R.id.img_remember_me).performClick();
        assertEquals("true", session.getStringData("KEY_REMEMBER_ME"));
    }
}
