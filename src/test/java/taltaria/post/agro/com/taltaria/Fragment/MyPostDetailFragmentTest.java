/*
 * Covers the user's own posts: the status tabs of MyPostsFragment, the detail screen
 * MyPostDetailFragment with its sold, cancel, renew and delete actions, and the chat reached from
 * interested people, checking each change on the server. myPosts opens the dashboard and taps the
 * lnr_new_post entry to reach MyPostsFragment; openFirst then taps row 0 of a tab and waits for
 * the detail fragment and the hidden progress overlay. The activity's WhichMyPost field names the
 * tab in use, and tests set it before myPosts to land on a given tab. Through count, status "2" is
 * active, "3" expired, "4" sold and "5" cancelled.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class MyPostDetailFragmentTest extends AppTest {

    private static Fragment shown(DashboardActivity activity) {
        // Whatever fragment currently fills the mainContent container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    private static RecyclerView tab(Fragment status) {
        // A status fragment's view is null until it is created, so callers wait for getView before
        // touching its list.
        return status.getView().findViewById(R.id.recycler_my_post);
    }

    private static DashboardActivity myPosts() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity.findViewById(R.id.lnr_new_post));
        waitFor(() -> shown(activity) instanceof MyPostsFragment);
        return activity;
    }

    /** Taps the first row of a status tab and waits for the post's detail. */
    private static void openFirst(DashboardActivity activity, Fragment status) throws Exception {
        // Both the fragment's view and a bound row 0 must exist before the tap.
        waitFor(() -> status.getView() != null && tab(status).findViewHolderForAdapterPosition(0) != null);
        tab(status).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(activity) instanceof MyPostDetailFragment
                && activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
    }

    private static int count(JSONObject user, String status) throws Exception {
        // Asks the server for one status with offset 0 and reads total_posts, so the count covers
        // all pages rather than only the first ten rows.
        return Integer.parseInt(post("get-my-posts-list", "user_id", user.getString("user_id"), "post_status", status, "offset", "0")
                .getString("total_posts"));
    }

    @Test
    public void activePostMovesToSoldAndShowsThere() throws Exception {
        JSONObject user = signIn("Sambhaji Ghadge", "1");
        createPost(user, "Chana dal", "7000", "1", "1");
        DashboardActivity activity = myPosts();
        // The user's only post is row 0 of the active tab.
        openFirst(activity, activity.mActiveStatusFragment);
        screenshot(activity, "my-post-detail");

        tap(activity.findViewById(R.id.btn_sold));
        // Marking sold returns to the list with WhichMyPost set to "sold".
        waitFor(() -> shown(activity) instanceof MyPostsFragment && "sold".equals(activity.WhichMyPost));
        waitFor(() -> activity.mSoldStatusFragment.getView() != null && tab(activity.mSoldStatusFragment).getAdapter().getItemCount() == 1);
        // The post has left active (status 2) and is counted once under sold (status 4).
        assertEquals(0, count(user, "2"));
        assertEquals(1, count(user, "4"));
    }

    @Test
    public void cancelledAndExpiredPostsCanBeRenewedOnlyWhenExpired() throws Exception {
        JSONObject user = signIn("Ashok Pingale", "1");
        String cancelled = createPost(user, "Maize", "1800", "1", "1");
        DashboardActivity activity = myPosts();
        openFirst(activity, activity.mActiveStatusFragment);
        click(activity.findViewById(R.id.btn_cancel));
        waitFor(() -> "cancelled".equals(activity.WhichMyPost));
        assertEquals(1, count(user, "5"));
        // The server answers status "0" when asked to renew a cancelled post, so a cancelled post
        // stays cancelled.
        assertEquals("0", post("renew-my-posts", "user_id", user.getString("user_id"), "post_id", cancelled).getString("status"));

        String expiring = createPost(user, "Rice bran", "900", "1", "1");
        // The server marks the new post expired at once, so it lands in the expired tab without
        // waiting.
        server.expireNow(expiring);
        // The test relies on this value carrying over to the dashboard that myPosts builds next,
        // which then opens on the expired tab.
        activity.WhichMyPost = "expired";
        DashboardActivity again = myPosts();
        openFirst(again, again.mExpiredStatusFragment);
        // Renew is shown for an expired post.
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_renew).getVisibility());
        click(again.findViewById(R.id.btn_renew));
        waitFor(() -> "active".equals(again.WhichMyPost));
        // After renewal the post counts as active again and nothing is left expired.
        assertEquals(1, count(user, "2"));
        assertEquals(0, count(user, "3"));
    }

    @Test
    public void deleteRemovesThePost() throws Exception {
        JSONObject user = signIn("Hanumant Yadav", "1");
        createPost(user, "Old pump", "2500", "3", "1");
        DashboardActivity activity = myPosts();
        waitFor(() -> tab(activity.mActiveStatusFragment).findViewHolderForAdapterPosition(0) != null);

        click(tab(activity.mActiveStatusFragment).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete));
        // Delete asks first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getString(R.string.post_deleted).equals(ShadowToast.getTextOfLatestToast()));
        // The row is gone both from the tab's adapter and from the server's active count.
        assertEquals(0, tab(activity.mActiveStatusFragment).getAdapter().getItemCount());
        assertEquals(0, count(user, "2"));
    }

    @Test
    public void soldTabPagesPastTheFirstTen() throws Exception {
        JSONObject user = signIn("Baban Chorge", "1");
        for (int i = 1; i <= 12; i++) {
            String id = createPost(user, "Lot " + i, "100", "1", "1");
            // Each post is sold through the server directly, so the sold tab starts with twelve
            // rows across two pages.
            post("sold-my-posts", "user_id", user.getString("user_id"), "post_id", id);
        }
        dashboard().WhichMyPost = "sold";
        DashboardActivity activity = myPosts();
        // The first page holds ten of the twelve sold posts.
        waitFor(() -> activity.mSoldStatusFragment.getView() != null && tab(activity.mSoldStatusFragment).getAdapter().getItemCount() == 10);
        tab(activity.mSoldStatusFragment).scrollBy(0, 100000);
        // Scrolling to the end fetches the last two.
        waitFor(() -> tab(activity.mSoldStatusFragment).getAdapter().getItemCount() == 12);
    }

    @Test
    public void activeTabAsksForOnePageAtATimeAndKeepsThePlace() throws Exception {
        JSONObject user = signIn("Dattatray Mane", "1");
        for (int i = 1; i <= 25; i++) {
            createPost(user, "Lot " + i, "100", "1", "1");
        }
        DashboardActivity activity = myPosts();
        waitFor(() -> activity.mActiveStatusFragment.getView() != null && tab(activity.mActiveStatusFragment).getAdapter().getItemCount() == 10);
        RecyclerView list = tab(activity.mActiveStatusFragment);
        // No reply lands between these steps, as when a user goes on scrolling at the end.
        for (int i = 0; i < 200; i++) {
            // Two hundred 20-pixel steps reach the end many times before any reply is handled, so
            // several load requests could be made for the same page.
            list.scrollBy(0, 20);
        }
        waitFor(() -> list.getAdapter().getItemCount() >= 20);
        // The pause and the extra wait let any second reply for the same page arrive before the
        // count is checked.
        Thread.sleep(500);
        waitFor(() -> true);

        // Exactly one more page was added: 20 rows, not 30.
        assertEquals(20, list.getAdapter().getItemCount());
        // The list did not jump back to the top when the page was added.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // No progress dialog is left showing after the page loads.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        list.scrollBy(0, 100000);
        // The third page brings the last five, for 25 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void interestedPersonOpensTheirChat() throws Exception {
        JSONObject owner = registerUser(newMobile(), "Keshav Dhumal", "1");
        String postId = createPost(owner, "Guava", "40", "2", "1");
        for (String name : new String[]{"Sunil Gaware", "Anil More"}) {
            JSONObject buyer = registerUser(newMobile(), name, "2");
            // Each buyer sends a first message on the owner's post, so the post has two interested
            // people.
            post("add-chat-message", "post_id", postId, "user_id", buyer.getString("user_id"), "chat_user_id",
                    buyer.getString("user_id"), "remark", "Send 2 crates", "price", "", "is_first_msg", "yes");
        }
        // The owner is the one signed in when the detail screen opens.
        useSession(owner);
        DashboardActivity activity = dashboard();
        // The detail screen is opened directly by post id rather than through the tabs.
        activity.changeFragment(new MyPostDetailFragment(postId), "MyPostDetailFragment");
        // Row 1 exists only when both interested people are listed.
        waitFor(() -> activity.findViewById(R.id.recycler_people) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_people)).findViewHolderForAdapterPosition(1) != null);

        tap(((RecyclerView) activity.findViewById(R.id.recycler_people)).findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> shown(activity) instanceof ChatPersnoalFragment);
        // The chat that opens holds only the tapped buyer's single message.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.chat_recycler_view)).getAdapter().getItemCount() == 1);
    }
}
