/*
 * Shows the signed-in user's posts, fetched with a fixed post_status filter ten at a time, in a
 * vertical RecyclerView, and marks each one "rejected". onCreateView clears the list, starts the
 * first POST request at offset 0 and builds the adapter. A scroll listener moves OFFSET on by 10
 * and asks for the next page when the last row comes into view, as long as OFFSET is still below
 * TotalPosts. Each response appends rows to the shared myPostList, notifies the adapter and
 * reopens the loading gate. ButterKnife fills the view fields, and onDestroyView clears them.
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

public class RejectedStatusFragment extends Fragment {
    @BindView(R.id.recycler_my_post)
    RecyclerView recyclerMyPost;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;

    /**
     * Supplies the user id and language code that getParams sends with each request.
     */
    SessionManager mSessionManager;



    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object is handed to the adapter in SetAdapter, and each response appends to it
     * before notifying the adapter.
     */
    ArrayList<MyPostModel> myPostList;
    private AdapterMyPostList adapterMyPostList;
    /**
     * This blocking dialog is shown only for pages after the first, which uses the touch overlay
     * instead. It stays null until such a page is requested, hence the null checks before dismiss.
     */
    ProgressDialog progressBar;


    Unbinder unbinder;

    /**
     * OFFSET is the start index of the page being requested and moves in steps of 10 to match the
     * limit sent. TotalPosts is the count the server reports and stays 0 until the first
     * successful response.
     */
    int OFFSET=0,TotalPosts=0;
    /**
     * Scratch values that the scroll listener refreshes on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Gate for paging: true while a page may be requested, false from the moment the end is
     * reached until the requested page's response or error arrives.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_pending layout. The bind call fills the three annotated view fields
        // and returns the Unbinder used in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        unbinder = ButterKnife.bind(this, view);

        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();


        try {
            Log.e("myPostList ", "myPostList rejected " + myPostList.size());
        }catch (Exception ex){}

        mSessionManager = new SessionManager(getActivity());
        // A fresh list is made on every view creation, so a recreated view starts empty and
        // reloads from offset 0.
        myPostList = new ArrayList<>();

        if(InternetConnection.isInternetAvailable(getActivity()))
        {
            OFFSET=0;
            // The first page uses the overlay rather than the dialog. The matching tuchOn runs in
            // both the response and error paths.
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            // The request is only queued here. Volley delivers its result later on the main
            // thread, after SetAdapter below has created the adapter that the response notifies.
            GetActivePostList();
        }else {
            // Offline, nothing is requested and the list stays empty, so SetAdapter shows the
            // no-record text.
            UtilityMethods.showInternetDialog(getActivity());
        }


        SetAdapter();

        recyclerMyPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging is checked only on downward scrolls.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // True once the last row is on screen. For example, with 4 rows visible
                        // starting at position 6 of 10, 4 + 6 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Closing the gate at once stops further scroll events from queuing
                            // duplicate requests. The response or error listener reopens it.
                            loading = false;
                            Log.e("Last Item Wow !", "Last Item Wow !");

                            OFFSET +=10;
                            // With TotalPosts 25, offsets 10 and 20 are requested. At 30 this test
                            // fails, loading stays false and no further page is requested.
                            if(OFFSET<TotalPosts)
                            {
                                // Load the next page based on results in the previous page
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

                    // A downward scroll hides the bottom toolbar and records that on the dashboard
                    // activity. An upward scroll shows the toolbar again with animation.
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible = false;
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
     * Posts a form request for one page of ten posts starting at OFFSET and appends the parsed
     * rows to myPostList. Both listeners reopen the loading gate, dismiss the dialog if one exists
     * and call tuchOn, so the screen is released whether the call succeeds or fails.
     */
    private void GetActivePostList() {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_GET_MY_POST_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Reopened before parsing, so a parse failure still allows the next page
                        // request.
                        loading = true;
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // status is compared as text. "1" carries the page, "4" is ignored,
                            // "10" opens the inactive-user popup, and any other value shows the
                            // server's msg.
                            if (object.getString("status").equals("1")) {
                                // The total lets the scroll listener ask for the next page.
                                TotalPosts = Integer.parseInt(object.getString("total_posts"));

                                JSONArray jsonArray=object.getJSONArray("post_list");

                                for(int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    MyPostModel mMyPostModel=new MyPostModel();
                                    mMyPostModel.setId(jsonObject.getString("pk_id"));
                                    mMyPostModel.setSeedName(jsonObject.getString("post_name"));

                                    // The localized category name is used unless it is empty or
                                    // the literal text "null". In that case the base category_name
                                    // is taken.
                                    if(!jsonObject.getString("language_category_name").equals("")&&!jsonObject.getString("language_category_name").equals("null")) {
                                        mMyPostModel.setCategory_name(jsonObject.getString("language_category_name"));

                                    }else {
                                        mMyPostModel.setCategory_name(jsonObject.getString("category_name"));
                                    }
                                    mMyPostModel.setSellerLocation(jsonObject.getString("location"));
                                    mMyPostModel.setPrice(jsonObject.getString("price"));
                                    mMyPostModel.setInteretsedCount(jsonObject.getString("interested_cnt"));
                                    mMyPostModel.setPostStatus("rejected");

                                    // Takes the first of the three image paths that is not the
                                    // text "null" and prefixes it with the response's base_url. If
                                    // all three are "null", no image is set on the model.
                                    if(!jsonObject.getString("post_img1_path").equals("null"))
                                        mMyPostModel.setSeedImage(object.getString("base_url")+jsonObject.getString("post_img1_path"));
                                    else if(!jsonObject.getString("post_img2_path").equals("null"))
                                        mMyPostModel.setSeedImage(object.getString("base_url")+jsonObject.getString("post_img2_path"));
                                    else if(!jsonObject.getString("post_img3_path").equals("null"))
                                        mMyPostModel.setSeedImage(object.getString("base_url")+jsonObject.getString("post_img3_path"));


                                        myPostList.add(mMyPostModel);
                                }
                                // The adapter is notified once per page, after every row has been
                                // added.
                                adapterMyPostList.notifyDataSetChanged();

                                // Only the first page restores the position; later pages keep the user's place.
                                if (OFFSET == 0) try {
                                    // WhichMyPostId is read as a row position. If it does not
                                    // parse or the scroll throws, the last row is tried, then the
                                    // top.
                                    recyclerMyPost.scrollToPosition(Integer.parseInt(Constants.mDashboardActivity.WhichMyPostId));
                                }catch (Exception ex){
                                    try {
                                        recyclerMyPost.scrollToPosition((myPostList.size()-1));
                                    }catch (Exception ex1){
                                        recyclerMyPost.scrollToPosition(0); // go the top of list

                                    }
                                }

                                // The reset runs after the scroll above, so the stored position is
                                // used once when WhichMyPost is "rejected".
                                if(Constants.mDashboardActivity.WhichMyPost.equals("rejected"))
                                    Constants.mDashboardActivity.WhichMyPostId="0";

                                if(myPostList.size()==0){
                                    txtNoRecordFound.setVisibility(View.VISIBLE);
                                }else {
                                    txtNoRecordFound.setVisibility(View.GONE);
                                }

                            }
                            else if (object.getString("status").equals("4"))
                            {
                                // status 4 is ignored
                            }
                            else if(object.getString("status").equals("10")){
                                UtilityMethods.UserInactivePopup(getActivity());
                            }else {
                                UtilityMethods.showToast(getActivity(), object.getString("msg"));
                            }

                        } catch (Exception e) {
                            // Any JSON or number-parsing failure lands here, so rows after the
                            // failing one are not added and the adapter is not notified. Only the
                            // empty-state text is refreshed.
                            try {
                                if(myPostList.size()==0){
                                    txtNoRecordFound.setVisibility(View.VISIBLE);
                                }else {
                                    txtNoRecordFound.setVisibility(View.GONE);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }

                        }
                        // progressBar is null until a later page is requested, since the first
                        // page uses only the overlay.
                        if (progressBar != null) progressBar.dismiss();
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reopens the gate so a later scroll to the end can request again. OFFSET is not
                // rolled back.
                loading = true;
                try {
                    // Volley's NoConnectionError is a subclass of NetworkError, so testing it
                    // here, before the NetworkError branch, gives it the connectivity message. A
                    // ParseError shows nothing.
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
                }catch (Exception ex){}
                if (progressBar != null) progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("post_status", "6");

                params.put("offset", String.valueOf(OFFSET));
                params.put("limit", "10");
                params.put("language_code",mSessionManager.getStringData("USER_LANGUAGE_CODE"));

                Log.e("Params", "URL " + Constants.URL_GET_MY_POST_LIST + " " + params.toString());
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Declares the form encoding that Volley uses for the getParams body.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // With zero retries, a timed-out page is not resent automatically. The timeout itself
        // comes from Constants.KEY_TIME_OUT.
        requestQueue.add(request).setRetryPolicy(
                new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    }

    private void SetAdapter() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width hint for the adapter is a third of the screen minus 60 pixels. For example, a
        // 1080 px wide screen gives 360 - 60 = 300.
        int width = metrics.widthPixels/3;
        width = width-60;
        Log.e("Screen width", "Screen width "+width);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterMyPostList = new AdapterMyPostList(getActivity(), myPostList, width);
        recyclerMyPost.setLayoutManager(linearLayoutManager);
        recyclerMyPost.setAdapter(adapterMyPostList);

        // This runs from onCreateView right after the list is created and before any response, so
        // the no-record text shows until a page arrives.
        if(myPostList.size()==0){
            txtNoRecordFound.setVisibility(View.VISIBLE);
        }else {
            txtNoRecordFound.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields back to null through the generated binding.
        unbinder.unbind();
    }
}
