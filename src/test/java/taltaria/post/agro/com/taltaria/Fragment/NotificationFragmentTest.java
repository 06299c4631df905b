/*
 * Drives the notification screen and push handling end to end. The first test seeds a post and a
 * chat message from another user, then signs in as the post's owner and opens the notification
 * list. It checks that the top row leads to the personal chat and back again, then clears chat and
 * news entries through their confirm dialogs. After each clear it reads the count from the
 * backend. The second test feeds a news payload to the messaging service and waits for the badge.
 * It then launches a fresh dashboard with the posted notification's intent to see which screen
 * that intent opens.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.MyFirebaseMessagingService;

public class NotificationFragmentTest extends AppTest {

    /**
     * Returns whichever fragment currently fills the dashboard's main content container; the tests
     * compare its type to tell which screen is up.
     */
    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    /**
     * Asks the backend for the user's first page of notifications (offset 0, at most 10) and
     * returns the notificationData array, so counts are checked against the server rather than the
     * rows on screen.
     */
    private static JSONArray notifications(JSONObject user) throws Exception {
        return post("user-notification-list", "user_id", user.getString("user_id"), "offset", "0", "limit", "10")
                .getJSONArray("notificationData");
    }

    @Test
    public void listOpensChatAndDeletesChatAndNews() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Gajanan Pol", "1");
        String postId = createPost(seller, "Groundnut", "5200", "1", "1");
        JSONObject buyer = registerUser(newMobile(), "Ketan Salve", "2");
        // The message is sent through the backend before the seller's screen opens, so the list
        // has a chat entry to show on its first load.
        post("add-chat-message", "post_id", postId, "user_id", buyer.getString("user_id"), "chat_user_id",
                buyer.getString("user_id"), "remark", "I need 10 quintals", "price", "", "is_first_msg", "yes");
        // The app runs as the seller from here, the owner of the post the message was sent on.
        useSession(seller);
        DashboardActivity activity = dashboard();
        click(activity.findViewById(R.id.img_notification));
        RecyclerView list = activity.findViewById(R.id.recyclerView_notification_list);
        // Four rows are expected, and the two clears below split them: clearing chat drops the
        // count from 4 to 3, so one row is chat, and clearing news drops it from 3 to 0, so three
        // rows are news.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        // Row 0 must also be laid out, not only counted, before its view holder exists to be
        // clicked.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(activity) instanceof ChatPersnoalFragment);

        // Back has to return to the notification list rather than leave the dashboard, because the
        // clear buttons used next live on that list.
        activity.onBackPressed();
        waitFor(() -> shown(activity) instanceof NotificationFragment);
        screenshot(activity, "notifications");
        tap(activity.findViewById(R.id.btn_clear_msg));
        // Confirms the clear dialog; the toast only says deletion is coming, so the real count is
        // read from the backend once the toast has appeared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getString(R.string.chat_will_get_deleted_soon).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, notifications(seller).length());

        tap(activity.findViewById(R.id.btn_clear_new));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.getString(R.string.news_will_get_deleted_soon).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, notifications(seller).length());
    }

    @Test
    public void pushMessagePostsNotificationThatOpensTheNamedScreen() throws Exception {
        signIn("Pandurang Mali", "1");
        DashboardActivity running = dashboard();
        // The service receives a single data entry named msg holding this JSON; redirecttype and
        // news_id are the values the tapped notification must carry through.
        JSONObject payload = new JSONObject().put("title", "Farm news").put("message", "Subsidy extended")
                .put("redirecttype", "news").put("news_id", "2");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The handler is called directly on the service built by Robolectric, so no network
        // delivery is involved.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("msg", payload.toString())));
        // The badge appearing on the dashboard that is already open shows the message reaches the
        // open screen as well as the status bar.
        waitFor(() -> running.findViewById(R.id.img_notification_badge).getVisibility() == View.VISIBLE);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The saved intent is the one the notification's content PendingIntent would start when
        // tapped.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("news", open.getStringExtra("redirecttype"));

        // Building a new dashboard from that intent replays what a tap on the notification would
        // launch.
        DashboardActivity opened = Robolectric.buildActivity(DashboardActivity.class, open).setup().get();
        // A news redirect has to land on AboutUsFragment, and the news id must arrive there as a
        // fragment argument.
        waitFor(() -> shown(opened) instanceof AboutUsFragment);
        assertEquals("2", shown(opened).getArguments().getString("news_id"));
    }
}
