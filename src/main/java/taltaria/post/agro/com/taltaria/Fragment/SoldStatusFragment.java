/*
 * Shows the signed-in user's sold posts in a vertical list, loading them ten at a time from a POST
 * endpoint with offset paging. onCreateView binds the views, sends the first request when online,
 * attaches the adapter to the shared myPostList, and installs a scroll listener that asks for the
 * next page once the last item is on screen. The response handler in GetActivePostList appends
 * parsed posts to that list, records the server's total and re-arms the loading flag so the
 * listener can fire again. The fragment also drives the dashboard's bottom toolbar through the
 * static Constants.mDashboardActivity reference.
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SoldStatusFragment extends Fragment{
    @BindView(R.id.recycler_my_post)
    RecyclerView recyclerMyPost;
    /**
     * Shared backing list: the adapter holds this same instance, so each response appends to it
     * and then notifies instead of replacing it.
     */
    ArrayList<MyPostModel> myPostList;
    private AdapterMyPostList adapterMyPostList;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    /**
     * Snapshot taken from the layout manager on each downward scroll, used only to test whether
     * the last item is visible.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * OFFSET is the index of the first post to request and grows by 10 per page; TotalPosts is the
     * server's total count, stored on each successful response, and paging stops once OFFSET
     * reaches it.
     */
    int OFFSET = 0, TotalPosts = 0;
    /**
     * Guards against duplicate page requests: the scroll listener clears it at the end of the
     * list, and both the success and error handlers set it back to true.
     */
    private boolean loading = true;
    /**
     * Created only for later pages; the first page blocks touches with the overlay instead, so the
     * handlers null-check this before dismissing it.
     */
    ProgressDialog progressBar;
    Unbinder unbinder;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;
    SessionManager mSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sold, container, false);
        // Must run before any bound view is used below; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();

        mSessionManager = new SessionManager(getActivity());
        // Created before the request is queued and before SetAdapter, so the adapter and the
        // response handler share this one list.
        myPostList = new ArrayList<>();
        if (InternetConnection.isInternetAvailable(getActivity())) {
            // Paging starts from the first post; the overlay blocks touches until the success or
            // error handler calls tuchOn.
            OFFSET = 0;
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetActivePostList();
        } else {
            // Without a connection nothing is requested, so the list stays empty and SetAdapter
            // shows the no-record text.
            UtilityMethods.showInternetDialog(getActivity());
        }

        // Runs in the same main-thread call that queued the request, so Volley cannot deliver the
        // response before linearLayoutManager and adapterMyPostList exist.
        SetAdapter();

        recyclerMyPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so paging is checked here.
                if(dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // True when the last adapter position is on screen, e.g. first visible
                        // position 5 plus 5 visible children reaches a total of 10 items.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.e("Last Item Wow !","Last Item Wow !");
                            // OFFSET advances even when no request follows, and loading then stays
                            // false, so later scrolls make no further requests; with TotalPosts
                            // 25, pages load at 0, 10 and 20, and the next end-of-list scroll
                            // gives 30, which stops.
                            OFFSET = OFFSET + 10;

                            if (OFFSET < TotalPosts) {
                                // Modal dialog that cannot be cancelled and stays until one of the
                                // request handlers dismisses it.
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
                    // Scrolling down hides the dashboard's bottom toolbar and records that on its
                    // shared flag; scrolling up brings it back with an animation.
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible=false;

                } else if (dy < 0) {
                    System.out.println("Scrolled Upwards");
                    Log.e("Scrolled","Scrolled Upwards");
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
     * Sends one page request; getParams reads OFFSET when the request body is built, so OFFSET
     * must already hold the wanted page before this is called.
     */
    private void GetActivePostList() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants.URL_GET_MY_POST_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Re-arms the scroll listener before parsing, so paging can resume even if
                        // parsing throws.
                        loading = true;

                        Log.e("response", "response -->>" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "1" is the only path that reads posts; "4" does nothing, "10"
                            // shows the inactive-user popup, and any other value shows the
                            // server's msg.
                            if (jsonObject.getString("status").equals("1")) {
                                // The total lets the scroll listener ask for the next page.
                                TotalPosts = Integer.parseInt(jsonObject.getString("total_posts"));

                                JSONArray jsonArray = jsonObject.getJSONArray("post_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    MyPostModel myPostModel = new MyPostModel();
                                    myPostModel.setId(jsonObject1.getString("pk_id"));
                                    myPostModel.setSeedName(jsonObject1.getString("post_name"));


                                    // Prefers the localized category name; an empty value or the
                                    // literal text "null" falls back to category_name.
                                    if(!jsonObject1.getString("language_category_name").equals("")&&!jsonObject1.getString("language_category_name").equals("null")){
                                        myPostModel.setCategory_name(jsonObject1.getString("language_category_name"));
                                    }else {
                                        myPostModel.setCategory_name(jsonObject1.getString("category_name"));
                                    }

                                    myPostModel.setSellerLocation(jsonObject1.getString("location"));
                                    myPostModel.setPrice(jsonObject1.getString("price"));
                                    myPostModel.setInteretsedCount(jsonObject1.getString("interested_cnt"));
                                    // Every post from this request is marked sold, whatever the
                                    // response contains.
                                    myPostModel.setPostStatus("sold");

                                    // Uses the first of the three image paths that is not the text
                                    // "null", prefixed with the top-level base_url; if all three
                                    // are "null", no image is set.
                                    if (!jsonObject1.getString("post_img1_path").equals("null")){
                                        myPostModel.setSeedImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img1_path"));
                                    }
                                    else if  (!jsonObject1.getString("post_img2_path").equals("null")){
                                        myPostModel.setSeedImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img2_path"));
                                    }
                                    else if  (!jsonObject1.getString("post_img3_path").equals("null")){
                                        myPostModel.setSeedImage(jsonObject.getString("base_url")+jsonObject1.getString("post_img3_path"));
                                    }
                                    // Appends, so each page adds to the posts already listed.
                                    myPostList.add(myPostModel);
                                }

                                if (myPostList.size() == 0) {
                                    txtNoRecordFound.setVisibility(View.VISIBLE);
                                } else {
                                    txtNoRecordFound.setVisibility(View.GONE);
                                }
                                adapterMyPostList.notifyDataSetChanged();

                                // Only the first page restores the position; later pages keep the user's place.
                                if (OFFSET == 0) try {
                                    recyclerMyPost.scrollToPosition(Integer.parseInt(Constants.mDashboardActivity.WhichMyPostId));
                                }catch (Exception e){
                                    try{
                                        recyclerMyPost.scrollToPosition(myPostList.size()-1);
                                    }catch (Exception e2){
                                        recyclerMyPost.scrollToPosition(0);
                                    }
                                }

                                // The stored position is reset to "0" only when the dashboard's
                                // selected list is "sold", so it is applied once.
                                if(Constants.mDashboardActivity.WhichMyPost.equals("sold")){
                                    Constants.mDashboardActivity.WhichMyPostId="0";
                                }

                            } else if (jsonObject.getString("status").equals("4")){

                            }
                            else if(jsonObject.getString("status").equals("10")){
                                UtilityMethods.UserInactivePopup(getActivity());
                            }else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {

                            // A parse failure keeps any posts already appended by the loop and
                            // only refreshes the empty-list text; the adapter is not notified on
                            // this path.
                            try {
                                if (myPostList.size() == 0) {
                                    txtNoRecordFound.setVisibility(View.VISIBLE);
                                } else {
                                    txtNoRecordFound.setVisibility(View.GONE);
                                }

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Reached after both the parsed and the failed branches, so the dialog and
                        // the touch block clear on every delivered response.
                        if (progressBar != null) progressBar.dismiss();
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Re-arms paging; OFFSET is not moved back, so the next end-of-list scroll asks
                // for the page after the failed one.
                loading = true;
                try {
                    // Timeouts and missing connections share one message; parse errors and any
                    // other error type show nothing.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    } else if (error instanceof ParseError) {

                    }
                } catch (Exception e) {

                }
                if (progressBar != null) progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                // Page size of 10, matching the step the scroll listener adds to OFFSET.
                params.put("post_status", "4");
                params.put("offset", String.valueOf(OFFSET));
                params.put("limit", "10");
                params.put("language_code",mSessionManager.getStringData("USER_LANGUAGE_CODE"));

                Log.e("Params","URL " + Constants.URL_GET_MY_POST_LIST + " " +params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Declares the body as form-encoded, the format the params map is sent in.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // Timeout from Constants with zero retries and a backoff multiplier of 1.0, so a timed-out
        // page goes straight to the error handler without being resent.
        RetryPolicy policy = new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f);
        requestQueue.add(stringRequest).setRetryPolicy(policy);
    }

    /**
     * Builds the vertical list over myPostList and hands the adapter a width for its items.
     */
    private void SetAdapter() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A third of the screen width minus 60 pixels; e.g. a 1080-pixel-wide screen gives 300.
        int width = (displayMetrics.widthPixels / 3) - 60;
        Log.e("Screen width","Screen width "+width);

        linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        adapterMyPostList = new AdapterMyPostList(getActivity(), myPostList,width);
        recyclerMyPost.setLayoutManager(linearLayoutManager);
        recyclerMyPost.setAdapter(adapterMyPostList);
        // Sets the no-record text before any response arrives; the handlers update it after each
        // page.
        if (myPostList.size() == 0) {
            txtNoRecordFound.setVisibility(View.VISIBLE);
        } else {
            txtNoRecordFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields to null through the binding class, which throws if
        // called a second time.
        unbinder.unbind();
    }
}
