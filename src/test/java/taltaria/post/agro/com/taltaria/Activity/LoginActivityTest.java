package taltaria.post.agro.com.taltaria.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        for (int id : new int[]{R.id.edt_username, R.id.edt_password, R.id.txt_register, R.id.txt_forgot_password}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility());
        assertTrue(screenshot(activity, "login").length() > 0);
    }
}
