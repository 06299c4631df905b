/*
 * Covers the screens opened from the dashboard's drawer and header: the news list with its search,
 * the video player activity, settings for password and language, and subscription plans.
 * drawerItem builds a row view from the navigation list's adapter and hands it to
 * performItemClick, the same path a tap takes; position 7 opens SettingFragment and position 6
 * SubscriptionsFragment. Server state such as the sent password, recorded events and the private
 * paid flag is read or changed through the server object from AppTest. Process-wide state changed
 * here, the default Locale and the paid flag, is put back before the test ends.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Locale;

import backend.StandInServer;
import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.Activity.YoutubeActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

public class NewsSettingsSubscriptionsTest extends AppTest {

    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    private static void drawerItem(DashboardActivity activity, int position) {
        ListView list = activity.findViewById(R.id.navList);
        // The row is built fresh from the adapter, and its position is passed with an item id of
        // 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void newsListSearchesAndOpensAnItem() throws Exception {
        signIn("Parmeshwar Lad", "1");
        DashboardActivity activity = dashboard();
        click(activity.findViewById(R.id.img_news));
        RecyclerView news = activity.findViewById(R.id.recyclerView_seed);
        // The news list starts with two items from the server.
        waitFor(() -> news != null && news.getAdapter().getItemCount() == 2);

        EditText search = activity.findViewById(R.id.edt_search);
        search.setText("onion");
        // Typing "onion" narrows the list to one matching item.
        waitFor(() -> news.getAdapter().getItemCount() == 1);
        // A new word and then a space, both within the quiet second, still search the new word.
        search.setText("drip");
        search.setText("drip ");
        // The wait holds until row 0's heading contains "drip", so a search for the earlier word
        // does not pass.
        waitFor(() -> news.findViewHolderForAdapterPosition(0) != null && ((TextView) news.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.txt_heading)).getText().toString().contains("drip"));
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(activity) instanceof AboutUsFragment);
        // Opening the item shows AboutUsFragment with the item's news_id, "2", as its argument.
        assertEquals("2", shown(activity).getArguments().getString("news_id"));
    }

    @Test
    public void videoPlayerPlaysTheNamedVideo() {
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class,
                new Intent().putExtra("video", "dripfarm01")).setup().get();
        // The id passed in the "video" extra reaches the player view unchanged.
        assertEquals("dripfarm01", ((YouTubePlayerView) player.findViewById(R.id.youtube_player)).getVideoId());
    }

    private static void changePassword(DashboardActivity activity, String old, String password) {
        ((EditText) activity.findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.edt_new_password)).setText(password);
        ((EditText) activity.findViewById(R.id.edt_confirmed_password)).setText(password);
        click(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() throws Exception {
        JSONObject user = signIn("Vishnu Bangar", "1");
        post("forgot-password-action", "mobile_no", user.getString("mobile_no"));
        // Asking for a forgotten password makes the server send one; sentPassword reads it back to
        // use as the old password.
        String sent = server.sentPassword(user.getString("mobile_no"));
        DashboardActivity activity = dashboard();
        drawerItem(activity, 7);
        waitFor(() -> shown(activity) instanceof SettingFragment);

        changePassword(activity, "wrong-one", "newpass1");
        screenshot(activity, "settings");
        // A wrong old password is refused with a toast and the password stays as it was.
        waitFor(() -> activity.getString(R.string.old_password_not_match).equals(ShadowToast.getTextOfLatestToast()));
        changePassword(activity, sent, "newpass1");
        waitFor(() -> activity.getString(R.string.password_change_successfull).equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds the new password for this mobile number.
        assertEquals("newpass1", server.sentPassword(user.getString("mobile_no")));
    }

    @Test
    public void languageChangeIsStoredAndRestartsInIt() throws Exception {
        JSONObject user = signIn("Ganpat Shelke", "1");
        DashboardActivity activity = dashboard();
        drawerItem(activity, 7);
        waitFor(() -> shown(activity) instanceof SettingFragment);

        click(activity.findViewById(R.id.Rel_language));
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(languages).getItems();
        for (int i = 0; i < items.length; i++) {
            // Marathi is found by its label, so the order of the language list does not matter.
            if (items[i].toString().equals(activity.getString(R.string.lang_marathi))) {
                shadowOf(languages).clickOnItem(i);
            }
        }
        click(activity.findViewById(R.id.btn_change_Language));
        // Changing the language finishes the dashboard so it can start again in the new language.
        waitFor(activity::isFinishing);

        SessionManager session = new SessionManager(activity);
        assertEquals("mr", session.getStringData("USER_LANGUAGE_CODE"));
        assertEquals("Marathi", session.getStringData("USER_LANGUAGE_NAME"));
        assertEquals("mr", Locale.getDefault().getLanguage());
        // The next activity started is a new DashboardActivity.
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server also stores the choice, returning language code "mr" on the next login for
        // this number.
        assertEquals("mr", post("user-login-action", "mobile_no", user.getString("mobile_no")).getString("language_code"));
        // The default Locale is shared by the whole process, so it is reset for later tests.
        Locale.setDefault(Locale.ENGLISH);
    }

    private static void subscribe(DashboardActivity activity, int plan) throws Exception {
        RecyclerView plans = activity.findViewById(R.id.recycler_subscription);
        waitFor(() -> plans.findViewHolderForAdapterPosition(plan) != null);
        // A plan is chosen by tapping its row, then subscribed with the shared subscribe button.
        plans.findViewHolderForAdapterPosition(plan).itemView.performClick();
        click(activity.findViewById(R.id.btn_subscribe));
    }

    @Test
    public void freePlanActivatesAndAPaidPlanNeedsPayment() throws Exception {
        JSONObject user = signIn("Laxman Tupe", "1");
        DashboardActivity activity = dashboard();
        drawerItem(activity, 6);
        waitFor(() -> shown(activity) instanceof SubscriptionsFragment);
        RecyclerView plans = activity.findViewById(R.id.recycler_subscription);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        // Opening the plans screen records one daily visit for this user.
        assertEquals(1, server.events("save-daily-subscription-visit").stream()
                .filter(visit -> visit.optString("user_id").equals(user.optString("user_id"))).count());

        subscribe(activity, 0);
        // Plan 0 is free; subscribing to it sets the fragment's static freeSubscriptionUse to
        // "yes".
        waitFor(() -> "yes".equals(SubscriptionsFragment.freeSubscriptionUse));
        waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null);
        assertEquals("ACTIVE", ((TextView) plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_expired)).getText().toString());
        screenshot(activity, "subscriptions");
        // A single holder bound first to row 0 and then to row 1 shows that row 0's state does not
        // carry over: row 1 ends fully opaque with its radio button enabled.
        RecyclerView.ViewHolder recycled = plans.getAdapter().createViewHolder(plans, 0);
        plans.getAdapter().bindViewHolder(recycled, 0);
        plans.getAdapter().bindViewHolder(recycled, 1);
        assertEquals(1f, recycled.itemView.findViewById(R.id.ll_main).getAlpha(), 0f);
        assertTrue(recycled.itemView.findViewById(R.id.rb_subscription).isEnabled());

        subscribe(activity, 1);
        // Without payment, the paid plan is refused with a toast.
        waitFor(() -> "Payment not received".equals(ShadowToast.getTextOfLatestToast()));

        // The payment service is paid only here, among the tests.
        Field paid = StandInServer.class.getDeclaredField("paid");
        // paid is private, so it is set through reflection.
        paid.setAccessible(true);
        paid.setBoolean(server, true);
        try {
            subscribe(activity, 1);
            waitFor(() -> plans.findViewHolderForAdapterPosition(1) != null && "ACTIVE".equals(((TextView) plans
                    .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_expired)).getText().toString()));
        } finally {
            // Reset in finally so later tests see an unpaid server even when the wait above fails.
            paid.setBoolean(server, false);
        }
        // The progress overlay is hidden once the plan is active.
        assertTrue(activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
    }

    private static boolean checked(RecyclerView plans, int plan) {
        return ((RadioButton) plans.findViewHolderForAdapterPosition(plan).itemView.findViewById(R.id.rb_subscription)).isChecked();
    }

    @Test
    public void onlyTheChosenPlanShowsChecked() throws Exception {
        signIn("Sakharam Bhosale", "1");
        DashboardActivity activity = dashboard();
        drawerItem(activity, 6);
        waitFor(() -> shown(activity) instanceof SubscriptionsFragment);
        RecyclerView plans = activity.findViewById(R.id.recycler_subscription);
        waitFor(() -> plans.getAdapter().getItemCount() == 3 && plans.findViewHolderForAdapterPosition(1) != null);

        click(plans.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a row checks its radio button.
        assertTrue(checked(plans, 0));
        click(plans.findViewHolderForAdapterPosition(1).itemView);
        // Choosing row 1 unchecks row 0, so only one plan is checked at a time.
        assertFalse(checked(plans, 0));
        assertTrue(checked(plans, 1));
    }
}
