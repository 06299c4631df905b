package taltaria.post.agro.com.taltaria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.StandInServer;
import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import butterknife.internal.DebouncingOnClickListener;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;

/**
 * Base of the app's tests: one Robolectric configuration for all of them, and the stand-in server,
 * started once with the key that the native stand-in hands out. Both settings are made before any
 * app class loads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    public static final StandInServer server;

    static {
        String key = UUID.randomUUID().toString();
        System.setProperty("AppProject", key);
        try {
            server = new StandInServer(key);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("taltaria.base_url", server.baseUrl());
    }

    /**
     * ButterKnife ignores clicks until a runnable it posted has run; a test ending before that
     * would leave clicks off for the next test.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Taps a view and lets the main looper run, as between two taps of a user.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a user can: its scrolling parents bring it onto the screen, where it must
     * show with a size.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        assertTrue("not on the screen", view.isShown() && view.getGlobalVisibleRect(visible) && !visible.isEmpty());
        click(view);
    }

    /**
     * Creates the content providers that the manifest declares, as the system does when the app
     * starts; Robolectric leaves them to the test.
     */
    @Before
    public void startProviders() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Opens a picker row and chooses the item with the given text. */
    public static void pick(Activity activity, int row, String item) throws Exception {
        ShadowAlertDialog.reset();
        click(activity.findViewById(row));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(item)) {
                shadowOf(dialog).clickOnItem(i);
            }
        }
        waitFor(() -> true);
    }

    /**
     * Runs the main looper, with its clock, until the condition holds: Volley answers on its own
     * threads and delivers on the main looper.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // One more frame lays out what the replies changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The value of an object's own field, private ones too.
     */
    public static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Posts a form to the server as the app does, and returns its reply.
     */
    public static JSONObject post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static int mobiles;

    /**
     * A mobile number no test has used yet.
     */
    public static String newMobile() {
        return String.format("98%08d", ++mobiles + System.nanoTime() % 1000 * 10000);
    }

    /**
     * Registers a user of the given category directly with the server.
     */
    public static JSONObject registerUser(String mobile, String name, String category) throws Exception {
        return post("user-registration-action", "user_cat_id", category, "full_name", name, "mobile_no", mobile,
                "state_id", "Maharashtra", "district_id", "Pune", "tahsils_id", "", "pin_code", "Baramati",
                "location", "Baramati, Pune", "latitude", "18.15", "longitude", "74.57", "language_code", "en");
    }

    /**
     * Registers a user and fills the session as a login does; returns the server's user.
     */
    public static JSONObject signIn(String name, String category) throws Exception {
        return useSession(registerUser(newMobile(), name, category));
    }

    /**
     * Fills the session with a registered user, as a login does.
     */
    public static JSONObject useSession(JSONObject user) throws Exception {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        String[][] keys = {{"USER_ID", "user_id"}, {"USER_CATEGORY_ID", "user_category_id"}, {"USER_FULLNAME", "full_name"},
                {"USER_MOBILE", "mobile_no"}, {"USER_DISTRICT", "district_id"}, {"USER_TALUKA", "tahsil_id"},
                {"USER_LOCATION", "location"}, {"USER_LATITUDE", "latitude"}, {"USER_LONGITUDE", "longitude"},
                {"USER_PROFILE", "profile_pic_path"}, {"USER_LANGUAGE_CODE", "language_code"}, {"USER_GROUP_TYPE", "group_type"}};
        for (String[] key : keys) {
            session.putStringData(key[0], user.getString(key[1]));
        }
        session.putStringData("USER_LANGUAGE_NAME", "English");
        session.putStringData("KEY_REMEMBER_ME", "true");
        return user;
    }

    /**
     * Creates an active post of the user through the server, as the new-post screen does; more
     * holds further fields and their values, such as the photos' paths.
     */
    public static String createPost(JSONObject user, String name, String price, String category, String postType,
                                    String... more) throws Exception {
        String[] fields = {"user_id", user.getString("user_id"), "post_name", name, "price", price,
                "description", name + " from our farm", "category_id", category, "post_type", postType,
                "used_new_type", "", "location", "Baramati, Pune", "latitude", "18.20", "longitude", "74.60"};
        String[] all = Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return post("create-new-post", all).getString("post_id");
    }

    /**
     * Starts the dashboard for the signed-in user and waits for its first screen's replies.
     */
    public static DashboardActivity dashboard() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return activity;
    }

    /**
     * Draws the activity's window into target/screens/name.png.
     */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
