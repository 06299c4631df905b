/*
 * Shows a list of posts for the user id stored in the session, loaded ten at a time from a POST
 * endpoint and extended as the user scrolls down. onCreateView creates an empty list, requests the
 * first page at offset 0 and builds the adapter. It then attaches a scroll listener that requests
 * the next page once the last item is on screen. Each response is parsed into MyPostModel entries
 * added to myPostList, and the adapter is notified. OFFSET, TotalPosts and loading are shared by
 * the listener and the request callbacks, and decide which page is asked for and whether another
 * may start.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Adapter.AdapterMyPostList;
import taltaria.post.agro.com.taltaria.Model.MyPostModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveStatusFragment extends Fragment {

    /**
     * Holds the result of ButterKnife.bind; onDestroyView releases it, which sets the three bound
     * view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_my_post)
    RecyclerView recyclerMyPost;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;
    private AdapterMyPostList adapterMyPostList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Filled in place by each response, followed by notifyDataSetChanged on the adapter that
     * SetAdapter builds from this same list.
     */
    ArrayList<MyPostModel> myPostList;
    SessionManager mSessionManager;
    /**
     * Created only when the scroll listener asks for a later page, so it is null during the first
     * load; the response callback wraps dismiss in a try and the error callback checks for null.
     */
    ProgressDialog progressBar;
    /**
     * Index of the first post to request, sent as "offset"; it goes 0, 10, 20 as pages are added.
     * When it is 0, the response replaces the list instead of appending to it.
     */
    int OFFSET = 0;

    /**
     * Total reported by the server as total_posts; later pages are requested only while OFFSET is
     * below it. It stays 0 until a successful response arrives.
     */
    int TotalPosts = 0;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * False while a page request is outstanding, so one scroll to the bottom cannot start several page
     * requests.
     */
    private boolean loading = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        unbinder = ButterKnife.bind(this, view);
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.SetSelectedMenu(20);
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        mSessionManager = new SessionManager(getActivity());
        Log.e("myPostList ","myPostList "+myPostList);
        Log.e("adapterMyPostList ","adapterMyPostList "+adapterMyPostList);
        // A new list each time the view is created, so a recreated view starts empty and reloads
        // from offset 0.
        myPostList = new ArrayList<>();
        if (InternetConnection.isInternetAvailable(getActivity())) {
            OFFSET = 0;
            // Paired with the tuchOn call at the end of both request callbacks.
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            // Queued before SetAdapter runs, but Volley delivers callbacks on the main thread
            // after onCreateView returns, so adapterMyPostList is already set when they use it.
            GetActivePostList();
        } else {
            // No request is made here, so the list stays empty and SetAdapter shows the no-record
            // text.
            UtilityMethods.showInternetDialog(getActivity());
        }

        SetAdapter();
        recyclerMyPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();


                    if (loading) {
                        // The last item is on screen when the first visible position plus the
                        // visible child count reaches the item count; for example, 10 items, first
                        // visible 6 and 4 visible gives 10 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before requesting, so later scroll events skip this block
                            // until a callback sets it back.
                            loading = false;
                            Log.e("Last Item Wow !", "Last Item Wow !");
                            //Do pagination.. i.e. fetch new data
                            OFFSET = OFFSET + 10;
                            // OFFSET has already been raised even if nothing is sent; with
                            // TotalPosts 25, offsets 10 and 20 are fetched and 30 fails this test.
                            // When the test fails, loading stays false, so this block is not
                            // entered on later scrolls.
                            if (OFFSET < TotalPosts) {
                                progressBar = new ProgressDialog(getActivity());
                                progressBar.setMessage("Please wait");
                                progressBar.setCancelable(false);
                                progressBar.show();
                                GetActivePostList();
                            }
                        }
                    }

                }
                if (dx > 0) {
                    System.out.println("Scrolled Right");
                } else if (dx < 0) {
                    System.out.println("Scrolled Left");
                } else {
                    System.out.println("No Horizontal Scrolled");
                }

                if (dy > 0) {
                    System.out.println("Scrolled Downwards");
                    Log.e("Scrolled","Scrolled Downwards");

                    // Any downward movement hides the dashboard's bottom toolbar, and upward
                    // movement shows it again with an animation.
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible = false;
                } else if (dy < 0) {
                    System.out.println("Scrolled Upwards");
                    Log.e("Scrolled","Scrolled Upwards");
                    Log.e("Called from ","Active");
                    Constants.mDashboardActivity.ShowBottomToolbarWithAnim();
                    Constants.mDashboardActivity.SetLayout();
                } else {
                    System.out.println("No Vertical Scrolled");
                }
            }
        });
        return view;
    }

    /**
     * Sets loading again only when this page's response or error arrives, so the scroll listener
     * waits until then.
     */
    private void GetActivePostList() {

        StringRequest getpostdata = new StringRequest(Request.Method.POST, Constants.URL_GET_MY_POST_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("response", "response -->>" + response);
                // Restored before parsing, so the next page can still be triggered if parsing
                // throws below.
                loading = true;
                try {
                    // progressBar is null on the first page; the empty catch absorbs that.
                    progressBar.dismiss();
                } catch (Exception ex) {

                }
                // Offset 0 means a first load or a reload after a timeout, so the old entries are
                // dropped instead of being duplicated.
                if (OFFSET == 0) {
                    myPostList.clear();
                    adapterMyPostList.notifyDataSetChanged();
                }

                try {
                    JSONObject mainJSOnobj = new JSONObject(response);
                    String strStatus = mainJSOnobj.getString("status");
                    // "1" is success; "4" does nothing, "10" shows the inactive-user popup, and
                    // any other status shows the server's msg text.
                    if (strStatus.equals("1")) {
                        TotalPosts = Integer.parseInt(mainJSOnobj.getString("total_posts"));
                        JSONArray array = mainJSOnobj.getJSONArray("post_list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            MyPostModel mymodel = new MyPostModel();
                            mymodel.setId(object.getString("pk_id"));
                            mymodel.setSeedName(object.getString("post_name"));
                            // The localized category name is preferred; when it is empty or the
                            // text "null" (what getString returns for a JSON null), category_name
                            // is used.
                            if (!object.getString("language_category_name")
                                    .equals("") && !object.getString("language_category_name").equals("null")) {
                                mymodel.setCategory_name(object.getString("language_category_name"));
                            } else {
                                mymodel.setCategory_name(object.getString("category_name"));
                            }

                            mymodel.setSellerLocation(object.getString("location"));
                            mymodel.setPrice(object.getString("price"));

                            mymodel.setInteretsedCount(object.getString("interested_cnt"));
                            mymodel.setPostStatus("active");
                            // The first of img1, img2 and img3 whose path is not "null" is
                            // appended to base_url; if all three are "null", no image is set.
                            if (!object.getString("post_img1_path").equals("null")) {
                                mymodel.setSeedImage(mainJSOnobj.getString("base_url") + object.getString("post_img1_path"));
                            } else if (!object.getString("post_img2_path").equals("null")) {
                                mymodel.setSeedImage(mainJSOnobj.getString("base_url") + object.getString("post_img2_path"));
                            } else if (!object.getString("post_img3_path").equals("null")) {
                                mymodel.setSeedImage(mainJSOnobj.getString("base_url") + object.getString("post_img3_path"));
                            }
                            // A missing key throws a JSONException that the outer catch handles;
                            // posts from this page added before the failing one stay in the list.
                            myPostList.add(mymodel);
                        }

                        adapterMyPostList.notifyDataSetChanged();
                        // Checks the whole accumulated list, not just this page.
                        if (myPostList.size() == 0) {
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        } else {
                            txtNoRecordFound.setVisibility(View.GONE);
                        }

                        // Only the first page restores the position; later pages keep the user's place.
                        if (OFFSET == 0) try {
                            // WhichMyPostId is used as an item position. If parsing it throws, the
                            // code scrolls to the last item instead, and if that also throws, to
                            // the top.
                            recyclerMyPost.scrollToPosition(Integer.parseInt(Constants.mDashboardActivity.WhichMyPostId));
                            Log.e("scrollToPosition","scrollToPosition "+Constants.mDashboardActivity.WhichMyPostId);
                        } catch (Exception ex) {
                            try {
                                recyclerMyPost.scrollToPosition(myPostList.size() - 1);
                                Log.e("scrollToPosition","scrollToPosition catch 1 "+(myPostList.size() - 1));
                            }catch (Exception ex2) {
                                recyclerMyPost.scrollToPosition(0);
                                Log.e("scrollToPosition","scrollToPosition catch 1 "+0);
                            }
                        }

                        // Resetting to "0" means a later first page for the active tab starts at the top.
                        if (Constants.mDashboardActivity.WhichMyPost.equals("active")) {
                            Constants.mDashboardActivity.WhichMyPostId = "0";
                        }


                    } else if (strStatus.equals("4")) {

                    } else if (strStatus.equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    } else {
                        UtilityMethods.showToast(getActivity(), mainJSOnobj.getString("msg"));
                    }

                } catch (Exception ex) {
                    // On a parse failure, only the empty-state text is refreshed; no message is
                    // shown.
                    try {
                        if (myPostList.size() == 0) {
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        } else {
                            txtNoRecordFound.setVisibility(View.GONE);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }
                // Reached after every status and after a parse failure, so the earlier tuchOff is
                // always undone.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Restored so that scrolling can ask for a page again after a failure.
                loading = true;
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                try {
                    // A timeout or a lost connection, while connectivity is still reported,
                    // reloads from offset 0, which clears the list when it succeeds; without
                    // connectivity, the internet dialog is shown instead.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        if (InternetConnection.isInternetAvailable(getActivity()))

                        {
                            OFFSET = 0;
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            GetActivePostList();
                        } else
                            UtilityMethods.showInternetDialog(getActivity());
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    } else if (error instanceof ParseError) {
                    }
                } catch (Exception ex) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                // The user id and language come from the session; post_status is fixed at "2", and
                // the limit of 10 matches the step the scroll listener adds to OFFSET.
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("post_status", "2");
                // Read when Volley builds the request body, not when the request object is
                // created.
                params.put("offset", String.valueOf(OFFSET));
                params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                params.put("limit", "10");
                Log.e("Params", "URL " + Constants.URL_GET_MY_POST_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // Volley makes no retries of its own; the timeout path in the error listener is the only
        // reload.
        getpostdata.setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
        requestQueue.add(getpostdata);
    }

    private void SetAdapter() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Each item is given a third of the screen width minus 60 pixels; for example, a width of
        // 1080 gives 300.
        int eachitemwidth = (width / 3) - 60;
        Log.e("Screen width", "Screen width " + eachitemwidth);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterMyPostList = new AdapterMyPostList(getActivity(), myPostList, eachitemwidth);
        recyclerMyPost.setLayoutManager(linearLayoutManager);
        recyclerMyPost.setAdapter(adapterMyPostList);
        // The list is still empty at this point unless a response has already arrived, so the
        // no-record text usually starts visible.
        if (myPostList.size() == 0) {
            txtNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            txtNoRecordFound.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
