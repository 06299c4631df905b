/*
 * Robolectric tests for ForgotActivity: submit() builds a fresh activity, types a mobile number
 * and taps submit. A registered number must produce the password_sent toast and finish the screen,
 * while an unknown number produces mobile_not_exist and leaves it open.
 */
package taltaria.post.agro.com.taltaria.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class ForgotActivityTest extends AppTest {

    private ForgotActivity submit(String mobile) {
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_number)).setText(mobile);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void registeredMobileGetsPasswordAndScreenCloses() throws Exception {
        String mobile = newMobile();
        registerUser(mobile, "Kiran Deshmukh", "1");
        ForgotActivity activity = submit(mobile);
        // The reply arrives asynchronously, so the test waits for finishing before checking the
        // toast.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.password_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownMobileIsToldSo() throws Exception {
        ForgotActivity activity = submit(newMobile());
        // The test waits for any toast to appear before comparing its text, since nothing is shown
        // until the server replies.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.mobile_not_exist), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
