/*
 * Covers the post detail screen: how it is reached from a feed search, and its call, chat, report,
 * favourite and share actions. Posts and users are created through the backend first. The
 * dashboard is then driven through its views, and results are checked on screen and in the events
 * the test server recorded for each endpoint. Several tests count an endpoint's events before an
 * action and expect exactly one more afterwards. That way, requests made earlier in the same run
 * do not affect the result.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class SeedDetailFragmentTest extends AppTest {

    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    private static String text(DashboardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the post's detail as a feed row does, and waits for its reply. */
    private static DashboardActivity detail(String postId) throws Exception {
        // Swaps the detail fragment in directly, with Home as its second argument, and skips the
        // feed. The wait covers both the fragment swap and the reply that fills the seed name and
        // hides the overlay.
        DashboardActivity activity = dashboard();
        activity.changeFragment(new SeedDetailFragment(postId, "Home"), "SeedDetailFragment");
        View overlay = activity.findViewById(R.id.realtiveLayoutProgress_register);
        waitFor(() -> shown(activity) instanceof SeedDetailFragment && !text(activity, R.id.txt_seed_name).isEmpty()
                && activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void feedRowOpensPostDetailWithTheServersValues() throws Exception {
        // A random six-character suffix keeps the search word unique, so only the post made here
        // matches and row 0 is that post.
        String word = "Jowar" + UUID.randomUUID().toString().substring(0, 6);
        JSONObject seller = registerUser(newMobile(), "Shivaji Kale", "1");
        createPost(seller, word + " grain", "2400", "1", "2");
        JSONObject viewer = signIn("Mahesh Lokhande", "2");
        DashboardActivity activity = dashboard();
        ((EditText) activity.findViewById(R.id.edt_search)).setText(word);
        click(activity.findViewById(R.id.btn_searchBtn));
        RecyclerView feed = activity.findViewById(R.id.recycler_main_list);
        waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null);

        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(activity) instanceof SeedDetailFragment && text(activity, R.id.txt_seed_name).startsWith(word));
        assertEquals("2400", text(activity, R.id.txt_seed_price));
        assertEquals("Shivaji Kale", text(activity, R.id.txt_Seller_name));
        // The type label only has to end with the localized Buy word, so it is compared by suffix.
        assertTrue(text(activity, R.id.txt_post_type).endsWith(activity.getString(R.string.Buy)));
        // Opening the detail must log a view for the signed-in viewer; the last recorded event is
        // the newest one.
        List<JSONObject> views = server.events("view-post-details");
        assertEquals(viewer.getString("user_id"), views.get(views.size() - 1).getString("user_id"));
        screenshot(activity, "post-detail");
    }

    /** Uploads a plain photo of the user's, as the new-post screen does, and returns its path. */
    private static String photo(JSONObject user, int colour) throws Exception {
        // Builds a 64 by 48 image of one colour, encodes it as PNG and then Base64, and uploads it
        // for the user; the returned image_path is what a post refers to.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return post("post-upload-image", "user_id", user.getString("user_id"),
                "image", Base64.getEncoder().encodeToString(png.toByteArray())).getString("image_path");
    }

    @Test
    public void callTakesTheFreePlanFirstThenDialsAndIsCounted() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Vitthal Jagtap", "1");
        // Two uploaded photos give the detail a pager with two pages.
        String postId = createPost(seller, "Sugarcane", "3100", "2", "1",
                "post_img1_path", photo(seller, Color.GREEN), "post_img2_path", photo(seller, Color.YELLOW));
        JSONObject caller = signIn("Arun Thorat", "2");
        DashboardActivity activity = detail(postId);
        ViewPager photos = activity.findViewById(R.id.view_pager);
        assertEquals(2, photos.getAdapter().getCount());
        screenshot(activity, "post-detail-photos");

        // The caller has no plan yet, so this first tap does not dial. It shows a dialog, and by
        // then the backend already reports an ACTIVE subscription for the caller.
        tap(activity.findViewById(R.id.Lnr_call));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("ACTIVE", subscription(caller, postId));
        // Views are counted before OK so that exactly one reload can be checked.
        int views = server.events("view-post-details").size();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK loads the details again, which now answer the active plan.
        waitFor(() -> "ACTIVE".equals(field(shown(activity), "subscriptionStatus")));
        assertEquals(views + 1, server.events("view-post-details").size());
        // The reload shows the same two photos, with a dot each.
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());

        int calls = server.events("save-calls").size();
        tap(activity.findViewById(R.id.Lnr_call));
        // CALL_PHONE is not granted yet, so the tap opens the dialer with ACTION_DIAL, using +91
        // followed by the seller's number, and records one saved call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91" + seller.getString("mobile_no"), dial.getDataString());
        waitFor(() -> server.events("save-calls").size() == calls + 1);
        // Once CALL_PHONE is granted, the next tap places the call directly with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(activity.findViewById(R.id.Lnr_call));
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Reads the user's subscription status for the post straight from the backend. Any failure,
     * such as a missing user_subscription object, returns an empty string, so the assertion fails
     * as a mismatch rather than an exception.
     */
    private static String subscription(JSONObject user, String postId) {
        try {
            return post("view-post-details", "post_id", postId, "user_id", user.getString("user_id"))
                    .getJSONObject("user_subscription").getString("user_subscription_status");
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void chatOpensForASubscribedUser() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Eknath Sable", "1");
        String postId = createPost(seller, "Pomegranate", "150", "2", "1");
        JSONObject buyer = signIn("Yogesh Kharat", "2");
        // Subscribing before the detail opens means the chat tap goes straight to the chat screen,
        // with no plan dialog in between.
        post("save-subscription", "user_id", buyer.getString("user_id"), "subscription_id", "1");
        DashboardActivity activity = detail(postId);

        tap(activity.findViewById(R.id.Lnr_chat));
        // The check follows the tap with no wait, so the screen must switch as part of the tap.
        assertTrue(shown(activity) instanceof ChatPersnoalFragment);
    }

    @Test
    public void reportSendsTheTickedReasons() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Dattu Gawade", "1");
        String postId = createPost(seller, "Cheap pesticide", "10", "4", "1");
        signIn("Rahul Bhise", "2");
        DashboardActivity activity = detail(postId);

        tap(activity.findViewById(R.id.txt_report_post));
        Dialog report = ShadowDialog.getLatestDialog();
        // Ticking spam and then misleading info must send both labels joined by a comma and space,
        // in that order, as the reports field.
        report.findViewById(R.id.chk_spam).performClick();
        report.findViewById(R.id.chk_misleading_info).performClick();
        report.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> activity.getString(R.string.report_submitted).equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> reports = server.events("report-this-post");
        assertEquals("Spam, Misleading information", reports.get(reports.size() - 1).getString("reports"));
        assertEquals(postId, reports.get(reports.size() - 1).getString("post_id"));
    }

    @Test
    public void favouriteAndShareReachTheServer() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Balu Chavan", "1");
        String postId = createPost(seller, "Drip pipes", "800", "3", "1");
        JSONObject viewer = signIn("Amol Kamble", "2");
        // Storage permissions are granted up front so sharing is not stopped by a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        DashboardActivity activity = detail(postId);

        click(activity.findViewById(R.id.img_favourite));
        waitFor(() -> activity.getString(R.string.made_favourite).equals(ShadowToast.getTextOfLatestToast()));
        // A new post favourited once by this viewer must report a favourite count of exactly 1.
        assertEquals("1", post("view-post-details", "post_id", postId, "user_id", viewer.getString("user_id"))
                .getJSONObject("post_data").getString("favourite_cnt"));

        int shares = server.events("post-business-share-history").size();
        tap(activity.findViewById(R.id.btSharePost));
        screenshot(activity, "post-detail-end");
        // The dialog's btn_whatsapp button must start an intent aimed at package com.whatsapp
        // whose text contains the post id. It must also log one share event.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_whatsapp).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("lksh54w724/" + postId));
        waitFor(() -> server.events("post-business-share-history").size() == shares + 1);
    }
}
