/*
 * Shows one marketplace post in detail and lets the viewer favourite, report, share, chat about or
 * call about it. onCreateView binds the views, prepares the image slider and ads, then posts
 * GetPostDetail, whose response fills the screen and the shared fields (owner id, phone number,
 * share texts, image list, subscription status) that later click handlers read. Labels for shared
 * messages come from a second request, getSharePostLabels, and replace the built-in English
 * defaults. Network work goes through Volley string requests on the application queue; each one
 * maps a "status" of "1" to success and "10" to the inactive-user popup. Chat and call first pass
 * checkIsSubscribed, which may start a free plan or open the subscriptions screen instead.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Model.PostImageModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.MyBounceInterpolator;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class SeedDetailFragment extends Fragment {

    /**
     * ButterKnife fills these views in onCreateView's bind call, so they must not be touched
     * before that call or after onDestroyView unbinds them.
     */
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_created_at)
    TextView txtCreatedAt;
    @BindView(R.id.txt_businessname)
    TextView txtBusinessname;
    @BindView(R.id.btSharePost)
    Button btSharePost;
    @BindView(R.id.txt_report_post)
    TextView txtReportPost;
    @BindView(R.id.img_favourite)
    ImageView imgFavourite;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layoutDots)
    LinearLayout layoutDots;
    @BindView(R.id.txt_post_type)
    TextView txtPostType;
    @BindView(R.id.Lnr_price)
    LinearLayout LnrPrice;
    @BindView(R.id.txt_seed_name)
    TextView txtSeedName;
    @BindView(R.id.txt_user_type)
    TextView txtUserType;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    /**
     * Overlay passed to UtilityMethods.tuchOff before a request and to tuchOn in both the success
     * and error listeners, so the pair is closed whatever the outcome.
     */
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.txt_Seller_name)
    TextView txtSellerName;
    @BindView(R.id.txt_seller_location)
    TextView txtSellerLocation;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.txt_used)
    TextView txtUsed;
    @BindView(R.id.cardView_adv_Slider_surchbuses_fragment)
    RelativeLayout cardViewAdvSliderSurchbusesFragment;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.txt_interested_count)
    TextView txtInterestedCount;
    @BindView(R.id.Lnr_interested_count)
    LinearLayout LnrInterestedCount;
    @BindView(R.id.Lnr_chat_Call)
    LinearLayout LnrChatCall;
    @BindView(R.id.img_info)
    ImageView imgInfo;
    @BindView(R.id.Lnr_call)
    LinearLayout LnrCall;
    @BindView(R.id.Lnr_chat)
    LinearLayout LnrChat;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.edt_buyer_remarks)
    EditText edtBuyerRemarks;
    @BindView(R.id.edt_proposed_price)
    EditText edtProposedPrice;
    @BindView(R.id.txt_seed_price)
    TextView txtSeedPrice;
    @BindView(R.id.Lnr_report)
    LinearLayout LnrReport;
    Unbinder unbinder;
    private AdView mAdView;
    /**
     * Each interstitial's onAdClosed listener continues with startChat or startCall, so closing a
     * shown ad still leads on to the action.
     */
    private InterstitialAd mChatInterstitialAd, mCallInterstitialAd;

    private View view;
    /**
     * repostReason is rebuilt by the report dialog's submit button and read later by SendReport's
     * params; mobile_no is filled from the detail response and used by startCall and the call log
     * request.
     */
    String repostReason = "",
            mobile_no = "";

    SessionManager mSessionManager;
    private String txtpinCode;
    /**
     * Post id as passed in or restored from arguments; this is the id sent to the detail, report,
     * share log and chat requests. Post_id below is the server's pk_id and is what the favourite
     * requests send.
     */
    String post_id;
    String From;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * currentPage is the index the slider timer will move to next; NUM_PAGES is the image count,
     * set in SetImageToSlider.
     */
    int currentPage = 0, NUM_PAGES = 0;
    Timer sliderTimer;
    ArrayList<PostImageModel> ImageList;
    /**
     * Favourite state kept as the string "0" or "1"; the heart icon and the choice between
     * MakeFavourite and MakeUnFavourite both follow it.
     */
    String IsFavourite = "0";
    /**
     * post_owner_id is compared with the session's USER_ID to hide actions on one's own post and
     * to block chat and call to oneself.
     */
    String Post_id = "", Post_user_id = "",
            created_at = "",
            user_category_id = "", post_owner_id = "";

    CallbackManager callbackManager;
    ShareDialog shareDialog;
    /**
     * Set to true only when the response's post_image is "Yes"; it picks the image branch in both
     * share methods.
     */
    private boolean isImagePost = false;
    /**
     * Built-in English defaults; getSharePostLabels overwrites them with server labels, and the
     * share methods read whatever values are present when the user shares.
     */
    private String sharePostTitle = "TaltaRia Ad", sharePostName = "", sharePostPrice = "",
            sharePostMoreDetails = "", sharePostPostLink = "", sharePostShortMessage = "",
            sharePostLongMessage = "", sharePostImage = "", sharePostImageUrl = "", postType = "Post";
    private String sharePostNameLabel = "Post Name: ",
            sharePostPriceLabel = "Price: ",
            sharePostMoreDetailsLabel = "More Details: ",
            sharePostPostLinkLabel = "TaltaRia Link: ",
            sharePostShortMessageLabel = "Short Message: ",
            sharePostLongMessageLabel = "Long Message: ";
    /**
     * Empty until GetPostDetail reads user_subscription; checkIsSubscribed treats empty, "EXPIRED"
     * and "ACTIVE" differently.
     */
    private String subscriptionStatus = "";

    /**
     * Stores the post id and the origin screen both in fields and as a two-element "post" string
     * array in the arguments; index 0 is the id and index 1 the origin, the order onCreateView
     * reads them back in.
     */
    public SeedDetailFragment(String post_id, String From) {
        this.post_id = post_id;
        this.From = From;
        // Kept as arguments, so the system can recreate the fragment with the same post.
        Bundle arguments = new Bundle();
        arguments.putStringArray("post", new String[]{post_id, From});
        setArguments(arguments);
    }

    /**
     * Empty constructor the framework calls when it recreates the fragment; the arguments bundle
     * it restores is what onCreateView then reads.
     */
    public SeedDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are refilled from arguments rather than trusted from the constructor, so a
        // recreated instance gets the same post id and origin.
        String[] post = getArguments().getStringArray("post");
        post_id = post[0];
        From = post[1];
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_seed_detail, container, false);

        // Sets up the host activity's toolbars for this screen through the static activity
        // reference in Constants.
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();

        //Ads
        //admob
        mAdView = view.findViewById(R.id.adView);
        // Banner request built with two test device ids; the listener below leaves every callback
        // empty, so loading or failing changes nothing on screen.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("0517C497059676287DAF8ED648C911CC")
                .build();

        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {


            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {

            }
        });


        mAdView.loadAd(adRequest);

        // The chat and call interstitials are created and loaded here, with the view, so an ad can
        // already be loaded by the time a button is tapped.
        mChatInterstitialAd = new InterstitialAd(getActivity());
        // set the ad unit ID
        mChatInterstitialAd.setAdUnitId(getString(R.string.post_det_chat_btn));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        mChatInterstitialAd.loadAd(adRequest1);
        mChatInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                startChat();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {

            }
        });

        mCallInterstitialAd = new InterstitialAd(getActivity());
        // set the ad unit ID
        mCallInterstitialAd.setAdUnitId(getString(R.string.post_det_call_btn));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        mCallInterstitialAd.loadAd(adRequest2);
        mCallInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                startCall();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {

            }
        });

        // Origin "Home" highlights bottom toolbar position 0; any other origin highlights position
        // 4.
        if (From.equals("Home"))
            Constants.mDashboardActivity.ChangeBottonToolbarPosition(0);
        else
            Constants.mDashboardActivity.ChangeBottonToolbarPosition(4);

        // Bind must come before SetAdViewPager, which uses viewPager and layoutDots, and
        // SetAdViewPager must come before GetPostDetail, whose response clears and fills
        // ImageList.
        unbinder = ButterKnife.bind(this, view);
        mSessionManager = new SessionManager(getActivity());
        SetAdViewPager();

        // The overlay is switched off before the detail request and switched back on in that
        // request's listeners; without a connection only the dialog is shown and no request is
        // made.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            GetPostDetail();
            getSharePostLabels();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }

        // Slider height is set to three fifths of the screen width; a 1080 px wide screen gives
        // 1080 * 3 / 5 = 648 px.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels * 3 / 5;
        cardViewAdvSliderSurchbusesFragment.getLayoutParams().height = width;

        // Set after ButterKnife.bind, so this listener replaces the one bind set for btSharePost;
        // a tap opens the share choice and logs the share at the same moment, before the user
        // picks a target.
        btSharePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                callSharePostLogApi();
            }
        });

        //facebook share
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(getActivity());
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("FacebookSuccess", result.getPostId());
            }

            @Override
            public void onCancel() {
                Log.d("FacebookCancel", "Cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("FacebookException", error.toString());
            }
        });

        return view;
    }

    /**
     * Forwards activity results to the share callback manager; without this the share dialog's
     * callback is not told the outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the post id, user id and language code and, on status "1", copies the post into the
     * views and into the fields later used by favourite, report, chat, call and share. A JSON
     * error at any step is swallowed, so fields read before the failing key keep their new values
     * and the rest keep old ones.
     */
    final void GetPostDetail() {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_VIEW_POST_DETAIL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "1" fills the screen, "10" shows the inactive-user popup, and
                            // any other status shows the server's "msg" text as a toast.
                            if (jsonObject.getString("status").equals("1")) {
                                JSONObject jsonObjectPost = jsonObject.getJSONObject("post_data");
                                Post_id = jsonObjectPost.getString("pk_id");
                                created_at = jsonObjectPost.getString("created_at");

                                sharePostName = jsonObjectPost.getString("post_name");
                                sharePostImage = jsonObjectPost.getString("post_image");
                                // Only the literal "Yes", in any letter case, marks an image post;
                                // any other value leaves the flag as it was.
                                if (!TextUtils.isEmpty(sharePostImage) && sharePostImage
                                        .equalsIgnoreCase("Yes")) {
                                    isImagePost = true;
                                }

                                // Price for sharing gets "/-" appended, so "500" becomes "500/-";
                                // the on-screen price below is shown without it.
                                sharePostPrice = jsonObjectPost.getString("price") + "/-";
                                sharePostMoreDetails = jsonObjectPost.getString("description");
                                // Share link is built from the post id, the current user's id and
                                // the language code as three path segments after a fixed prefix.
                                sharePostPostLink = "https://farmlistings.example/lksh54w724/" + post_id
                                        + "/" + mSessionManager.getStringData("USER_ID")
                                        + "/" + mSessionManager.getStringData("USER_LANGUAGE_CODE");

                                JSONObject jsonObjectShareData = jsonObject.getJSONObject("sharepostdata");
                                sharePostShortMessage = jsonObjectShareData.getString("content_1");
                                sharePostLongMessage = jsonObjectShareData.getString("content_2");

                                // created_at is turned into "today", "yesterday" or a "posted on"
                                // date by GetConvertedDate.
                                txtCreatedAt.setText(GetConvertedDate(created_at));
                                txtBusinessname.setText(jsonObjectPost.getString("business_name"));

                                // org.json's getString gives the text "null" for a JSON null, so
                                // both "" and "null" count as no business name and hide the view.
                                if (jsonObjectPost.getString("business_name").equalsIgnoreCase("") || jsonObjectPost.getString("business_name").equalsIgnoreCase("null")) {
                                    txtBusinessname.setVisibility(View.GONE);
                                }

                                txtSeedName.setText(jsonObjectPost.getString("post_name"));

                                // Prefers the category in the user's language and falls back to
                                // the plain user_category when that value is empty or "null".
                                if (jsonObjectPost.getString("language_user_category").equals("") || jsonObjectPost.getString("language_user_category").equals("null")) {
                                    txtUserType.setText(jsonObjectPost.getString("user_category"));
                                } else {
                                    txtUserType.setText(jsonObjectPost.getString("language_user_category"));
                                }

                                //post_type; 1 => sell, 2 => buy, 3 => give on rent, 4 => need on rent
                                if (jsonObjectPost.getString("post_type").equals("") || jsonObjectPost.getString("post_type").equals("null")) {

                                } else {
                                    // Codes 1 to 4 pick their label; any other non-empty code is
                                    // shown as Sell, while an empty or "null" code leaves the text
                                    // as it was.
                                    if (jsonObjectPost.getString("post_type").equals("1"))
                                        txtPostType.setText(getString(R.string.post_type) + " - " + getString(R.string.Sell));
                                    else if (jsonObjectPost.getString("post_type").equals("2"))
                                        txtPostType.setText(getString(R.string.post_type) + " - " + getString(R.string.Buy));
                                    else if (jsonObjectPost.getString("post_type").equals("3"))
                                        txtPostType.setText(getString(R.string.post_type) + " - " + getString(R.string.Give_on_Rent));
                                    else if (jsonObjectPost.getString("post_type").equals("4"))
                                        txtPostType.setText(getString(R.string.post_type) + " - " + getString(R.string.Need_on_Rent));
                                    else
                                        txtPostType.setText(getString(R.string.post_type) + " - " + getString(R.string.Sell));

                                }

                                post_owner_id = jsonObjectPost.getString("user_id");
                                user_category_id = jsonObjectPost.getString("user_category_id");
                                // When the viewer owns the post, chat and call, report and the
                                // favourite icon are hidden.
                                if (post_owner_id.equals(mSessionManager.getStringData("USER_ID"))) {
                                    LnrChatCall.setVisibility(View.GONE);
                                    LnrReport.setVisibility(View.GONE);
                                    imgFavourite.setVisibility(View.GONE);
                                }
                                // Names longer than 60 characters are cut to their first 60,
                                // trimmed, and given "..."; a 75-character name shows 60
                                // characters plus the dots.
                                if (jsonObjectPost.getString("post_name").length() > 60) {
                                    txtSeedName.setText(jsonObjectPost.getString("post_name").substring(0, 60).trim() + "...");
                                } else {
                                    txtSeedName.setText(jsonObjectPost.getString("post_name").trim());
                                }
                                Post_user_id = jsonObjectPost.getString("user_id");
                                txtSeedPrice.setText(jsonObjectPost.getString("price"));
                                txtInterestedCount.setText(jsonObjectPost.getString("interested_cnt"));
                                txtSellerName.setText(jsonObjectPost.getString("full_name"));
                                mobile_no = jsonObjectPost.getString("mobile_no");
                                txtSellerLocation.setText(jsonObjectPost.getString("location"));
                                txtDescription.setText(jsonObjectPost.getString("description"));
                                // Distance is formatted with at most two decimals; 3.456 shows as
                                // "3.46" and 12.0 as "12", followed by the km_away text. A
                                // non-numeric value throws and ends the parsing here.
                                double miles = Double.parseDouble(jsonObjectPost.getString("distance"));
                                txtDistance.setText(new DecimalFormat("##.##").format(miles) + getString(R.string.km_away));

                                // Used/new suffix is skipped when used_new_type is empty or the
                                // top-level used_new_applicable is "no"; "new" appends new_type
                                // and any other value old_type. It is appended after truncation,
                                // so the suffix is not cut.
                                if (jsonObjectPost.getString("used_new_type").equals("") || jsonObject.getString("used_new_applicable").equalsIgnoreCase("no")) {

                                } else {
                                    if (jsonObjectPost.getString("used_new_type").equalsIgnoreCase("new")) {
                                        txtSeedName.setText(txtSeedName.getText().toString().trim() + getString(R.string.new_type));
                                    } else {
                                        txtSeedName.setText(txtSeedName.getText().toString().trim() + getString(R.string.old_type));
                                    }
                                }
                                txtpinCode = jsonObject.getString("pin_code");

                                // Favourite count "1" starts the icon green and IsFavourite at
                                // "1"; any other value starts them grey and "0".
                                if (jsonObjectPost.getString("favourite_cnt").equals("1")) {
                                    IsFavourite = "1";
                                    imgFavourite.setImageResource(R.drawable.favorite_green);
                                } else {
                                    IsFavourite = "0";
                                    imgFavourite.setImageResource(R.drawable.favorite_gray_border);
                                }

                                // A missing profile key is caught locally so the rest of the
                                // parsing still runs; the default profile drawable is the
                                // placeholder while Picasso loads.
                                try {
                                    Picasso.get().load(jsonObject.getString("base_url") + jsonObjectPost.getString("profile_pic_path")).
                                            placeholder(R.drawable.default_profile).into(profileImage);
                                } catch (JSONException e) {

                                }
                                // The list is cleared first because the adapter shares this list,
                                // and a reload would otherwise add the images again.
                                ImageList.clear();
                                // Each of the three image paths is added only when neither "" nor
                                // "null"; the first non-empty one in order 1, 2, 3 becomes the
                                // image used for sharing.
                                if (!jsonObjectPost.getString("post_img1_path").equals("") && !jsonObjectPost.getString("post_img1_path").equals("null")) {
                                    PostImageModel mPostImageModel = new PostImageModel();
                                    mPostImageModel.setImage(jsonObject.getString("base_url") + jsonObjectPost.getString("post_img1_path"));
                                    ImageList.add(mPostImageModel);

                                    sharePostImageUrl = jsonObject.getString("base_url") + jsonObjectPost.getString("post_img1_path");
                                }
                                if (!jsonObjectPost.getString("post_img2_path").equals("") && !jsonObjectPost.getString("post_img2_path").equals("null")) {
                                    PostImageModel mPostImageModel = new PostImageModel();
                                    mPostImageModel.setImage(jsonObject.getString("base_url") + jsonObjectPost.getString("post_img2_path"));
                                    ImageList.add(mPostImageModel);

                                    if (TextUtils.isEmpty(sharePostImageUrl)) {
                                        sharePostImageUrl = jsonObject.getString("base_url") + jsonObjectPost.getString("post_img2_path");
                                    }
                                }
                                if (!jsonObjectPost.getString("post_img3_path").equals("") && !jsonObjectPost.getString("post_img3_path").equals("null")) {
                                    PostImageModel mPostImageModel = new PostImageModel();
                                    mPostImageModel.setImage(jsonObject.getString("base_url") + jsonObjectPost.getString("post_img3_path"));
                                    ImageList.add(mPostImageModel);

                                    if (TextUtils.isEmpty(sharePostImageUrl)) {
                                        sharePostImageUrl = jsonObject.getString("base_url") + jsonObjectPost.getString("post_img3_path");
                                    }
                                }

                                // A missing user_subscription object throws here, so
                                // subscriptionStatus and the slider update below are skipped for
                                // that response.
                                JSONObject jsonObjectSubscription = jsonObject.getJSONObject("user_subscription");
                                subscriptionStatus = jsonObjectSubscription.getString("user_subscription_status");

                                // Slider setup runs last, after ImageList holds every image of
                                // this response.
                                SetImageToSlider();
                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                            }
                        } catch (Exception ex) {

                        }
                        // Outside the try, so the overlay is switched back on even when parsing
                        // throws.
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeout and no-connection share one message; ParseError and any other error type
                // show no toast.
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
                // Form fields sent with the request; getHeaders below declares them as URL-encoded
                // form data.
                Map<String, String> params = new HashMap<>();
                params.put("post_id", post_id);
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));

                Log.e("Params", "URL " + Constants.URL_VIEW_POST_DETAIL + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // Zero retries with Constants.KEY_TIME_OUT as the timeout, so one failed attempt goes
        // straight to the error listener.
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches the share labels in the user's language and overwrites the English defaults; on any
     * failure the defaults, or labels from an earlier success, stay in use.
     */
    private void getSharePostLabels() {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_GET_LABELS,
                response -> {
                    Log.e("response", "response -->>" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equals("1")) {
                            // Only the first object of the "data" array is read.
                            JSONObject dataObject = jsonObject.getJSONArray("data").
                                    getJSONObject(0);
                            sharePostTitle = dataObject.getString("agro_post_ad");
                            // Keys are read as they stand; each label gets ": " appended so a
                            // label "Price" becomes "Price: " in the message.
                            sharePostNameLabel = dataObject.getString("post_mame") + ": ";
                            sharePostPriceLabel = dataObject.getString("price") + ": ";
                            sharePostMoreDetailsLabel = dataObject.getString("more_details") + ": ";
                            sharePostPostLinkLabel = dataObject.getString("agro_post_link") + ": ";
                            sharePostShortMessageLabel = dataObject.getString("short_message") + ": ";
                            sharePostLongMessageLabel = dataObject.getString("long_essage") + ": ";
                        } else if (jsonObject.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (Exception ex) {

                    }
                }, error -> {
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("language_id", mSessionManager.getStringData("USER_LANGUAGE_CODE"));

                Log.e("Params", "URL " + Constants.URL_GET_LABELS + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Records a share of this post with type postType for the current user; the response only
     * matters for status "10" or an error message.
     */
    private void callSharePostLogApi() {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_LOG_SHARE_POST_DETAIL,
                response -> {
                    Log.e("response", "response -->>" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equals("1")) {
                            JSONObject jsonObjectPost = jsonObject.getJSONObject("post_data");

                        } else if (jsonObject.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (Exception ex) {

                    }
                }, error -> {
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("post_id", post_id);
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("type", postType);

                Log.e("Params", "URL " + Constants.URL_LOG_SHARE_POST_DETAIL + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Returns posted_today for today, posted_yesterday for one day back, posted_on plus a
     * formatted date for two or more days back, and "" for a date after today.
     */
    private String GetConvertedDate(String Getdate) {

        String ConvertedDate = "";

        String CurrentDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        Date dtAPIDate = null;
        try {
            // DateFormat.parse(String) stops once the pattern is matched, so a value with a time
            // after the date still parses to that day.
            dtAPIDate = new SimpleDateFormat("yyyy-MM-dd").parse(Getdate);
        } catch (ParseException e) {
        }
        String API_Date = new SimpleDateFormat("yyyy-MM-dd").format(dtAPIDate);
        // Both dates are compared as "yyyy-MM-dd" text, so any time of day on the current date
        // counts as today.
        if (CurrentDate.equals(API_Date)) {
            return getString(R.string.posted_today);
        }

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = myFormat.parse(CurrentDate);
            Date date2 = myFormat.parse(Getdate);
            long diff = date1.getTime() - date2.getTime();

            // A date after today falls through both branches and returns the empty ConvertedDate.
            if (date1.before(date2)) {

            } else if (date2.before(date1)) {

                // Whole days between the post date and today
                int DifferenceDate = (int) (diff / (1000 * 60 * 60 * 24));

                // Both dates sit at midnight, so the difference divides into whole days;
                // 259,200,000 ms / 86,400,000 gives 3, which takes the posted_on branch.
                if (DifferenceDate == 1) {
                    return getString(R.string.posted_yesterday);
                } else {
                    return getString(R.string.posted_on) + GetConvertedDateForPosted(API_Date);


                }

            }
        } catch (Exception e) {
        }

        return ConvertedDate;
    }

    /**
     * Reformats a "yyyy-MM-dd" date as two-digit day, English three-letter month and two-digit
     * year, each separated by " - ".
     */
    private String GetConvertedDateForPosted(String getDate) {

        DateFormat targetFormat = new SimpleDateFormat("dd - MMM - yy", Locale.ENGLISH);
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = originalFormat.parse(getDate);
        } catch (ParseException e) {
        }
        return targetFormat.format(date);
    }

    /**
     * Marks the post as a favourite on the server. The parameter shadows the field of the same
     * name; callers pass the server pk_id, which is empty until the detail response arrives.
     */
    public void MakeFavourite(final String Post_id) {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_MAKE_FAVOURITE_POST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Status "1" confirms with a toast, "2" is handled silently, "10"
                            // shows the inactive popup and anything else shows the server's
                            // message.
                            if (jsonObject.getString("status").equals("1")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.made_favourite));
                            } else if (jsonObject.getString("status").equals("2")) {

                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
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

                // appID is produced by UtilityMethods.getEnAppVal from a JSON object holding the
                // same user_id and post_id that are also sent as plain fields.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("user_id", mSessionManager.getStringData("USER_ID"));
                    obj.put("post_id", Post_id);
                } catch (Exception e) {

                }

                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("post_id", Post_id);
                params.put("appID", new UtilityMethods().getEnAppVal(obj.toString()));
                Log.e("Params", "URL " + Constants.URL_MAKE_FAVOURITE_POST + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Mirror of MakeFavourite against the un-favourite endpoint, with the same status handling and
     * the same appID construction.
     */
    public void MakeUnFavourite(final String Post_id) {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_MAKE_UN_FAVOURITE_POST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.made_unfavourite));
                            } else if (jsonObject.getString("status").equals("2")) {

                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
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
                JSONObject obj = new JSONObject();
                try {
                    obj.put("user_id", mSessionManager.getStringData("USER_ID"));
                    obj.put("post_id", Post_id);
                } catch (Exception e) {

                }
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("post_id", Post_id);
                params.put("appID", new UtilityMethods().getEnAppVal(obj.toString()));
                Log.e("Params", "URL " + Constants.URL_MAKE_UN_FAVOURITE_POST + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Cancelling the timer stops further slide changes being posted against views that unbind is
     * about to release.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        unbinder.unbind();
    }

    /**
     * btSharePost is listed here, but the listener set in onCreateView replaces this one, so only
     * the favourite and report cases run.
     */
    @OnClick({R.id.img_favourite, R.id.txt_report_post, R.id.btSharePost})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_favourite:
                if (InternetConnection.isInternetAvailable(getActivity())) {
                    // Icon and flag change before the request is sent; neither the response nor
                    // the error handler changes them back.
                    if (IsFavourite.equals("0")) {
                        IsFavourite = "1";
                        imgFavourite.setImageResource(R.drawable.favorite_green);
                        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                        myAnim.setInterpolator(interpolator);
                        imgFavourite.startAnimation(myAnim);
                        MakeFavourite(Post_id);
                    } else {
                        IsFavourite = "0";
                        imgFavourite.setImageResource(R.drawable.favorite_gray_border);
                        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 15);
                        myAnim.setInterpolator(interpolator);
                        imgFavourite.startAnimation(myAnim);
                        MakeUnFavourite(Post_id);
                    }
                } else {
                    UtilityMethods.showInternetDialog(getActivity());
                }
                break;
            // The reason is cleared before the dialog opens, so a reason from an earlier report is
            // not carried over.
            case R.id.txt_report_post:
                repostReason = "";
                ShowReportDialog();
                break;

        }
    }


    /**
     * Builds a report dialog with five tick boxes drawn as images; submit joins the ticked reasons
     * into repostReason and calls SendReport, and cancel only closes the dialog.
     */
    private void ShowReportDialog() {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_report, null);
        dialogBuilder.setView(dialogView);
        Button btnsubmit = dialogView.findViewById(R.id.btn_submit);
        Button btncancel = dialogView.findViewById(R.id.btn_cancel);
        // One-element arrays hold the tick states because the anonymous listeners can only capture
        // effectively final locals but must change these values.
        final boolean IsSpamChecked[] = {false};
        final boolean ISWrongGategoryChecked[] = {false};
        final boolean IsAlreadySold[] = {false};
        final boolean IsPolicyViolation[] = {false};
        final boolean IsMisleadin[] = {false};

        ImageView chk_spam = dialogView.findViewById(R.id.chk_spam);
        ImageView chk_wrong_category = dialogView.findViewById(R.id.chk_wrong_category);
        ImageView chk_already_sold = dialogView.findViewById(R.id.chk_already_sold);
        ImageView chk_other_policy_violation = dialogView.findViewById(R.id.chk_other_policy_violation);
        ImageView chk_misleading_info = dialogView.findViewById(R.id.chk_misleading_info);

        // Each tap flips the state and swaps the checkbox_tick and checkbox_untick drawables to
        // match it.
        chk_spam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsSpamChecked[0]) {
                    chk_spam.setImageResource(R.drawable.checkbox_untick);
                    IsSpamChecked[0] = false;
                } else {
                    chk_spam.setImageResource(R.drawable.checkbox_tick);
                    IsSpamChecked[0] = true;
                }
            }
        });

        chk_wrong_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ISWrongGategoryChecked[0]) {
                    chk_wrong_category.setImageResource(R.drawable.checkbox_untick);
                    ISWrongGategoryChecked[0] = false;
                } else {
                    chk_wrong_category.setImageResource(R.drawable.checkbox_tick);
                    ISWrongGategoryChecked[0] = true;
                }
            }
        });

        chk_already_sold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsAlreadySold[0]) {
                    chk_already_sold.setImageResource(R.drawable.checkbox_untick);
                    IsAlreadySold[0] = false;
                } else {
                    chk_already_sold.setImageResource(R.drawable.checkbox_tick);
                    IsAlreadySold[0] = true;
                }
            }
        });

        chk_other_policy_violation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsPolicyViolation[0]) {
                    chk_other_policy_violation.setImageResource(R.drawable.checkbox_untick);
                    IsPolicyViolation[0] = false;
                } else {
                    chk_other_policy_violation.setImageResource(R.drawable.checkbox_tick);
                    IsPolicyViolation[0] = true;
                }
            }
        });

        chk_misleading_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsMisleadin[0]) {
                    chk_misleading_info.setImageResource(R.drawable.checkbox_untick);
                    IsMisleadin[0] = false;
                } else {
                    chk_misleading_info.setImageResource(R.drawable.checkbox_tick);
                    IsMisleadin[0] = true;
                }
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reasons are joined in a fixed order, whatever order they were ticked. Ticking
                // Misleading then Spam gives "Spam, Misleading information". A second submit
                // starts again from no reason.
                repostReason = "";
                if (IsSpamChecked[0]) {
                    if (repostReason.equals(""))
                        repostReason = "Spam";
                    else
                        repostReason = repostReason + ", Spam";
                }
                if (ISWrongGategoryChecked[0]) {
                    if (repostReason.equals(""))
                        repostReason = "Wrong Category";
                    else
                        repostReason = repostReason + ", Wrong Category";

                }
                if (IsAlreadySold[0]) {
                    if (repostReason.equals(""))
                        repostReason = "This post is already sold";
                    else
                        repostReason = repostReason + ", This post is already sold";

                }
                if (IsPolicyViolation[0]) {
                    if (repostReason.equals(""))
                        repostReason = "Other privacy violation";
                    else
                        repostReason = repostReason + ",Other privacy violation";
                }
                if (IsMisleadin[0]) {
                    if (repostReason.equals(""))
                        repostReason = "Misleading information";
                    else
                        repostReason = repostReason + ", Misleading information";
                }

                // With a connection and at least one reason the dialog closes and the report is
                // sent; with nothing ticked a toast asks for a reason and the dialog stays open.
                if (InternetConnection.isInternetAvailable(getActivity())) {
                    if (!repostReason.equals("")) {
                        dialogBuilder.dismiss();
                        SendReport();
                    } else {
                        UtilityMethods.showToast(getActivity(), getString(R.string.select_reason));
                    }
                } else {
                    UtilityMethods.showInternetDialog(getActivity());
                }


            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        // Not cancelable, so only the submit or cancel button closes the dialog.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * Sends the joined report reasons for this post, with the same fields also folded into the
     * appID value.
     */
    private void SendReport() {
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_REPORT_THIS_POST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {
                                UtilityMethods.showToast(getActivity(), getString(R.string.report_submitted));
                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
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

                // The JSON object mirrors the three plain fields and only feeds the appID value.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("user_id", mSessionManager.getStringData("USER_ID"));
                    obj.put("post_id", post_id);
                    obj.put("reports", repostReason);
                } catch (Exception e) {

                }

                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("post_id", post_id);
                params.put("reports", repostReason);
                params.put("appID", new UtilityMethods().getEnAppVal(obj.toString()));
                Log.e("Params", "URL " + Constants.URL_REPORT_THIS_POST + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Called after ImageList is filled; updates the page count, refreshes the adapter, draws the
     * dots with the first one highlighted and restarts the auto-slide timer.
     */
    private void SetImageToSlider() {
        NUM_PAGES = ImageList.size();
        viewPager.getAdapter().notifyDataSetChanged();
        myViewPagerAdapter.notifyDataSetChanged();
        // Exactly one image hides the dots; with no images the dots row stays visible but empty.
        if (NUM_PAGES == 1) {
            layoutDots.setVisibility(View.GONE);
        }
        addBottomDots(0);
        SetSliderAutoTimer();
    }


    /**
     * Creates the shared image list and gives the same list object to the adapter, so later
     * changes to ImageList show after a notify.
     */
    private void SetAdViewPager() {
        ImageList = new ArrayList<>();
        myViewPagerAdapter = new MyViewPagerAdapter(ImageList);
        // Turns off the parent's saving of pager state, so a recreated view starts from the
        // adapter rather than a restored page.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    /**
     * Only page selection matters here; it redraws the dots to highlight the newly selected page.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private TextView[] dots;

    /**
     * Rebuilds the whole dots row on each call, one TextView per image, all grey except the one at
     * currentPage. The length check skips highlighting when there are no images.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[ImageList.size()];
        layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(Constants.mDashboardActivity);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(Constants.mDashboardActivity.getResources().getColor(R.color.colorGray));
            layoutDots.addView(dots[i]);
        }
        if (dots.length > 0)
            dots[currentPage].setTextColor(Constants.mDashboardActivity.getResources().getColor(R.color.colorText));
    }

    /**
     * Pager adapter that inflates one image row per entry of the list it was given; that list is
     * the fragment's ImageList.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private ArrayList<PostImageModel> adsModelArrayList;

        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter(ArrayList<PostImageModel> list) {
            this.adsModelArrayList = list;

        }

        /**
         * Adds the page view to the container and returns that same view as the page key, which
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.row_post_image, container, false);
            ImageView img = view.findViewById(R.id.imgAd);
            Picasso.get().load(adsModelArrayList.get(position).getImage()).into(img);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return adsModelArrayList.size();
        }

        /**
         * Removes the view that instantiateItem returned for this page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Chat and call proceed only when checkIsSubscribed returns true; otherwise that method has
     * already started a free plan or opened the subscriptions screen.
     */
    @OnClick({R.id.Lnr_chat, R.id.Lnr_call})
    public void onViewClickedCall(View view) {
        switch (view.getId()) {
            case R.id.Lnr_call:
                if (checkIsSubscribed())
                    startCall();
                break;
            case R.id.Lnr_chat:
                if (checkIsSubscribed())
                    startChat();
                break;

        }
    }

    /**
     * Reloads the chat interstitial when it is neither loading nor loaded, then opens the chat
     * screen for this post unless the viewer owns it.
     */
    private void startChat() {

        if (!mChatInterstitialAd.isLoading() && !mChatInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mChatInterstitialAd.loadAd(adRequest);
        }

        if (!post_owner_id.equals(mSessionManager.getStringData("USER_ID"))) {

            ChatPersnoalFragment mChatFragment = new ChatPersnoalFragment(mSessionManager.getStringData("USER_ID"), post_id, "Home");
            Constants.mDashboardActivity.changeFragment(mChatFragment, "ChatPersnoalFragment");
        }
    }

    /**
     * Logs the call on the server, then opens the phone app for the owner's number; nothing
     * happens for one's own post, and numbers shorter than 10 characters only show a toast.
     */
    private void startCall() {
        if (!post_owner_id.equals(mSessionManager.getStringData("USER_ID"))) {
            // A 5-character number such as "98765" is below the 10-character minimum and stops
            // here.
            if (mobile_no.length() < 10) {
                UtilityMethods.showToast(getActivity(), getString(R.string.mobile_not_available));
            } else {
                // The call is logged before the intent starts, so the log is sent even if the user
                // hangs up straight away.
                CallCallStatisticsWebservice();
                Intent intent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                // The number is dialed as tel:+91 followed by mobile_no, so mobile_no is expected
                // without that prefix. ACTION_CALL dials without a confirmation step and needs the
                // CALL_PHONE permission; without it the dialer opens with the number.
                intent.setData(Uri.parse("tel:" + "+91" + mobile_no));
                startActivity(intent);
            }
        }
    }

    /**
     * Saves a call record linking caller and owner ids and user categories for this post and
     * number.
     */
    private void CallCallStatisticsWebservice() {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_SAVE_CALLS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", "response -->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("1")) {

                            } else if (jsonObject.getString("status").equals("10")) {
                                UtilityMethods.UserInactivePopup(getActivity());
                            } else {
                                UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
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

                params.put("called_mb_no", mobile_no);
                params.put("post_id", post_id);
                params.put("calling_type_id", mSessionManager.getStringData("USER_CATEGORY_ID"));
                params.put("called_type_id", user_category_id);
                params.put("calling_user_id", mSessionManager.getStringData("USER_ID"));
                params.put("called_user_id", post_owner_id);
                // Sent as "yes" on every call record from this screen.
                params.put("is_first_call", "yes");

                Log.e("Params", "URL " + Constants.URL_SAVE_CALLS + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Tapping the interested count only explains what the number means.
     */
    @OnClick(R.id.Lnr_interested_count)
    public void onViewClicked() {
        UtilityMethods.showToast(getActivity(), getString(R.string.people_count_for_inetrested_people));
    }

    /**
     * Tapping the info icon explains that the distance is measured from the registered location.
     */
    @OnClick(R.id.img_info)
    public void onViewClickedInfo() {
        UtilityMethods.showToast(getActivity(), getString(R.string.distance_from_regi_location));
    }

    /**
     * Moves the slider one page every five seconds and wraps back to the first page after the
     * last.
     */
    private void SetSliderAutoTimer() {
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Post-increment shows currentPage and then advances it; with 3 images the pages
                // go 0, 1, 2 and then currentPage equals 3, so it resets to 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                try {
                    viewPager.setCurrentItem(currentPage++, true);
                } catch (Exception ex) {

                }
            }
        };

        // A reload replaces the running timer, and the view's end stops it.
        if (sliderTimer != null) {
            // A reload replaces the running timer, and the view's end stops it in onDestroyView.
            sliderTimer.cancel();
        }
        // The Timer runs on its own thread, so each tick posts the update to the Handler, which
        // was created on the main thread, where the pager may be changed.
        sliderTimer = new Timer();
        sliderTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 100, 5000);
    }

    /**
     * Shows a themed dialog with two buttons; each one closes the dialog before starting its share
     * method.
     */
    private void showShareDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(new ContextThemeWrapper(getContext(),
                R.style.StyleDataConfirmationDialog));
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share, null);

        builder.setView(view);
        builder.setCancelable(true);


        Button btnWhatsApp = view.findViewById(R.id.btn_whatsapp);
        Button btnFacebook = view.findViewById(R.id.btn_facebook);

        // Create the AlertDialog
        final androidx.appcompat.app.AlertDialog confirmDialog = builder.create();
        // Transparent window background, so only the inflated layout is drawn.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog uses the up-down animation style when it opens and closes.
        confirmDialog.getWindow().getAttributes().windowAnimations = R.style.StyleDialogUpDownAnimation;

        btnWhatsApp.setOnClickListener(view1 -> {
            confirmDialog.dismiss();
            shareOnWhatsApp();
        });

        btnFacebook.setOnClickListener(view1 -> {
            confirmDialog.dismiss();
            shareOnFacebook();
        });

        confirmDialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;

        // Attributes are copied from the shown window so only the width changes, to 80% of the
        // screen; a 1080 px screen gives 864 px.
        WindowManager.LayoutParams layoutParamsDialog = new WindowManager.LayoutParams();
        layoutParamsDialog.copyFrom(confirmDialog.getWindow().getAttributes());

        layoutParamsDialog.width = (int) (deviceWidth * 0.8f);

        confirmDialog.getWindow().setAttributes(layoutParamsDialog);
    }

    /**
     * Written by both share methods and read inside the Glide callback, which runs after the
     * method has returned.
     */
    private String shareMessage = "";

    /**
     * Composes the share text and sends it, with the post image when isImagePost is set, to the
     * messaging app's package. Storage write permission is required on both paths.
     */
    @SuppressLint("InlinedApi")
    private void shareOnWhatsApp() {
        shareMessage = "";

        // When the post type label is blank the message has no type in brackets; otherwise the
        // type is appended to the name.
        if (txtPostType.getText().toString() == null || txtPostType.getText().toString()
                .equals("") || txtPostType.getText().toString().equals("null")) {
            shareMessage = "*" + sharePostTitle + "*" + "\n"
                    + sharePostNameLabel + sharePostName + "\n"
                    + sharePostPriceLabel + sharePostPrice + "\n"
                    + sharePostMoreDetailsLabel + sharePostMoreDetails + "\n\n"
                    + sharePostPostLinkLabel + sharePostPostLink + "\n\n"
                    + "*" + sharePostShortMessage + "*\n" + sharePostLongMessage;
        } else {
            // The bracketed type is the on-screen label minus the post_type text and " - "; a
            // label ending "- Sell" adds " (Sell)" after the name. Title and short message are
            // wrapped in asterisks.
            shareMessage = "*" + sharePostTitle + "*" + "\n"
                    + sharePostNameLabel + sharePostName
                    + " (" + txtPostType.getText().toString()
                    .replace(getString(R.string.post_type) + " - ", "") + ")\n"
                    + sharePostPriceLabel + sharePostPrice + "\n"
                    + sharePostMoreDetailsLabel + sharePostMoreDetails + "\n\n"
                    + sharePostPostLinkLabel + sharePostPostLink + "\n\n"
                    + "*" + sharePostShortMessage + "*\n" + sharePostLongMessage;
        }

        try {
            // Without write permission nothing is shared; the permission is requested and the user
            // has to tap share again once it is granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                if (isImagePost) {
                    // Glide loads the image in the background and onResourceReady runs later with
                    // the bitmap, so the intent is built only after the download completes.
                    Glide.with(getContext()).asBitmap().load(sharePostImageUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            // The bitmap is saved into the media store under a random name from 0
                            // to 9999 plus ".jpeg", and the returned content URI is attached as
                            // the stream.
                            String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                                    bitmap, String.valueOf(new Random().nextInt(10000)) + ".jpeg", null);
                            Intent whatsappIntent = new Intent();
                            whatsappIntent.setAction(Intent.ACTION_SEND);
                            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            whatsappIntent.setType("text/plain");
                            whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                            // The second setType replaces "text/plain", so the intent goes out as
                            // image/jpeg with the text as an extra.
                            whatsappIntent.setType("image/jpeg");
                            // Targets one app package, so if it is not installed startActivity
                            // fails rather than offering a chooser.
                            whatsappIntent.setPackage("com.whatsapp");
                            startActivity(whatsappIntent);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                } else {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);
                }
            } else {
                // Permission is requested with request code 0.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Please install WhatsApp first!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same message as shareOnWhatsApp and opens the library's share dialog, with the
     * saved image as a photo for image posts or as link content otherwise.
     */
    @SuppressLint("InlinedApi")
    private void shareOnFacebook() {
        shareMessage = "";

        if (txtPostType.getText().toString() == null || txtPostType.getText().toString()
                .equals("") || txtPostType.getText().toString().equals("null")) {
            shareMessage = "*" + sharePostTitle + "*" + "\n"
                    + sharePostNameLabel + sharePostName + "\n"
                    + sharePostPriceLabel + sharePostPrice + "\n"
                    + sharePostMoreDetailsLabel + sharePostMoreDetails + "\n\n"
                    + sharePostPostLinkLabel + sharePostPostLink + "\n\n"
                    + "*" + sharePostShortMessage + "*\n" + sharePostLongMessage;
        } else {
            shareMessage = "*" + sharePostTitle + "*" + "\n"
                    + sharePostNameLabel + sharePostName
                    + " (" + txtPostType.getText().toString()
                    .replace(getString(R.string.post_type) + " - ", "") + ")\n"
                    + sharePostPriceLabel + sharePostPrice + "\n"
                    + sharePostMoreDetailsLabel + sharePostMoreDetails + "\n\n"
                    + sharePostPostLinkLabel + sharePostPostLink + "\n\n"
                    + "*" + sharePostShortMessage + "*\n" + sharePostLongMessage;
        }

        try {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                if (isImagePost) {
                    Glide.with(getContext()).asBitmap().load(sharePostImageUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                                    bitmap, String.valueOf(new Random().nextInt(10000)) + ".jpeg", null);

                            // The dialog is shown only if canShow reports that this content type
                            // can be presented; otherwise nothing happens.
                            if (ShareDialog.canShow(ShareMediaContent.class)) {
                                SharePhoto photo = new SharePhoto.Builder()
                                        .setImageUrl(Uri.parse(path))
                                        .build();
                                // The whole composed message is passed as the content's hashtag,
                                // and the saved image URI is the only medium.
                                ShareMediaContent content = new ShareMediaContent.Builder()
                                        .setShareHashtag(new ShareHashtag.Builder().setHashtag(shareMessage).build())
                                        .addMedium(photo)
                                        .build();
                                shareDialog.show(content);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                } else {
                    // Text-only posts use link content with the same hashtag text and no link URL
                    // set.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setShareHashtag(new ShareHashtag.Builder().setHashtag(shareMessage).build()).build();

                        shareDialog.show(content);
                    }
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Please install Facebook first!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Log tag used by printHashKey.
     */
    private static final String TAG = "SeedDetailFragment";

    /**
     * Logs one hash for each signing signature of this app: the signature bytes run through
     * MessageDigest "SHA" and are Base64-encoded with flag 0, the default mode, which ends the
     * text with a newline.
     */
    private void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (final NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (final Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    /**
     * Returns true only for "ACTIVE". Empty status requests the free plan with code "1" and
     * returns false; "EXPIRED" opens the subscriptions screen and returns false; any other value
     * returns false with no action.
     */
    private boolean checkIsSubscribed() {
        boolean isSubscribed = false;

        if (TextUtils.isEmpty(subscriptionStatus)) {
            saveSubscriptionDetails("1", "", "");

        } else if (!TextUtils.isEmpty(subscriptionStatus)
                && subscriptionStatus.equalsIgnoreCase("EXPIRED")) {
            SubscriptionsFragment fragment = new SubscriptionsFragment();
            Constants.mDashboardActivity.changeFragment(fragment, "SubscriptionsFragment");

        } else if (!TextUtils.isEmpty(subscriptionStatus)
                && subscriptionStatus.equalsIgnoreCase("ACTIVE")) {
            isSubscribed = true;
        }

        Log.d("check is", "" + isSubscribed);

        return isSubscribed;
    }

    /**
     * Saves a subscription for the user; reference_id and payment_mode are sent only when
     * non-empty, so the free-plan call from checkIsSubscribed sends only user id, plan code and
     * appID.
     */
    private void saveSubscriptionDetails(final String subscriptionCode,
                                         final String refId, final String paymentMode) {
        StringRequest loginRequest = new StringRequest(StringRequest.Method.POST,
                Constants.URL_save_subscription,
                response -> {
                    Log.e("response", "response -->>" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equals("1")) {
                            // After a successful save a non-cancelable dialog confirms the free
                            // plan; its OK reloads the post so subscriptionStatus is read again.
                            if (InternetConnection.isInternetAvailable(getActivity())) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setMessage("Your free subscription plan is activated successfully!")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                                // The reload refreshes subscriptionStatus, so the
                                                // user's next tap on chat or call sees the new plan;
                                                // the tap that started the plan does not continue.
                                                GetPostDetail();
                                            }
                                        });

                                final AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                UtilityMethods.showInternetDialog(getActivity());
                            }
                        } else if (jsonObject.getString("status").equals("10")) {
                            UtilityMethods.UserInactivePopup(getActivity());
                        } else {
                            UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (Exception ex) {

                    }
                }, error -> {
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                JSONObject obj = new JSONObject();
                try {
                    obj.put("user_id", mSessionManager.getStringData("USER_ID"));
                    obj.put("subscription_id", subscriptionCode);
                } catch (Exception e) {

                }

                params.put("appID", new UtilityMethods().getEnAppVal(obj.toString()));
                params.put("user_id", mSessionManager.getStringData("USER_ID"));
                params.put("subscription_id", subscriptionCode);
                // Empty strings for refId or paymentMode leave those keys out of the request
                // entirely.
                if (!TextUtils.isEmpty(refId))
                    params.put("reference_id", refId);
                if (!TextUtils.isEmpty(paymentMode))
                    params.put("payment_mode", paymentMode);

                Log.e("Params", "URL " + Constants.URL_save_subscription + " " + params.toString());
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
        requestQueue.add(loginRequest).
                setRetryPolicy(new DefaultRetryPolicy(
                        Constants.KEY_TIME_OUT,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

}
