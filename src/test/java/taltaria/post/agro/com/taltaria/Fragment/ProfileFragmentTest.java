/*
 * Exercises the profile screen reached from the dashboard menu. It covers editing and saving
 * details, replacing the photo through the camera and crop screens, and the detour a user with no
 * taluka takes before the traders list opens. Each test opens the dashboard for a signed-in user
 * and waits until the profile form is filled from the backend. It then checks the saved values in
 * the session store, on the reloaded form or on the test server. Storage and camera permissions
 * are granted before each test so the photo flow is never stopped by a permission prompt.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;

import taltaria.post.agro.com.taltaria.Activity.CropActivity;
import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

public class ProfileFragmentTest extends AppTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the profile from the menu and waits for three things: the expected fragment class,
     * text in the name field, and a hidden progress overlay, which together mean the profile reply
     * has been applied. Callers pass the class because it depends on the user's group.
     */
    private static void profile(DashboardActivity activity, Class<?> screen) throws Exception {
        click(activity.findViewById(R.id.lnr_my_profile));
        waitFor(() -> screen.isInstance(shown(activity)) && !text(activity, R.id.edt_name).isEmpty()
                && activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
    }

    /**
     * Sets the same place in every test that saves, picking state, district and then taluka in the
     * order the form lists them.
     */
    private static void place(DashboardActivity activity) throws Exception {
        pick(activity, R.id.Rel_state, "Karnataka");
        pick(activity, R.id.rel_district, "Dharwad");
        pick(activity, R.id.rel_taluka, "Hubli");
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        JSONObject user = signIn("Shrikant Patil", "1");
        DashboardActivity activity = dashboard();
        profile(activity, FarmerProfileFragment.class);
        // The mobile field must show the number the user registered with, which shows the form was
        // filled for this user.
        assertEquals(user.getString("mobile_no"), text(activity, R.id.edt_mobile));
        screenshot(activity, "profile");

        ((EditText) activity.findViewById(R.id.edt_name)).setText("Shrikant S. Patil");
        ((EditText) activity.findViewById(R.id.edt_email)).setText("shrikant@farm.example");
        place(activity);
        pick(activity, R.id.Rel_pin, "580020");
        // Choosing Trader changes the user's group. The session then holds group 2, and the
        // profile reopens as SupplierProfileFragment instead of FarmerProfileFragment.
        pick(activity, R.id.Rel_category, "Trader");
        click(activity.findViewById(R.id.btn_submit));
        SessionManager session = new SessionManager(activity);
        // Saving is asynchronous; the session's full name changing is the signal the reply
        // arrived, and only then are the other session values read.
        waitFor(() -> "Shrikant S. Patil".equals(session.getStringData("USER_FULLNAME")));
        assertEquals("2", session.getStringData("USER_GROUP_TYPE"));
        // The taluka is kept in the session by id: picking Hubli stores 4, and the reloaded form
        // shows the name again.
        assertEquals("4", session.getStringData("USER_TALUKA"));

        // Going home and reopening the profile makes the form load what was saved instead of
        // keeping the edited fields.
        click(activity.findViewById(R.id.lnr_home));
        profile(activity, SupplierProfileFragment.class);
        assertEquals("Shrikant S. Patil", text(activity, R.id.edt_name));
        assertEquals("Hubli", text(activity, R.id.txt_taluka));
        assertEquals("Trader", text(activity, R.id.txt_category));
        assertEquals("580020", text(activity, R.id.edt_pin));
        assertEquals("shrikant@farm.example", text(activity, R.id.edt_email));
    }

    @Test
    public void newPhotoIsUploadedAndKeptAsAnAddress() throws Exception {
        signIn("Rohini Jadhav", "1");
        DashboardActivity activity = dashboard();
        profile(activity, FarmerProfileFragment.class);

        pick(activity, R.id.img_edit, activity.getString(R.string.take_photo));
        ShadowActivity dashboard = shadowOf(activity);
        // The camera is never really started; the shadow records the request so a result can be
        // handed back for it.
        ShadowActivity.IntentForResult camera = dashboard.getNextStartedActivityForResult();
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // A 30 by 30 green bitmap in the data extra plays the part of the camera's thumbnail
        // result.
        dashboard.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        // The camera result makes the profile ask for the crop screen, which is built here and
        // completed by pressing done.
        ShadowActivity.IntentForResult crop = dashboard.getNextStartedActivityForResult();
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        click(cropper.findViewById(R.id.btn_done));
        // The crop screen's result code is handed back to the dashboard with no data intent.
        dashboard.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);

        SessionManager session = new SessionManager(activity);
        // The upload counts as done once the session's profile value becomes an address on the
        // test server.
        waitFor(() -> session.getStringData("USER_PROFILE").startsWith(server.baseUrl()));
        // Fetching that address and getting a non-empty body shows the server kept the image.
        try (InputStream photo = new URL(session.getStringData("USER_PROFILE")).openStream()) {
            assertTrue(photo.readAllBytes().length > 0);
        }
    }

    @Test
    public void userWithoutTalukaIsSentToProfileAndThenReachesTraders() throws Exception {
        // Registers directly without any state, district or taluka, so the user has no taluka yet.
        JSONObject user = post("user-registration-action", "user_cat_id", "1", "full_name", "Dnyaneshwar Gite",
                "mobile_no", newMobile(), "pin_code", "", "language_code", "en");
        useSession(user);
        DashboardActivity activity = dashboard();
        // Without a taluka the traders item does not open the list; it shows a dialog whose OK
        // leads to the farmer profile form.
        click(activity.findViewById(R.id.lnr_buyer));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(activity) instanceof FarmerProfileFragment
                && activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);

        AutoCompleteTextView location = activity.findViewById(R.id.edt_location);
        location.setText("Hub");
        // Typing Hub must narrow the location suggestions to exactly one entry, which is then
        // checked by its full text.
        waitFor(() -> location.getAdapter().getCount() == 1);
        assertEquals("Hubli, Karnataka, India", location.getAdapter().getItem(0).toString());
        // The suggestion is only checked, not chosen; the place is still set through the three
        // pickers.
        place(activity);
        click(activity.findViewById(R.id.btn_submit));
        // Taluka id 4 in the session marks the save as done, and the same menu item must now open
        // the traders list.
        waitFor(() -> "4".equals(new SessionManager(activity).getStringData("USER_TALUKA")));
        click(activity.findViewById(R.id.lnr_buyer));
        waitFor(() -> shown(activity) instanceof TradersFragment);
    }
}
