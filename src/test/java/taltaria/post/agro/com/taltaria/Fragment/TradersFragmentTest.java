/*
 * Tests the traders directory opened from the dashboard's buyer menu item. It covers filtering by
 * the category strip and by search text, and opening a business's detail with its call and share
 * actions. Users are registered under a random word so that searches match only them. The helpers
 * wait on the size of the fragment's SupplierList and on the progress overlay being hidden,
 * because the list fills asynchronously.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;
import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;

public class TradersFragmentTest extends AppTest {

    private static Fragment shown(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContent);
    }

    /**
     * Opens the directory and waits until the traders fragment is shown and its first load has
     * finished.
     */
    private static DashboardActivity traders() throws Exception {
        DashboardActivity activity = dashboard();
        click(activity.findViewById(R.id.lnr_buyer));
        waitFor(() -> shown(activity) instanceof TradersFragment
                && activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
        return activity;
    }

    private static RecyclerView list(DashboardActivity activity) {
        return activity.findViewById(R.id.recycler_supplier);
    }

    /**
     * Only the search text is typed, with no button press. The helper then waits until the
     * fragment's list holds the expected row count and the overlay is gone.
     */
    private static void search(DashboardActivity activity, String text, int rows) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(text);
        waitFor(() -> ((TradersFragment) shown(activity)).SupplierList.size() == rows
                && activity.findViewById(R.id.realtiveLayoutProgress_register).getVisibility() == View.GONE);
    }

    @Test
    public void categoryStripAndSearchNarrowTheDirectory() throws Exception {
        String word = "Agro" + UUID.randomUUID().toString().substring(0, 6);
        registerUser(newMobile(), word + " Farmer Deshmukh", "1");
        registerUser(newMobile(), word + " Traders Kale", "2");
        signIn("Vikas Nikam", "1");
        DashboardActivity activity = traders();
        RecyclerView strip = activity.findViewById(R.id.recycler_main);
        // The strip must hold four categories, and item 1 must be laid out before it can be
        // clicked.
        waitFor(() -> strip.getAdapter().getItemCount() == 4 && strip.findViewHolderForAdapterPosition(1) != null);

        // Both users match the word, one registered with group 1 and one with group 2.
        search(activity, word, 2);
        // Category position 1 must keep only the user registered with group 2 and set
        // SelectedUsertypeId to 2.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ((TradersFragment) shown(activity)).SupplierList.size() == 1);
        assertEquals(word + " Traders Kale", ((TradersFragment) shown(activity)).SupplierList.get(0).getName());
        assertEquals("2", ((TradersFragment) shown(activity)).SelectedUsertypeId);
        // The category icon arrives later; waiting for a bitmap drawable makes the screenshot show
        // it.
        waitFor(() -> ((ImageView) strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_category_image))
                .getDrawable() instanceof BitmapDrawable);
        screenshot(activity, "traders");

        // The word followed by none matches nobody, which must show the no-records text.
        search(activity, word + "none", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_records_found).getVisibility());
    }

    @Test
    public void rowOpensTheBusinessDetailAndItsActions() throws Exception {
        String word = "Krushi" + UUID.randomUUID().toString().substring(0, 6);
        JSONObject seller = registerUser(newMobile(), word + " Seeds", "3");
        JSONObject viewer = signIn("Arjun Kalbhor", "1");
        DashboardActivity activity = traders();
        search(activity, word, 1);
        waitFor(() -> list(activity).findViewHolderForAdapterPosition(0) != null);

        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shown(activity) instanceof SupplierDetailFragment
                && (word + " Seeds").equals(((TextView) activity.findViewById(R.id.txt_name)).getText().toString()));
        // A user registered with group 3 is labelled Seed Supplier.
        assertEquals("Seed Supplier", ((TextView) activity.findViewById(R.id.txt_usertype)).getText().toString());

        // Without a plan the first Call takes the free plan and loads the details again.
        screenshot(activity, "business-detail");
        tap(activity.findViewById(R.id.txt_mobile));
        // The detail fragment's subscriptionStatus, read through field(), turns ACTIVE once the
        // reload after the first tap lands.
        waitFor(() -> "ACTIVE".equals(field(shown(activity), "subscriptionStatus")));
        int calls = server.events("save-calls").size();
        tap(activity.findViewById(R.id.txt_mobile));
        // CALL_PHONE is not granted here, so the second tap must start a dial intent to +91
        // followed by the seller's number.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:+91" + seller.getString("mobile_no"), dial.getDataString());
        waitFor(() -> server.events("save-calls").size() == calls + 1);

        // Storage permission is granted so the share dialog can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int shares = server.events("post-business-share-history").size();
        tap(activity.findViewById(R.id.btShareContact));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_whatsapp).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        // The shared text must contain a link that ends with the viewer's id and then the seller's
        // id.
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("lksh87w684/" + viewer.getString("user_id") + "/" + seller.getString("user_id")));
        waitFor(() -> server.events("post-business-share-history").size() == shares + 1);
    }
}
