/*
 * Shows the user's own posts that the server returns for post_status "5" (marked "cancelled" for
 * the adapter), as a vertical list loaded ten at a time. onCreateView binds the views, sets up the
 * dashboard toolbar, queues the first page when the internet is up, then builds the adapter over
 * the shared myPostList and installs a scroll listener that asks for the next page once the last
 * row is on screen. GetActivePostList posts a form through the app-wide Volley queue; its response
 * handler appends parsed posts to myPostList and refreshes the adapter. Both the response and
 * error handlers re-arm the loading flag and release the touch block and any progress dialog.
 * OFFSET and TotalPosts are shared between the scroll listener and the request parameters.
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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CancelledStatusFragment extends Fragment {

    /**
     * Filled by the generated binding inside onCreateView and set back to null when onDestroyView
     * unbinds.
     */
    @BindView(R.id.recycler_my_post)
    RecyclerView recyclerMyPost;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    SessionManager mSessionManager;
    /**
     * Created only by the scroll listener for later pages, since the first page blocks touches
     * through the progress layout instead; both handlers dismiss it when it is not null.
     */
    ProgressDialog progressBar;

    private AdapterMyPostList adapterMyPostList;
    /**
     * Handed to the adapter by reference, so rows appended here appear after notifyDataSetChanged;
     * it is made anew in each onCreateView, so a recreated view starts empty.
     */
    ArrayList<MyPostModel> myPostList;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Index of the first post requested, sent as "offset": 0 for the first page, then raised by 10
     * per page. TotalPosts comes from the server's total_posts and stays 0 until a successful
     * response arrives, so no further page is asked for before then.
     */
    int OFFSET = 0;
    int TotalPosts = 0;
    /**
     * Scroll metrics, recomputed on every downward scroll.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Guards the end-of-list trigger: cleared when the end is reached and set again when the
     * request's response or error arrives, so one page is asked for at a time.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        // Binding must come before any view field is used.
        unbinder = ButterKnife.bind(this, view);

        // Constants.mDashboardActivity is a static reference to the hosting dashboard; these calls
        // set its toolbars and selected menu for this screen.
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.SetSelectedMenu(20);
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();

        mSessionManager = new SessionManager(getActivity());

        // Must exist before SetAdapter passes it to the adapter.
        myPostList = new ArrayList<>();

        // First page: OFFSET goes back to 0, and touches stay blocked over the progress layout
        // until a handler calls tuchOn. Without a connection nothing is fetched, and SetAdapter
        // shows the empty-list message.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            OFFSET = 0;
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetActivePostList();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }

        // Runs after the request is queued, but Volley delivers results later on the main thread,
        // so the adapter exists before the response handler calls notifyDataSetChanged.
        SetAdapter();

        recyclerMyPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //Here dy<0 means recyclerview is scrolling up

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // End test, for example with 10 items, 4 children on screen and the first
                        // visible at 6: 4 + 6 = 10 >= 10, so the end is reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            Log.e("Last Item Wow !", "Last Item Wow !");
                            // OFFSET grows before the check. With TotalPosts 25, the offsets asked
                            // for are 0, 10 and 20; the next end gives 30, which is not below 25,
                            // so no request is sent.
                            OFFSET = OFFSET + 10;
                            if (OFFSET < TotalPosts) {
                                // A new modal dialog for each page, dismissed by whichever handler
                                // answers.
                                progressBar = new ProgressDialog(getActivity());
                                progressBar.setMessage("Please wait");
                                progressBar.setCancelable(false);
                                progressBar.show();
                                GetActivePostList();
                            }

                        }
                    }
                }

                // Horizontal movement is only logged.
                if (dx > 0) {
                    System.out.println("Scrolled Right");
                } else if (dx < 0) {
                    System.out.println("Scrolled Left");
                } else {
                    System.out.println("No Horizontal Scrolled");
                }

                // Scrolling down hides the dashboard's bottom toolbar and records it as hidden;
                // scrolling up shows it with animation and calls SetLayout.
                if (dy > 0) {
                    // Scrolling down
                    System.out.println("Scrolled Downwards");
                    Log.e("Scrolled", "Scrolled Downwards");
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible = false;
                } else if (dy < 0) {
                    // Scrolling up
                    System.out.println("Scrolled Upwards");
                    Log.e("Scrolled", "Scrolled Upwards");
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
     * Posts user_id, post_status "5", offset, limit "10" and language_code as form fields to
     * URL_GET_MY_POST_LIST. getParams reads OFFSET when Volley builds the body, so the value
     * advanced by the scroll listener is the one sent.
     */
    private void GetActivePostList() {
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, Constants.URL_GET_MY_POST_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Re-armed first, so the next page can be triggered even when parsing below fails.
                loading = true;

                Log.e("response", "response -->>" + response);

                try {

                    JSONObject mJsonObject = new JSONObject(response);
                    // Status "1" parses the page, "4" does nothing, "10" shows the inactive-user
                    // popup, and any other status shows the server's msg as a toast.
                    if (mJsonObject.getString("status").equals("1")) {
                        // The total lets the scroll listener ask for the next page.
                        TotalPosts = Integer.parseInt(mJsonObject.getString("total_posts"));

                        JSONArray mJsonArray = mJsonObject.getJSONArray("post_list");
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject mJSONObject = mJsonArray.getJSONObject(i);

                            MyPostModel mSeedListModel = new MyPostModel();

                            mSeedListModel.setId(mJSONObject.getString("pk_id"));
                            mSeedListModel.setSeedName(mJSONObject.getString("post_name"));
                            // Uses the localized category name unless it is empty or the literal
                            // text "null", in which case category_name is used.
                            if (mJSONObject.getString("language_category_name").equals("") || mJSONObject.getString("language_category_name").equals("null")) {
                                mSeedListModel.setCategory_name(mJSONObject.getString("category_name"));
                            } else {
                                mSeedListModel.setCategory_name(mJSONObject.getString("language_category_name"));
                            }
                            mSeedListModel.setSellerLocation(mJSONObject.getString("location"));
                            mSeedListModel.setPrice(mJSONObject.getString("price"));
                            mSeedListModel.setInteretsedCount(mJSONObject.getString("interested_cnt"));
                            // Each row is marked "cancelled" whatever the server sent.
                            mSeedListModel.setPostStatus("cancelled");

                            // Takes the first of the three image paths that is not the literal
                            // "null" and prefixes it with base_url from the top-level object
                            // (mJsonObject, not the row). When all three are "null", no image is
                            // set.
                            if (!mJSONObject.getString("post_img1_path").equals("null")) {
                                mSeedListModel.setSeedImage(mJsonObject.getString("base_url") + mJSONObject.getString("post_img1_path"));
                            } else if (!mJSONObject.getString("post_img2_path").equals("null")) {
                                mSeedListModel.setSeedImage(mJsonObject.getString("base_url") + mJSONObject.getString("post_img2_path"));
                            } else if (!mJSONObject.getString("post_img3_path").equals("null")) {
                                mSeedListModel.setSeedImage(mJsonObject.getString("base_url") + mJSONObject.getString("post_img3_path"));
                            }

                            myPostList.add(mSeedListModel);
                        }

                        // One refresh after the whole page has been appended.
                        adapterMyPostList.notifyDataSetChanged();

                        // Only the first page restores the position; later pages keep the user's place.
                        if (OFFSET == 0) try{
                            // Only for the first page. WhichMyPostId is parsed as a list position,
                            // so "3" scrolls to row 3. If it is not an integer, the list scrolls
                            // to the last row, and if that also throws, to row 0.
                            recyclerMyPost.scrollToPosition(Integer.parseInt(Constants.mDashboardActivity.WhichMyPostId));
                        }catch (Exception e){
                            try{
                                recyclerMyPost.scrollToPosition(myPostList.size()-1);
                            }catch (Exception e1){
                                recyclerMyPost.scrollToPosition(0);
                            }
                        }
                        // Clears the remembered position once the dashboard's WhichMyPost is
                        // "cancelled", so a later first page scrolls to row 0.
                        if(Constants.mDashboardActivity.WhichMyPost.equals("cancelled")){
                            Constants.mDashboardActivity.WhichMyPostId = "0";
                        }

                        // Shows the empty message only when no posts have been loaded at all.
                        if(myPostList.size()==0){
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        }else{
                            txtNoRecordFound.setVisibility(View.GONE);
                        }
                    } else if (mJsonObject.getString("status").equals("4")) {

                    } else if (mJsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    } else {
                        UtilityMethods.showToast(getActivity(), mJsonObject.getString("msg"));
                    }

                } catch (Exception exc) {
                    // Any JSON or number-format failure lands here. Rows appended before the
                    // failure stay in the list, but the adapter is not notified; only the empty
                    // message is updated.
                    try{
                        if(myPostList.size()==0){
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        }else{
                            txtNoRecordFound.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                // Dialog and touch block are released whatever status came back.
                if (progressBar != null) progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's NoConnectionError extends NetworkError, so it must be tested before
                // NetworkError to get the internet message. ParseError and unlisted errors show
                // nothing.
                loading = true;

                try {
                    //This indicates that the request has either time out or there is no connection
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.check_internet_problem));
                    }
                    // Error indicating that there was an Authentication Failure while performing the request
                    else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    }
                    //Indicates that the server responded with an error
                    else if (error instanceof ServerError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    } else if (error instanceof ParseError) {
                        //Indicates that the server response could not be parsed
                    }
                } catch (Exception e) {

                }

                if (progressBar != null) progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> mHashMap = new HashMap<>();
                mHashMap.put("user_id", mSessionManager.getStringData("USER_ID"));
                mHashMap.put("post_status", "5");
                mHashMap.put("offset", String.valueOf(OFFSET));
                // Page size; it matches the +10 step the scroll listener adds to OFFSET.
                mHashMap.put("limit", "10");
                mHashMap.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                Log.e("Params", "URL " + Constants.URL_GET_MY_POST_LIST + " " + mHashMap.toString());
                return mHashMap;
            }

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                Map<String, String> mHashMap = new HashMap<>();
                // Declares the body as URL-encoded form fields, the format getParams produces.
                mHashMap.put("Content-Type", "application/x-www-form-urlencoded");
                return mHashMap;
            }
        };

        RequestQueue mRequestQueue = MyApplication.getInstance().getReqQueue();
        // Zero retries: a request that times out after KEY_TIME_OUT milliseconds goes straight to
        // the error handler.
        mRequestQueue.add(mStringRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    /**
     * The adapter gets a third of the screen width minus 60 pixels; for a 1080-pixel-wide screen
     * that is 1080 / 3 = 360, then 360 - 60 = 300.
     */
    private void SetAdapter() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        width = (width / 3);
        int width_by_three = width - 60;
        Log.e("Screen width", "Screen width " + width_by_three);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterMyPostList = new AdapterMyPostList(getActivity(), myPostList, width_by_three);
        recyclerMyPost.setLayoutManager(linearLayoutManager);
        recyclerMyPost.setAdapter(adapterMyPostList);
        // At setup the list is normally still empty, so the message shows until a page arrives.
        if(myPostList.size()==0){
            txtNoRecordFound.setVisibility(View.VISIBLE);
        }else{
            txtNoRecordFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binding; unbinding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
