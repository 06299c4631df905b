/*
 * Lists users in pages of ten, filtered by a chosen user category and a search text, under a
 * horizontal strip of categories. onCreateView sets up both lists and starts the first load. A
 * scroll listener asks for the next page when the last row shows, and a text watcher waits for a
 * pause in typing before reloading from the start. Reload resets OFFSET and calls
 * GetBuyerSupplierList, whose reply replaces the rows for offset 0 and appends them otherwise. The
 * loading flag is false while a page request is in flight, so scrolling starts at most one request
 * at a time.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.AdapterSuppliersList;
import taltaria.post.agro.com.taltaria.Adapter.AdapterUserCategoryList;
import taltaria.post.agro.com.taltaria.Model.CategoryModel;
import taltaria.post.agro.com.taltaria.Model.SupplierModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Directory of traders and suppliers: the user category strip and the registered users of the
 * chosen category, searched by text and paged by 10.
 */
public class TradersFragment extends Fragment {

    /**
     * Milliseconds after the last typed letter before the search runs.
     */
    private static final long DELAY = 600;

    ImageView imgFilter;
    RecyclerView recyclerSupplier;
    RelativeLayout realtiveLayoutProgressRegister;
    EditText edtSearch;
    TextView txtNoRecordsFound;
    RecyclerView recyclerMain;
    AdView adViewTraders;

    /**
     * Row index of the first row in the last requested page. It grows by 10 per scrolled page and
     * goes back to 0 in Reload.
     */
    public int OFFSET = 0;
    /**
     * Sent as user_cat_id, where "" means no category filter. GetCategoryList also marks the
     * category with this id as selected.
     */
    public String SelectedUsertypeId = "";
    public int SelectedUsertypePosition = 0;

    Unbinder unbinder;
    SessionManager mSessionManager;
    ArrayList<CategoryModel> CategoryList = new ArrayList<>();
    ArrayList<SupplierModel> SupplierList = new ArrayList<>();
    AdapterUserCategoryList adapterUserCategoryList;
    AdapterSuppliersList adapterSuppliersList;
    LinearLayoutManager linearLayoutManager;
    ProgressDialog progressBar;
    /**
     * Replaced on every keystroke, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    Timer timer = new Timer();
    /**
     * Total matching users from the last reply. Paging stops once OFFSET + 10 reaches it.
     */
    int TotalUsers = 0;
    /**
     * True when no page request is pending. It is cleared when a request starts and set again on
     * reply or error.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_traders, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sets the shared dashboard toolbars for this screen, with the bottom bar at position 1.
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(1);
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        mSessionManager = new SessionManager(getActivity());
        adViewTraders.loadAd(new AdRequest.Builder().build());

        // Only the screen width in pixels is used, and it is handed to the supplier adapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        recyclerMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The category adapter gets a reference to this fragment as well as the shared
        // CategoryList.
        adapterUserCategoryList = new AdapterUserCategoryList(getActivity(), this, CategoryList);
        recyclerMain.setAdapter(adapterUserCategoryList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerSupplier.setLayoutManager(linearLayoutManager);
        adapterSuppliersList = new AdapterSuppliersList(getActivity(), SupplierList, displayMetrics.widthPixels);
        recyclerSupplier.setAdapter(adapterSuppliersList);

        // Example with TotalUsers = 25: OFFSET goes 0 → 10 because 10 < 25, then 10 → 20 because
        // 20 < 25. At 20, 30 is not below 25, so three pages cover all 25 rows.
        recyclerSupplier.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. loading blocks a second request while a
                // page is still pending.
                if (dy > 0 && loading && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1
                        && OFFSET + 10 < TotalUsers) {
                    OFFSET = OFFSET + 10;
                    // This dialog exists only for scrolled pages. The reply or the error runnable
                    // dismisses it.
                    progressBar = new ProgressDialog(getActivity());
                    progressBar.setMessage("Please wait");
                    progressBar.setCancelable(false);
                    progressBar.show();
                    GetBuyerSupplierList();
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search runs once typing has paused.
                timer.cancel();
                timer = new Timer();
                // The TimerTask runs on the timer's background thread, so Reload is posted to the
                // UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the delay.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Reload();
                            }
                        });
                    }
                }, DELAY);
            }
        });

        // The first load fetches the categories and page 0 together.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            GetCategoryList();
            Reload();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    private void Reload() {
        // unbinder is null after onDestroyView, so a search that fires after the view is gone does
        // nothing.
        if (unbinder == null || edtSearch == null) {
            return;
        }
        if (InternetConnection.isInternetAvailable(getActivity())) {
            // Offset 0 makes the reply replace the list instead of appending to it.
            OFFSET = 0;
            // Paired with tuchOn, which runs at the end of the reply handler.
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetBuyerSupplierList();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
    }

    private void GetCategoryList() {
        Map<String, String> params = new HashMap<>();
        // Status "1" rebuilds the category list and status "10" shows the inactive-user popup.
        // Other statuses and parse errors leave the list unchanged.
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        ServerCall.Send(this, Constants.URL_USER_CATEGORY_HOME, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        CategoryList.clear();
                        JSONArray array = jsonObject.getJSONArray("user_category_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            CategoryModel model = new CategoryModel();
                            model.setCategory_id(object.getString("user_cat_id"));
                            model.setName(object.getString("user_category"));
                            // The image fields are built as base_url plus each item's relative
                            // path.
                            model.setImage(jsonObject.getString("base_url") + object.getString("image"));
                            model.setSelectedImage(jsonObject.getString("base_url") + object.getString("selected_image"));
                            // Keeps the current choice marked when the list is rebuilt.
                            model.setSelected(model.getCategory_id().equals(SelectedUsertypeId));
                            CategoryList.add(model);
                        }
                        adapterUserCategoryList.notifyDataSetChanged();
                    } else if (jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * Loads the page at OFFSET of the users of SelectedUsertypeId ("" for all) matching the search.
     */
    public void GetBuyerSupplierList() {
        // Stays false until the reply or the error runnable resets it.
        loading = false;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("user_cat_id", SelectedUsertypeId);
        params.put("search_term", edtSearch.getText().toString().trim());
        params.put("offset", String.valueOf(OFFSET));
        params.put("limit", "10");
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        // The offset is captured at request time. The reply checks this value rather than OFFSET,
        // which a later scroll or Reload may have changed.
        final int offset = OFFSET;
        ServerCall.Send(this, Constants.URL_SELLER_BUYER_LIST, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    // With no scroll-made dialog, progressBar may be null. The resulting exception
                    // is ignored.
                    progressBar.dismiss();
                } catch (Exception e) {
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // Offset 0 starts a fresh list, and any other offset appends its page.
                        if (offset == 0) {
                            SupplierList.clear();
                        }
                        // A non-numeric total throws here, which skips the rest of the parse.
                        TotalUsers = Integer.parseInt(jsonObject.getString("total_users"));
                        JSONArray array = jsonObject.getJSONArray("sellerbuyer_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            SupplierModel model = new SupplierModel();
                            model.setId(object.getString("pk_id"));
                            // Falls back to full_name when business_name is empty or the literal
                            // text "null".
                            model.setName(object.getString("business_name").equals("") || object.getString("business_name").equals("null")
                                    ? object.getString("full_name") : object.getString("business_name"));
                            model.setDescription(object.getString("short_description"));
                            model.setCity(object.getString("city"));
                            model.setTahsil_name(object.getString("tahsil_name"));
                            model.setDistrict_name(object.getString("district_name"));
                            model.setImage(jsonObject.getString("base_url") + object.getString("profile_pic_path"));
                            SupplierList.add(model);
                        }
                        adapterSuppliersList.notifyDataSetChanged();
                        // The no-records text shows only when the whole list is empty, not when a
                        // later page is empty.
                        txtNoRecordsFound.setVisibility(SupplierList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                // This runs after the try/catch, so paging and touches come back even when parsing
                // fails.
                loading = true;
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister, new Runnable() {
            @Override
            public void run() {
                // A page dialog left by the scroll listener closes, and paging may go on.
                try {
                    progressBar.dismiss();
                } catch (Exception e) {
                }
                loading = true;
            }
        });
    }

    /**
     * Marks the category at the position as the chosen one in the strip.
     */
    public void NotifyCategoryList(int position) {
        // A position of -1 matches no index, so every mark is cleared.
        for (int i = 0; i < CategoryList.size(); i++) {
            CategoryList.get(i).setSelected(i == position);
        }
        adapterUserCategoryList.notifyDataSetChanged();
    }

    /**
     * The filter icon clears the category and the search, so every user is listed again.
     */
    public void onViewClicked() {
        SelectedUsertypeId = "";
        NotifyCategoryList(-1);
        // Clearing the text also fires the text watcher, so another Reload follows after DELAY.
        edtSearch.setText("");
        Reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending search. unbinder is set to null so that Reload's guard sees the view
        // is gone.
        timer.cancel();
        unbinder.unbind();
        unbinder = null;
    }
}
