/*
 * Shows one seller's profile, fetched from the server by seller id, and lets the user call, email,
 * open the website or share a text summary through WhatsApp or Facebook. onCreateView blocks touch
 * and starts two requests side by side: GetSupplierDetail fills the views and the share fields,
 * and getSharePostLabels swaps the share labels for translated ones. Both phone actions go through
 * checkIsSubscribed, which reads the subscription status from the detail response. If the number's
 * interstitial ad has loaded it is shown first, and closing it starts the call. Each call is
 * logged to the server before the dialer or call intent starts.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Adapter.AdapterFilter;
import taltaria.post.agro.com.taltaria.Model.FilterModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupplierDetailFragment extends Fragment {


    /**
     * Created in onCreateView; supplies USER_ID, USER_LANGUAGE_CODE and USER_CATEGORY_ID to every
     * request this fragment sends.
     */
    SessionManager mSessionManager;

    @BindView(R.id.lnr_profile)
    LinearLayout lnrProfile;
    @BindView(R.id.img_toggle)
    ImageView imgToggle;
    @BindView(R.id.profileImage_toolbar)
    CircleImageView profileImageToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows a localized "call 1" label rather than the number, which is kept in varMobile.
     */
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_alternate_mobile)
    TextView txtAlternateMobile;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    /**
     * Row for the second number; GetSupplierDetail hides it when the server has no alternate
     * number.
     */
    @BindView(R.id.Lnr_alt_mob_no)
    LinearLayout LnrAltMobNo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.txt_addr)
    TextView txtAddr;
    @BindView(R.id.txt_addr_details)
    TextView txtAddrDetails;
    @BindView(R.id.txt_addr_State_pin)
    TextView txtAddrStatePin;
    @BindView(R.id.txt_about_us_title)
    TextView txtAboutUsTitle;
    @BindView(R.id.txt_about_us)
    TextView txtAboutUs;
    @BindView(R.id.txt_about_us_short)
    TextView txtAboutUsShort;
    @BindView(R.id.txt_usertype)
    TextView txtUsertype;
    @BindView(R.id.txt_website)
    TextView txtWebsite;
    @BindView(R.id.btShareContact)
    Button btShareContact;
    /**
     * Overlay passed to UtilityMethods.tuchOff and tuchOn to block and restore touch while the
     * detail request runs.
     */
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    /**
     * Set from "pk_id" in the detail response and sent as called_user_id when a call is logged;
     * empty until that response arrives.
     */
    String post_owner_id = "";
    Unbinder unbinder;
    /**
     * Comes from the constructor and is read again from the arguments in onCreateView; sent as
     * seller_id and used in the share link.
     */
    String seller_id;
    /**
     * Seller's category from the detail response; sent as called_type_id in the call log.
     */
    String user_category_id = "";
    private AdView mAdView;

    /**
     * Picks the branch in shareOnWhatsApp that attaches the app icon as a JPEG image alongside the
     * text.
     */
    private boolean isImageBusiness = false;
    /**
     * Default title and labels stay in use until getSharePostLabels replaces them; each
     * replacement label gets ": " appended.
     */
    private String shareBusinessTitle = "FarmBoard Ad";
    /**
     * Business name when the server sends one, otherwise the person's full name.
     */
    private String shareBusinessName = "";
    /**
     * Short description if present, else long description, else empty; when empty, the share text
     * leaves out the products line.
     */
    private String shareBusinessProductsServices = "";
    /**
     * Built after a successful detail response from the session user id, seller_id and language
     * code.
     */
    private String shareBusinessLink = "";
    /**
     * Short and long messages come from the "sharepostdata" object of the detail response and
     * close every share text.
     */
    private String shareBusinessShortMessage = "";
    private String shareBusinessLongMessage = "";
    private String shareBusinessImage = "";
    /**
     * Sent as "type" when a share is logged.
     */
    private String postType = "Business";
    /**
     * Taken from "sharepostdata", separately from seller_id; the share log sends this value, so it
     * is empty if the detail response has not arrived.
     */
    private String sellerId = "";
    private String shareBusinessNameLabel = "Business Name: ";
    private String shareBusinessProductsServicesLabel = "Products/Services: ";
    private String shareBusinessLinkLabel = "FarmBoard Link: ";
    private String shareBusinessShortMessageLabel = "Short Message: ";
    private String shareBusinessLongMessageLabel = "Long Message: ";

    /**
     * Raw phone numbers used to place calls; they stay empty until loaded, and startCallMobile and
     * startCallAlternateMobile refuse anything shorter than 10 characters after trimming.
     */
    String varMobile = "";
    String varAlternateMobile = "";

    ArrayList<FilterModel> CategoryList;
    AdapterFilter adapterCategory;
    /**
     * Set from "user_subscription" in the detail response; checkIsSubscribed treats empty,
     * "EXPIRED" and "ACTIVE" (case ignored) differently.
     */
    private String subscriptionStatus = "";

    /**
     * One interstitial per number; each listener's onAdClosed starts the matching call.
     */
    private InterstitialAd mMobileInterstitialAd;
    private InterstitialAd mAlternateMobileInterstitialAd;

    /* Facebook share */
    ShareDialog shareDialog;
    /**
     * Created in onCreateView and tied to shareDialog so Facebook share results reach the logging
     * callbacks.
     */
    CallbackManager callbackManager;

    public SupplierDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Runs only for fragments created with a seller id; this path also initializes the Facebook
     * SDK and activates app event logging, which the empty constructor does not.
     */
    @SuppressLint("ValidFragment")
    public SupplierDetailFragment(String seller_id) {
        this.seller_id = seller_id;
        // Kept as an argument, so the system can recreate the fragment with the same seller.
        Bundle arguments = new Bundle();
        arguments.putString("seller_id", seller_id);
        setArguments(arguments);
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        AppEventsLogger.activateApp(FacebookSdk.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading from the arguments rather than the field lets a fragment rebuilt through the
        // empty constructor still know its seller; without arguments getArguments() returns null
        // and this throws.
        seller_id = getArguments().getString("seller_id");
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_supplier_detail, container, false);
        // Views must be bound before anything below touches them; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The dashboard toolbar is changed through the static activity reference in Constants.
        Constants.mDashboardActivity.HideToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        mSessionManager = new SessionManager(getActivity());

        // Touch stays blocked until the detail request succeeds or fails, since both of its
        // listeners call tuchOn; offline, neither request is sent, so the views keep their layout
        // defaults and subscriptionStatus stays empty.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetSupplierDetail();
            getSharePostLabels();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }

        // Advertisement Code Start
        mAdView = rootView.findViewById(R.id.adView);
        // Banner request with two registered test devices.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("C08814DA08415DC30AACF0FE1DE40FBF")
                .build();
        // Apart from onAdOpened calling super, these callbacks are empty, so a failed banner load
        // just leaves the ad view empty.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        mAdView.loadAd(adRequest);
        // Advertisement Code End

        // Interstitial ad before calling the mobile number
        mMobileInterstitialAd = new InterstitialAd(getActivity());
        mMobileInterstitialAd.setAdUnitId(getString(R.string.user_det_call1));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The ad is loaded right away so it has a chance to be ready before the user taps a
        // number; if it has not loaded, the click handler calls directly.
        mMobileInterstitialAd.loadAd(adRequest1);
        mMobileInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Closing the ad is what starts the call, so when the ad is shown the dialer opens
            // only after the user dismisses it.
            @Override
            public void onAdClosed() {
                startCallMobile();
            }
        });

        // Interstitial ad before calling the alternate number
        mAlternateMobileInterstitialAd = new InterstitialAd(getActivity());
        mAlternateMobileInterstitialAd.setAdUnitId(getString(R.string.user_det_call2));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAlternateMobileInterstitialAd.loadAd(adRequest2);
        mAlternateMobileInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                startCallAlternateMobile();
            }
        });

        // The share is logged as soon as the dialog opens, whether or not the user then picks
        // WhatsApp or Facebook.
        btShareContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                callSharePostLogApi();
            }
        });

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(getActivity());
        // The callbacks only log the result; nothing in the UI changes after a Facebook share.
        shareDialog.registerCallback(
                callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        Log.d("FacebookSuccess", result.getPostId());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("FacebookCancel", "Cancelled");
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Log.d("FacebookException", e.toString());
                    }
                });

        return rootView;
    }

    /**
     * Sends a form POST with user_id, seller_id and language_code. On status "1" it fills the
     * profile views and share fields, builds the share link and reads the subscription status. Any
     * exception in the handler, such as a missing key, is swallowed, and touch is restored in
     * every case.
     */
    private void GetSupplierDetail() {
        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_BUYER_SELLER_DETAIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" +response);
                        try {
                            JSONObject mObjResponse = new JSONObject(response);
                            // Statuses handled: "1" success, "4" invalid mobile toast, "10"
                            // inactive-user popup; any other status shows the server's "msg".
                            if (mObjResponse.getString("status").equals("1")) {

                                JSONArray mainarr = mObjResponse.getJSONArray("sellerbuyer_data");
                                // Every element writes the same fields, so with several entries
                                // the last one decides what is shown and shared.
                                for (int i = 0; i < mainarr.length(); i++) {
                                    JSONObject mInnObjResponse = mainarr.getJSONObject(i);

                                    post_owner_id = mInnObjResponse.getString("pk_id");
                                    txtName.setText(mInnObjResponse.getString("full_name"));
                                    user_category_id = mInnObjResponse.getString("user_category_id");
                                    txtMobile.setText(getString(R.string.call) + " 1");
                                    varMobile = mInnObjResponse.getString("mobile_no");

                                    // Both an empty string and the text "null" count as missing.
                                    // org.json's getString turns a JSON null into "null", so the
                                    // localized category is used only when it has real text;
                                    // otherwise the plain category is shown.
                                    if (!mInnObjResponse.getString("language_user_category").equals("")
                                            && !mInnObjResponse.getString("language_user_category").equals("null")) {
                                        txtUsertype.setText(mInnObjResponse.getString("language_user_category"));
                                    } else {
                                        txtUsertype.setText(mInnObjResponse.getString("user_category"));
                                    }
                                    // The text is set before the check, so a hidden website view
                                    // still holds "null" or "", which onViewClicked never reads
                                    // because the view cannot be tapped.
                                    txtWebsite.setText(mInnObjResponse.getString("website"));

                                    if (mInnObjResponse.getString("website").equals("null") || mInnObjResponse.getString("website").equals("")){
                                        txtWebsite.setVisibility(View.GONE);
                                    }

                                    //Showing alternate mobile no
                                    if (mInnObjResponse.getString("alternate_mobile_number").equals("null") || mInnObjResponse.getString("alternate_mobile_number").equals("")){
                                        LnrAltMobNo.setVisibility(View.GONE);
                                    }
                                    else {
                                        txtAlternateMobile.setText(getString(R.string.call)+" 2");
                                        varAlternateMobile = mInnObjResponse.getString("alternate_mobile_number");
                                    }

                                    if (mInnObjResponse.getString("email_id").equals("null") || mInnObjResponse.getString("email_id").equals("")) {
                                        txtEmail.setVisibility(View.GONE);
                                    }

                                    // The share name falls back to the full name, and the
                                    // shop-name view is hidden for the same case.
                                    if (mInnObjResponse.getString("business_name").equals("null") || mInnObjResponse.getString("business_name").equals("")){
                                        shareBusinessName = mInnObjResponse.getString("full_name");
                                        txtShopName.setVisibility(View.GONE);
                                    }
                                    else {
                                        shareBusinessName = mInnObjResponse.getString("business_name");
                                    }

                                    if(mInnObjResponse.getString("address_line").equals("null") || mInnObjResponse.getString("address_line").equals("")){
                                        txtAddr.setVisibility(View.GONE);
                                    }

                                    /*Setting user data from json*/
                                    txtEmail.setText(mInnObjResponse.getString("email_id"));
                                    txtShopName.setText(mInnObjResponse.getString("business_name"));
                                    txtAddr.setText(mInnObjResponse.getString("address_line"));

                                    /*Creating Search City Address*/
                                    String address = "";
                                    if (!mInnObjResponse.getString("city").equals("null")
                                            && mInnObjResponse.getString("city").length() > 0) {
                                        address = address + mInnObjResponse.getString("city") + ", ";
                                    }
                                    if (!mInnObjResponse.getString("tahsil_name").equals("null")
                                            && mInnObjResponse.getString("tahsil_name").length() > 0) {
                                        address = address + mInnObjResponse.getString("tahsil_name") + ", ";
                                    }
                                    if (!mInnObjResponse.getString("district_name").equals("null")
                                            && mInnObjResponse.getString("district_name").length() > 0) {
                                        address = address + mInnObjResponse.getString("district_name");
                                    }

                                    txtAddrDetails.setText(address);

                                    // A pin of "null" shows only the state. Otherwise both are
                                    // shown, so state "S" with pin "123" gives "S, 123", and an
                                    // empty pin gives "S, ".
                                    if (!mInnObjResponse.getString("pin_code").equals("null")) {
                                        txtAddrStatePin.setText(mInnObjResponse.getString("state_name")
                                                + ", " + mInnObjResponse.getString("pin_code"));
                                    } else {
                                        txtAddrStatePin.setText(mInnObjResponse.getString("state_name"));
                                    }

                                    // Products/services choice, traced: short "" and long "Seeds"
                                    // hide the short view and set "Seeds"; short "Tools" wins
                                    // whatever long holds; both missing also hides the "about"
                                    // title and clears the value.
                                    boolean visible_long_description = false;
                                    boolean visible_short_description = false;
                                    if (mInnObjResponse.getString("long_description").equals("null") || mInnObjResponse.getString("long_description").equals("")) {
                                        txtAboutUs.setVisibility(View.GONE);
                                    } else {
                                        visible_long_description = true;
                                    }
                                    if (mInnObjResponse.getString("short_description").equals("null") || mInnObjResponse.getString("short_description").equals("")) {
                                        txtAboutUsShort.setVisibility(View.GONE);
                                    } else {
                                        visible_short_description = true;
                                        shareBusinessProductsServices = mInnObjResponse.getString("short_description");
                                    }
                                    if (visible_short_description == false) {
                                        shareBusinessProductsServices = mInnObjResponse.getString("long_description");
                                    }

                                    if (visible_short_description == false && visible_long_description == false) {
                                        txtAboutUsTitle.setVisibility(View.GONE);
                                        shareBusinessProductsServices = "";
                                    }

                                    txtAboutUs.setText(mInnObjResponse.getString("long_description"));
                                    txtAboutUsShort.setText(mInnObjResponse.getString("short_description"));

                                    // The image URL is base_url plus profile_pic_path. If either
                                    // key is missing, the JSONException falls back to the default
                                    // drawable, which is also the placeholder while loading.
                                    try {
                                        Picasso.get().load(mObjResponse.getString("base_url") + mInnObjResponse.getString("profile_pic_path"))
                                                .placeholder(R.drawable.default_profile).into(profileImageToolbar);
                                    } catch (JSONException e) {
                                        Picasso.get().load(R.drawable.default_profile).placeholder(R.drawable.default_profile).into(profileImageToolbar);
                                    }
                                }

                                // Built once, after the loop, from session values and seller_id
                                // rather than from the response entries.
                                shareBusinessLink = "https://farmboard.example/lksh87w684/" + mSessionManager.getStringData("USER_ID") + "/" + seller_id + "/" + mSessionManager.getStringData("USER_LANGUAGE_CODE");
                                // getJSONObject throws if "sharepostdata" or "user_subscription"
                                // is absent. That skips every later step, including the empty-list
                                // check, but touch is still restored below.
                                JSONObject mObjResponseShare = mObjResponse.getJSONObject("sharepostdata");
                                shareBusinessShortMessage = mObjResponseShare.getString("content_1");
                                shareBusinessLongMessage = mObjResponseShare.getString("content_2");
                                sellerId = mObjResponseShare.getString("seller_id");

                                JSONObject mObjResponseSubscription = mObjResponse.getJSONObject("user_subscription");
                                subscriptionStatus = mObjResponseSubscription.getString("user_subscription_status");

                                // An empty seller list shows a toast and pops this fragment off
                                // the back stack; the share fields above have already been set
                                // from the response by then.
                                if (mainarr.length() == 0) {
                                    UtilityMethods.showToast(getActivity(), getString(R.string.service_not_available));
                                    getFragmentManager().popBackStack();
                                }

                            } else if (mObjResponse.getString("status").equals("4")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.valid_mobile));
                            } else if (mObjResponse.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), mObjResponse.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                        // Runs after every path of the success listener, including swallowed
                        // exceptions, so touch is always restored.
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // NoConnectionError is a subclass of Volley's NetworkError, so it has
                            // to be tested first to get the internet message. A ParseError or any
                            // other error shows nothing.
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("seller_id", seller_id);
                params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                Log.e("Params", "URL " + Constants.URL_BUYER_SELLER_DETAIL + " " +params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // Zero retries: one attempt with the Constants.KEY_TIME_OUT timeout, after which the error
        // listener runs.
        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches translated share labels for the session language. On status "1" it reads only
     * data[0] and appends ": " to each value, so "Business" becomes "Business: ". An empty array
     * or a missing key throws into the empty catch and leaves the remaining defaults as they are.
     * This request never touches the touch-blocking overlay.
     */
    private void getSharePostLabels() {
        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_GET_LABELS,
                response -> {
                    Log.e("response", "response -->>" +response);
                    try {
                        JSONObject mObjResponse = new JSONObject(response);
                        if (mObjResponse.getString("status").equals("1")) {

                            JSONArray mainarr = mObjResponse.getJSONArray("data");
                            JSONObject mInnObjResponse = mainarr.getJSONObject(0);

                                shareBusinessTitle = mInnObjResponse.getString("agro_post_ad");
                                shareBusinessNameLabel = mInnObjResponse.getString("business_name")+": ";
                                shareBusinessProductsServicesLabel = mInnObjResponse.getString("products_services")+": ";
                                shareBusinessLinkLabel = mInnObjResponse.getString("agro_post_link")+": ";
                                shareBusinessShortMessageLabel = mInnObjResponse.getString("short_message")+": ";
                                shareBusinessLongMessageLabel = mInnObjResponse.getString("long_essage")+": ";

                        } else if (mObjResponse.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), mObjResponse.getString("msg"));
                        }
                    } catch (Exception e) {

                    }
                },
                error -> {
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
                    } catch (Exception e) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("language_id", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                Log.e("Params", "URL " + Constants.URL_GET_LABELS + " " +params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Logs a share with the session user, sellerId and postType. Status "1" only requires a
     * "post_data" object; its absence throws into the empty catch. Other statuses show the popup
     * or the server message like the other requests.
     */
    private void callSharePostLogApi() {
        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_LOG_SHARE_POST_DETAIL,
                response -> {
                    Log.e("response", "response -->>" +response);
                    try {
                        JSONObject mObjResponse = new JSONObject(response);
                        if (mObjResponse.getString("status").equals("1")) {

                            JSONObject mainarr = mObjResponse.getJSONObject("post_data");

                        } else if (mObjResponse.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), mObjResponse.getString("msg"));
                        }
                    } catch (Exception e) {

                    }
                },
                error -> {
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
                    } catch (Exception e) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("seller_id", sellerId);
                params.put("type", postType);
                Log.e("Params", "URL " + Constants.URL_LOG_SHARE_POST_DETAIL + " " +params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Releases the ButterKnife view bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Passes the toolbar toggle image tap to the dashboard activity's ToggleClick.
     */
    @OnClick(R.id.img_toggle)
    public void onViewClicked() {
        Constants.mDashboardActivity.ToggleClick();
    }

    /**
     * Call buttons go through checkIsSubscribed first, which may start a free-plan request or
     * switch to the subscriptions screen and return false. When allowed, a loaded interstitial is
     * shown, and its close listener places the call; otherwise the call is placed directly.
     */
    @OnClick({R.id.txt_mobile, R.id.txt_email, R.id.txt_website, R.id.txt_alternate_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_mobile:
                if (checkIsSubscribed()) {
                    if (mMobileInterstitialAd != null && mMobileInterstitialAd.isLoaded()) {
                        mMobileInterstitialAd.show();
                    } else {
                        startCallMobile();
                    }
                }
                break;
            case R.id.txt_alternate_mobile:
                if (checkIsSubscribed()) {
                    if (mAlternateMobileInterstitialAd != null && mAlternateMobileInterstitialAd.isLoaded()) {
                        mAlternateMobileInterstitialAd.show();
                    } else {
                        startCallAlternateMobile();
                    }
                }
                break;
            case R.id.txt_email:
                // The address is taken from the email view's text. The second setType replaces
                // "text/plain", so the chooser is offered "message/rfc822". If no app can handle
                // it, the ActivityNotFoundException is caught and nothing is shown.
                String[] To = new String[]{txtEmail.getText().toString().trim()};
                String[] CC = new String[]{""};
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, To);
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
                emailIntent.setType("message/rfc822");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    Log.i("email", "Finished sending email...");
                } catch (android.content.ActivityNotFoundException ex) {
                }
                break;
            case R.id.txt_website:
                try {
                    String url = txtWebsite.getText().toString().trim();
                    if (!txtWebsite.getText().toString().trim().contains("http://")
                            && !txtWebsite.getText().toString().trim().contains("https://")) {
                        url = "http://" + txtWebsite.getText().toString().trim();
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {

                }
                break;

        }
    }

    /**
     * A trimmed number under 10 characters, such as "12345", only shows a toast. Otherwise the
     * call is logged first, then "1234567890" is dialed as "tel:+911234567890".
     */
    private void startCallMobile() {
        if (varMobile.trim().length() < 10){
            UtilityMethods.showToast(getActivity(), getString(R.string.mobile_not_available));
        }
        else {
            CallCallStatisticsWebservice(varMobile.trim());
            // Without the call permission the dialer opens with the number, for the user to call.
            Intent mIntent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
            mIntent.setData(Uri.parse("tel:+91" + varMobile.trim()));
            startActivity(mIntent);
        }
    }

    /**
     * Same rule and order as startCallMobile, applied to the alternate number.
     */
    private void startCallAlternateMobile() {
        if (varAlternateMobile.trim().length() < 10) {
            UtilityMethods.showToast(getActivity(), getString(R.string.mobile_not_available));
        }
        else {
            CallCallStatisticsWebservice(varAlternateMobile.trim());
            // Without the call permission the dialer opens with the number, for the user to call.
            Intent mIntent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
            mIntent.setData(Uri.parse("tel:+91" + varAlternateMobile.trim()));
            startActivity(mIntent);
        }
    }

    /**
     * Records a call: caller id and category from the session, callee id and category from the
     * detail response, plus the number dialed, with is_first_call sent empty. Only errors are
     * shown to the user. tuchOn runs here as well, though this request never blocked touch.
     */
    private void CallCallStatisticsWebservice(String mobile_no) {
        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_SAVE_CALLS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" +response);
                        try {
                            JSONObject mObjResponse = new JSONObject(response);
                            if (mObjResponse.getString("status").equals("1")) {
                            } else if (mObjResponse.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), mObjResponse.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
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
                        } catch (Exception e) {

                        }
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("called_mb_no", mobile_no);
                params.put("calling_type_id", mSessionManager.getStringData("USER_CATEGORY_ID"));
                params.put("called_type_id", user_category_id);
                params.put("calling_user_id", mSessionManager.getStringData("USER_ID"));
                params.put("called_user_id", post_owner_id);
                params.put("is_first_call", "");
                Log.e("Params", "URL " + Constants.URL_SAVE_CALLS + " " +params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Builds a themed, cancelable dialog with two buttons, each of which dismisses the dialog
     * before sharing. The background is made transparent so only the inflated layout is drawn.
     */
    private void showShareDialog() {
        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.StyleDataConfirmationDialog));
        View mView = getLayoutInflater().inflate(R.layout.dialog_share, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(true);

        Button btnWhatsApp = mView.findViewById(R.id.btn_whatsapp);
        Button btnFacebook = mView.findViewById(R.id.btn_facebook);

        AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.StyleDialogUpDownAnimation;

        /* Button click Listeners */
        btnWhatsApp.setOnClickListener(view -> {
            dialog.dismiss();
            //Go to whatsapp
            shareOnWhatsApp();
        });
        btnFacebook.setOnClickListener(view -> {
            dialog.dismiss();
            //Go to facebook
            shareOnFacebook();
        });

        dialog.show();

        /* Code for dialog window adjust size as per device  */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = (int) (deviceWidth * 0.80f);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Needs WRITE_EXTERNAL_STORAGE. Without it the permission is requested with code 0 and nothing
     * is shared, so the user must tap WhatsApp again after granting. The text is: title in
     * asterisks, name with user type in brackets, an optional products line, a blank line, the
     * link, then the short message in asterisks and the long message. The intent is limited to the
     * WhatsApp package, so if it is missing a toast is shown.
     */
    private void shareOnWhatsApp() {
        try {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                int id = 0;
                if (isImageBusiness) {
                    id = R.drawable.app_icon;

                    // Glide decodes the app icon off the calling path, so the intent is sent from
                    // this callback once the bitmap is ready.
                    Glide.with(getContext()).asBitmap().load(id).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap myimage, @Nullable Transition<? super Bitmap> transition) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            myimage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            // The bitmap is saved to the shared image store under a random name
                            // from "0.jpeg" to "9999.jpeg", and the returned content URI string is
                            // attached as the stream.
                            String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), myimage,
                                    String.valueOf(new Random().nextInt(10000)) + ".jpeg", null);

                            String share = "*" + shareBusinessTitle + "*\n";
                            share = share.concat(shareBusinessNameLabel + shareBusinessName + " ("+txtUsertype.getText().toString()+")\n");

                            if (!TextUtils.isEmpty(shareBusinessProductsServices)) {
                                share = share.concat(shareBusinessProductsServicesLabel + shareBusinessProductsServices + "\n");
                            }

                            if (!TextUtils.isEmpty(share)) {
                                share = share.concat("\n" + shareBusinessLinkLabel + shareBusinessLink + "\n\n*"+shareBusinessShortMessage+"*\n"+shareBusinessLongMessage+"\n");
                            }

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);

                            intent.putExtra(Intent.EXTRA_TEXT, share);
                            intent.setType("text/plain");

                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                            // This setType replaces "text/plain", so the intent is sent as an
                            // image with the text as an extra.
                            intent.setType("image/jpeg");

                            intent.setPackage("com.whatsapp");
                            startActivity(intent);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                } else {
                    String share = "*" + shareBusinessTitle + "*\n";
                    share = share.concat(shareBusinessNameLabel + shareBusinessName + " ("+txtUsertype.getText().toString()+")\n");

                    if (!TextUtils.isEmpty(shareBusinessProductsServices)) {
                        share = share.concat(shareBusinessProductsServicesLabel + shareBusinessProductsServices + "\n");
                    }

                    if (!TextUtils.isEmpty(share)) {
                        share = share.concat("\n" + shareBusinessLinkLabel + shareBusinessLink + "\n\n*"+shareBusinessShortMessage+"*\n"+shareBusinessLongMessage+"\n");
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);

                    intent.putExtra(Intent.EXTRA_TEXT, share);
                    intent.setType("text/plain");

                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 0);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Please install WhatsApp first!", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the same text as the WhatsApp share and passes it as the hashtag of a link share. It
     * opens only when ShareDialog.canShow allows link content; otherwise nothing happens. Results
     * go to the callback registered in onCreateView.
     */
    private void shareOnFacebook(){
        try {

            String share = "*" + shareBusinessTitle + "*\n";
            share = share.concat(shareBusinessNameLabel + shareBusinessName + " ("+txtUsertype.getText().toString()+")\n");

            if (!TextUtils.isEmpty(shareBusinessProductsServices)) {
                share = share.concat(shareBusinessProductsServicesLabel + shareBusinessProductsServices + "\n");
            }

            if (!TextUtils.isEmpty(share)) {
                share = share.concat("\n" + shareBusinessLinkLabel + shareBusinessLink + "\n\n*"+shareBusinessShortMessage+"*\n"+shareBusinessLongMessage+"\n");
            }

            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setShareHashtag(new ShareHashtag.Builder()
                                .setHashtag(share)
                                .build())
                        .build();

                shareDialog.show(linkContent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Please install Facebook first!", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empty status asks the server for free plan "1" with no transaction or payment type and
     * returns false. After that succeeds, GetSupplierDetail runs again and refreshes the status,
     * so the next tap can go through. "EXPIRED" switches to the subscriptions screen, "ACTIVE"
     * returns true, and any other value returns false without doing anything.
     */
    private boolean checkIsSubscribed(){
        boolean sts = false;
        if(TextUtils.isEmpty(subscriptionStatus)){
            saveSubscriptionDetails("1","","");
        }
        else if(!TextUtils.isEmpty(subscriptionStatus) && subscriptionStatus.equalsIgnoreCase("EXPIRED")) {
            SubscriptionsFragment mSubscriptionFragment = new SubscriptionsFragment();
            Constants.mDashboardActivity.changeFragment(mSubscriptionFragment, "SubscriptionsFragment");
        }
        else if(!TextUtils.isEmpty(subscriptionStatus) && subscriptionStatus.equalsIgnoreCase("ACTIVE")) {
            sts = true;
        }
        return sts;
    }

    /**
     * Sends user_id and subscription_id both as plain fields and inside a JSON object passed
     * through UtilityMethods.getEnAppVal as appID. reference_id and payment_mode are added only
     * when non-empty. On status "1" it confirms with a toast and fetches the details again if
     * online, or shows the internet dialog.
     */
    private void saveSubscriptionDetails(String plan_id, String txn_id, String pay_type) {
        StringRequest strRequest = new StringRequest(Request.Method.POST, Constants.URL_save_subscription,
                response -> {
                    Log.e("response", "response -->>" +response);
                    try {
                        JSONObject mObjResponse = new JSONObject(response);
                        if (mObjResponse.getString("status").equals("1")) {
                            if (InternetConnection.isInternetAvailable(getActivity())){
                                Toast.makeText(getContext(),"Your free subscription plan is activated successfully!",Toast.LENGTH_SHORT).show();
                                GetSupplierDetail();
                            }
                            else{
                                UtilityMethods.showInternetDialog(getActivity());
                            }
                        } else if (mObjResponse.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), mObjResponse.getString("msg"));
                        }
                    } catch (Exception e) {

                    }
                },
                error -> {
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
                    } catch (Exception e) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // A failure while filling the JSON is swallowed, and appID is then built from
                // whatever the object already holds.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", mSessionManager.getStringData("USER_ID"));
                    jsonObject.put("subscription_id", plan_id);
                } catch (Exception e) {
                }
                params.put("appID", new UtilityMethods().getEnAppVal(jsonObject.toString()));
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("subscription_id", plan_id);
                if(!TextUtils.isEmpty(txn_id))
                    params.put("reference_id", txn_id);
                if(!TextUtils.isEmpty(pay_type))
                    params.put("payment_mode", pay_type);
                Log.e("Params", "URL " + Constants.URL_save_subscription + " " +params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        RequestQueue queue = MyApplication.getInstance().getReqQueue();
        queue.add(strRequest).setRetryPolicy(new DefaultRetryPolicy(
                Constants.KEY_TIME_OUT,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

}
