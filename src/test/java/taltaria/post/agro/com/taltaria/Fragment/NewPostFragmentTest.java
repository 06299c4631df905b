/*
 * Covers creating and editing a post through NewPostFragment: the form is typed into, choices are
 * made through AppTest's pick dialogs, photos are attached and the post is submitted, then the
 * stored post is read back from the server. photo acts as both the camera and the crop step: it
 * answers the camera intent with a bitmap, then runs CropActivity from the intent the dashboard
 * started next and passes its result code back. The camera result must be delivered before the
 * crop intent is taken, since that intent is only started in reply to it. The last test checks
 * that an incomplete form names the first missing field and sends nothing.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;

import taltaria.post.agro.com.taltaria.Activity.CropActivity;
import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class NewPostFragmentTest extends AppTest {

    @Before
    public void grant() {
        // Storage and camera permissions are granted before each test so the photo steps pass the
        // app's permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    private static void type(DashboardActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Takes a photo for a slot and crops it, as camera and CropActivity answer. */
    private static void photo(DashboardActivity activity, int slot, int colour) throws Exception {
        // Opens the slot's chooser and picks its take-photo entry, which starts the camera for a
        // result.
        pick(activity, slot, activity.getString(R.string.take_photo));
        ShadowActivity dashboard = shadowOf(activity);
        ShadowActivity.IntentForResult camera = dashboard.getNextStartedActivityForResult();
        // A 40 by 30 bitmap filled with the given colour is returned in the "data" extra as the
        // camera's result.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        dashboard.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
        // Receiving the camera result makes the dashboard start CropActivity for a result, which
        // the assertion checks.
        ShadowActivity.IntentForResult crop = dashboard.getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is built from that same intent, so it sees the extras the dashboard gave it.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        click(cropper.findViewById(R.id.btn_done));
        // Whatever result code btn_done set on the cropper is passed back to the dashboard, with
        // no data intent.
        dashboard.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), null);
    }

    private static DashboardActivity myPosts() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity.findViewById(R.id.lnr_new_post));
        waitFor(() -> shown(activity) instanceof MyPostsFragment);
        return activity;
    }

    private static RecyclerView activeList(DashboardActivity activity) {
        // The list lives inside the active tab's fragment view, which exists only once that tab is
        // created.
        return ((ActiveStatusFragment) activity.mActiveStatusFragment).getView().findViewById(R.id.recycler_my_post);
    }

    @Test
    public void newPostWithTwoPhotosShowsInTheActiveTab() throws Exception {
        JSONObject user = signIn("Bhausaheb Thorat", "1");
        DashboardActivity activity = myPosts();
        click(activity.findViewById(R.id.btn_new_post));
        waitFor(() -> shown(activity) instanceof NewPostFragment);

        type(activity, R.id.edt_name, "Used rotavator");
        type(activity, R.id.edt_price, "45000");
        type(activity, R.id.edt_description, "Five years old, good blades");
        pick(activity, R.id.Rel_category, "Tractors and machinery");
        // The new/used choice appears only after a category is picked, so the wait must come
        // before tapping img_used.
        waitFor(() -> activity.findViewById(R.id.Lnr_new_used).getVisibility() == View.VISIBLE);
        // Choosing used is what the server later stores as used_new_type "used".
        click(activity.findViewById(R.id.img_used));
        pick(activity, R.id.Rel_postType, activity.getString(R.string.Sell));
        pick(activity, R.id.Rel_state, "Maharashtra");
        pick(activity, R.id.rel_district, "Nashik");
        pick(activity, R.id.rel_taluka, "Niphad");
        photo(activity, R.id.img_first, Color.RED);
        // Only the first two slots get photos, so the third slot has no image path on the server.
        photo(activity, R.id.img_second, Color.BLUE);
        screenshot(activity, "new-post");

        click(activity.findViewById(R.id.btn_submit));
        waitFor(() -> shown(activity) instanceof MyPostsFragment);
        waitFor(() -> activeList(activity).getAdapter().getItemCount() == 1);

        // The id of the first active post comes from the list call, then the full details are
        // fetched with it.
        JSONObject post = post("view-my-posts-details", "user_id", user.getString("user_id"),
                "post_id", post("get-my-posts-list", "user_id", user.getString("user_id"), "post_status", "2", "offset", "0")
                        .getJSONArray("post_list").getJSONObject(0).getString("pk_id")).getJSONObject("post_data");
        assertEquals("Used rotavator", post.getString("post_name"));
        assertEquals("45000", post.getString("price"));
        assertEquals("used", post.getString("used_new_type"));
        assertEquals("Niphad", post.getString("tahsil_name"));
        // getString renders the JSON null stored for the empty third slot as the text "null".
        assertEquals("null", post.getString("post_img3_path"));
        // The second image path is fetched from the server to show real bytes were uploaded.
        try (InputStream image = new URL(server.baseUrl() + post.getString("post_img2_path")).openStream()) {
            assertTrue(image.readAllBytes().length > 0);
        }
        assertEquals("Used rotavator", ((TextView) activeList(activity).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_Seed_name)).getText().toString());
    }

    @Test
    public void editFromTheActiveTabChangesThePost() throws Exception {
        JSONObject user = signIn("Sudam Gavli", "1");
        String postId = createPost(user, "Cow dung manure", "1500", "4", "1");
        DashboardActivity activity = myPosts();
        // A bound row 0 is needed so its edit icon can be tapped.
        waitFor(() -> activeList(activity).getAdapter().getItemCount() == 1 && activeList(activity).findViewHolderForAdapterPosition(0) != null);

        screenshot(activity, "my-posts");
        tap(activeList(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit));
        // The form counts as loaded once the post's existing name is filled in.
        waitFor(() -> shown(activity) instanceof NewPostFragment
                && "Cow dung manure".equals(((TextView) activity.findViewById(R.id.edt_name)).getText().toString()));
        type(activity, R.id.edt_price, "1300");
        // The location is picked again before submitting the edit.
        pick(activity, R.id.Rel_state, "Maharashtra");
        pick(activity, R.id.rel_district, "Pune");
        pick(activity, R.id.rel_taluka, "Haveli");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(() -> shown(activity) instanceof MyPostsFragment);

        JSONObject post = post("view-my-posts-details", "user_id", user.getString("user_id"), "post_id", postId).getJSONObject("post_data");
        assertEquals("1300", post.getString("price"));
        // The price changed while the untouched name was kept.
        assertEquals("Cow dung manure", post.getString("post_name"));
    }

    @Test
    public void missingFieldsAreNamedAndNothingIsSent() throws Exception {
        JSONObject user = signIn("Machhindra Bhor", "1");
        DashboardActivity activity = myPosts();
        click(activity.findViewById(R.id.btn_new_post));
        waitFor(() -> shown(activity) instanceof NewPostFragment);

        // Submitting the empty form puts the post-name error on the name field first.
        click(activity.findViewById(R.id.btn_submit));
        assertEquals(activity.getString(R.string.valid_post_name), ((EditText) activity.findViewById(R.id.edt_name)).getError().toString());
        type(activity, R.id.edt_name, "Onion seed");
        type(activity, R.id.edt_price, "900");
        click(activity.findViewById(R.id.btn_submit));
        // Lets pending work run so the toast from the second submit is shown before it is read.
        waitFor(() -> true);
        // With name and price filled, the next missing field is the category, named in a toast.
        assertEquals(activity.getString(R.string.post_category), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof NewPostFragment);
        // Neither submit reached the server: the user still has no active posts.
        assertEquals(0, post("get-my-posts-list", "user_id", user.getString("user_id"), "post_status", "2", "offset", "0")
                .getJSONArray("post_list").length());
    }
}
