/*
 * Shows the signed-in user's notifications in a vertical list loaded ten rows at a time from the
 * server, and lets the user ask the server to delete chat or news notifications. onCreateView
 * binds the views, clears the stored notification flag, requests the first page and attaches the
 * adapter; a scroll listener then requests each further page once the last row is on screen.
 * Paging runs on shared state: OFFSET is the server offset of the next page, loading blocks a
 * second request while one is pending, and every reply appends to mNotificationList, which the
 * adapter displays. Each request blocks touch with tuchOff on the progress layout, and its
 * callbacks release it with tuchOn.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Adapter.AdapterNotificationList;
import taltaria.post.agro.com.taltaria.Model.NotificationModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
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
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.android.volley.toolbox.Volley;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.realtiveLayoutProgress_notification)
    RelativeLayout realtiveLayoutProgressNotification;
    @BindView(R.id.recyclerView_notification_list)
    RecyclerView recyclerViewNotificationList;
    @BindView(R.id.Lnr_delete)
    LinearLayout LnrDelete;

    private LinearLayoutManager linearLayoutManager;
    private AdapterNotificationList adapterNotificationList;

    /**
     * Scratch values refilled from the layout manager on each downward scroll and combined to
     * decide whether the last row is on screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    /**
     * Server offset sent as "offset" with the next page request; it starts at 0 and grows by 10
     * after every reply delivered to onResponse, whether or not rows came back.
     */
    int OFFSET = 0;

    /**
     * Rows shown by the adapter; SetAdapter hands this same list object to
     * AdapterNotificationList, so replies only add to it and then notify the adapter.
     */
    ArrayList<NotificationModel> mNotificationList;
    SessionManager mSessionManager;
    /**
     * Created only when a later page is requested from the scroll listener, so it is still null
     * while the first page loads; the dismiss calls on it are guarded for that reason.
     */
    ProgressDialog progressBar;
    /**
     * Paging gate: true while no page request is pending. The scroll listener sets it to false
     * before requesting, and both callbacks of shownotificationlist set it back to true.
     */
    private boolean loading = true;
    @BindView(R.id.txt_no_record_found)
    TextView txtNoRecordFound;
    @BindView(R.id.btn_clear_msg)
    LinearLayout btnClearMsg;
    @BindView(R.id.btn_clear_new)
    LinearLayout btnClearNew;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Binding must come before any use of the annotated view fields below.
        unbinder = ButterKnife.bind(this, view);
        mNotificationList = new ArrayList<>();
        Constants.mDashboardActivity.ShowToolbar();

        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();

        Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
        Constants.mDashboardActivity.SetSelectedMenu(5);
        Constants.mDashboardActivity.ShowBottomToolbar();

        mSessionManager = new SessionManager(getActivity());
        // Clears the stored received flag and hides the badge while the list is open; onPause
        // repeats this when the screen is left.
        mSessionManager.putBooleanData("IS_NOTIFICATION_RECEIVED", false);
        Constants.mDashboardActivity.HideNotificationBadge();

        // The fragment object can outlive its view, so paging state is reset with each new view.
        // mNotificationList is likewise replaced above.
        OFFSET = 0;
        // Without a connection no request is sent and neither callback runs, so the list stays
        // empty and the no-record text keeps its layout visibility.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressNotification);
            shownotificationlist();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }

        // The adapter is attached after the request is queued. Volley delivers replies through the
        // main thread by default, so onResponse, which uses adapterNotificationList, cannot run
        // before onCreateView returns.
        SetAdapter();


        recyclerViewNotificationList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Any exception raised by these calls is swallowed rather than propagated out of
                // the scroll callback.
                try {
                    // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is
                    // false at the top. A list short enough to fit the screen meets both tests, so
                    // the toolbar is hidden and then shown again in the same call.
                    if (!recyclerViewNotificationList.canScrollVertically(1)) {
                        // reached the bottom of the list
                        Constants.mDashboardActivity.HideBottomToolbar();
                        Constants.mDashboardActivity.isBottomMenuVisible=false;
                    }
                    if (!recyclerViewNotificationList.canScrollVertically(-1)) {
                        // reached the top of the list
                        Constants.mDashboardActivity.ShowBottomToolbarWithAnim();
                        Constants.mDashboardActivity.SetLayout();
                    }
                } catch (Exception e) {
                }
            }
        });

        recyclerViewNotificationList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Paging is checked only on downward scrolls, where dy is greater than 0.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: 5 rows on screen, starting at position 5 of 10, gives 5 + 5 >=
                        // 10, so the last row is visible and a page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so that further scroll events cannot
                            // queue a duplicate while this one is pending.
                            loading = false;
                            Log.e("Last Item Wow !", "Last Item Wow !");
                            // Do pagination.. i.e. fetch new data
                            Log.e("size", "size " + mNotificationList.size());

                            // Example: after a first reply of ten rows, OFFSET is 10 and the list
                            // holds 10, so 10 >= 10 holds and the request asks for offset 10.
                            if (OFFSET >= mNotificationList.size()) {
                                // This modal, non-cancelable dialog appears only for later pages;
                                // the first page relies on the touch block set in onCreateView.
                                progressBar = new ProgressDialog(getActivity());
                                progressBar.setMessage("Please wait");
                                progressBar.setCancelable(false);
                                progressBar.show();
                                shownotificationlist();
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

                // Hides the toolbar on downward movement and shows it on upward movement,
                // alongside the edge checks in the tree-observer listener; hiding also sets
                // isBottomMenuVisible to false.
                if (dy > 0) {
                    Constants.mDashboardActivity.HideBottomToolbar();
                    Constants.mDashboardActivity.isBottomMenuVisible=false;
                } else if (dy < 0) {
                    System.out.println("Scrolled Upwards");
                    Constants.mDashboardActivity.ShowBottomToolbarWithAnim();
                    Constants.mDashboardActivity.SetLayout();
                }
            }
        });
        return view;
    }

    /**
     * Posts user_id, offset and a limit of 10 to the notification list endpoint and appends the
     * parsed rows to mNotificationList. Both callbacks reopen paging and call tuchOn; the success
     * path also updates the empty-state text.
     */
    private void shownotificationlist() {

        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_USER_NOTIFICATION_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        // Reopened first, so a reply with any status, or one that fails to parse,
                        // still allows the next page request.
                        loading = true;
                        try {
                            // Throws while progressBar is still null during the first page load;
                            // the empty catch absorbs that.
                            progressBar.dismiss();
                        } catch (Exception ex) {

                        }
                        // Advanced before parsing, so a reply with a status other than "1" or with
                        // unreadable JSON still moves on to the next offset. The error callback
                        // does not advance it, so after an error the next scroll asks for the same
                        // offset again.
                        OFFSET = OFFSET + 10;
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // Status "1" carries notificationData rows, and status "10" shows the
                            // inactive-user popup; any other status adds nothing.
                            if (jsonObj.getString("status").equals("1")) {
                                JSONArray jsonArppay = jsonObj.getJSONArray("notificationData");
                                for (int i = 0; i < jsonArppay.length(); i++) {
                                    JSONObject jobj = jsonArppay.getJSONObject(i);
                                    NotificationModel notification = new NotificationModel();
                                    notification.setNotificationMsg(jobj.getString("message"));
                                    // A missing field, or a datetime that ConvertDate cannot
                                    // parse, throws here. The catch below then ends the loop and
                                    // keeps the rows added so far.
                                    notification.setDate(ConvertDate(jobj.getString("notification_datetime")));
                                    notification.setPostId(jobj.getString("post_id"));
                                    notification.setMsg_by(jobj.getString("msg_by"));
                                    notification.setRedirecttype(jobj.getString("redirecttype"));
                                    notification.setCustom_notification_id(jobj.getString("custom_notification_id"));
                                    notification.setNews_id(jobj.getString("news_id"));
                                    notification.setPost_user_id(jobj.getString("post_user_id"));
                                    mNotificationList.add(notification);
                                }
                            } else if (jsonObj.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());

                            }


                        } catch (Exception e) {
                        }
                        // Runs after the catch, so rows added before a failure are still
                        // displayed.
                        adapterNotificationList.notifyDataSetChanged();

                        try {
                            // The text shows only when nothing has been loaded at all, not when a
                            // later page comes back empty.
                            if (mNotificationList.size() == 0) {
                                txtNoRecordFound.setVisibility(View.VISIBLE);
                            } else {
                                txtNoRecordFound.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                        }
                        Log.e("size", "size " + mNotificationList.size());
                        // Releases the touch block that tuchOff set before the request.
                        UtilityMethods.tuchOn(realtiveLayoutProgressNotification);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading = true;
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        try {
                            // Maps Volley error types to toasts; a ParseError, or any type not
                            // listed, shows nothing. The try stops a failure in getString or
                            // getActivity, as when the fragment is no longer attached, from
                            // escaping the callback.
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
                        } catch (Exception ex) {

                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressNotification);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("offset", String.valueOf(OFFSET));
                params.put("limit", "10");


                Log.e("Params", "URL " + Constants.URL_LOGIN + " " + params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        // A 60 000 ms timeout with zero retries and backoff 1.0 means Volley sends the POST once
        // and never resends it, so the server cannot receive the same call twice.
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * Asks the server to delete the user's chat notifications, sending user_id and appID, which is
     * the result of UtilityMethods.getEnAppVal on a JSON object holding the same user_id. On
     * status "1" it only shows a toast and leaves mNotificationList unchanged.
     */
    private void DeleteChat() {

        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_DELETE_CHAT_NOTIFICATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            // The catch covers progressBar being null when no page has been
                            // requested by scrolling.
                            progressBar.dismiss();
                        } catch (Exception ex) {

                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            if (jsonObj.getString("status").equals("1")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.chat_will_get_deleted_soon));

                            } else if (jsonObj.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());

                            }


                        } catch (Exception e) {
                        }

                        // Releases the touch block that ShowConfirmationPopupForChat set before
                        // calling this method.
                        UtilityMethods.tuchOn(realtiveLayoutProgressNotification);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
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
                        } catch (Exception ex) {

                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressNotification);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                // Builds the JSON text holding user_id that getEnAppVal turns into the appID
                // value.
                JSONObject JParams = new JSONObject();
                try {
                    JParams.put("user_id", mSessionManager.getStringData("USER_ID"));
                } catch (Exception ex) {

                }
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("appID", new UtilityMethods().getEnAppVal(JParams.toString()));

                Log.e("Params", "URL " + Constants.URL_DELETE_CHAT_NOTIFICATION + " " + params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Repeats the clearing done in onCreateView, so a notification flag set while this screen
        // was open is cleared when the screen is left.
        mSessionManager.putBooleanData("IS_NOTIFICATION_RECEIVED", false);
        Constants.mDashboardActivity.HideNotificationBadge();
    }

    /**
     * Same request and reply handling as DeleteChat, sent to the news-notification delete endpoint
     * and showing a news-specific toast on status "1".
     */
    private void DeleteNews() {

        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_DELETE_NEWS_NOTIFICATION,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            progressBar.dismiss();
                        } catch (Exception ex) {

                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            if (jsonObj.getString("status").equals("1")) {

                                UtilityMethods.showToast(getActivity(), getString(R.string.news_will_get_deleted_soon));

                            } else if (jsonObj.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());

                            }


                        } catch (Exception e) {
                        }

                        UtilityMethods.tuchOn(realtiveLayoutProgressNotification);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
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
                        } catch (Exception ex) {

                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressNotification);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                JSONObject JParams = new JSONObject();
                try {
                    JParams.put("user_id", mSessionManager.getStringData("USER_ID"));
                } catch (Exception ex) {

                }
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("appID", new UtilityMethods().getEnAppVal(JParams.toString()));

                Log.e("Params", "URL " + Constants.URL_DELETE_NEWS_NOTIFICATION + " " + params.toString());

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    private void FillDummyData() {
        for (int i = 0; i < 10; i++) {
            NotificationModel notification = new NotificationModel();
            notification.setNotificationMsg("Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard");
            mNotificationList.add(notification);
        }
    }

    /**
     * Reparses a server datetime written as dd-MM-yyyy hh:mm a into dd MMM yyyy hh:mm a, using
     * English month and AM/PM names and a 12-hour clock. A value that fails to parse leaves
     * dateforamt null, and formatting null throws to the caller.
     */
    private String ConvertDate(String date) {
        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
        Date dateforamt = null;
        try {
            dateforamt = outputFormat.parse(date);
        } catch (Exception ex) {

        }
        final String formattedDate = targetFormat.format(dateforamt);
        return formattedDate;
    }

    /**
     * Computes one third of the screen width minus 60 pixels with integer division (for example
     * 1000 / 3 - 60 = 333 - 60 = 273) and passes it to the adapter with the shared list. The
     * layout manager built here is the one the scroll listener reads.
     */
    private void SetAdapter() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (displayMetrics.widthPixels / 3) - 60;
        Log.e("Screen width", "Screen width " + width);

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterNotificationList = new AdapterNotificationList(getActivity(), mNotificationList, width);
        recyclerViewNotificationList.setLayoutManager(linearLayoutManager);
        recyclerViewNotificationList.setAdapter(adapterNotificationList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null and removes the clear-button listeners.
        unbinder.unbind();
    }

    /**
     * Both clear buttons reach this method through the listeners set in
     * NotificationFragment_ViewBinding, and each opens a confirmation dialog instead of deleting
     * at once.
     */
    @OnClick({R.id.btn_clear_msg, R.id.btn_clear_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_msg:

                ShowConfirmationPopupForChat();

                break;
            case R.id.btn_clear_new:
                ShowConfirmationPopupFornews();
                break;
        }
    }

    /**
     * The dialog is cancelable, so closing it with back or a tap outside sends nothing. "Yes"
     * checks the connection, blocks touch and calls DeleteChat; "No" only closes it.
     */
    private void ShowConfirmationPopupForChat() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
        alertbox.setMessage(R.string.confirmation_of_delete_chat);
        alertbox.setCancelable(true);
        alertbox.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (InternetConnection.isInternetAvailable(getActivity())) {
                            UtilityMethods.tuchOff(realtiveLayoutProgressNotification);
                            DeleteChat();
                        } else {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }
                });

        alertbox.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertbox.create().show();
    }

    /**
     * Same flow as ShowConfirmationPopupForChat, ending in DeleteNews.
     */
    private void ShowConfirmationPopupFornews() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity());
        alertbox.setMessage(R.string.confirmation_of_delete_news);
        alertbox.setCancelable(true);
        alertbox.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (InternetConnection.isInternetAvailable(getActivity())) {
                            UtilityMethods.tuchOff(realtiveLayoutProgressNotification);
                            DeleteNews();
                        } else {
                            UtilityMethods.showInternetDialog(getActivity());
                        }
                    }
                });

        alertbox.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertbox.create().show();
    }
}
