/*
 * Tests the favourites tab of the dashboard. Posts are favourited, viewed or chatted about
 * directly on the server, then the tab is opened and its lists are checked. Favourites show as
 * child rows of a LinearLayout, viewed posts in a RecyclerView, and interests on the ViewPager's
 * second page. Each removal is checked on the screen and, for interests, on the server too.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class FavouriteFragmentTest extends AppTest {

    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    /**
     * Opens the dashboard and taps the favourites tab. It waits until the favourite fragment is
     * shown and its sub-fragment's progress overlay is gone.
     */
    private static DashboardActivity favourites() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity.findViewById(R.id.lnr_favourite));
        waitFor(() -> shown(activity) instanceof FavouriteFragment && activity.favouriteSubFragment.getView() != null
                && activity.favouriteSubFragment.getView().findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Favourite rows are plain children of this layout, so their count is the child count.
     */
    private static LinearLayout favouriteRows(DashboardActivity activity) {
        return activity.favouriteSubFragment.getView().findViewById(R.id.Lnr_favourite);
    }

    @Test
    public void favouritedAndViewedPostsShowInTheirLists() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Rambhau Kore", "1");
        String liked = createPost(seller, "Turmeric", "8000", "1", "1");
        String viewed = createPost(seller, "Coriander seed", "90", "1", "1");
        JSONObject user = signIn("Santosh Mhaske", "2");
        post("make-favourite-post", "user_id", user.getString("user_id"), "post_id", liked);
        // Viewing the second post's details puts it in the viewed list, while the first post is
        // only favourited.
        post("view-post-details", "user_id", user.getString("user_id"), "post_id", viewed, "language_code", "en");
        DashboardActivity activity = favourites();

        waitFor(() -> favouriteRows(activity).getChildCount() == 1);
        assertEquals("Turmeric", ((TextView) favouriteRows(activity).getChildAt(0).findViewById(R.id.txt_Seed_name)).getText().toString());
        RecyclerView viewedList = activity.favouriteSubFragment.getView().findViewById(R.id.recyclerView_favourites);
        assertEquals(1, viewedList.getAdapter().getItemCount());
        screenshot(activity, "favourites");

        // Tapping the row's favourite icon unfavourites the post, and the row goes.
        favouriteRows(activity).getChildAt(0).findViewById(R.id.img_favourite).performClick();
        waitFor(() -> favouriteRows(activity).getChildCount() == 0);
    }

    @Test
    public void loadMoreReachesFavouritesPastTheFirstTen() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Madhukar Jagdale", "1");
        JSONObject user = signIn("Prashant Ovhal", "2");
        for (int i = 1; i <= 12; i++) {
            post("make-favourite-post", "user_id", user.getString("user_id"), "post_id", createPost(seller, "Lot " + i, "10", "1", "1"));
        }
        DashboardActivity activity = favourites();
        // There are twelve favourites, but the first page shows ten rows and the load-more button.
        waitFor(() -> favouriteRows(activity).getChildCount() == 10);

        View loadMore = activity.favouriteSubFragment.getView().findViewById(R.id.btn_load_more);
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        click(loadMore);
        waitFor(() -> favouriteRows(activity).getChildCount() == 12);
        // Once the remaining two have loaded, the load-more button hides.
        assertEquals(View.GONE, loadMore.getVisibility());
    }

    @Test
    public void chattedPostShowsUnderInterestsAndCanBeRemoved() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Gulab Shaikh", "1");
        String postId = createPost(seller, "Banana", "25", "2", "1");
        JSONObject user = signIn("Irfan Pathan", "2");
        // A chat message from the user about the post makes it one of the user's interests.
        post("add-chat-message", "post_id", postId, "user_id", user.getString("user_id"), "chat_user_id",
                user.getString("user_id"), "remark", "Rate for 1 ton?", "price", "", "is_first_msg", "yes");
        DashboardActivity activity = favourites();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> activity.myInterestFragment.getView() != null
                && ((RecyclerView) activity.myInterestFragment.getView().findViewById(R.id.recycler_interest)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView interests = activity.myInterestFragment.getView().findViewById(R.id.recycler_interest);

        click(interests.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete));
        // Deleting asks for confirmation; its positive button performs the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> interests.getAdapter().getItemCount() == 0);
        // The server's interest list for the user is empty too, and the screen shows its no-record
        // text.
        assertEquals(0, post("favourite-interest-posts-list", "user_id", user.getString("user_id"), "which_list", "interest")
                .getJSONArray("post_list").length());
        assertTrue(activity.myInterestFragment.getView().findViewById(R.id.txt_no_record_found).getVisibility() == View.VISIBLE);
    }
}
