/*
 * Hosts the app's main screens: a side drawer and a bottom bar both swap fragments into
 * mainContent through changeFragment, which reapplies the saved language and pushes each screen
 * onto the back stack. onCreate builds the sixteen drawer entries, picks the first screen from
 * launch extras or an app link, and sends the server popup request. Several Volley POSTs (popup,
 * referral, share, logout, location check) go through the shared application queue and act only
 * when the JSON status is "1". Profile screens are opened only after the camera and storage
 * permission flow, whose results return through onRequestPermissionsResult and onActivityResult
 * keyed by the request codes below. Other classes reach this instance through
 * Constants.mDashboardActivity, which onCreate assigns.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Adapter.DrawerListAdapter;
import taltaria.post.agro.com.taltaria.Adapter.PlaceArrayAdapter;
import taltaria.post.agro.com.taltaria.Fragment.AboutUsFragment;
import taltaria.post.agro.com.taltaria.Fragment.ActiveStatusFragment;
import taltaria.post.agro.com.taltaria.Fragment.CancelledStatusFragment;
import taltaria.post.agro.com.taltaria.Fragment.ChatPersnoalFragment;
import taltaria.post.agro.com.taltaria.Fragment.ExpiredStatusFragment;
import taltaria.post.agro.com.taltaria.Fragment.FarmerProfileFragment;
import taltaria.post.agro.com.taltaria.Fragment.FavouriteFragment;
import taltaria.post.agro.com.taltaria.Fragment.FavouriteSubFragment;
import taltaria.post.agro.com.taltaria.Fragment.MainFragment;
import taltaria.post.agro.com.taltaria.Fragment.MyInterestFragment;
import taltaria.post.agro.com.taltaria.Fragment.MyPostDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.MyPostsFragment;
import taltaria.post.agro.com.taltaria.Fragment.NewPostFragment;
import taltaria.post.agro.com.taltaria.Fragment.NewsListFragment;
import taltaria.post.agro.com.taltaria.Fragment.NotificationFragment;
import taltaria.post.agro.com.taltaria.Fragment.RejectedStatusFragment;
import taltaria.post.agro.com.taltaria.Fragment.SeedDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.SettingFragment;
import taltaria.post.agro.com.taltaria.Fragment.SoldStatusFragment;
import taltaria.post.agro.com.taltaria.Fragment.SubscriptionsFragment;
import taltaria.post.agro.com.taltaria.Fragment.SupplierDetailFragment;
import taltaria.post.agro.com.taltaria.Fragment.SupplierProfileFragment;
import taltaria.post.agro.com.taltaria.Fragment.TradersFragment;
import taltaria.post.agro.com.taltaria.Model.NavItem;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.PhotoPicker;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements both Google API client callback interfaces so the client built in onCreate can report
 * connection failures here, and so onConnected and onConnectionSuspended can attach the client to
 * the place adapter and detach it again.
 */
@SuppressWarnings("unchecked")
public class DashboardActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Tag for the Places log lines; the other log calls in this class pass their own tags.
     */
    private static final String LOG_TAG = "MainActivity";
    /**
     * Client id handed to enableAutoManage in onCreate; it identifies this auto-managed client
     * within the activity.
     */
    private static final int GOOGLE_API_CLIENT_ID = 0;
    /**
     * Request code 100 is handled in onRequestPermissionsResult by opening NewPostFragment in
     * "new" mode once every permission is granted; 101 is its settings-screen return code, handled
     * in onActivityResult the same way.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;

    /**
     * Edit-mode pair: 102 as the permission request code and 103 as the settings return code, both
     * leading to NewPostFragment("edit", REQUEST_PERMISSION_SETTING_EDIT_ID).
     */
    private static final int PERMISSION_CALLBACK_CONSTANT_EDIT = 102;
    private static final int REQUEST_PERMISSION_SETTING_EDIT = 103;
    /**
     * Post id read when an edit-mode permission result or settings return opens NewPostFragment in
     * edit mode; it is static and public, so it has to hold the right id before those codes
     * arrive.
     */
    public static String REQUEST_PERMISSION_SETTING_EDIT_ID = "";


    /**
     * Profile pair: 104 is the code AskForPermissionsForCameraStorage requests with, and 105 is
     * the code it starts the app settings screen with; both end in the farmer or supplier profile
     * screen.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT_PROFILE = 104;
    private static final int REQUEST_PERMISSION_SETTING_PROFILE = 105;


    public boolean isBackToInterest = false;
    /**
     * Measured height of the bottom bar in pixels, written once by the global layout listener
     * registered in onCreate; it stays 0 until the first layout pass has run.
     */
    public int BottomLinearHeight = 0;
    /**
     * Guards ShowBottomToolbarWithAnim: the animation runs only when this is false, and the method
     * then sets it to true, so calling it twice in a row animates once.
     */
    public boolean isBottomMenuVisible = true;
    /**
     * Sharemobile and SharereferralCode are filled by the share response; WhichMyPost is set to
     * "active" before MyPostsFragment opens; the Msg fields are overwritten by the popup response,
     * and the default ShowMsgFlag "no" keeps the popup hidden until the server sends "yes".
     */
    public String SharereferralCode = "", Sharemobile = "", WhichMyPost = "",
            WhichMyPostId = "0", MsgHeading = "",
            MsgBody = "",
            PosButtonName = "Yes",
            NegButtonName = "No",
            MsgAction = "", ShowMsgFlag = "no",
            MsgActionData = "";
    @BindView(R.id.img_top_share)
    ImageView imgtopshare;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.mainContent)
    RelativeLayout mainContent;
    @BindView(R.id.img_Toolbar_menu)
    ImageView imgToolbarMenu;
    @BindView(R.id.lnr_buyer)
    LinearLayout lnrBuyer;
    @BindView(R.id.lnr_favourite)
    LinearLayout lnrFavourite;
    @BindView(R.id.img_buyer)
    ImageView imgBuyer;
    @BindView(R.id.txt_buyer)
    TextView txtBuyer;
    @BindView(R.id.view_buyer)
    View viewBuyer;
    @BindView(R.id.img_favourite)
    ImageView imgFavourite;
    @BindView(R.id.txt_favourite)
    TextView txtFavourite;
    @BindView(R.id.view_favourite)
    View viewFavourite;
    @BindView(R.id.img_notification)
    ImageView imgNotification;
    /**
     * The notification badge and the news badge are always shown and hidden together by
     * ShowNotificationBadge and HideNotificationBadge.
     */
    @BindView(R.id.img_notification_badge)
    TextView imgNotificationBadge;
    @BindView(R.id.img_news)
    ImageView imgnew;
    @BindView(R.id.img_news_badge)
    TextView imgNewsBadge;
    @BindView(R.id.txt_profile)
    TextView txtProfile;
    @BindView(R.id.view_profile)
    View viewProfile;
    @BindView(R.id.navList)
    ListView navList;
    @BindView(R.id.drawerPane)
    LinearLayout drawerPane;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.Lnr_location)
    LinearLayout LnrLocation;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.view_home)
    View viewHome;
    @BindView(R.id.txt_new_post)
    TextView txtNewPost;
    @BindView(R.id.view_new_post)
    View viewNewPost;
    @BindView(R.id.lnr_home)
    LinearLayout lnrHome;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.lnr_new_post)
    LinearLayout lnrNewPost;
    @BindView(R.id.lnr_my_profile)
    LinearLayout lnrMyProfile;
    @BindView(R.id.img_new_post)
    ImageView imgNewPost;
    @BindView(R.id.Lnr_bottom)
    LinearLayout LnrBottom;
    @BindView(R.id.txt_toolbar_name)
    TextView txtToolbarName;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.txt_location_drawer)
    TextView txtLocationDrawer;
    @BindView(R.id.txtNameDrawer)
    TextView txtNameDrawer;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    private AdView mAdView;
    /**
     * Kept as fields and created once near the end of onCreate; the bottom-bar buttons build fresh
     * TradersFragment instances instead of reusing this one.
     */
    public Fragment tradersFragment;
    public Fragment supplierFragment;
    public Fragment favouriteSubFragment;
    public Fragment myInterestFragment;
    /**
     * Status-list fragments are created once in onCreate and exposed publicly.
     */
    public Fragment mExpiredStatusFragment, mActiveStatusFragment, mRejectedStatusFragment, mSoldStatusFragment, mCancelledStatusFragment;
    FragmentManager fragmentManager;
    SessionManager mSessionManager;
    ProgressDialog progressBar;
    /**
     * The referral dialog is held in a field so its button handlers, which run later, can dismiss
     * the same instance.
     */
    AlertDialog dialogBuilder;

    private ImageView toggle;
    private View toolbar;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private LinearLayout mDrawerPane;
    private DrawerListAdapter mDrawerListAdapter;
    private ListView mDrawerList;
    /**
     * Drawer entries; their list index is the position that selectItemFromDrawer switches on and
     * that ShowCustomMsgPopup passes in, so inserting or reordering an entry shifts every case.
     */
    private ArrayList<NavItem> mNavItems = new ArrayList<>();

    private AutoCompleteTextView edtLocation;
    /**
     * Autocomplete adapter limited to BOUNDS_INDIA; it receives the Google API client only once
     * onConnected runs.
     */
    private PlaceArrayAdapter mPlaceArrayAdapter;

    /**
     * Built in onCreate with the Places geo data API; enableAutoManage connects and disconnects it
     * with the activity lifecycle.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * South-west and north-east corners of the area passed to the place adapter to bias
     * autocomplete results.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));

    public Bitmap thumbnail_r, thumbnail_r1, thumbnail_r2, thumbnail_r3;
    private boolean sentToSettings = false;
    /**
     * Preference file "permissionStatus"; only the key of permissionsRequired[0] is stored,
     * marking that the permissions have been asked for before, which is how "never asked" is told
     * apart from "denied with don't ask again".
     */
    private SharedPreferences permissionStatus;
    /**
     * Order matters: the permission checks read indexes 0, 1 and 2 one by one, and index 0 doubles
     * as the preference key above.
     */
    String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Registered in onCreate for the "notiBadge" action and unregistered in onDestroy; each
     * broadcast shows both badges.
     */
    BroadcastReceiver broadCastNewMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowNotificationBadge();
        }
    };
    /**
     * On a suggestion tap, looks up the place by its id through GeoDataApi; the answer arrives
     * asynchronously in mUpdatePlaceDetailsCallback.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the adapter's current results at the tapped position.
            final PlaceArrayAdapter.PlaceAutocomplete item = mPlaceArrayAdapter.getItem(position);
            final String placeId = String.valueOf(item.placeId);
            Log.i(LOG_TAG, "Selected: " + item.description);
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                    .getPlaceById(mGoogleApiClient, placeId);
            placeResult.setResultCallback(mUpdatePlaceDetailsCallback);
            Log.i(LOG_TAG, "Fetching details for ID: " + item.placeId);
        }
    };
    /**
     * Last isValidlocation value from the location validation response; "1" lets the bottom-bar
     * navigation proceed.
     */
    String isValidlocation = "";
    /**
     * Receives the place lookup started by the autocomplete listener.
     */
    private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(PlaceBuffer places) {
            // A failed lookup is logged and the callback returns before touching the buffer.
            if (!places.getStatus().isSuccess()) {
                Log.e(LOG_TAG, "Place query did not complete. Error: " + places.getStatus().toString());
                return;
            }
            // Only the first place in the buffer is read.
            final Place place = places.get(0);
            CharSequence attributions = places.getAttributions();
        }
    };

    /**
     * Handles app links delivered while this activity already exists, which onCreate would
     * otherwise never see.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLinkIntent(intent);
    }

    /**
     * Reached from onCreate and onNewIntent, so a link works both at launch and when delivered to
     * the running instance. Only ACTION_VIEW intents with data whose path has at least three
     * segments are handled, because the log line reads indexes 0 to 2 before anything else.
     */
    private void handleDeepLinkIntent(Intent intent) {
        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null && appLinkData.getPathSegments().size() >= 3) {
            List<String> segments = appLinkData.getPathSegments();
            // Logged only; the URI is built from the first three path segments, and nothing else
            // reads it.
            Log.e("App URI", "" + Uri.parse("content://farmhub.example/")
                    .buildUpon()
                    .appendPath(segments.get(0) + "/" + segments.get(1) + "/" + segments.get(2))
                    .build());
            Log.e("Path Segments", "" + segments);
            // The choice is a substring test on the whole link: the first marker opens post
            // details and the second opens business details. Because the post test comes first, a
            // link containing both opens the post, and a link with neither is ignored.
            if (appLinkData.toString().contains("lksh54w724")) {
                gotoPostDetailsScreen(segments);
            } else if (appLinkData.toString().contains("lksh87w684")) {
                gotoBusinessDetailsScreen(segments);
            }
        }
    }

    /**
     * Uses path segment 1 as the post id with origin "Home"; for a path /a/b/c the post id is "b".
     */
    private void gotoPostDetailsScreen(List<String> segments) {
        SeedDetailFragment seedDetailFragment = new SeedDetailFragment(segments.get(1), "Home");
        changeFragment(seedDetailFragment, "SeedDetailFragment");
    }

    /**
     * Uses path segment 2 as the id; for a path /a/b/c that is "c".
     */
    private void gotoBusinessDetailsScreen(List<String> segments) {
        SupplierDetailFragment supplierDetailFragment = new SupplierDetailFragment(segments.get(2));
        changeFragment(supplierDetailFragment, "SupplierDetailFragment");
    }

    /**
     * Setup order: bind views, publish the instance, register the badge receiver, load the session
     * and language, build the Places client and drawer, choose the first screen from the extras,
     * then the referral dialog, the popup request, and the app link last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // Published before anything below runs, because later steps in onCreate call back through
        // Constants.mDashboardActivity, such as ChangeBottonToolbarPosition in the notification
        // branches.
        Constants.mDashboardActivity = this;
        // Matched by unregisterReceiver in onDestroy.
        registerReceiver(broadCastNewMessage, new IntentFilter("notiBadge"));
        mSessionManager = new SessionManager(this);
        // Must follow the SessionManager creation on the line above, and it runs before the
        // getString calls that build the drawer titles so they come out in the saved language.
        ChangeLanguage();
        // enableAutoManage routes connection failures to onConnectionFailed because this activity
        // is passed as the failure listener.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .enableAutoManage(this, GOOGLE_API_CLIENT_ID, this)
                .addConnectionCallbacks(this)
                .build();

        // The last argument is null, so the adapter is created without a filter.
        mPlaceArrayAdapter = new PlaceArrayAdapter(this, android.R.layout.simple_list_item_1,
                BOUNDS_INDIA, null);


        toolbar = findViewById(R.id.toolbar);
        mDrawerLayout = findViewById(R.id.drawerLayout);
        fragmentManager = getSupportFragmentManager();
        toggle = findViewById(R.id.img_Toolbar_menu);
        mDrawerPane = findViewById(R.id.drawerPane);


        // Sixteen entries, indexes 0 to 15; index 15 is logout, which selectItemFromDrawer treats
        // specially.
        mNavItems.add(0, new NavItem(getString(R.string.home), "", R.drawable.home_white, R.drawable.home_gray));
        mNavItems.add(1, new NavItem(getString(R.string.about_us), "", R.drawable.about_us, R.drawable.about_us_gray));
        mNavItems.add(2, new NavItem(getString(R.string.Share_app), "", R.drawable.share_app, R.drawable.share_app_gray));
        mNavItems.add(3, new NavItem(getString(R.string.ShareAppCount), "",R.drawable.terms_conditions, R.drawable.terms_conditions_gray));
        mNavItems.add(4, new NavItem(getString(R.string.news), "", R.drawable.news, R.drawable.news_gray));
        mNavItems.add(5, new NavItem(getString(R.string.notification), "", R.drawable.bell, R.drawable.notifications_gray));
        mNavItems.add(6, new NavItem(getString(R.string.subscriptions), "", R.drawable.ic_subscription_white, R.drawable.ic_subscription_gray));
        mNavItems.add(7, new NavItem(getString(R.string.setting), "", R.drawable.settings, R.drawable.settings_gray));
        mNavItems.add(8, new NavItem(getString(R.string.terms), "", R.drawable.terms_conditions, R.drawable.terms_conditions_gray));
        mNavItems.add(9, new NavItem(getString(R.string.privacy), "", R.drawable.privacy_policy, R.drawable.privacy_policy_gray));
        mNavItems.add(10, new NavItem(getString(R.string.carrers), "", R.drawable.career, R.drawable.career_gray));
        mNavItems.add(11, new NavItem(getString(R.string.help), "", R.drawable.faq, R.drawable.faq_gray));
        mNavItems.add(12, new NavItem(getString(R.string.safety), "", R.drawable.safety, R.drawable.safety_gray));
        mNavItems.add(13, new NavItem(getString(R.string.rate_us), "", R.drawable.rate_us, R.drawable.rate_us_gray));
        mNavItems.add(14, new NavItem(getString(R.string.contact_us), "", R.drawable.contact_us, R.drawable.contact_us_gray));
        mNavItems.add(15, new NavItem(getString(R.string.logout), "", R.drawable.logout, R.drawable.logout_gray));
        mDrawerList = findViewById(R.id.navList);
        mDrawerListAdapter = new DrawerListAdapter(this, mNavItems);

        mDrawerList.setAdapter(mDrawerListAdapter);

        // Every drawer tap is routed through selectItemFromDrawer with the tapped position.
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Handle navigation view item clicks here.
                selectItemFromDrawer(position);
            }
        });

        // Marks Home as the checked and highlighted entry before any screen is chosen below.
        mDrawerList.setItemChecked(0, true);
        setTitle(mNavItems.get(0).mTitle);
        SetSelectedMenu(0);
        mDrawerListAdapter.notifyDataSetChanged();

        // Each time the drawer settles open, the header name, location and photo are reloaded from
        // the session, so changes saved elsewhere appear without rebuilding the drawer.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu
                txtNameDrawer.setText(mSessionManager.getStringData("USER_FULLNAME"));
                txtLocationDrawer.setText(mSessionManager.getStringData("USER_LOCATION"));

                Log.e("USER_PROFILE","USER_PROFILE Name"+txtNameDrawer.getText());
                Log.e("USER_PROFILE","USER_PROFILE Location "+txtLocationDrawer.getText());
                Log.e("USER_PROFILE","USER_PROFILE "+mSessionManager.getStringData("USER_PROFILE"));
                // If the Picasso load call throws, the catch loads the bundled default profile
                // image instead.
                try{
                Picasso.get().load(mSessionManager.getStringData("USER_PROFILE"))
                        .placeholder(R.drawable.default_profile)
                        .into(profileImage);
                }
                catch (Exception e)
                {

                    Picasso.get().load(R.drawable.default_profile)
                            .into(profileImage);
                }

            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // A second listener added beside the toggle; all four of its callbacks are empty.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The toolbar menu icon opens or closes the drawer through ToggleClick.
        toggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToggleClick();
            }
        });

        // The drawer photo and the drawer name lead to the same place: they mark entry 2 as
        // checked, start the permission check that opens the profile, and close the drawer.
        profileImage=findViewById(R.id.profile_image);
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("USER_PROFILE","USER_PROFILE Image Click");
                Log.e("USER_GROUP_TYPE","USER_GROUP_TYPE "+mSessionManager.getStringData("USER_GROUP_TYPE"));
                mDrawerList.setItemChecked(2, true);
                AskForPermissionsForCameraStorage();
                mDrawerLayout.closeDrawer(mDrawerPane);
            }
        });

        txtNameDrawer=findViewById(R.id.txtNameDrawer);
        txtNameDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("USER_PROFILE","USER_PROFILE Name Click");
                Log.e("USER_GROUP_TYPE","USER_GROUP_TYPE "+mSessionManager.getStringData("USER_GROUP_TYPE"));
                mDrawerList.setItemChecked(2, true);
                AskForPermissionsForCameraStorage();
                mDrawerLayout.closeDrawer(mDrawerPane);
            }
        });
        // Each extra is read on its own and then replaced by "" when missing, so the equals calls
        // below can run on every string except custom_notification_id, which is only put into a
        // Bundle.
        String From = "", post_id = "", redirecttype = "",msg_by="",custom_notification_id="",news_id="",post_user_id="";
        try {
            From = getIntent().getStringExtra("from");
        } catch (Exception e) {
        }
        try {
            redirecttype = getIntent().getStringExtra("redirecttype");
        } catch (Exception e) {
        }


        try
        {
            msg_by=getIntent().getStringExtra("msg_by");
        }
        catch (Exception e)
        {

        }

        try {
            post_id = getIntent().getStringExtra("post_id");
        } catch (Exception e) {
        }

        try {
            custom_notification_id = getIntent().getStringExtra("custom_notification_id");
        } catch (Exception e) {
        }

        try {
            news_id = getIntent().getStringExtra("news_id");
        } catch (Exception e) {
        }

        try {
            post_user_id = getIntent().getStringExtra("post_user_id");
        } catch (Exception e) {
        }

        if (From == null) {
            From = "";
        }
        if (post_id == null) {
            post_id = "";
        }
        if (redirecttype == null) {
            redirecttype = "";
        }
        if (msg_by == null) {
            msg_by = "";
        }
        if (news_id == null) {
            news_id = "";
        }
        if (post_user_id == null) {
            post_user_id = "";
        }


        // Only the launch source, post id and redirect type are logged.
        Log.e("From", "From " + From + " post_id " + post_id + " redirecttype " + redirecttype);

        // "Registration" shows a success toast and opens Home.
        if (From.equals("Registration")) {
            UtilityMethods.showToast(this, getString(R.string.Registration_successful));
            SetSelectedMenu(0);
            mDrawerList.setItemChecked(0, true);
            MainFragment main = new MainFragment();
            changeFragment(main, "MainFragment");
        } else if (From.equals("notification")) {
            SetSelectedMenu(0);
            mDrawerList.setItemChecked(0, true);
            MainFragment main = new MainFragment();
            changeFragment(main, "MainFragment");

            // A "post" redirect highlights the new-post tab and opens that post's details.
            if (redirecttype.equals("post")) {

                Constants.mDashboardActivity.ChangeBottonToolbarPosition(2);
                MyPostDetailFragment myPostDetail = new MyPostDetailFragment(post_id);
                changeFragment(myPostDetail, "MyPostDetailFragment");
            }
            // If the post belongs to the current user, the chat opens with the sender as the other
            // party and origin "My Post"; otherwise the current user's id is passed with origin
            // "Home". Both read post_id straight from the intent.
            if (redirecttype.equals("chat")) {
                Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
                ChatPersnoalFragment myPostDetail;
                if(post_user_id.equals(mSessionManager.getStringData("USER_ID")))
                {
                    myPostDetail = new ChatPersnoalFragment(msg_by, getIntent().getStringExtra("post_id"),"My Post");

                    Constants.mDashboardActivity.changeFragment(myPostDetail, "ChatPersnoalFragment");

                }
                else
                {
                    myPostDetail = new ChatPersnoalFragment(mSessionManager.getStringData("USER_ID"), getIntent().getStringExtra("post_id"),"Home");
                    Constants.mDashboardActivity.changeFragment(myPostDetail, "ChatPersnoalFragment");
                }

            }

            // Custom notifications and news open AboutUsFragment, with the "for" key telling it
            // which content to load and the id under its own key.
            if (redirecttype.equals("custom_notification")) {
                Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
                Bundle bundle = new Bundle();
                bundle.putString("for", "custom_notification");
                bundle.putString("noti_id", custom_notification_id);
                AboutUsFragment notiDetail = new AboutUsFragment();
                notiDetail.setArguments(bundle);
                Constants.mDashboardActivity.changeFragment(notiDetail, "AboutUsFragment");

            }

            if (redirecttype.equals("news")) {
                Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
                Bundle bundle = new Bundle();
                bundle.putString("for", "news");
                bundle.putString("news_id", news_id);
                AboutUsFragment notiDetail = new AboutUsFragment();
                notiDetail.setArguments(bundle);
                Constants.mDashboardActivity.changeFragment(notiDetail, "AboutUsFragment");

            }

            // Both subscription redirect types open the same subscriptions screen.
            if((redirecttype.equals("renew_subscription")) || (redirecttype.equals("subscription_renewed")))
            {
                SubscriptionsFragment subscriptionsFragment=new SubscriptionsFragment();
                Constants.mDashboardActivity.changeFragment(subscriptionsFragment, "SubscriptionsFragment");
            }

        } else {
            // Any other launch source, including a normal launch with no extras, opens Home.
            SetSelectedMenu(0);
            mDrawerList.setItemChecked(0, true);
            MainFragment main = new MainFragment();
            changeFragment(main, "MainFragment");
        }

        mActiveStatusFragment = new ActiveStatusFragment();
        mCancelledStatusFragment = new CancelledStatusFragment();
        mRejectedStatusFragment = new RejectedStatusFragment();
        mExpiredStatusFragment = new ExpiredStatusFragment();
        mSoldStatusFragment = new SoldStatusFragment();

        favouriteSubFragment = new FavouriteSubFragment();
        myInterestFragment = new MyInterestFragment();
        tradersFragment = new TradersFragment();
        // The listener removes itself on its first call, so the bar height is captured once; the
        // branch picks the removal method available on the running API level.
        LnrBottom.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            LnrBottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            LnrBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        BottomLinearHeight = LnrBottom.getMeasuredHeight();
                    }
                });

        // Applied again after the fragment transactions queued above.
        ChangeLanguage();
        Log.e("dashboard tester", "dashboard Click");

        // The referral dialog appears while FIRST_LOGIN_FLAG is "yes"; CallReferralUpdateAPI
        // clears the flag once the server answers.
        if (mSessionManager.getStringData("FIRST_LOGIN_FLAG").equalsIgnoreCase("yes")) {
            ShowReferralDialog();
        }


        // Stored as an integer under the same key that the popup request later reads and rewrites
        // as a string.
        mSessionManager.putIntData("PageloadCnt",1);

        // Popup request; a status "1" reply fills the Msg fields and shows the dialog.
        CallMessageBoxAPI();
        // Processed last, so a screen opened by the link is committed after the one chosen from
        // the extras and ends up on top.
        handleDeepLinkIntent(getIntent());

    }

    /**
     * Shows the server-defined dialog only when ShowMsgFlag is "yes" in any case; it cannot be
     * cancelled, so the user has to pick a button.
     */
    private void ShowCustomMsgPopup() {
        if (ShowMsgFlag.equalsIgnoreCase("yes")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashboardActivity.this);
            alertDialogBuilder.setTitle(MsgHeading);
            alertDialogBuilder.setMessage(MsgBody);
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setPositiveButton(PosButtonName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // MsgAction values map to drawer positions, for example "Privacy" to 9 and
                    // "Logout" to 15; "openlink" opens MsgActionData in a browser, and an
                    // unrecognised value just dismisses the dialog.
                    if (MsgAction.equalsIgnoreCase("openlink")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MsgActionData));
                        startActivity(browserIntent);
                    } else if (MsgAction.equalsIgnoreCase("AboutUs")) {
                        selectItemFromDrawer(1);
                    } else if (MsgAction.equalsIgnoreCase("ShareApp")) {
                        selectItemFromDrawer(2);
                    } else if (MsgAction.equalsIgnoreCase("ShareAppCount")) {
                        selectItemFromDrawer(3);
                    } else if (MsgAction.equalsIgnoreCase("NewsList")) {
                        selectItemFromDrawer(4);
                    } else if (MsgAction.equalsIgnoreCase("Notification")) {
                        selectItemFromDrawer(5);
                    } else if (MsgAction.equalsIgnoreCase("Language")) {
                        selectItemFromDrawer(7);
                    } else if (MsgAction.equalsIgnoreCase("TnC")) {
                        selectItemFromDrawer(8);
                    } else if (MsgAction.equalsIgnoreCase("Privacy")) {
                        selectItemFromDrawer(9);
                    } else if (MsgAction.equalsIgnoreCase("careers")) {
                        selectItemFromDrawer(10);
                    } else if (MsgAction.equalsIgnoreCase("help")) {
                        selectItemFromDrawer(11);
                    } else if (MsgAction.equalsIgnoreCase("SafetyTips")) {
                        selectItemFromDrawer(12);
                    } else if (MsgAction.equalsIgnoreCase("RateUs")) {
                        selectItemFromDrawer(13);
                    } else if (MsgAction.equalsIgnoreCase("ContactUs")) {
                        selectItemFromDrawer(14);
                    } else if (MsgAction.equalsIgnoreCase("Logout")) {
                        selectItemFromDrawer(15);
                    } else if (MsgAction.equalsIgnoreCase("Profile")) {
                        // "Profile" runs the same permission path as the bottom-bar profile
                        // button.
                        mDrawerList.setItemChecked(2, true);
                        AskForPermissionsForCameraStorage();
                    } else if (MsgAction.equalsIgnoreCase("NewPost")) {

                        // No drawer entry has index 20, so the selection loop clears every
                        // highlight; the same call appears before MyPostsFragment and
                        // TradersFragment elsewhere.
                        SetSelectedMenu(20);
                        WhichMyPost = "active";
                        MyPostsFragment myPostsFragment = new MyPostsFragment();
                        changeFragment(myPostsFragment, "MyPostsFragment");
                    } else if (MsgAction.equalsIgnoreCase("Buyer")) {

                        SetSelectedMenu(20);
                        TradersFragment tradersFragment = new TradersFragment();
                        changeFragment(tradersFragment, "TradersFragment");
                    } else if (MsgAction.equalsIgnoreCase("Favourite")) {
                        mDrawerList.setItemChecked(1, true);
                        FavouriteFragment favouriteFragment = new FavouriteFragment();
                        changeFragment(favouriteFragment, "FavouriteFragment");
                    } else {
                        arg0.dismiss();
                    }
                }
            });

            // The negative button only dismisses; it takes its label from the server as well.
            alertDialogBuilder.setNegativeButton(NegButtonName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * Sends user id, app version, language, page-load count and mobile number to the popup
     * endpoint.
     */
    private void CallMessageBoxAPI() {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_CUSTOM_POPUP, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    // Runs before parsing, so a reply with any status appends one character: a
                    // stored "1" becomes "11".
                    mSessionManager.putStringData("PageloadCnt",mSessionManager.getStringData("PageloadCnt")+"1");
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "1" loads the fields. A missing key throws, the exception is
                    // swallowed, and fields read before the failing key keep their new values
                    // while the popup is not shown.
                    if (jsonObject.getString("status").equals("1")) {
                        MsgHeading = jsonObject.getString("MsgHeading");
                        MsgBody = jsonObject.getString("MsgBody");
                        PosButtonName = jsonObject.getString("PosButtonName");
                        NegButtonName = jsonObject.getString("NegButtonName");
                        MsgAction = jsonObject.getString("MsgAction");
                        MsgActionData = jsonObject.getString("MsgActionData");
                        ShowMsgFlag = jsonObject.getString("ShowMsgFlag");
                        ShowCustomMsgPopup();

                    }

                } catch (Exception e) {
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // TimeoutError and NoConnectionError are tested first; NoConnectionError is a
                    // Volley subclass of NetworkError, so moving the NetworkError test above this
                    // one would swallow the no-connection message. A ParseError shows nothing.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.network_error));
                    } else if (error instanceof ParseError) {

                    }
                } catch (Exception e) {
                }
            }
        }) {
            // The JSON payload is passed through getEnAppVal and sent as the single form field
            // "appID"; if the package lookup fails the version name goes out empty.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                String versionName = "";
                try {
                    versionName =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (Exception e) {
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("user_id", mSessionManager.getStringData("USER_ID"));
                    object.put("version_name",versionName );
                    object.put("user_language_name", mSessionManager.getStringData("USER_LANGUAGE_NAME"));
                    object.put("PageloadCnt", mSessionManager.getStringData("PageloadCnt"));
                    object.put("mobile_no", mSessionManager.getStringData("USER_MOBILE"));
                } catch (Exception e) {

                }

                MyData.put("appID", new UtilityMethods().getEnAppVal(object.toString()));
                Log.e("Params", "URL " + Constants.URL_CUSTOM_POPUP + " " + MyData.toString());
                return MyData;
            }

            // The form-urlencoded header matches the key/value body produced by getParams.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        // 60 s socket timeout, zero retries, backoff multiplier 1.0: the POST is sent once and
        // never re-sent on timeout.
        requestQueue.add(request).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * Shown on first login; it cannot be cancelled, and both buttons dismiss it and then call
     * CallReferralUpdateAPI, Skip with an empty code.
     */
    private void ShowReferralDialog() {
        dialogBuilder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_referral, null);
        dialogBuilder.setView(dialogView);

        Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
        Button btnSkip = dialogView.findViewById(R.id.btn_skip);
        final EditText edtreferralnumber = dialogView.findViewById(R.id.edt_referralnumber);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is copied into the field at tap time, because the request's getParams
                // reads the field, not the EditText.
                Edtreferralnumber = edtreferralnumber.getText().toString();
                if(Edtreferralnumber.equals(""))
                {
                    Edtreferralnumber="";
                }
                dialogBuilder.dismiss();
                CallReferralUpdateAPI();
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Edtreferralnumber="";
                dialogBuilder.dismiss();
                CallReferralUpdateAPI();
            }
        });

        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    /**
     * Referral code shared between the dialog handlers and getParams below; it must be set before
     * CallReferralUpdateAPI is queued.
     */
    String Edtreferralnumber = "";
    /**
     * Sends the user id and the referral code, encoded the same way as the popup request.
     */
    private void CallReferralUpdateAPI() {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_ReferralCodeUpdate, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status "1" shows the success toast; any other status stays silent.
                    if (jsonObject.getString("status").equals("1")) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.referralcodeSuccessMsg));

                    }

                } catch (Exception e) {
                }

                // Cleared after any HTTP reply, even a failed status or an unparsable body, so the
                // dialog is not offered again; a network error leaves the flag set, and the dialog
                // returns on the next onCreate.
                mSessionManager.putStringData("FIRST_LOGIN_FLAG", "");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.network_error));
                    } else if (error instanceof ParseError) {

                    }
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                String versionName = "";
                try {
                    versionName =  getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (Exception e) {
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("user_id", mSessionManager.getStringData("USER_ID"));
                    object.put("referral_code",Edtreferralnumber);
                } catch (Exception e) {

                }

                MyData.put("appID", new UtilityMethods().getEnAppVal(object.toString()));
                Log.e("Params", "URL " + Constants.URL_ReferralCodeUpdate + " " + MyData.toString());
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(request).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }


    /**
     * Refreshes both badges from the saved IS_NOTIFICATION_RECEIVED flag whenever the activity
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mSessionManager.getBooleanData("IS_NOTIFICATION_RECEIVED"))
            ShowNotificationBadge();
        else HideNotificationBadge();
    }


    /**
     * Opens the start drawer if it is closed, otherwise closes the drawer pane.
     */
    public void ToggleClick() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.START))
            mDrawerLayout.openDrawer(Gravity.START);
        else
            mDrawerLayout.closeDrawer(mDrawerPane);
    }

    /**
     * A null fragment is ignored. Otherwise the language is reapplied so the new screen inflates
     * in it, and the replace is pushed under className; onBackPressed relies on these back stack
     * entries.
     */
    public void changeFragment(Fragment targetFragment, String className) {
        if (targetFragment != null) {
            ChangeLanguage();
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContent, targetFragment).addToBackStack(className).commit();
        }
    }

    public void CloseKeyboard() {
    }

    /**
     * Waits 500 ms on a Timer thread, cancels the timer so it fires once, then hops to the UI
     * thread, because views may only be changed there; the divider is shown only if the bar is
     * still visible.
     */
    public void SetLayout() {
        try{
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (LnrBottom.getVisibility() == View.VISIBLE)
                                viewBottom.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, 500);
        }
        catch (Exception e)
        {

        }
    }

    /* Handles the user's selection in the drawer list view */
    private void selectItemFromDrawer(int position) {
        // Positions with a screen set fragment and clsName; positions 2, 13 and 15 act directly
        // (share request, store page, logout dialog) and position 5 commits its own fragment, so
        // all four leave fragment null.
        Fragment fragment = null;
        // About-based entries that do not set a name are pushed on the back stack as
        // "AboutUsFragment".
        String clsName = "AboutUsFragment";
        switch (position) {
            case 0:
                MainFragment main = new MainFragment();
                fragment = main;
                clsName = "MainFragment";
                break;
            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("for", "About");
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                aboutUsFragment.setArguments(bundle1);
                fragment = aboutUsFragment;
                break;
            // Sharing needs the user's referral data from the server first, so no screen is opened
            // here.
            case 2:
                CallShareWebservice();
                clsName = "";
                break;
            case 3:
                // ShareAppCount also clears every bottom-bar highlight through position 6.
                Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);
                Bundle bundle = new Bundle();
                bundle.putString("for", "ShareAppCount");
                bundle.putString("user_id", mSessionManager.getStringData("USER_ID"));
                AboutUsFragment aboutUsFragmentTerms = new AboutUsFragment();
                aboutUsFragmentTerms.setArguments(bundle);
                fragment = aboutUsFragmentTerms;
                break;
            case 4:
                NewsListFragment newsListFragment = new NewsListFragment();
                fragment = newsListFragment;
                clsName = "NewsListFragment";
                break;
            case 5:
                NotificationFragment notificationFragment = new NotificationFragment();
                // Committed here instead of through fragment, which stays null, so the screen is
                // not pushed twice by the block after the switch.
                changeFragment(notificationFragment, "NotificationFragment");
                clsName = "";
                break;

            case 6:
                SubscriptionsFragment subscriptionsFragment = new SubscriptionsFragment();
                fragment = subscriptionsFragment;
                clsName = "SubscriptionsFragment";
                break;
            case 7:
                SettingFragment settingFragment = new SettingFragment();
                fragment = settingFragment;
                clsName = "SettingFragment";
                break;
            case 8:
                Bundle bundle2 = new Bundle();
                bundle2.putString("for", "Terms");
                AboutUsFragment aboutUsFragmentTandc = new AboutUsFragment();
                aboutUsFragmentTandc.setArguments(bundle2);
                fragment = aboutUsFragmentTandc;
                break;
            case 9:
                Bundle bundle3 = new Bundle();
                bundle3.putString("for", "Privacy");
                AboutUsFragment aboutUsFragmentPrivacy = new AboutUsFragment();
                aboutUsFragmentPrivacy.setArguments(bundle3);
                fragment = aboutUsFragmentPrivacy;
                break;
            case 10:
                Bundle bundle4 = new Bundle();

                bundle4.putString("for", "careers");
                AboutUsFragment aboutUsFragmentcareers = new AboutUsFragment();
                aboutUsFragmentcareers.setArguments(bundle4);
                fragment = aboutUsFragmentcareers;
                break;
            case 11:
                Bundle bundle5 = new Bundle();
                bundle5.putString("for", "help");
                AboutUsFragment aboutUsFragmenthelp = new AboutUsFragment();
                aboutUsFragmenthelp.setArguments(bundle5);
                fragment = aboutUsFragmenthelp;
                break;
            case 12:
                Bundle bundle6 = new Bundle();
                bundle6.putString("for", "safety tips");
                AboutUsFragment aboutUsFragmentsafetytips = new AboutUsFragment();
                aboutUsFragmentsafetytips.setArguments(bundle6);
                fragment = aboutUsFragmentsafetytips;
                break;

            case 13:
                final String appPackageName = "taltaria.post.agro.com.taltaria";
                // Opens the store listing for this package through the market URI scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                clsName = "";
                break;
            case 14:
                Bundle bundle7 = new Bundle();
                bundle7.putString("for", "contact us");
                AboutUsFragment aboutUsFragmentcontactus = new AboutUsFragment();
                aboutUsFragmentcontactus.setArguments(bundle7);
                fragment = aboutUsFragmentcontactus;
                break;
            case 15:
                // Logout only opens the confirmation; session clearing happens in
                // CallLogoutWebservice after the server answers.
                ShowConfirmationPopup();
                clsName = "";
                break;
            default:
                clsName = "";
                break;
        }

        // Logout skips the highlight and the check mark, so the current entry stays marked while
        // the confirmation is open.
        if (position != 15) {
            SetSelectedMenu(position);
            mDrawerList.setItemChecked(position, true);
            if (fragment != null) {
                changeFragment(fragment, clsName);
            }
        }
        // The title is set for every position, logout included.
        setTitle(mNavItems.get(position).mTitle);
        // update selected item and title, then close the drawer
        mDrawerListAdapter.notifyDataSetChanged();
        mDrawerLayout.closeDrawer(mDrawerPane);
    }

    /**
     * Marks only the entry at position as selected and clears the rest; a position outside 0 to
     * 15, such as 20, clears them all.
     */
    public void SetSelectedMenu(int position) {
        for (int i = 0; i < mNavItems.size(); i++) {
            if (i == position)
                mNavItems.get(i).setSelected(true);
            else mNavItems.get(i).setSelected(false);

            Log.e("isSelected", "isSelected posiiton " + i + " " + mNavItems.get(i).isSelected());
        }
        mDrawerListAdapter.notifyDataSetChanged();
    }

    /**
     * "Yes" checks connectivity first; with a connection it shows a wait dialog that cannot be
     * cancelled, and CallLogoutWebservice closes it when the server answers.
     */
    private void ShowConfirmationPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                DashboardActivity.this);
        alertDialogBuilder
                .setMessage(R.string.confirmation_of_logout)
                .setCancelable(true)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                        if (InternetConnection.isInternetAvailable(DashboardActivity.this)) {
                            progressBar = new ProgressDialog(DashboardActivity.this);
                            progressBar.setMessage("Please wait");
                            progressBar.setCancelable(false);
                            progressBar.show();
                            CallLogoutWebservice();

                        } else {
                            UtilityMethods.showInternetDialog(DashboardActivity.this);
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Fetches the user's mobile number and own referral number, saves both in the session, and
     * opens a share chooser with the message text supplied by the server.
     */
    private void CallShareWebservice() {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_USER_DETAILS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {

                        // A reply with status "1" but a missing key throws into the empty catch,
                        // so the chooser is not opened.
                        Sharemobile = jsonObject.getString("mobile_no");

                        SharereferralCode = jsonObject.getString("own_referral_number");
                        mSessionManager.putStringData("USER_MOBILE",Sharemobile);
                        mSessionManager.putStringData("USER_own_referral_number",SharereferralCode);

                        String refertxt = "";
                        if (SharereferralCode.isEmpty() || SharereferralCode.equalsIgnoreCase("")) {
                            refertxt = Sharemobile;
                        }
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "TaltaRia");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, jsonObject.getString("share_msg"));
                        startActivity(Intent.createChooser(sharingIntent, "choose one"));
                    }

                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.network_error));
                    } else if (error instanceof ParseError) {

                    }
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("user_id", mSessionManager.getStringData("USER_ID"));
                Log.e("Params", "URL " + Constants.URL_USER_DETAILS + " " + MyData.toString());
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(request).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }


    /**
     * Posts the user id; on status "1" it clears the session, resets the language to English and
     * restarts at the login screen.
     */
    private void CallLogoutWebservice() {

        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_LOGOUT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {


                        Toast.makeText(DashboardActivity.this, "You have logged out successfully.", Toast.LENGTH_LONG).show();

                        Log.e("REMEMBER_ME","REMEMBER_ME "+mSessionManager.getStringData("KEY_REMEMBER_ME"));

                        // With remember-me on, only the listed user keys are blanked and the
                        // remaining keys stay; otherwise removeAll wipes the session.
                        if(mSessionManager.getStringData("KEY_REMEMBER_ME").equals("true")) {

                            mSessionManager.putStringData("USER_ID", "");
                            mSessionManager.putStringData("USER_CATEGORY_ID", "");
                            mSessionManager.putStringData("USER_FULLNAME","");
                            mSessionManager.putStringData("USER_DISTRICT", "");
                            mSessionManager.putStringData("USER_TALUKA", "");
                            mSessionManager.putStringData("USER_LOCATION", "");
                            mSessionManager.putStringData("USER_LATITUDE", "");
                            mSessionManager.putStringData("USER_LONGITUDE", "");
                            mSessionManager.putStringData("USER_PROFILE", "");

                            // The current language is kept under USER_TEMP_LANGUAGE_NAME before
                            // USER_LANGUAGE_NAME is forced to English.
                            mSessionManager.putStringData("USER_TEMP_LANGUAGE_NAME",mSessionManager.getStringData("USER_LANGUAGE_NAME"));
                            mSessionManager.putStringData("USER_LANGUAGE_CODE", "");
                            mSessionManager.putStringData("USER_LANGUAGE_NAME", "English");
                            mSessionManager.putStringData("USER_GROUP_TYPE", "");
                            mSessionManager.putStringData("OTP_TIME","");

                        }
                        else {
                            mSessionManager.removeAll();
                            mSessionManager.putStringData("USER_TEMP_LANGUAGE_NAME",mSessionManager.getStringData("USER_LANGUAGE_NAME"));
                            mSessionManager.putStringData("USER_LANGUAGE_NAME", "English");
                        }

                        // English is applied before the login screen starts, so it inflates in
                        // English.
                        ChangeLanguage();

                        Intent mainIntent = new Intent(DashboardActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this activity and anything
                        // under it from the task, so back from login cannot return here.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                        DashboardActivity.this.finish();
                    } else if (jsonObject.getString("status").equals("4")) {

                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.valid_mobile));
                    } else if (jsonObject.getString("status").equals("10")) {
                        UtilityMethods.UserInactivePopup(DashboardActivity.this);
                    }

                    else {
                        UtilityMethods.showToast(DashboardActivity.this, jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                }
                // Closes the wait dialog after every reply, whether or not the body parsed.
                progressBar.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.network_error));
                    } else if (error instanceof ParseError) {

                    }
                } catch (Exception e) {
                }
                // the wait dialog is not cancelable, so close it on failure too
                if (progressBar != null) {
                    progressBar.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("user_id", mSessionManager.getStringData("USER_ID"));
                Log.e("Params", "URL " + Constants.URL_LOGOUT + " " + MyData.toString());
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(request).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * The show and hide helpers below toggle single toolbar parts for fragments that call them
     * through the shared instance.
     */
    public void ShowLocationInToolbar() {
        LnrLocation.setVisibility(View.VISIBLE);
    }

    public void HideLocationInToolbar() {
        LnrLocation.setVisibility(View.GONE);
    }

    public void ShowNotificationInToolbar() {
        imgNotification.setVisibility(View.VISIBLE);
    }

    public void HideNotificationInToolbar() {
        imgNotification.setVisibility(View.GONE);
    }

    /**
     * Shows the bar and its divider without touching isBottomMenuVisible.
     */
    public void ShowBottomToolbar() {
        LnrBottom.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Reads and writes the flag through Constants.mDashboardActivity, the instance onCreate
     * published.
     */
    public void ShowBottomToolbarWithAnim() {
        if (!Constants.mDashboardActivity.isBottomMenuVisible) {
            LnrBottom.setVisibility(View.VISIBLE);
            Log.e("ShowBottomToolbarWith", "ShowBottomToolbarWithAnim");
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.popup_show);
            LnrBottom.setAnimation(anim);
            LnrBottom.animate();
        }
        Constants.mDashboardActivity.isBottomMenuVisible = true;
    }

    /**
     * Hides both the bar and its divider.
     */
    public void HideBottomToolbar() {
        LnrBottom.setVisibility(View.GONE);
        viewBottom.setVisibility(View.GONE);
    }

    public void ShowToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void HideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Pairs with registerReceiver in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadCastNewMessage);
    }

    /**
     * An open drawer is closed first. With more than one back stack entry, one is popped: Home
     * plus a detail is 2, so back returns to Home. With Home alone the count is 1 and the exit
     * popup appears.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 1) {
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            } else {
                ShowExitPopup();
            }
            Log.e("popping BACKSTRACK===> ", "" + fragmentManager.getBackStackEntryCount());

        }

    }

    /**
     * "Yes" finishes the activity; "No" or a tap outside leaves it open.
     */
    private void ShowExitPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                DashboardActivity.this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder
                .setMessage(R.string.confirmation_of_exitApp)
                .setCancelable(true)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                        dialog.dismiss();
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Return from the system settings screen: each settings code opens its target screen as soon
     * as settings closes, without checking resultCode or the permissions again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.e("requestCode","requestCode "+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode","requestCode "+requestCode);
        if (requestCode == REQUEST_PERMISSION_SETTING) {

            NewPostFragment newPostFragment=new NewPostFragment("new","");
            Constants.mDashboardActivity.changeFragment(newPostFragment, "NewPostFragment");
        }
        else if (requestCode == REQUEST_PERMISSION_SETTING_EDIT) {

            NewPostFragment newPostFragment=new NewPostFragment("edit",REQUEST_PERMISSION_SETTING_EDIT_ID);
            Constants.mDashboardActivity.changeFragment(newPostFragment, "NewPostFragment");
        }
        else if (requestCode == REQUEST_PERMISSION_SETTING_PROFILE) {

           // Group type "1" opens the farmer profile, and any other value, including empty, opens
           // the supplier profile.
           if( mSessionManager.getStringData("USER_GROUP_TYPE").equals("1"))
           {
               FarmerProfileFragment farmerProfileFragment=new FarmerProfileFragment();
               changeFragment(farmerProfileFragment,"FarmerProfileFragment");
           }
           else {
               SupplierProfileFragment supplierProfileFragment = new SupplierProfileFragment();
               changeFragment(supplierProfileFragment, "SupplierProfileFragment");
           }
        }
        else if(requestCode==PhotoPicker.IMAGE_PICK) {
            // image pick result, handed on to the visible fragment
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainContent);
            if(fragment != null) {
                fragment.onActivityResult(requestCode,resultCode,data);
            }
        }

    }

    /**
     * Opens the profile when all three permissions are held. Otherwise it shows a settings dialog,
     * asks the system directly, or explains and asks, then records that a request was made.
     */
    private void AskForPermissionsForCameraStorage() {

        // The preference file is opened on each call, so the stored "asked before" flag is read
        // fresh every time.
        permissionStatus = Constants.mDashboardActivity.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        // All three permissions must be granted to skip the request flow.
        if (ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(Constants.mDashboardActivity, permissionsRequired[2]) == PackageManager.PERMISSION_GRANTED) {
            System.out.println("selected city else elseproceeeedd");

            if( mSessionManager.getStringData("USER_GROUP_TYPE").equals("1"))
            {
                FarmerProfileFragment farmerProfileFragment=new FarmerProfileFragment();
                changeFragment(farmerProfileFragment,"FarmerProfileFragment");
            }
            else {
                SupplierProfileFragment supplierProfileFragment = new SupplierProfileFragment();
                changeFragment(supplierProfileFragment, "SupplierProfileFragment");
            }
        }
        else {

            // No rationale for any permission means either a first request or a permanent denial;
            // the saved flag separates the two cases.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permissionsRequired[0])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permissionsRequired[1])
                    && !ActivityCompat.shouldShowRequestPermissionRationale(Constants.mDashboardActivity, permissionsRequired[2])
            ) {

                // Asked before and no rationale: the user is sent to the app's system settings
                // page.
                if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                    //Previously Permission Request was cancelled with 'Dont Ask Again',
                    // Redirect to Settings after showing Information about why you need the permission
                    AlertDialog.Builder builder = new AlertDialog.Builder(Constants.mDashboardActivity);
                    builder.setTitle(R.string.need_multiple_permissions);
                    builder.setMessage(R.string.need_permissions);
                    builder.setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            sentToSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", Constants.mDashboardActivity.getPackageName(), null);
                            intent.setData(uri);
                            // Started with the profile settings code, so onActivityResult opens
                            // the profile when the user comes back.
                            startActivityForResult(intent, REQUEST_PERMISSION_SETTING_PROFILE);
                            Toast.makeText(Constants.mDashboardActivity, R.string.go_to_permissions, Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    //just request the permission
                    System.out.println("selected city else just ");

                    // First request: the system dialog's answer comes back through
                    // onRequestPermissionsResult with the profile code.
                    ActivityCompat.requestPermissions(Constants.mDashboardActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT_PROFILE);
                }

            } else {
                // Explain why the permissions are needed, then ask again
                AlertDialog.Builder builder = new AlertDialog.Builder(Constants.mDashboardActivity);
                // A rationale is due: this dialog explains the need and asks again with the same
                // profile code.
                builder.setTitle(R.string.need_multiple_permissions);
                builder.setMessage(R.string.need_permissions);
                builder.setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(Constants.mDashboardActivity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT_PROFILE);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            }

            // Written whenever a permission is missing, after whichever dialog was chosen, so the
            // next refusal without a rationale leads to the settings branch.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }
    }

    /**
     * The three request codes follow the same pattern: all granted opens the target screen, a
     * pending rationale asks again, and otherwise a toast reports the failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestCode","requestCode "+requestCode);


        // A local copy with the same three permissions; the dialogs below pass it back to
        // requestPermissions.
        String[] permissionsRequired = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // Starts false, so an empty grantResults array, as after an interrupted request,
            // counts as not granted. For [GRANTED, DENIED, GRANTED] the loop stops at index 1 and
            // the result is false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                System.out.println("selected city allgranted");
                NewPostFragment newPostFragment=new NewPostFragment("new","");
                Constants.mDashboardActivity.changeFragment(newPostFragment, "NewPostFragment");

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2])) {
                // Only this branch asks again; permissions that were permanently denied fall
                // through to the toast.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Storage permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(DashboardActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_CALLBACK_CONSTANT_EDIT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // Same all-granted test as above, for the edit request code.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                System.out.println("selected city allgranted");
                // Reads the static edit id at the moment the grant arrives.
                NewPostFragment newPostFragment=new NewPostFragment("edit",REQUEST_PERMISSION_SETTING_EDIT_ID);
                Constants.mDashboardActivity.changeFragment(newPostFragment, "NewPostFragment");

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Storage permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(DashboardActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT_EDIT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
        else if (requestCode == PERMISSION_CALLBACK_CONSTANT_PROFILE) {
            //check if all permissions are granted
            boolean allgranted = false;
            // Same all-granted test, for the profile code that AskForPermissionsForCameraStorage
            // uses.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                System.out.println("selected city allgranted");

                // Same farmer-or-supplier choice as in onActivityResult and
                // AskForPermissionsForCameraStorage.
                if( mSessionManager.getStringData("USER_GROUP_TYPE").equals("1"))
                {
                    FarmerProfileFragment farmerProfileFragment=new FarmerProfileFragment();
                    changeFragment(farmerProfileFragment,"FarmerProfileFragment");
                }
                else {
                    SupplierProfileFragment supplierProfileFragment = new SupplierProfileFragment();
                    changeFragment(supplierProfileFragment, "SupplierProfileFragment");
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1]) || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Storage permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(DashboardActivity.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT_PROFILE);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(this, "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Buyer and new post go through the server location check before opening; home, favourites and
     * news open at once, the share icon starts the share request, and the profile goes through the
     * permission flow.
     */
    @OnClick({R.id.lnr_buyer, R.id.img_top_share, R.id.lnr_home, R.id.lnr_new_post, R.id.lnr_favourite, R.id.lnr_my_profile, R.id.img_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lnr_buyer:
                CallLocationValidationAPI("TradersFragment");
                break;
            case R.id.img_top_share:
                CallShareWebservice();
                break;
            case R.id.lnr_home:
                MainFragment main = new MainFragment();
                changeFragment(main, "MainFragment");
                break;
            case R.id.lnr_new_post:
                CallLocationValidationAPI("MyPostsFragment");
                break;
            case R.id.lnr_favourite:
                mDrawerList.setItemChecked(1, true);
                FavouriteFragment favouriteFragment = new FavouriteFragment();
                changeFragment(favouriteFragment, "FavouriteFragment");
                break;
            case R.id.img_news:
                NewsListFragment newsListFragment = new NewsListFragment();
                changeFragment(newsListFragment, "NewsListFragment");
                break;
            case R.id.lnr_my_profile:
                Log.e("USER_GROUP_TYPE","USER_GROUP_TYPE "+mSessionManager.getStringData("USER_GROUP_TYPE"));
                mDrawerList.setItemChecked(2, true);
                AskForPermissionsForCameraStorage();
                break;
        }
    }

    /**
     * Tells the user to update the location and, on Ok, opens the profile screen through the
     * permission check; it cannot be cancelled.
     */
    private void ShowLocationPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                DashboardActivity.this);
        alertDialogBuilder
                .setMessage(R.string.update_tehsil)
                .setCancelable(false)
                .setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                        mDrawerList.setItemChecked(2, true);
                        AskForPermissionsForCameraStorage();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Asks the server whether the user's location is set; callLoc names the screen to open when it
     * is.
     */
    private void CallLocationValidationAPI(final String callLoc) {
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_location_validation, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Only status "1" is acted on; any other status, or a body that fails to
                    // parse, does nothing.
                    if (jsonObject.getString("status").equals("1")) {
                        isValidlocation = jsonObject.getString("isValidlocation");

                        // isValidlocation "1" opens the requested screen; any other value shows
                        // the location popup instead.
                        if (isValidlocation.equals("1")) {
                            if (callLoc.equals("MyPostsFragment")) {
                                SetSelectedMenu(20);
                                WhichMyPost = "active";
                                MyPostsFragment myPostsFragment = new MyPostsFragment();
                                changeFragment(myPostsFragment, "MyPostsFragment");
                            } else if (callLoc.equals("TradersFragment")) {
                                SetSelectedMenu(20);
                                TradersFragment tradersFragment = new TradersFragment();
                                changeFragment(tradersFragment, "TradersFragment");
                            }
                        } else {
                            ShowLocationPopup();
                        }

                    }

                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.auth_fail));
                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.server_error));
                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(DashboardActivity.this, getString(R.string.network_error));
                    } else if (error instanceof ParseError) {

                    }
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();


                // Same encoding as the other requests: JSON with the user id, passed through
                // getEnAppVal, sent as "appID".
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", mSessionManager.getStringData("USER_ID"));

                } catch (Exception e) {

                }

                MyData.put("appID", new UtilityMethods().getEnAppVal(jsonObject.toString()));

                Log.e("Params", "URL " + Constants.URL_location_validation + " " + MyData.toString());

                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getReqQueue();
        requestQueue.add(request).setRetryPolicy(new DefaultRetryPolicy(Constants.KEY_TIME_OUT, 0, 1.0f));
    }

    /**
     * Repaints the bottom bar so that one tab is active: 0 Home, 1 buyer, 2 new post, 3 profile, 4
     * favourites. Position 6 marks none as active, and 5 or any other value leaves the bar
     * unchanged.
     */
    public void ChangeBottonToolbarPosition(int activePosition) {

        // Only the Home case also resets the drawer highlight, via SetSelectedMenu(0).
        if (activePosition == 0) {
            SetSelectedMenu(0);
            txtHome.setTextColor(getResources().getColor(R.color.colorPrimary));
            txtBuyer.setTextColor(getResources().getColor(R.color.colorText));
            txtNewPost.setTextColor(getResources().getColor(R.color.colorText));
            txtProfile.setTextColor(getResources().getColor(R.color.colorText));
            txtFavourite.setTextColor(getResources().getColor(R.color.colorText));

            viewHome.setVisibility(View.VISIBLE);
            viewBuyer.setVisibility(View.GONE);
            viewNewPost.setVisibility(View.GONE);
            viewProfile.setVisibility(View.GONE);
            viewFavourite.setVisibility(View.GONE);

            imgHome.setImageResource(R.drawable.home_green);
            imgBuyer.setImageResource(R.drawable.user_gray);
            imgNewPost.setImageResource(R.drawable.my_post);
            imgProfile.setImageResource(R.drawable.profile_gray);
            imgFavourite.setImageResource(R.drawable.favorite_gray);
        } else if (activePosition == 1)//buyer
        {
            txtHome.setTextColor(getResources().getColor(R.color.colorText));
            txtBuyer.setTextColor(getResources().getColor(R.color.colorPrimary));
            txtNewPost.setTextColor(getResources().getColor(R.color.colorText));
            txtProfile.setTextColor(getResources().getColor(R.color.colorText));
            txtFavourite.setTextColor(getResources().getColor(R.color.colorText));

            viewHome.setVisibility(View.GONE);
            viewBuyer.setVisibility(View.VISIBLE);
            viewNewPost.setVisibility(View.GONE);
            viewProfile.setVisibility(View.GONE);
            viewFavourite.setVisibility(View.GONE);

            imgHome.setImageResource(R.drawable.home_gray);
            imgBuyer.setImageResource(R.drawable.user_green);
            imgNewPost.setImageResource(R.drawable.my_post);
            imgProfile.setImageResource(R.drawable.profile_gray);
            imgFavourite.setImageResource(R.drawable.favorite_gray);
        } else if (activePosition == 2)//newpost
        {
            txtHome.setTextColor(getResources().getColor(R.color.colorText));
            txtBuyer.setTextColor(getResources().getColor(R.color.colorText));
            txtNewPost.setTextColor(getResources().getColor(R.color.colorPrimary));
            txtProfile.setTextColor(getResources().getColor(R.color.colorText));
            txtFavourite.setTextColor(getResources().getColor(R.color.colorText));

            viewHome.setVisibility(View.GONE);
            viewBuyer.setVisibility(View.GONE);
            viewNewPost.setVisibility(View.VISIBLE);
            viewProfile.setVisibility(View.GONE);
            viewFavourite.setVisibility(View.GONE);

            imgHome.setImageResource(R.drawable.home_gray);
            imgBuyer.setImageResource(R.drawable.user_gray);
            imgNewPost.setImageResource(R.drawable.my_post_green);
            imgProfile.setImageResource(R.drawable.profile_gray);
            imgFavourite.setImageResource(R.drawable.favorite_gray);
        } else if (activePosition == 3)//profile
        {
            txtHome.setTextColor(getResources().getColor(R.color.colorText));
            txtBuyer.setTextColor(getResources().getColor(R.color.colorText));
            txtNewPost.setTextColor(getResources().getColor(R.color.colorText));
            txtProfile.setTextColor(getResources().getColor(R.color.colorPrimary));
            txtFavourite.setTextColor(getResources().getColor(R.color.colorText));

            viewHome.setVisibility(View.GONE);
            viewBuyer.setVisibility(View.GONE);
            viewNewPost.setVisibility(View.GONE);
            viewProfile.setVisibility(View.VISIBLE);
            viewFavourite.setVisibility(View.GONE);

            imgHome.setImageResource(R.drawable.home_gray);
            imgBuyer.setImageResource(R.drawable.user_gray);
            imgNewPost.setImageResource(R.drawable.my_post);
            imgProfile.setImageResource(R.drawable.profile_green);
            imgFavourite.setImageResource(R.drawable.favorite_gray);
        } else if (activePosition == 4)//favourite
        {
            txtHome.setTextColor(getResources().getColor(R.color.colorText));
            txtBuyer.setTextColor(getResources().getColor(R.color.colorText));
            txtNewPost.setTextColor(getResources().getColor(R.color.colorText));
            txtProfile.setTextColor(getResources().getColor(R.color.colorText));
            txtFavourite.setTextColor(getResources().getColor(R.color.colorPrimary));

            viewHome.setVisibility(View.GONE);
            viewBuyer.setVisibility(View.GONE);
            viewNewPost.setVisibility(View.GONE);
            viewProfile.setVisibility(View.GONE);
            viewFavourite.setVisibility(View.VISIBLE);

            imgHome.setImageResource(R.drawable.home_gray);
            imgBuyer.setImageResource(R.drawable.user_gray);
            imgNewPost.setImageResource(R.drawable.my_post);
            imgProfile.setImageResource(R.drawable.profile_gray);
            imgFavourite.setImageResource(R.drawable.favorite_green);
        }
        else if (activePosition == 6)//misc
        {
            // Used by drawer and notification screens that belong to no tab: every label,
            // underline and icon returns to its inactive state.
            txtHome.setTextColor(getResources().getColor(R.color.colorText));
            txtBuyer.setTextColor(getResources().getColor(R.color.colorText));
            txtNewPost.setTextColor(getResources().getColor(R.color.colorText));
            txtProfile.setTextColor(getResources().getColor(R.color.colorText));
            txtFavourite.setTextColor(getResources().getColor(R.color.colorText));

            viewHome.setVisibility(View.GONE);
            viewBuyer.setVisibility(View.GONE);
            viewNewPost.setVisibility(View.GONE);
            viewProfile.setVisibility(View.GONE);
            viewFavourite.setVisibility(View.GONE);

            imgHome.setImageResource(R.drawable.home_gray);
            imgBuyer.setImageResource(R.drawable.user_gray);
            imgNewPost.setImageResource(R.drawable.my_post);
            imgProfile.setImageResource(R.drawable.profile_gray);
            imgFavourite.setImageResource(R.drawable.favorite_gray);
        }
    }

    /**
     * The toolbar bell opens the notification list directly.
     */
    @OnClick(R.id.img_notification)
    public void onViewClicked() {
        NotificationFragment notificationFragment = new NotificationFragment();
        changeFragment(notificationFragment, "NotificationFragment");
    }

    /**
     * From here on the autocomplete adapter can query Places with the connected client.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mPlaceArrayAdapter.setGoogleApiClient(mGoogleApiClient);
        Log.e(LOG_TAG, "Google Places API connected.");
    }

    /**
     * Called through enableAutoManage when the client cannot connect; the error code is logged and
     * shown in a toast.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(LOG_TAG, "Google Places API connection failed with error code: " + connectionResult.getErrorCode());

        Toast.makeText(this,"Google Places API connection failed with error code:" + connectionResult.getErrorCode(), Toast.LENGTH_LONG).show();
    }

    /**
     * Detaches the client from the adapter until the next onConnected.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mPlaceArrayAdapter.setGoogleApiClient(null);
        Log.e(LOG_TAG, "Google Places API connection suspended.");
    }

    /**
     * Called from the badge broadcast receiver and from onResume.
     */
    public void ShowNotificationBadge() {
        imgNotificationBadge.setVisibility(View.VISIBLE);
        imgNewsBadge.setVisibility(View.VISIBLE);
    }

    public void HideNotificationBadge() {
        imgNotificationBadge.setVisibility(View.GONE);
        imgNewsBadge.setVisibility(View.GONE);
    }


    /**
     * Maps the saved language name to a locale code: empty or "English" gives en, Hindi hi, Telugu
     * te, Marathi mr, Kannada kn. Any other name leaves the current locale unchanged. It updates
     * the base context's resources, so it affects later resource lookups and inflations, not text
     * already on screen.
     */
    public  void ChangeLanguage()
    {
        Locale myLocale;
        Log.e("USER_LANGUAGE_NAME","USER_LANGUAGE_NAME "+mSessionManager.getStringData("USER_LANGUAGE_NAME"));
        Log.e("USER_LANGUAGE_ID","USER_LANGUAGE_ID"+mSessionManager.getStringData("USER_LANGUAGE_CODE"));

        // An empty setting, as right after a session wipe, falls back to English.
        if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("")) {
            String lang = "en";
            myLocale = new Locale(lang);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
        else {
            if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("English")) {
                String lang = "en";
                myLocale = new Locale(lang);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Hindi")) {
                String lang = "hi";
                myLocale = new Locale(lang);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Telugu")) {
                String lang = "te";
                myLocale = new Locale(lang);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Marathi")) {
                String lang = "mr";
                myLocale = new Locale(lang);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Kannada")) {
                String lang = "kn";
                myLocale = new Locale(lang);
                Locale.setDefault(myLocale);
                Configuration config = new Configuration();
                config.locale = myLocale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            }
        }
    }

    public void SetDrawerDetails() {
    }


}
