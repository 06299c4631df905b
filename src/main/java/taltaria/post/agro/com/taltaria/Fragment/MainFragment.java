/*
 * Builds the home screen from two lists: a category strip that GetCategoryList fills once, and a
 * post feed that GetListOfCategory fills 10 posts at a time, first from onCreateView and then from
 * the scroll listener after it raises OFFSET. Each feed reply appends post rows and, after every
 * AD_EVERY posts counted across pages, an ad row from AdsList, which the first reply after a reset
 * fills. Search and the post-type dialog go through Reload, which resets OFFSET, AdsList and
 * StartFrom together. The loading flag stops a second page request while one is out.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Adapter.AdapterCategoryList;
import taltaria.post.agro.com.taltaria.Adapter.AdapterSeedList;
import taltaria.post.agro.com.taltaria.Model.CategoryModel;
import taltaria.post.agro.com.taltaria.Model.SeedModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Home screen: the product category strip and the feed of other users' posts, with the server's
 * ads mixed in, paged by 10 and filtered by category, post type and search text.
 */
public class MainFragment extends Fragment {

    /**
     * Every AD_EVERY posts the next house ad from AdsList follows, or an AdMob row once they are
     * used up.
     */
    private static final int AD_EVERY = 4;

    RecyclerView recyclerMain;
    RecyclerView recyclerMainList;
    ImageView imgFilter;
    Button imgsearchBtn;
    TextView txtpostTypeFilter;
    RelativeLayout realtiveLayoutProgressRegister;
    EditText edtSearch;
    TextView txtNoRecordFound;
    AdView adViewHomeTop;

    /**
     * Index of the first post of the next page; reset to 0 for a new list.
     */
    public int OFFSET = 0;
    /**
     * Index into AdsList of the next house ad to show.
     */
    public int StartFrom = 0;
    /**
     * House ads parsed from a post-list reply. They are kept across later pages so that StartFrom
     * walks one list, and only Reload empties them.
     */
    public ArrayList<SeedModel> AdsList = new ArrayList<>();
    /**
     * "" asks for every category. The scroll listener and Reload pass this value to
     * GetListOfCategory.
     */
    public String SelectedCategoryId = "";
    public int SelectedCategoryPosition = 0;

    Unbinder unbinder;
    SessionManager mSessionManager;
    ArrayList<CategoryModel> CategoryList = new ArrayList<>();
    ArrayList<SeedModel> SeedList = new ArrayList<>();
    AdapterCategoryList adapterCategoryList;
    AdapterSeedList adapterSeedList;
    LinearLayoutManager linearLayoutManager;
    ProgressDialog progressBar;
    /**
     * Size of the whole filtered list as the server reports it. The scroll listener stops paging
     * once OFFSET + 10 is no longer below it.
     */
    int TotalPosts = 0;
    /**
     * Posts appended since the last first-page reply, counted across pages, so ad slots follow the
     * running count rather than restarting each page. With pages of 10, ads come after posts 4, 8,
     * 12, 16, 20 and so on.
     */
    int PostsShown = 0;
    /**
     * "" for every post type, else 1 Sell, 2 Buy, 3 Give on Rent, 4 Need on Rent.
     */
    String SelectedPostType = "";
    /**
     * False while a post-list request is out. The scroll listener pages only when it is true, so
     * quick scrolling cannot start overlapping page requests.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(0);
        mSessionManager = new SessionManager(getActivity());

        adViewHomeTop.loadAd(new AdRequest.Builder().build());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        recyclerMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapterCategoryList = new AdapterCategoryList(getActivity(), this, CategoryList);
        recyclerMain.setAdapter(adapterCategoryList);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerMainList.setLayoutManager(linearLayoutManager);
        // The post adapter receives this fragment and the screen width in pixels read above.
        adapterSeedList = new AdapterSeedList(getActivity(), SeedList, this, displayMetrics.widthPixels);
        recyclerMainList.setAdapter(adapterSeedList);

        recyclerMainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down hides the bottom toolbar and may fetch a page, and scrolling up
                // shows it again. A dy of 0 changes nothing.
                if (dy > 0) {
                    // The next page is asked for once the last row is on screen.
                    if (loading && linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1
                            && OFFSET + 10 < TotalPosts) {
                        // Example: TotalPosts 25, OFFSET 10. Since 20 < 25, OFFSET becomes 20 and
                        // the last 5 posts are requested. At OFFSET 20 the test 30 < 25 fails and
                        // no more requests go out.
                        OFFSET = OFFSET + 10;
                        // A page fetch uses this dialog instead of the covering layout, because ""
                        // is passed as the mode below. The reply dismisses it.
                        progressBar = new ProgressDialog(getActivity());
                        progressBar.setMessage("Please wait");
                        progressBar.setCancelable(false);
                        progressBar.show();
                        GetListOfCategory(SelectedCategoryId, "");
                    }
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible = false;
                } else if (dy < 0) {
                    Constants.mDashboardActivity.ShowBottomToolbarWithAnim();
                    Constants.mDashboardActivity.SetLayout();
                }
            }
        });

        // Categories and the first page are requested together, and their replies can arrive in
        // either order. If the category reply comes second, it rebuilds the strip with nothing
        // selected.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            GetCategoryList();
            // The fragment's fields outlive its view, so a rebuilt view would otherwise page on
            // from the old offset.
            OFFSET = 0;
            GetListOfCategory(SelectedCategoryId, "ShowProgress");
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    /**
     * Replaces the strip's entries with the server's categories, none selected. Status "10" shows
     * the inactive-user popup, and any other status leaves the strip as it was.
     */
    private void GetCategoryList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        ServerCall.Send(this, Constants.URL_PRODUCT_CATEGORY_LIST_HOME, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        CategoryList.clear();
                        JSONArray array = jsonObject.getJSONArray("category_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            CategoryModel model = new CategoryModel();
                            model.setCategory_id(object.getString("category_id"));
                            // The localized name is used unless the server sent it empty or as the
                            // text "null", in which case the base name is used.
                            if (!object.getString("language_category_name").equals("") && !object.getString("language_category_name").equals("null")) {
                                model.setName(object.getString("language_category_name"));
                            } else {
                                model.setName(object.getString("category_name"));
                            }
                            // Image paths arrive relative, so the reply's base_url is prefixed to
                            // both the normal and the selected image.
                            model.setImage(jsonObject.getString("base_url") + object.getString("category_image"));
                            model.setSelectedImage(jsonObject.getString("base_url") + object.getString("category_selected_image"));
                            model.setSelected(false);
                            CategoryList.add(model);
                        }
                        adapterCategoryList.notifyDataSetChanged();
                    } else if (jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * Loads the page at OFFSET of the posts of the category ("" for all). "ShowProgress" covers the
     * screen until the reply. The category is taken from the argument, because the category strip
     * stores its choice only after this call.
     */
    public void GetListOfCategory(final String categoryId, String progressMode) {
        if (progressMode.equals("ShowProgress")) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        }
        // Cleared before sending, so no further page is asked for until the reply, or the Runnable
        // passed below, sets it back.
        loading = false;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("category_id", categoryId);
        params.put("post_type", SelectedPostType);
        // The search box is read at send time, so each page uses whatever is typed when it is
        // fetched, not only the text at Reload.
        params.put("search_term", edtSearch.getText().toString().trim());
        params.put("offset", String.valueOf(OFFSET));
        params.put("limit", "10");
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        params.put("latitude", mSessionManager.getStringData("USER_LATITUDE"));
        params.put("longitude", mSessionManager.getStringData("USER_LONGITUDE"));
        ServerCall.Send(this, Constants.URL_GET_POST_LIST, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    // The dialog exists only after a scroll-triggered fetch. On a first load it
                    // may be null or an already dismissed one, and the exception is ignored.
                    progressBar.dismiss();
                } catch (Exception ex) {
                }
                // Runs before the status is checked, so even a refused first-page reply empties
                // the list and restarts the ad count. Later pages append.
                if (OFFSET == 0) {
                    SeedList.clear();
                    PostsShown = 0;
                }
                // The strip shows the category of the list now shown.
                for (int i = 0; i < CategoryList.size(); i++) {
                    // Marks only the entry whose id equals the requested one. With no match, every
                    // entry ends up unselected.
                    CategoryList.get(i).setSelected(CategoryList.get(i).getCategory_id().equals(categoryId));
                }
                adapterCategoryList.notifyDataSetChanged();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        String baseUrl = jsonObject.getString("base_url");
                        // A non-numeric total throws, and the catch below skips the rest of the
                        // reply, so no rows are added.
                        TotalPosts = Integer.parseInt(jsonObject.getString("total_posts"));
                        // Ads are parsed only while AdsList is empty, which after Reload means the
                        // first reply.
                        if (AdsList.size() == 0) {
                            JSONArray ads = jsonObject.getJSONArray("ads_list");
                            for (int i = 0; i < ads.length(); i++) {
                                AdsList.add(AdModel(ads.getJSONObject(i), baseUrl));
                            }
                        }
                        JSONArray array = jsonObject.getJSONArray("post_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            SeedModel model = new SeedModel();
                            model.setType("POST");
                            model.setId(object.getString("pk_id"));
                            model.setSeedName(object.getString("post_name"));
                            model.setPrice(object.getString("price"));
                            model.setSellerName(object.getString("full_name"));
                            model.setSellerLocation(object.getString("location"));
                            model.setSellerImage(baseUrl + object.getString("profile_pic_path"));
                            model.setIsFavourite(object.getString("isfavourite"));
                            // The first image path that is neither empty nor the text "null"
                            // becomes the picture. If none qualifies, no image is set.
                            for (String image : new String[]{"post_img1_path", "post_img2_path", "post_img3_path"}) {
                                if (!object.getString(image).equals("null") && !object.getString(image).equals("")) {
                                    model.setSeedImage(baseUrl + object.getString(image));
                                    break;
                                }
                            }
                            SeedList.add(model);
                            PostsShown++;
                            // Example: PostsShown is 3 before a page of 10. The count runs 4 to
                            // 13, and ads follow at 4, 8 and 12, so 13 rows are added.
                            if (PostsShown % AD_EVERY == 0) {
                                // House ads are used in order without repeating. Once StartFrom
                                // passes the end, every further slot gets a new AdMob row.
                                SeedList.add(StartFrom < AdsList.size() ? AdsList.get(StartFrom++) : AdMobModel());
                            }
                        }
                        adapterSeedList.notifyDataSetChanged();
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                    // Checked on every parsed reply, so a refused first page, which emptied the
                    // list, shows the empty text.
                    txtNoRecordFound.setVisibility(SeedList.size() == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                }
                // Also reached after a parse failure, because the catch is empty, so paging can
                // resume and the screen is uncovered.
                loading = true;
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister, new Runnable() {
            @Override
            public void run() {
                // Besides the reply handler, the Runnable given to ServerCall.Send is the only
                // other place that sets loading back to true.
                loading = true;
            }
        });
    }

    /**
     * Builds one ad row from an ads_list entry. A missing key throws into the caller's catch,
     * which abandons the rest of that reply.
     */
    private static SeedModel AdModel(JSONObject object, String baseUrl) throws Exception {
        SeedModel model = new SeedModel();
        model.setType("AD");
        model.setPk_id(object.getString("pk_id"));
        model.setAdvertiser_name(object.getString("advertiser_name"));
        model.setMobile_no(object.getString("mobile_no"));
        model.setCity(object.getString("city"));
        model.setAd_type(object.getString("ad_type"));
        model.setAd_name(object.getString("ad_name"));
        model.setAd_website_url(object.getString("ad_website_url"));
        // Only the image path gets base_url; the video thumbnail is stored as sent.
        model.setAd_image_path(baseUrl + object.getString("ad_image_path"));
        model.setVideo_thumbnail(object.getString("video_thumbnail"));
        model.setDisplay_type(object.getString("display_type"));
        model.setNew_website_url(object.getString("new_website_url"));
        model.setIs_impress_click("no");
        return model;
    }

    /**
     * A row for the ad network: no pk_id, and fields that a tap reads set to nothing.
     */
    private static SeedModel AdMobModel() {
        SeedModel model = new SeedModel();
        model.setType("AD");
        model.setPk_id("");
        model.setDisplay_type("");
        model.setIs_impress_click("no");
        model.setNew_website_url("");
        return model;
    }

    /**
     * Counts one impression or click of a house ad.
     */
    public void SetImpresionCountForAd(String pk_id, String display_type) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("ad_id", pk_id);
        params.put("display_type", display_type);
        // The reply is only logged. A failure shows nothing and is not retried.
        ServerCall.Send(this, Constants.URL_ADV_IMPRESSION_CLICK, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
            }
        }, realtiveLayoutProgressRegister);
    }

    public void MakeFavourite(String postId) {
        SendFavourite(Constants.URL_MAKE_FAVOURITE_POST, postId, R.string.made_favourite);
    }

    public void MakeUnFavourite(String postId) {
        SendFavourite(Constants.URL_MAKE_UN_FAVOURITE_POST, postId, R.string.made_unfavourite);
    }

    /**
     * Sends the ids both as plain fields and as JSON text passed to getEnAppVal under "appID".
     * Status "1" shows the given message, "2" shows nothing, and any other goes to
     * ServerCall.Refused. The rows' favourite flags are not changed here.
     */
    private void SendFavourite(String url, String postId, final int message) {
        Map<String, String> params = new HashMap<>();
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", mSessionManager.getStringData("USER_ID"));
            obj.put("post_id", postId);
        } catch (Exception e) {
        }
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("post_id", postId);
        params.put("appID", new UtilityMethods().getEnAppVal(obj.toString()));
        ServerCall.Send(this, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        UtilityMethods.showToast(getActivity(), getString(message));
                    } else if (jsonObject.getString("status").equals("2")) {

                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * Reloads from the first page with the typed search text.
     */
    public void onSearchBtnClicked() {
        Reload();
    }

    /**
     * The filter icon opens the same post-type choice as the post-type text.
     */
    public void onViewClicked() {
        onPostTypefilterViewClicked();
    }

    public void onPostTypefilterViewClicked() {
        // codes and names are parallel arrays. Position 0, which sends "", means every type and
        // shows the post_type title.
        final String[] codes = {"", "1", "2", "3", "4"};
        final CharSequence[] names = {getString(R.string.post_type), getString(R.string.Sell), getString(R.string.Buy),
                getString(R.string.Give_on_Rent), getString(R.string.Need_on_Rent)};
        // Preselects the row of the current type. A value not in codes falls back to row 0.
        int checked = 0;
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(SelectedPostType)) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.post_type);
        builder.setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Picking the row that is already selected still reloads.
                SelectedPostType = codes[item];
                txtpostTypeFilter.setText(names[item]);
                dialog.dismiss();
                Reload();
            }
        });
        builder.create().show();
    }

    /**
     * Resets paging and the ad rotation together, so the next reply refills AdsList and ads start
     * again from the first one. When offline, nothing is reset.
     */
    private void Reload() {
        if (InternetConnection.isInternetAvailable(getActivity())) {
            OFFSET = 0;
            AdsList.clear();
            StartFrom = 0;
            GetListOfCategory(SelectedCategoryId, "ShowProgress");
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }
}
