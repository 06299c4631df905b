/*
 * Robolectric tests that drive DashboardActivity through its drawer, bottom bar, toolbar, popups,
 * logout, deep links and recreation, using AppTest's helpers to create users and posts on the test
 * server. Most tests call signIn, start the activity and then read which fragment occupies
 * R.id.mainContent through shown(), which first idles the main looper. Drawer entries are
 * addressed by adapter position, so the numbers used here follow the drawer's order.
 */
package taltaria.post.agro.com.taltaria.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.Fragment.AboutUsFragment;
import taltaria.post.agro.com.taltaria.Fragment.ChatPersnoalFragment;
import taltaria.post.agro.com.taltaria.Fragment.FarmerProfileFragment;
import taltaria.post.agro.com.taltaria.Fragment.FavouriteFragment;
import taltaria.post.agro.com.taltaria.Fragment.MainFragment;
import taltaria.post.agro.com.taltaria.Fragment.MyPostsFragment;
import taltaria.post.agro.com.taltaria.Fragment.NewsListFragment;
import taltaria.post.agro.com.taltaria.Fragment.NotificationFragment;
import taltaria.post.agro.com.taltaria.Fragment.SeedDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.SettingFragment;
import taltaria.post.agro.com.taltaria.Fragment.SubscriptionsFragment;
import taltaria.post.agro.com.taltaria.Fragment.SupplierDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.TradersFragment;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

public class DashboardActivityTest extends AppTest {

    /**
     * After setup brings the activity to the resumed state, this waits until some AlertDialog has
     * been shown. Tests that expect no dialog build the activity directly instead, because this
     * wait would never end for them.
     */
    private DashboardActivity start(Intent intent) throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    /**
     * Idling the main looper lets pending fragment transactions commit before mainContent is read.
     * The result is null when nothing occupies the container.
     */
    private static Fragment shown(DashboardActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    /**
     * The view comes fresh from the adapter so that performItemClick triggers the ListView's
     * item-click listener the way a tap would.
     */
    private static void drawerItem(DashboardActivity activity, int position) {
        ListView list = activity.findViewById(R.id.navList);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /**
     * Requires the fragment to have arguments; the "for" string tells which information page an
     * AboutUsFragment shows.
     */
    private static String page(Fragment fragment) {
        return fragment.getArguments().getString("for");
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        signIn("Ramesh Patil", "1");
        DashboardActivity activity = start(new Intent());
        assertTrue(shown(activity) instanceof MainFragment);

        // Pairs a drawer position with the "for" value it should pass. Every one of these
        // positions must open AboutUsFragment.
        Object[][] items = {{1, "About"}, {3, "ShareAppCount"}, {8, "Terms"}, {9, "Privacy"}, {10, "careers"},
                {11, "help"}, {12, "safety tips"}, {14, "contact us"}};
        for (Object[] item : items) {
            drawerItem(activity, (Integer) item[0]);
            Fragment fragment = shown(activity);
            assertTrue(fragment instanceof AboutUsFragment);
            assertEquals(item[1], page(fragment));
        }
        // Parallel arrays: positions[i] must open exactly screens[i][0], and because the classes
        // are compared for equality, a subclass would fail.
        Class<?>[][] screens = {{MainFragment.class}, {NewsListFragment.class}, {NotificationFragment.class},
                {SubscriptionsFragment.class}, {SettingFragment.class}};
        int[] positions = {0, 4, 5, 6, 7};
        for (int i = 0; i < positions.length; i++) {
            drawerItem(activity, positions[i]);
            assertEquals(screens[i][0], shown(activity).getClass());
        }

        // This position opens no fragment; it starts a VIEW intent aimed at the app's store
        // listing.
        drawerItem(activity, 13);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=taltaria.post.agro.com.taltaria", rate.getDataString());
    }

    @Test
    public void informationPagesShowTheServersPages() throws Exception {
        JSONObject referrer = signIn("Asha Kulkarni", "1");
        JSONObject referred = registerUser(newMobile(), "Prakash Salunkhe", "2");
        // Links the second user to the first user's referral number, so the first user's
        // share-count page lists the second user's name.
        post("user-referral-code-update", "user_id", referred.getString("user_id"), "referral_code", referrer.getString("own_referral_number"));
        DashboardActivity activity = start(new Intent());

        Object[][] pages = {{3, Constants.URL_ShareAppCount + referrer.getString("user_id"), "Prakash Salunkhe"},
                {12, Constants.URL_SAFETY_TIPS, "Safety tips"}};
        for (Object[] item : pages) {
            drawerItem(activity, (Integer) item[0]);
            shown(activity);
            android.webkit.WebView webView = activity.findViewById(R.id.webview);
            // The WebView's last loaded URL is checked, then the same URL is fetched directly to
            // check the live page text, so this test needs network access to those pages.
            assertEquals(item[1], shadowOf(webView).getLastLoadedUrl());
            try (InputStream in = new URL((String) item[1]).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains((String) item[2]));
            }
        }
    }

    @Test
    public void bottomBarAndToolbarOpenTheirScreens() throws Exception {
        // Grants storage and camera permissions up front, so any runtime check of them on these
        // screens finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("Ravi Shinde", "1");
        DashboardActivity activity = start(new Intent());

        // Order matters: each click is made from the screen the previous one opened, and the run
        // ends back on home.
        int[] views = {R.id.lnr_favourite, R.id.lnr_my_profile, R.id.img_notification, R.id.img_news, R.id.lnr_home};
        Class<?>[] screens = {FavouriteFragment.class, FarmerProfileFragment.class, NotificationFragment.class,
                NewsListFragment.class, MainFragment.class};
        for (int i = 0; i < views.length; i++) {
            click(activity.findViewById(views[i]));
            assertEquals(screens[i], shown(activity).getClass());
        }
        click(activity.findViewById(R.id.img_Toolbar_menu));
        // The drawer slides open frame by frame, as the window is drawn.
        waitFor(() -> {
            // Drawing the decor view into an off-screen bitmap advances the drawer's open
            // animation; the bitmap is only a canvas target, and its size does not matter beyond
            // that.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
            return "Ravi Shinde".equals(((TextView) activity.findViewById(R.id.txtNameDrawer)).getText().toString());
        });
        // Checks the drawer's location text as well, then saves a screenshot of the opened drawer.
        assertEquals("Baramati, Pune", ((TextView) activity.findViewById(R.id.txt_location_drawer)).getText().toString());
        screenshot(activity, "dashboard-drawer");
    }

    @Test
    public void shareAppSendsTheServersMessage() throws Exception {
        JSONObject user = signIn("Sachin Jagtap", "2");
        DashboardActivity activity = start(new Intent());
        click(activity.findViewById(R.id.img_top_share));
        // The share intent may start after a server reply, so the test waits for it before taking
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser wrapping the real ACTION_SEND intent, and that
        // intent's text must contain the user's own referral number from the server.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(user.getString("own_referral_number")));
    }

    @Test
    public void serverPopupShowsOnceAndItsActionOpensTheNamedScreen() throws Exception {
        signIn("Lata Bhosale", "1");
        // Queues a server popup with a title and the action "TnC"; the popup's positive button
        // must open the information page "Terms".
        server.popup("Our terms changed", "TnC", "");
        DashboardActivity activity = start(new Intent());

        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Our terms changed", shadowOf(popup).getTitle().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Fragment fragment = shown(activity);
        assertEquals("Terms", page(fragment));

        // After the reset, a second dashboard is built without start(), because no dialog is
        // expected. No alert dialog appearing proves the popup is shown only once.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(DashboardActivity.class).setup();
        waitFor(() -> true);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Stores the remember-me flag as the text "true" or "false", then confirms logout from drawer
     * position 15. Afterwards the activity must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK,
     * USER_ID must read as "", and USER_MOBILE must be kept only when remembered.
     */
    private void logout(boolean rememberMe) throws Exception {
        signIn("Nitin Mane", "1");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.putStringData("KEY_REMEMBER_ME", String.valueOf(rememberMe));
        DashboardActivity activity = start(new Intent());
        drawerItem(activity, 15);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirmation_of_logout), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", session.getStringData("USER_ID"));
        assertEquals(rememberMe, !session.getStringData("USER_MOBILE").isEmpty());
    }

    @Test
    public void logoutKeepsTheMobileOnlyWhenRemembered() throws Exception {
        // Both cases run in one test; each call signs in again, so the second one starts from a
        // fresh session.
        logout(true);
        logout(false);
    }

    @Test
    public void locationCheckOpensTradersOrSendsToProfile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn("Mohan Gore", "1");
        DashboardActivity activity = start(new Intent());
        // For the signed-in user, the buyer tile opens TradersFragment and the new-post tile opens
        // MyPostsFragment.
        click(activity.findViewById(R.id.lnr_buyer));
        waitFor(() -> shown(activity) instanceof TradersFragment);
        click(activity.findViewById(R.id.lnr_new_post));
        waitFor(() -> shown(activity) instanceof MyPostsFragment);

        // Registers a user with an empty pin code and swaps that user into the session. The buyer
        // tile must then show the update_tehsil dialog instead, and its positive button must open
        // FarmerProfileFragment.
        JSONObject noTaluka = post("user-registration-action", "user_cat_id", "1", "full_name", "Dilip Wagh",
                "mobile_no", newMobile(), "pin_code", "", "language_code", "en");
        new SessionManager(activity).putStringData("USER_ID", noTaluka.getString("user_id"));
        click(activity.findViewById(R.id.lnr_buyer));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && activity.getString(R.string.update_tehsil).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shown(activity) instanceof FarmerProfileFragment);
    }

    @Test
    public void storedLanguageSwitchesTheLocale() throws Exception {
        signIn("Shankar Rao", "1");
        // The stored language name alone must switch both the JVM default locale and the
        // activity's base configuration to "mr".
        new SessionManager(RuntimeEnvironment.getApplication()).putStringData("USER_LANGUAGE_NAME", "Marathi");
        DashboardActivity activity = start(new Intent());
        assertEquals("mr", Locale.getDefault().getLanguage());
        assertEquals("mr", activity.getBaseContext().getResources().getConfiguration().locale.getLanguage());
        // The default Locale is global to the JVM, so it is reset here for the tests that run
        // next.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void deepLinksOpenPostAndBusinessDetails() throws Exception {
        JSONObject user = signIn("Ajay Patil", "1");
        // A link on the listings host carrying a post id, the user id and a language opens
        // SeedDetailFragment. A link on the board host carrying the user id twice opens
        // SupplierDetailFragment. A listings link with only its first path segment falls back to
        // MainFragment.
        DashboardActivity post = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://farmlistings.example/lksh54w724/17/" + user.getString("user_id") + "/en")));
        assertTrue(shown(post) instanceof SeedDetailFragment);
        DashboardActivity business = Robolectric.buildActivity(DashboardActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://farmboard.example/lksh87w684/" + user.getString("user_id") + "/" + user.getString("user_id") + "/en"))).setup().get();
        assertTrue(shown(business) instanceof SupplierDetailFragment);
        DashboardActivity shortLink = Robolectric.buildActivity(DashboardActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://farmlistings.example/lksh54w724"))).setup().get();
        assertTrue(shown(shortLink) instanceof MainFragment);
    }

    @Test
    public void recreatedDashboardKeepsItsDetailScreens() throws Exception {
        JSONObject user = signIn("Ravi Jagtap", "1");
        String postId = createPost(user, "Onion", "1500", "1", "1");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Three detail screens are stacked through changeFragment, each given its ids through its
        // constructor.
        controller.get().changeFragment(new SeedDetailFragment(postId, "Home"), "SeedDetailFragment");
        controller.get().changeFragment(new SupplierDetailFragment(user.getString("user_id")), "SupplierDetailFragment");
        controller.get().changeFragment(new ChatPersnoalFragment(user.getString("user_id"), postId, "Home"), "ChatPersnoalFragment");
        waitFor(() -> true);

        // Recreation makes the framework rebuild each fragment without these constructors, so the
        // ids checked below must come from saved state.
        controller.recreate();
        Map<Class<?>, Fragment> restored = new HashMap<>();
        // Records the fragment shown after each pop, until popBackStackImmediate has nothing left
        // to pop; one fragment is kept per class.
        do {
            waitFor(() -> true);
            Fragment fragment = shown(controller.get());
            if (fragment != null) {
                restored.put(fragment.getClass(), fragment);
            }
        } while (controller.get().getSupportFragmentManager().popBackStackImmediate());
        assertEquals(postId, field(restored.get(ChatPersnoalFragment.class), "Post_id"));
        assertEquals(user.getString("user_id"), field(restored.get(SupplierDetailFragment.class), "seller_id"));
        assertEquals(postId, field(restored.get(SeedDetailFragment.class), "post_id"));
    }

    @Test
    public void firstStartAfterRegistrationAsksForReferralNumber() throws Exception {
        JSONObject referrer = registerUser(newMobile(), "Vasant Kadam", "1");
        signIn("Rekha Kadam", "1");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.putStringData("FIRST_LOGIN_FLAG", "yes");
        // The "from" extra set to "Registration", together with FIRST_LOGIN_FLAG "yes", makes the
        // dashboard show a referral dialog. That dialog is found among all shown dialogs by its
        // edt_referralnumber field.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, new Intent().putExtra("from", "Registration")).setup().get();
        Dialog referral = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.edt_referralnumber) != null).findFirst().get();
        ((EditText) referral.findViewById(R.id.edt_referralnumber)).setText(referrer.getString("own_referral_number"));
        referral.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> activity.getString(R.string.referralcodeSuccessMsg).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful referral submission, the flag must read as "". SessionManager returns
        // "" for a missing key, so either removing the flag or emptying it passes.
        assertEquals("", session.getStringData("FIRST_LOGIN_FLAG"));
    }
}
