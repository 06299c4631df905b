/*
 * Shows the signed-in user's expired posts in a vertically scrolling list, loaded ten rows at a
 * time from a POST endpoint. onCreateView binds the views, requests the first page and attaches
 * the adapter, which shares myPostList with the response handler. Each response appends rows to
 * that list and notifies the adapter. A scroll listener drives paging through OFFSET, TotalPosts
 * and the loading flag, and also hides or shows the dashboard's bottom toolbar by scroll
 * direction. Timeouts and lost connections restart loading from the first page.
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

public class ExpiredStatusFragment extends Fragment
{
    @BindView(R.id.recycler_my_post)
    RecyclerView recyclerMyPost;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;
    Unbinder unbinder;

    /**
     * The fragment owns this list and hands it by reference to the adapter in SetAdapter, so
     * responses only append to it and call notifyDataSetChanged.
     */
    ArrayList<MyPostModel> myPostList;
    /**
     * Supplies the user id and language code sent with every request.
     */
    SessionManager mSessionManager;
    private AdapterMyPostList adapterMyPostList;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Row offset sent with each request. It moves in steps of 10, matching the "limit" parameter,
     * and is reset to 0 whenever loading starts over from the first page.
     */
    int OFFSET = 0;
    /**
     * Taken from "total_posts" in a successful response. While it is 0 the scroll listener never
     * sends a request, because an OFFSET of 10 or more is not below it.
     */
    int TotalPosts = 0;
    /**
     * True while another page may be requested. It is cleared when the last row comes into view
     * and set again only when a request's response or error arrives.
     */
    private boolean loading = true;
    /**
     * Scratch values written by the scroll listener on each downward scroll.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Only created for paging requests, where it blocks the screen with a non-cancelable dialog.
     * Both listeners dismiss it if one was ever made.
     */
    ProgressDialog progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_expired, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Adjusts the dashboard's toolbars for this screen through the activity reference held in
        // Constants.
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();

        mSessionManager = new SessionManager(getActivity());

        // These log the two fields before they are set below.
        Log.e("myPostList ", "myPostList " + myPostList);
        Log.e("adapterMyPostList ", "adapterMyPostList " + adapterMyPostList);

        // A fresh list is made on every view creation. It must exist before the first response
        // arrives and before SetAdapter hands it to the adapter.
        myPostList = new ArrayList<>();


        if (InternetConnection.isInternetAvailable(getActivity()))
        {
            OFFSET = 0;
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            // The request is queued before SetAdapter runs. This works because Volley delivers the
            // response on the main thread, after onCreateView has returned and the adapter exists.
            GetActivePostList();
        }
        else
        {
            UtilityMethods.showInternetDialog(getActivity());
        }
        // Runs with or without a connection, so the empty list and the no-record text are shown
        // even when offline.
        SetAdapter();


        recyclerMyPost.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Paging is checked only on downward scrolls.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading)
                    {
                        // True once the last row is on screen. For example, 5 visible rows
                        // starting at position 15 of 20 gives 5 + 15 = 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            loading = false;
                            Log.e("Last Item Wow !", "Last Item Wow !");
                            // With TotalPosts 23, offsets 10 and 20 each send a request. At 30
                            // nothing is sent, loading stays false and paging stops for this view.
                            OFFSET = OFFSET + 10;

                            if (OFFSET < TotalPosts)
                            {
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
                    Log.e("Scrolled", "Scrolled Downwards");
                    // Downward scrolling hides the bottom toolbar and records that it is hidden;
                    // upward scrolling shows it again with an animation and calls SetLayout.
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible = false;
                } else if (dy < 0) {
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
     * Sends one POST for the page at the current OFFSET and appends the parsed rows to myPostList.
     * It is called for the first page, for each later page from the scroll listener, and again
     * from its own error listener.
     */
    private void GetActivePostList()
    {

        String url = Constants.URL_GET_MY_POST_LIST;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                // Re-arms paging as soon as any response arrives, whatever its status.
                loading = true;
                Log.e("response", "response -->>" + response);
                try
                {
                    JSONObject jsonParams = new JSONObject(response);
                    // Status "1" carries rows, "4" means no records, "10" triggers the
                    // inactive-user popup, and any other status shows the server's "msg" as a
                    // toast.
                    if (jsonParams.getString("status").equals("1"))
                    {
                        // The total lets the scroll listener ask for the next page.
                        TotalPosts = Integer.parseInt(jsonParams.getString("total_posts"));
                        JSONArray mJsonArray = jsonParams.getJSONArray("post_list");
                        for (int i = 0; i < mJsonArray.length(); i++)
                        {
                            JSONObject postObj = mJsonArray.getJSONObject(i);

                            MyPostModel myPostModel = new MyPostModel();

                            myPostModel.setId(postObj.getString("pk_id"));
                            myPostModel.setSeedName(postObj.getString("post_name"));

                            // The language-specific category name is used unless it is empty or
                            // the literal text "null"; in that case the plain category name is
                            // used instead.
                            if (postObj.getString("language_category_name").equals("") || postObj.getString("language_category_name").equals("null"))
                            {
                                myPostModel.setCategory_name(postObj.getString("category_name"));
                            }
                            else
                            {
                                myPostModel.setCategory_name(postObj.getString("language_category_name"));
                            }

                            myPostModel.setSellerLocation(postObj.getString("location"));
                            myPostModel.setPrice(postObj.getString("price"));
                            myPostModel.setInteretsedCount(postObj.getString("interested_cnt"));
                            // Every row from this request is marked expired, whatever the response
                            // holds.
                            myPostModel.setPostStatus("expired");


                            // use the first image path that is set
                            if (!postObj.getString("post_img1_path").equals("null"))
                            {
                                // Each path is prefixed with the response's "base_url". If all
                                // three paths are the text "null", no image is set on the row.
                                myPostModel.setSeedImage(jsonParams.getString("base_url") + postObj.getString("post_img1_path"));
                            }
                            else if (!postObj.getString("post_img2_path").equals("null"))
                            {
                                myPostModel.setSeedImage(jsonParams.getString("base_url") + postObj.getString("post_img2_path"));
                            }
                            else if (!postObj.getString("post_img3_path").equals("null"))
                            {
                                myPostModel.setSeedImage(jsonParams.getString("base_url") + postObj.getString("post_img3_path"));
                            }

                            // Rows are appended without a duplicate check, so each page adds to
                            // what earlier pages loaded.
                            myPostList.add(myPostModel);
                        }

                        // UPDATE RECYCLER VIEW
                        if (myPostList.size() == 0)
                        {
                            // Checked after appending, so the no-record text shows only while no
                            // page has produced a row.
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            txtNoRecordFound.setVisibility(View.GONE);
                        }

                        adapterMyPostList.notifyDataSetChanged();

                        // Only the first page restores the position; later pages keep the user's place.
                        if (OFFSET == 0) try
                        {
                            // WhichMyPostId is parsed as a list position. If it is not a number
                            // the list jumps to its last row, and position 0 is the last fallback.
                            recyclerMyPost.scrollToPosition(Integer.parseInt(Constants.mDashboardActivity.WhichMyPostId));
                        }
                        catch (Exception e)
                        {
                            try
                            {
                                recyclerMyPost.scrollToPosition(myPostList.size() - 1);
                            }
                            catch (Exception e1)
                            {
                                recyclerMyPost.scrollToPosition(0); // SCROLLING TO POSITION
                            }
                        }

                        if (Constants.mDashboardActivity.WhichMyPost.equals("expired"))
                        {
                            // Resetting the id to "0" makes a later first-page load scroll to
                            // position 0.
                            Constants.mDashboardActivity.WhichMyPostId = "0";
                        }
                    }
                    else if (jsonParams.getString("status").equals("4"))
                    {
                        // no records: nothing to show
                    }
                    else
                    {
                        if (jsonParams.getString("status").equals("10"))
                        {
                            UtilityMethods.UserInactivePopup(getActivity());
                        }
                        else
                        {
                            UtilityMethods.showToast(getActivity(), jsonParams.getString("msg"));
                        }
                    }
                }
                catch (Exception e)
                {
                    try
                    {
                        // Any JSON or number parsing error ends here, and only the no-record text
                        // is updated.
                        if (myPostList.size() == 0)
                        {
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            txtNoRecordFound.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                }

                // Both the paging dialog and the first-page touch block are released on every
                // response, including error statuses.
                if (progressBar != null) progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Paging is re-armed on every failure as well.
                loading = true;
                try
                {
                    if ((error instanceof TimeoutError) || (error instanceof NoConnectionError))
                    {
                        // Timeouts and lost connections rerun the request from offset 0, on an
                        // emptied list, when a connection is reported; otherwise the internet
                        // dialog is shown.
                        if (InternetConnection.isInternetAvailable(getActivity()))
                        {
                            // The list is emptied before restarting at offset 0 so that the
                            // reloaded first page does not duplicate rows.
                            myPostList.clear();
                            adapterMyPostList.notifyDataSetChanged();
                            OFFSET = 0;
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            GetActivePostList();
                        }
                        else
                        {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }
                    else if (error instanceof AuthFailureError)
                    {
                        // Auth, server and network failures only show a toast. The list and OFFSET
                        // are left as they are.
                        UtilityMethods.showToast(getActivity(), getString(R.string.auth_fail));
                    }
                    else if (error instanceof ServerError)
                    {
                        UtilityMethods.showToast(getActivity(), getString(R.string.server_error));
                    }
                    else if (error instanceof NetworkError)
                    {
                        UtilityMethods.showToast(getActivity(), getString(R.string.network_error));
                    }
                    else if (error instanceof ParseError)
                    {
                        // parse errors are ignored
                    }
                }
                catch (Exception e)
                {
                }

                if (progressBar != null) progressBar.dismiss();
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) // function close
        {
            //////// Sending Parameters below ////////
            @Override
            protected Map<String, String> getParams()
            {
                // Volley builds these parameters when it sends the request, so "offset" is OFFSET
                // at send time. The "limit" of 10 matches the step the scroll listener adds.
                Map<String, String> params = new HashMap();
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("post_status", "3");
                params.put("offset", String.valueOf(OFFSET));
                params.put("limit", "10");
                params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));

                Log.e("Params", "URL " + url + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String> MyData = new HashMap<String, String>();
                // The body is the params map sent form-encoded.
                MyData.put("Content-Type", "application/x-www-form-urlencoded");
                return MyData;
            }
        };
        // Uses the application's shared request queue.
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        int socketTimeout = Constants.KEY_TIME_OUT;
        // Zero retries with a backoff of 1.0 means a timeout reaches the error listener at once,
        // which then decides whether to restart.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Sets up the vertical layout manager and the adapter on the shared list, then sets the
     * no-record text for the current list size.
     */
    private void SetAdapter()
    {
        //Get Display Metrics obtain
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;

        // A third of the screen width minus 60 pixels is passed to the adapter. For example, a
        // width of 1080 gives 360 - 60 = 300.
        widthPixels = ((widthPixels / 3) - 60);

        Log.e("Screen width", "Screen width " + widthPixels);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterMyPostList = new AdapterMyPostList(getActivity(), myPostList, widthPixels);
        recyclerMyPost.setLayoutManager(linearLayoutManager);
        recyclerMyPost.setAdapter(adapterMyPostList);

        // On first creation the list is still empty here, so the no-record text stays visible
        // until a response hides it.
        if (myPostList.size() == 0)
        {
            txtNoRecordFound.setVisibility(View.VISIBLE);
        }
        else
        {
            txtNoRecordFound.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields through the generated binding; after this the three view
        // fields are null.
        unbinder.unbind();
    }
}
