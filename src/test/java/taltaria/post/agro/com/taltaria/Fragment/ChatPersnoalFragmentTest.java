/*
 * Tests the chat screen inside the dashboard, with users and posts created directly on the server
 * and the session switched between them by useSession. A conversation is opened by the buyer's
 * user id and the post id, whichever side is signed in. Messages go through the input fields and
 * the send button. Each test waits on the server's logged events or the list's item count before
 * checking.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class ChatPersnoalFragmentTest extends AppTest {

    /** Opens the chat of the signed-in user as the post detail or a notification does. */
    private static DashboardActivity chat(String chatUserId, String postId, String from) throws Exception {
        // Starts the dashboard for the session's user and swaps in the chat fragment. It lets the
        // looper run, then waits until the header name is no longer empty.
        DashboardActivity activity = dashboard();
        activity.changeFragment(new ChatPersnoalFragment(chatUserId, postId, from), "ChatPersnoalFragment");
        waitFor(() -> true);
        waitFor(() -> !((TextView) activity.findViewById(R.id.txt_Seller_name)).getText().toString().isEmpty());
        return activity;
    }

    private static RecyclerView messages(DashboardActivity activity) {
        return activity.findViewById(R.id.chat_recycler_view);
    }

    /**
     * Types a message and a price and taps send without running the looper; callers wait for the
     * server's event afterwards.
     */
    private static void send(DashboardActivity activity, String text, String price) {
        ((EditText) activity.findViewById(R.id.chat_input_msg)).setText(text);
        ((EditText) activity.findViewById(R.id.chat_input_price)).setText(price);
        activity.findViewById(R.id.imgsend).performClick();
    }

    @Test
    public void buyerAndSellerSeeEachOthersMessages() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Prabhakar Shinde", "1");
        String postId = createPost(seller, "Alphonso mango", "600", "2", "1");
        JSONObject buyer = signIn("Vaibhav Desai", "2");
        // Signed in as the buyer, the chat is keyed by the buyer's own id, and the header names
        // the seller.
        DashboardActivity buyerScreen = chat(buyer.getString("user_id"), postId, "Home");
        assertEquals("Prabhakar Shinde", ((TextView) buyerScreen.findViewById(R.id.txt_Seller_name)).getText().toString());

        send(buyerScreen, "Is it still available?", "550");
        waitFor(() -> server.events("add-chat-message").stream().anyMatch(m -> m.optString("remark").equals("Is it still available?")));
        assertEquals(1, messages(buyerScreen).getAdapter().getItemCount());
        // The buyer's first message makes the post's interested count 1 on the server.
        assertEquals("1", post("view-post-details", "post_id", postId, "user_id", buyer.getString("user_id"))
                .getJSONObject("post_data").getString("interested_cnt"));
        screenshot(buyerScreen, "chat");

        useSession(seller);
        // The seller opens the same conversation, still keyed by the buyer's id, and sees the
        // buyer's name in the header.
        DashboardActivity sellerScreen = chat(buyer.getString("user_id"), postId, "My Post");
        assertEquals("Vaibhav Desai", ((TextView) sellerScreen.findViewById(R.id.txt_Seller_name)).getText().toString());
        waitFor(() -> messages(sellerScreen).getAdapter().getItemCount() == 1);
        send(sellerScreen, "Yes, 580 is my last price", "580");
        waitFor(() -> server.events("add-chat-message").size() > 0
                && server.events("add-chat-message").stream().anyMatch(m -> m.optString("price").equals("580")));

        useSession(buyer);
        DashboardActivity again = chat(buyer.getString("user_id"), postId, "Home");
        waitFor(() -> messages(again).getAdapter().getItemCount() == 2);
        RecyclerView list = messages(again);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // The second message came from the other side, so it shows in the left text view of its
        // row.
        TextView received = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_left_msg_text_view);
        assertEquals("Yes, 580 is my last price", received.getText().toString());
    }

    @Test
    public void pullLoadsOlderMessagesAndCallIsCounted() throws Exception {
        JSONObject seller = registerUser(newMobile(), "Sopan Kadam", "1");
        String postId = createPost(seller, "Bajra", "2200", "1", "1");
        JSONObject buyer = signIn("Nilesh Bhosale", "2");
        // Twelve messages are seeded directly on the server before the screen opens.
        for (int i = 1; i <= 12; i++) {
            post("add-chat-message", "post_id", postId, "user_id", buyer.getString("user_id"), "chat_user_id",
                    buyer.getString("user_id"), "remark", "Message " + i, "price", "", "is_first_msg", "yes");
        }
        DashboardActivity activity = chat(buyer.getString("user_id"), postId, "Home");
        // The first page holds ten of the twelve.
        waitFor(() -> messages(activity).getAdapter().getItemCount() == 10);
        // A message sent first shifts the server's pages by one; no older message is shown twice.
        send(activity, "Still there?", "");
        waitFor(() -> server.events("add-chat-message").stream().anyMatch(m -> m.optString("remark").equals("Still there?")));
        waitFor(() -> true);

        SwipeRefreshLayout pull = activity.findViewById(R.id.swiperefresh);
        // setRefreshing only shows the spinner and does not call the listener, so the listener is
        // read from the private mListener field and called as a pull would.
        pull.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Ten shown plus the one sent makes 11; the pull adds the two older seeded messages,
        // giving 13.
        waitFor(() -> messages(activity).getAdapter().getItemCount() == 13);

        // The count before the tap lets the new save-calls event be found at that index.
        int calls = server.events("save-calls").size();
        click(activity.findViewById(R.id.img_call));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The dial intent carries the seller's number with the +91 prefix.
        assertEquals("tel:+91" + seller.getString("mobile_no"), dial.getDataString());
        waitFor(() -> server.events("save-calls").size() == calls + 1);
        assertTrue(server.events("save-calls").get(calls).getString("called_user_id").equals(seller.getString("user_id")));
    }
}
