/*
 * Shows a searchable, paged list of news items fetched from a server, and keeps the dashboard's
 * toolbars in step with scrolling. onCreateView binds the views, starts the first load, and sets
 * up the adapter and the scroll and search listeners. GetNewsList posts the search text, user id
 * and OFFSET, then parses the JSON reply into NewsModel entries appended to mNewsList, the list
 * the adapter reads. Reaching the end of the list raises OFFSET by 10 and loads the next page. A
 * one-second pause after typing resets OFFSET, empties the list and loads again.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Adapter.AdapterNewsList;
import taltaria.post.agro.com.taltaria.Model.NewsModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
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
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListFragment extends Fragment {

    @BindView(R.id.recyclerView_seed)
    RecyclerView recyclerViewSeed;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private AdapterNewsList adapterNewsList;
    /**
     * The same list object is handed to the adapter, so it is only ever cleared or appended in
     * place and never reassigned after SetAdapter.
     */
    ArrayList<NewsModel> mNewsList;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.txt_no_records_found)
    TextView txtNoRecordsFound;
    /**
     * Quiet time after the last keystroke before a search request is sent.
     */
    private final long DELAY = 1000; // in ms
    boolean isTyping = false;
    String BeforeSerach = "";
    /**
     * The most recently queued request, kept so the next call to GetNewsList can cancel it.
     */
    StringRequest newsRequest;
    SessionManager mSessionManager;
    /**
     * Index of the first item to request. It moves in steps of 10 to match the "limit" of 10 in
     * getParams, so the third page asks for offset 20.
     */
    int OFFSET = 0;
    /**
     * Item count reported by the server. It starts at 0, so no scroll-triggered page load can
     * happen before the first successful reply.
     */
    int total_posts = 0;
    /**
     * Stays null until the first scroll-triggered page load, which is why both reply handlers
     * dismiss it inside a try block.
     */
    ProgressDialog progressBar;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Replaced on every keystroke, so only the timer started by the last change is left to fire.
     */
    private Timer timer = new Timer();
    /**
     * True while scrolling may start a page load. It is cleared when a page load starts and set
     * again by either reply handler.
     */
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        txtNoRecordsFound = rootView.findViewById(R.id.txt_no_records_found);
        unbinder = ButterKnife.bind(this, rootView);
        // Configures the shared dashboard activity's toolbars and menu selection for this screen
        // each time the view is created.
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
        Constants.mDashboardActivity.SetSelectedMenu(4);


        mNewsList = new ArrayList<>();

        mSessionManager = new SessionManager(getActivity());

        if (InternetConnection.isInternetAvailable(getActivity())) {
            // Hands the progress layout to tuchOff before the first load. Both reply handlers pass
            // it to tuchOn when the request ends.
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            OFFSET = 0;
            // The reply arrives through Volley's main-thread delivery, which runs after this
            // method returns, so adapterNewsList is already set by SetAdapter further down.
            GetNewsList();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }

        recyclerViewSeed.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Pages are fetched only while the server reports more items than are loaded, and
                // only on downward scrolls.
                if (total_posts > mNewsList.size()) {
                    if (dy > 0) {
                        visibleItemCount = linearLayoutManager.getChildCount();
                        totalItemCount = linearLayoutManager.getItemCount();
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                        if (loading) {
                            // Fires when the last item is on screen. For example, 5 children
                            // visible from position 5 in a list of 10 gives 5 + 5 >= 10.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // Cleared before requesting so further scroll events cannot start
                                // a duplicate load for the same page.
                                loading = false;
                                Log.e("Last Item Wow !", "Last Item Wow !");
                                //Do pagination.. i.e. fetch new data
                                OFFSET = OFFSET + 10;
                                // A fresh dialog is created for each page load.
                                progressBar = new ProgressDialog(getActivity());

                                progressBar.setMessage("Please wait");
                                progressBar.setCancelable(false);
                                progressBar.show();
                                // getParams reads OFFSET when the request body is built, so the
                                // new value must be set before this call.
                                GetNewsList();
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

                    // Downward scrolls hide the bottom toolbar and record that state on the
                    // activity. Upward scrolls bring it back with an animation.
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

        SetAdapter();


        // Debounces typing: each change restarts a one-second timer, and only the timer that
        // survives runs the search.
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // isTyping only drives the log messages.
                if (!isTyping) {
                    Log.d(VolleyLog.TAG, "started typing");
                    isTyping = true;
                }

                // cancel previous timer if there was one
                timer.cancel();
                // A cancelled java.util.Timer cannot schedule new tasks, so a new one is created
                // each time.
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the timer's background thread. getActivity returns null
                                // once the fragment is detached, and the task then stops here.
                                isTyping = false;
                                Log.d(VolleyLog.TAG, "stopped typing");
                                timer.cancel();
                                if (getActivity() == null) {
                                    return;
                                }
                                // Reading the text box, touching the list and notifying the
                                // adapter must happen on the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (!BeforeSerach.equals(edtSearch.getText().toString().trim())) {
                                                if (InternetConnection.isInternetAvailable(getActivity())) {
                                                    // A new search restarts paging. The offset returns
                                                    // to 0 and the list is emptied in place, so earlier
                                                    // results disappear before the first new page
                                                    // arrives.
                                                    // BeforeSerach holds the last searched text, so
                                                    // a reload happens only if the trimmed text
                                                    // changed since. For example, a trailing space
                                                    // after "ab" compares "ab" with "ab" and skips.
                                                    BeforeSerach = edtSearch.getText().toString().trim();
                                                    OFFSET = 0;
                                                    mNewsList.clear();
                                                    adapterNewsList.notifyDataSetChanged();
                                                    Log.e("List called", "afterTextChanged");
                                                    GetNewsList();
                                                } else {
                                                    UtilityMethods.showInternetDialog(getActivity());
                                                }
                                            }


                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }
                        },
                        DELAY
                );

            }
        });

        edtSearch.setFocusableInTouchMode(false);
        edtSearch.setFocusable(false);
        edtSearch.setFocusableInTouchMode(true);
        edtSearch.setFocusable(true);

        return rootView;
    }

    /**
     * Builds a form-encoded POST for one page of news and queues it, cancelling any request still
     * pending. On success the page is appended to mNewsList and the empty-state text is updated.
     */
    private void GetNewsList() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.URL_NEWS_LIST, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Re-enables scroll-triggered paging whatever the reply contains.
                loading = true;
                Log.e("response", "response -->>" + response);
                try {
                    progressBar.dismiss();
                } catch (Exception e) {

                }
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // Only status "1" adds items and updates total_posts. Every other status shows
                    // a toast or popup and leaves the list as it was.
                    if (responseObject.getString("status").equals("1")) {
                        total_posts = Integer.parseInt(responseObject.getString("total_posts"));
                        JSONArray jsonArray = responseObject.getJSONArray("news_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject newsObject = jsonArray.getJSONObject(i);
                            NewsModel newsModel = new NewsModel();
                            newsModel.setId(newsObject.getString("pk_id"));
                            newsModel.setType(newsObject.getString("type"));
                            newsModel.setHeadline(newsObject.getString("heading"));
                            newsModel.setDeatil(newsObject.getString("description"));
                            // The server timestamp is reformatted for display by ConvertDate.
                            newsModel.setDate(ConvertDate(newsObject.getString("created_at")));
                            newsModel.setYoutube_link(newsObject.getString("youtube_link"));
                            newsModel.setVideo_thumbnail(newsObject.getString("video_thumbnail"));
                            // The thumbnail path in each item is relative and is joined to the
                            // reply's top-level base_url.
                            newsModel.setAdvertisement_img_thumb_path(responseObject.getString("base_url") + newsObject.getString("advertisement_img_thumb_path"));
                            mNewsList.add(newsModel);
                        }
                    } else if (responseObject.getString("status").equals("4")) {
                        UtilityMethods.showToast(getActivity(), "");
                    } else if (responseObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(getActivity());
                    } else {
                        UtilityMethods.showToast(getActivity(), responseObject.getString("msg"));
                    }

                } catch (Exception e) {

                }
                // Refreshes the adapter after every reply, including replies that added nothing.
                adapterNewsList.notifyDataSetChanged();

                try {
                    // The empty-state text reflects the whole accumulated list, not just this
                    // page.
                    if (mNewsList.size() < 1) {
                        txtNoRecordsFound.setVisibility(View.VISIBLE);
                    } else {
                        txtNoRecordsFound.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading = true;
                try {
                    progressBar.dismiss();
                } catch (Exception e) {

                }
                try {
                    // NoConnectionError is a NetworkError subclass in Volley, so it must be tested
                    // before the NetworkError branch to get the connectivity message.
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
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Trimmed the same way as the BeforeSerach comparison, so the request matches the
                // text the search decision was based on.
                params.put("search_term", edtSearch.getText().toString().trim());
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("offset", String.valueOf(OFFSET));
                // Page size, matching the step of 10 added to OFFSET when scrolling.
                params.put("limit", "10");
                Log.e("Params", "URL " + Constants.URL_NEWS_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A new request replaces one still in flight, so an earlier search's reply is not appended.
        if (newsRequest != null) {
            newsRequest.cancel();
        }
        newsRequest = stringRequest;
        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        // Uses the KEY_TIME_OUT timeout with zero retries and a backoff multiplier of 1, so a
        // timeout goes straight to the error listener without resending.
        queue.add(stringRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                1));
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" into "dd MMM yyyy hh:mm a" with English month names and
     * AM/PM. For example, a time of 14:05:00 is shown as 02:05 PM.
     */
    private String ConvertDate(String strStartDate) {

        DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);

        // The source pattern uses the device's default locale, while the output is fixed to
        // English.
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;

        try {
            date = originalFormat.parse(strStartDate);
        } catch (ParseException e) {
        }

        return targetFormat.format(date);
    }

    /**
     * Appends ten placeholder items that carry only a headline to mNewsList.
     */
    private void FillDummyData() {

        for (int i = 0; i < 10; i++) {
            NewsModel newsModel = new NewsModel();
            newsModel.setHeadline("Sugar MSP. India refutes Austrelia's charge of flouting WTO cap");
            mNewsList.add(newsModel);

        }
    }

    /**
     * Creates the layout manager the scroll listener reads and attaches the adapter. On a
     * 1080-pixel-wide screen it passes 1080 / 3 - 80 = 280 as the width.
     */
    private void SetAdapter() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (displaymetrics.widthPixels / 3) - 80;
        Log.e("Screen width", "Screen width " + width);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapterNewsList = new AdapterNewsList(getActivity(), mNewsList, width);
        recyclerViewSeed.setLayoutManager(linearLayoutManager);
        recyclerViewSeed.setAdapter(adapterNewsList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

}
