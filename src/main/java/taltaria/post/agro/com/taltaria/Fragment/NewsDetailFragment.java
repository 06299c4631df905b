/*
 * Shows one news item or one custom notification in detail, fetching it by POST through the shared
 * Volley queue and filling the heading, date, HTML description and an optional image from the JSON
 * reply. Which endpoint is used depends on which fragment argument is present. onCreateView reads
 * the arguments and the screen width, blocks the progress layout with tuchOff and starts one
 * request, and every response or error handler releases it with tuchOn. A reply with an image
 * stores its address in ImageUrl and starts LoadBitmapAsync, which sizes the image views before
 * Picasso fills them. For video items the stored VideoLink is turned into an ID and handed to
 * YoutubeActivity when the play icon is tapped.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Activity.YoutubeActivity;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsDetailFragment extends Fragment {

    SessionManager mSessionManager;
    /**
     * These fields are shared across callbacks: NewsType, VideoLink and ImageUrl are written by
     * the response handlers and read later by LoadBitmapAsync and onViewClicked. The three IDs
     * start as "" so the emptiness checks in onCreateView and getParams work when no argument is
     * given.
     */
    String NewsType = "", VideoLink = "", ImageUrl = "", id = "", noti_id = "", news_id = "";
    /**
     * Display width in pixels, set in onCreateView before any request starts; LoadBitmapAsync uses
     * it as the target width when it scales the image.
     */
    int ScreenWidth = 0;
    @BindView(R.id.img_image)
    ImageView imgImage;
    @BindView(R.id.txt_heading)
    TextView txtHeading;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.img_shadow)
    ImageView imgShadow;
    @BindView(R.id.img_play_video)
    ImageView imgPlayVideo;
    @BindView(R.id.rel_image)
    RelativeLayout relImage;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        // Binding must happen before the dispatch below, because the progress layout passed to
        // tuchOff is set only by this call.
        unbinder = ButterKnife.bind(this, view);

        // Constants.mDashboardActivity is a static reference to the hosting activity, and these
        // calls set up its toolbar for this screen.
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowToolbar();

        Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        ScreenWidth = displayMetrics.widthPixels;

        mSessionManager = new SessionManager(getActivity());

        // Each argument is read in its own try, so a missing Bundle leaves that field at its ""
        // default. A Bundle without the key yields null, which is turned into "" below.
        try {
            id = getArguments().getString("id");
        } catch (Exception e) {

        }
        try {
            noti_id = getArguments().getString("noti_id");
        } catch (Exception e) {

        }
        try {
            news_id = getArguments().getString("news_id");
        } catch (Exception e) {

        }
        if (id == null) {
            id = "";
        }
        if (noti_id == null) {
            noti_id = "";
        }
        if (news_id == null) {
            news_id = "";
        }

        // The order of priority is id, then noti_id, then news_id. id and news_id both lead to
        // GetNewsDetail, whose getParams uses the same order, while noti_id uses the custom
        // notification endpoint. With all three empty nothing is requested. Without a connection
        // only the dialog is shown, and the progress layout is never blocked.
        if (!id.equals("")) {
            if (InternetConnection.isInternetAvailable(getActivity())) {
                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                GetNewsDetail();
            } else {
                UtilityMethods.showInternetDialog(getActivity());
            }
        } else {
            if (!noti_id.equals("")) {
                if (InternetConnection.isInternetAvailable(getActivity())) {
                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    GetCustomNotificationDetail();
                } else {
                    UtilityMethods.showInternetDialog(getActivity());
                }
            } else {
                if (!news_id.equals("")) {
                    if (InternetConnection.isInternetAvailable(getActivity())) {
                        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                        GetNewsDetail();
                    } else {
                        UtilityMethods.showInternetDialog(getActivity());
                    }
                }
            }
        }

        return view;
    }

    /**
     * Posts custom_notification_id and the stored user ID as form fields, then renders the single
     * custom_notification_data object from the reply.
     */
    private void GetCustomNotificationDetail() {
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, Constants.URL_CUSTOM_NOTIFICATION,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject_response = new JSONObject(response);
                            // Status "1" renders the data. "2" shows the server message and leaves
                            // the screen by popping the back stack. "10" shows the inactive-user
                            // popup. Any other value only shows the message.
                            if (jsonObject_response.getString("status").equals("1")) {
                                JSONObject jsonObject_data = jsonObject_response.getJSONObject("custom_notification_data");
                                txtHeading.setText(jsonObject_data.getString("heading"));

                                // Wrapping the description in html and body tags lets
                                // Html.fromHtml turn the server's markup into styled text.
                                String head = "<html><body>" + jsonObject_data.getString("description") + "</body></html>";
                                txtDescription.setText(Html.fromHtml(head));
                                // Date conversion has its own try, so a bad created_at leaves the
                                // date text unchanged while the image still loads.
                                try {
                                    txtDate.setText(ConvertDate(jsonObject_data.getString("created_at")));
                                } catch (Exception e) {

                                }

                                // The thumbnail path is relative, so the reply's base_url is put
                                // in front of it to give the full address that LoadBitmapAsync
                                // downloads.
                                ImageUrl = jsonObject_response.getString("base_url") + jsonObject_data.getString("notification_img_thumb_path");
                                new LoadBitmapAsync().execute();
                            } else if (jsonObject_response.getString("status").equals("2")) {
                                UtilityMethods.showToast(getActivity(), jsonObject_response.getString("msg"));
                                getFragmentManager().popBackStack();
                            } else if (jsonObject_response.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject_response.getString("msg"));
                            }
                        } catch (Exception ex) {
                        }
                        // This runs after the status branches and after any JSON exception, so the
                        // progress layout is released whatever the reply held.
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Timeout and no-connection errors share one message. A ParseError, or any
                    // other error type, shows nothing but still releases the progress layout
                    // below.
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
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("custom_notification_id", noti_id);
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                Log.e("Params", "URL " + Constants.URL_CUSTOM_NOTIFICATION + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // DefaultRetryPolicy with zero retries means each request is tried once, with
        // Constants.KEY_TIME_OUT as the timeout.
        requestQueue.add(jsonObjReq).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * Posts news_id and the stored user ID to the news detail endpoint and renders each element of
     * the news_data array.
     */
    private void GetNewsDetail() {
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, Constants.URL_NEWS_DETAIL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(final String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject_response = new JSONObject(response);
                            if (jsonObject_response.getString("status").equals("1")) {
                                JSONArray jsonArray_news_data = jsonObject_response.getJSONArray("news_data");
                                // Every element writes to the same views and fields, so when the
                                // array has several entries the last one is what stays shown. Each
                                // element that has an image still starts its own LoadBitmapAsync.
                                for (int i = 0; i < jsonArray_news_data.length(); i++) {
                                    JSONObject jsonObject = jsonArray_news_data.getJSONObject(i);
                                    NewsType = jsonObject.getString("type");

                                    txtHeading.setText(jsonObject.getString("heading"));

                                    String head = "<html><body>" + jsonObject.getString("description") + "</body></html>";
                                    txtDescription.setText(Html.fromHtml(head));
                                    // Unlike the notification path, this call has no try of its
                                    // own: a conversion failure jumps to the outer catch and ends
                                    // processing of the array.
                                    txtDate.setText(ConvertDate(jsonObject.getString("created_at")));

                                    Log.e("NewsType", "NewsType " + NewsType);

                                    // Type "text" uses an advertisement image relative to
                                    // base_url. Any other type is treated as a video whose
                                    // thumbnail is already a full address. org.json returns the
                                    // string "null" for a JSON null, which is why both "null" and
                                    // "" are checked.
                                    if (NewsType.equals("text")) {
                                        if (!(jsonObject.getString("advertisement_img_thumb_path").equals("null")) && !(jsonObject.getString("advertisement_img_thumb_path").equals(""))) {
                                            ImageUrl = jsonObject_response.getString("base_url") + jsonObject.getString("advertisement_img_thumb_path");
                                            new LoadBitmapAsync().execute();
                                        } else {
                                            // Without an image, the whole image container is
                                            // removed from the layout instead of being left empty.
                                            relImage.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!(jsonObject.getString("video_thumbnail").equals("null")) && !(jsonObject.getString("video_thumbnail").equals(""))) {
                                            ImageUrl = jsonObject.getString("video_thumbnail");
                                            // The play icon and shadow become visible only for
                                            // video items with a thumbnail, and VideoLink is set
                                            // only here, so the play tap can only follow this
                                            // branch.
                                            imgPlayVideo.setVisibility(View.VISIBLE);
                                            imgShadow.setVisibility(View.VISIBLE);
                                            VideoLink = jsonObject.getString("youtube_link");

                                            new LoadBitmapAsync().execute();
                                        } else {
                                            relImage.setVisibility(View.GONE);
                                        }
                                    }

                                }
                                // An empty news_data array under status "1" is treated as a
                                // missing item: a toast is shown, then the screen is popped.
                                if (jsonArray_news_data.length() == 0) {
                                    UtilityMethods.showToast(getActivity(), getString(R.string.news_not_available));
                                    getFragmentManager().popBackStack();
                                }
                            } else if (jsonObject_response.getString("status").equals("2")) {
                                UtilityMethods.showToast(getActivity(), jsonObject_response.getString("msg"));
                                getFragmentManager().popBackStack();
                            } else if (jsonObject_response.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject_response.getString("msg"));
                            }
                        } catch (Exception ex) {
                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }, new Response.ErrorListener() {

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
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // id takes precedence over news_id, as in onCreateView. When both are empty, no
                // news_id field is sent.
                if (!id.equals("")) {
                    params.put("news_id", id);
                } else {
                    if (!news_id.equals("")) {
                        params.put("news_id", news_id);
                    }
                }
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                Log.e("Params", "URL " + Constants.URL_NEWS_DETAIL + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(jsonObjReq).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * Parses a 24-hour "yyyy-MM-dd HH:mm:ss" stamp in the default locale. It reformats it as day,
     * English month abbreviation, year and 12-hour time with AM/PM, so 14:30:00 becomes 02:30 PM.
     * A parse failure is swallowed and leaves date null, so the format call then throws, and each
     * caller catches that.
     */
    private String ConvertDate(String time) {
        DateFormat dateFormat = new SimpleDateFormat(
                "dd MMM yyyy hh:mm a", Locale.ENGLISH);
        DateFormat dateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");

        Date date = null;
        try {
            date = dateFormat1.parse(time);
        } catch (ParseException e) {
        }
        return dateFormat.format(date);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the binding object throws if this is
        // called twice.
        unbinder.unbind();
    }

    @OnClick(R.id.img_play_video)
    public void onViewClicked() {
        // A link that does not match yields the literal "error", which is still passed to
        // YoutubeActivity as the video extra.
        String video = getYouTubeId(VideoLink);
        Log.e("video", "VideoLink " + VideoLink);
        Log.e("video", "video " + video);
        Intent intent = new Intent(getActivity(), YoutubeActivity.class);
        intent.putExtra("video", video);
        startActivity(intent);
    }

    private String getYouTubeId(String youTubeUrl) {
        // The lookbehind requires the ID to follow youtu.be/, watch?v=, /videos/ or embed/, and
        // the match stops at the first #, & or ?. For a link ending in watch?v=abc&t=5 the result
        // is abc. Only the first match is used.
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "error";
        }
    }

    // Sizes the image to the screen width, keeping the bitmap's aspect ratio, then loads it.
    private class LoadBitmapAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // x stays 0 if the download, the decode or the arithmetic throws, and onPostExecute
            // then gives both views a height of zero.
            int x = 0;
            Bitmap bitmap;
            try {
                URL url = new URL(ImageUrl);
                InputStream in = url.openConnection().getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                Log.e("width", "width " + width);
                Log.e("height", "height " + height);

                // The multiplication comes before the division to keep integer precision. A
                // 640×360 bitmap on a 1080-pixel-wide screen gives 1080 × 360 = 388800, then
                // 388800 / 640 = 607 after truncation, so the image is 607 pixels tall.
                int y = ScreenWidth * height;
                x = y / width;
                Log.e("x", "x " + x);
            } catch (Exception e) {
            }
            return String.valueOf(x);
        }

        @Override
        protected void onPostExecute(String height) {
            super.onPostExecute(height);
            try {
                // The image and the shadow get the same computed size, and requestLayout applies
                // the changed parameters.
                imgImage.getLayoutParams().height = Integer.parseInt(height);
                imgImage.getLayoutParams().width = ScreenWidth;
                imgImage.requestLayout();
                imgShadow.getLayoutParams().height = Integer.parseInt(height);
                imgShadow.getLayoutParams().width = ScreenWidth;
                imgShadow.requestLayout();

                try {
                    // Picasso loads the image from ImageUrl separately for display, showing the
                    // placeholder until it arrives. If building that request throws, the
                    // placeholder drawable itself is loaded instead.
                    Picasso.get().load(ImageUrl).placeholder(R.drawable.notification_default).into(imgImage);
                } catch (Exception ex) {
                    Picasso.get().load(R.drawable.notification_default).placeholder(R.drawable.notification_default).into(imgImage);
                }
            } catch (Exception ex) {

            }
        }
    }

}
