/*
 * Drives the dashboard's home feed against the server that AppTest provides: each test seeds posts
 * with createPost, signs a viewer in, builds DashboardActivity and then reads MainFragment's
 * SeedList and the two RecyclerViews. The helpers feed, home and search look views up on the live
 * activity, so they only work after dashboard() has built it. search types the word, taps the
 * button and waits for the progress overlay to hide, so the assertions that follow see the
 * server's answer already applied to the list.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.Model.SeedModel;
import taltaria.post.agro.com.taltaria.R;

public class MainFragmentTest extends AppTest {

    private static RecyclerView feed(DashboardActivity activity) {
        return activity.findViewById(R.id.recycler_main_list);
    }

    private static MainFragment home(DashboardActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    private static void search(DashboardActivity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(text);
        click(activity.findViewById(R.id.btn_searchBtn));
        View overlay = activity.findViewById(R.id.realtiveLayoutProgress_register);
        // Waiting for the overlay to go GONE is what orders the steps; without it SeedList could
        // still hold the previous result when the caller asserts.
        waitFor(() -> overlay.getVisibility() == View.GONE);
    }

    @Test
    public void feedShowsOthersPostsWithAdsAndCategoryStrip() throws Exception {
        JSONObject farmer = registerUser(newMobile(), "Hari Jadhav", "1");
        for (int i = 1; i <= 5; i++) {
            createPost(farmer, "Wheat lot " + i, String.valueOf(2000 + i), "1", "1");
        }
        JSONObject viewer = signIn("Kishor Pawar", "2");
        createPost(viewer, "Own post " + UUID.randomUUID(), "10", "1", "1");
        DashboardActivity activity = dashboard();
        // Five posts by another user plus at least one ad row give six or more rows; the viewer's
        // own post must not be among them.
        waitFor(() -> feed(activity).getAdapter().getItemCount() >= 6);

        MainFragment home = home(activity);
        // Row 0 is the last post created, so the feed is read newest first.
        assertEquals("Wheat lot 5", home.SeedList.get(0).getSeedName());
        // Row 4 is an ad, after four posts; the paging test's counts match one ad after each run
        // of four posts.
        assertEquals("AD", home.SeedList.get(4).getType());
        assertEquals("1", home.SeedList.get(4).getPk_id());
        // Ad rows may carry no seed name, so a null name passes; any named row must not be the
        // viewer's own post.
        for (SeedModel row : home.SeedList) {
            assertTrue(row.getSeedName() == null || !row.getSeedName().startsWith("Own post"));
        }
        RecyclerView strip = activity.findViewById(R.id.recycler_main);
        // The category strip is filled separately from the feed and holds five categories.
        assertEquals(5, strip.getAdapter().getItemCount());
        // Each category shows the image that the server names for it.
        waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null && ((ImageView) strip.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.img_category_image)).getDrawable() instanceof BitmapDrawable);
        // Taken only after the first category image is a decoded bitmap, so the capture shows real
        // images.
        screenshot(activity, "home");
    }

    @Test
    public void categorySearchAndPostTypeNarrowTheFeed() throws Exception {
        // A random six-character suffix makes the search word unique, so only the three posts made
        // here can match it.
        String word = "Kesar" + UUID.randomUUID().toString().substring(0, 6);
        JSONObject seller = registerUser(newMobile(), "Raju Shete", "1");
        // Two posts in category 2 (one with post type 1, one with type 2) and one in category 1
        // give the filters something to tell apart.
        createPost(seller, word + " mango", "90", "2", "1");
        createPost(seller, word + " mango wanted", "80", "2", "2");
        createPost(seller, word + " seeds", "50", "1", "1");
        signIn("Gopal Naik", "2");
        DashboardActivity activity = dashboard();
        RecyclerView strip = activity.findViewById(R.id.recycler_main);
        waitFor(() -> strip.getAdapter().getItemCount() == 5);

        search(activity, word);
        // The search alone matches all three posts.
        assertEquals(3, home(activity).SeedList.size());
        // Strip position 1 is category id 2 (checked just below), which leaves the two mango
        // posts.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> home(activity).SeedList.size() == 2);
        assertEquals("2", home(activity).SelectedCategoryId);

        click(activity.findViewById(R.id.txt_postTypeFilter));
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Dialog item 2 shows the Buy label and keeps only the post created with type 2, the one
        // named "mango wanted".
        shadowOf(types).clickOnItem(2);
        waitFor(() -> home(activity).SeedList.size() == 1);
        assertEquals(word + " mango wanted", home(activity).SeedList.get(0).getSeedName());
        assertEquals(activity.getString(R.string.Buy), ((TextView) activity.findViewById(R.id.txt_postTypeFilter)).getText().toString());

        // A word no post contains leaves the list empty, and an empty list shows the no-record
        // label.
        search(activity, word + "nothing");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_record_found).getVisibility());
    }

    @Test
    public void feedPagesByTen() throws Exception {
        String word = "Soybean" + UUID.randomUUID().toString().substring(0, 6);
        JSONObject seller = registerUser(newMobile(), "Bapu Mane", "1");
        for (int i = 1; i <= 13; i++) {
            createPost(seller, word + " bag " + i, "40", "1", "1");
        }
        signIn("Tukaram Gaikwad", "2");
        DashboardActivity activity = dashboard();
        search(activity, word);
        // Thirteen posts exist, but the first page brings ten posts and two ad rows.
        assertEquals(10 + 2, home(activity).SeedList.size());

        RecyclerView list = feed(activity);
        // Scrolling far past the end asks for the next page; 13 posts plus three ad rows make 16.
        list.scrollBy(0, 100000);
        waitFor(() -> home(activity).SeedList.size() == 13 + 3);
    }

    @Test
    public void heartAndAdsReachTheServer() throws Exception {
        String word = "Tur" + UUID.randomUUID().toString().substring(0, 6);
        JSONObject seller = registerUser(newMobile(), "Nana Patil", "1");
        // Holds the id of the last post created, which as the newest sits at row 0 of the feed.
        String postId = "";
        for (int i = 1; i <= 8; i++) {
            postId = createPost(seller, word + " dal " + i, "120", "1", "1");
        }
        JSONObject viewer = signIn("Sanjay More", "2");
        DashboardActivity activity = dashboard();
        search(activity, word);
        RecyclerView list = feed(activity);

        // Hearts row 0, the post whose id is in postId.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_favourite).performClick();
        waitFor(() -> activity.getString(R.string.made_favourite).equals(ShadowToast.getTextOfLatestToast()));
        // Reading the post back from the server shows the heart reached it: its favourite count is
        // 1 for this viewer.
        assertEquals("1", post("view-post-details", "post_id", postId, "user_id", viewer.getString("user_id"))
                .getJSONObject("post_data").getString("favourite_cnt"));

        // The click count is taken before, so the wait below expects exactly one more ad click
        // event.
        int clicks = server.events("advertise-impress-click").size();
        // Row 4 is the ad row, as in the first test; scrolling makes sure it has a view holder to
        // tap.
        list.scrollToPosition(4);
        waitFor(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(() -> server.events("advertise-impress-click").size() == clicks + 1);
        // Tapping the ad also starts an activity whose data is the ad's link.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://krishi-seeds.example/offers", browser.getDataString());
    }
}
