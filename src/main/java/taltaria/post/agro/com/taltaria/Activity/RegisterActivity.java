/*
 * Runs new-user sign-up. It fills the location fields from the device position and lets the user
 * pick a category and a state, district and taluka from server lists. It then checks the mobile
 * number with a one-time code before posting the registration. A register click validates the
 * form, geocodes the typed location and calls SendOTP. A good send response opens a 60-second code
 * dialog whose timer tick moves on to the language list, and a language pick posts the
 * registration and stores the returned profile in SessionManager. Each StringRequest calls tuchOff
 * on realtiveLayoutProgressRegister before it starts and tuchOn on each completion path, makes a
 * single attempt, and writes its results into activity fields that later steps read.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.Adapter.PlaceArrayAdapter;
import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.DeviceInfo;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.MyApplication;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * The whole flow keeps its state in plain instance fields. A restart through finish() and
 * startActivity() in InitializeLocationManager therefore begins again with empty selections, empty
 * codes and PermissionCount back at 0.
 */
public class RegisterActivity extends AppCompatActivity {

    private static final String LOG_TAG = "RegisterActivity";
    private static final int GOOGLE_API_CLIENT_ID = 0;
    /**
     * Request code for the location-settings resolution prompt. onActivityResult matches it and
     * re-runs InitializeLocationManager when the user accepts.
     */
    private static final int REQUEST_CHECK_SETTINGS = 214;

    /**
     * LatLngBounds takes the southwest corner first and the northeast corner second, and the two
     * points here are given in that order.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));
    /**
     * These views are bound by ButterKnife.bind in onCreate and are null until that call, so
     * nothing may touch them before setContentView and bind have run.
     */
    @BindView(R.id.edt_full_name)
    EditText edtFullName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.txt_login_here)
    TextView txtLoginHere;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txt_terms)
    TextView txtTerms;
    @BindView(R.id.realtiveLayoutProgress_register)
    RelativeLayout realtiveLayoutProgressRegister;
    @BindView(R.id.img_terms)
    ImageView imgTerms;
    @BindView(R.id.txt_usertype)
    TextView txtUsertype;
    @BindView(R.id.Rel_user_type)
    RelativeLayout RelUserType;
    /**
     * Filled once by getUsertypeAndStateList and read by the user-type dialog. The index picked
     * there maps back into this list to get SelectedUsertypeId.
     */
    ArrayList<UsertypeModel> UsertypeList;

    /**
     * One model type serves states, districts, talukas and languages: each item has an id and a
     * name, and languages also carry a separate display label. The district and taluka lists are
     * cleared and refilled from the server whenever the parent choice changes.
     */
    ArrayList<UsertypeModel> StateList;
    ArrayList<UsertypeModel> DistrictList;
    ArrayList<UsertypeModel> TalukaList;
    ArrayList<UsertypeModel> LanguageList;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.rel_state)
    RelativeLayout relState;
    @BindView(R.id.img_dropdown_state)
    ImageView imgDropdownState;
    @BindView(R.id.txt_district)
    TextView txtDistrict;
    @BindView(R.id.rel_district)
    RelativeLayout relDistrict;
    @BindView(R.id.img_dropdown_district)
    ImageView imgDropdownDistrict;
    @BindView(R.id.txt_taluka)
    TextView txtTaluka;
    @BindView(R.id.Rel_taluka)
    RelativeLayout RelTaluka;
    @BindView(R.id.img_dropdown_taluka)
    ImageView imgDropdownTaluka;
    @BindView(R.id.img_dropdown)
    ImageView imgDropdown;


    /**
     * The terms box counts as accepted until img_terms is tapped. The register click refuses to go
     * on while this is false.
     */
    boolean IsTermsChecked = true;

    /**
     * Ids picked in the dialogs. An empty string means no choice yet, and Valid checks that only
     * for the user type.
     */
    String SelectedUsertypeId = "";
    String SelectedStateId = "";
    String SelectedDistrictId = "";
    String SelectedTalukaId = "";
    String SelectedLanguageCode = "";
    /**
     * Kept as strings because they go straight into request params. "0.0" is what gets sent when
     * no geocoding result has replaced them.
     */
    String SelectedLatitude = "0.0";
    String SelectedLongitude = "0.0";
    /**
     * Sent as referrednumber in both the plain and the appID parts of the registration request.
     * Nothing in this class assigns it another value.
     */
    String Edtreferralnumber = "";

    /**
     * -1 is passed straight to setSingleChoiceItems as the checked index, so a dialog opens with
     * no row checked. Picking a state or district resets the lower levels back to -1.
     */
    int SelectedStatePosition = -1;
    int SelectedDistrictPosition = -1;
    int SelectedTalukaPosition = -1;
    int SelectedUsertypePosition = -1;

    SessionManager mSessionManager;
    AlertDialog dialogBuilder;
    /**
     * Set to true when the position came from the device's last known fix. GetAddressFromLatLng
     * writes the address line into edtLocation only while this is true. A second declined settings
     * check clears it.
     */
    boolean IsCurrentAddress = false;
    /**
     * Counts the settings-resolution prompts shown by this instance. Once one has been shown,
     * later failures on resume only clear IsCurrentAddress instead of prompting again.
     */
    int PermissionCount = 0;
    /**
     * GeneratedOTP holds the code from the send-otp response. OTP is set only when the typed code
     * equals it exactly, and the countdown tick watches OTP to continue the flow. The comparison
     * is exact, so a stray space in the entry never matches.
     */
    String OTP = "";
    String GeneratedOTP = "";

    LocationManager mLocationManager;
    private PlaceArrayAdapter mPlaceArrayAdapter;
    ArrayAdapter<String> adapter;
    /**
     * names collects suggestion texts from updateList. Each response appends to it and a new
     * adapter is built over it.
     */
    private AutoCompleteTextView edtLocation;
    ArrayList<String> names;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;

    /**
     * Read when the activity object is constructed, before onCreate runs, and appended as the key
     * parameter of the autocomplete URL in updateList.
     */
    String browserKey = new UtilityMethods().getAppValues("browserKey");
    /**
     * Key of the JSON array in the autocomplete response whose entries each carry a description
     * string.
     */
    private static final String TAG_RESULT = "predictions";
    String url;
    /**
     * True only after the code dialog has timed out. SendOTP then includes the previous
     * GeneratedOTP in its payload instead of leaving the otp entry out. Each register click sets
     * it back to false.
     */
    boolean resendOtp = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the system location-source settings screen. onActivityResult reopens that
     * screen while the GPS provider is still off.
     */
    private static final int REQUEST_ENABLE_GPS = 516;


    /**
     * Receives the GPS updates requested in InitializeLocationManager and only logs each fix. The
     * form is filled from getLastKnownLocation instead. onPause unregisters it.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            Log.e("onLocationChanged", "onLocationChanged" + location.getLatitude() + ", " + location.getLongitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * Built only when the network provider is off, to ask Play services whether the device
     * settings meet a high-accuracy location request.
     */
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Keeps the keyboard hidden when the screen opens, even if an EditText takes focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );


        // Prefills the number that the calling screen passed under the extra mobile_no.
        edtMobile.setText(getIntent().getStringExtra("mobile_no"));

        // Sizes the progress layout to the full display in pixels so it spans the whole screen.
        // The MATCH_PARENT and WRAP_CONTENT given to the constructor are replaced by the explicit
        // width and height.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parms.width = width;
        parms.height = height;
        realtiveLayoutProgressRegister.setLayoutParams(parms);


        mSessionManager = new SessionManager(RegisterActivity.this);
        // The five lists are created here just before the first fetch, which fills two of them.
        // The other three are filled later by their own requests.
        if (InternetConnection.isInternetAvailable(RegisterActivity.this)) {
            // tuchOff before the fetch; getUsertypeAndStateList ends both its success and error
            // handlers with tuchOn.
            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
            UsertypeList = new ArrayList<>();
            StateList = new ArrayList<>();
            DistrictList = new ArrayList<>();
            TalukaList = new ArrayList<>();
            LanguageList = new ArrayList<>();
            getUsertypeAndStateList();

        } else {

            UtilityMethods.showInternetDialog(RegisterActivity.this);
        }


        edtLocation = findViewById(R.id.edt_location);
        edtLocation.setThreshold(1);  //will start working from first character

        names = new ArrayList<>();


    }


    /**
     * Re-runs the location setup each time the screen comes back to the foreground, including
     * after the settings prompt or the settings screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InitializeLocationManager();
    }

    /**
     * Drops the GPS listener that InitializeLocationManager registered, so updates stop while the
     * screen is paused. mLocationManager is assigned before the permission check, so it is set by
     * the time this runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mLocationManager.removeUpdates(mLocationListener);
    }

    /**
     * Tries to fill the address fields from the device position. Without any location permission
     * it stops before registering anything. With the network provider on, it reverse-geocodes the
     * best last known fix. With it off, it asks Play services whether the settings can be
     * resolved, which may show the system prompt once per activity instance. The answer to that
     * prompt comes back through onActivityResult.
     */
    private void InitializeLocationManager() {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Returns only when both fine and coarse are denied; holding either one is enough to
        // continue.
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        // A minimum time and distance of zero asks for every fix the GPS provider produces.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListener);

        boolean network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.e("network_enabled", "network_enabled resume " + network_enabled);

        if (network_enabled) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            Location location = getLastKnownLocation();


            if (location != null) {
                Log.e("network_enabled", "location " + location.getLatitude() + ", " + location.getLongitude());

                IsCurrentAddress = true;
                GetAddressFromLatLng(location.getLatitude(), location.getLongitude());
            } else {
                Log.e("location is null", "loc is null");
                // Constants.addresscount is a static field, so it survives the restart below. If
                // it starts at 0, the first two misses restart the screen and the third leaves it
                // as it is, with the fields unfilled.
                Constants.addresscount++;

                if (Constants.addresscount < 3) {
                    // finish() followed by startActivity() with the same intent recreates the
                    // screen. InitializeLocationManager then runs again in a fresh instance with
                    // PermissionCount back at 0.
                    finish();
                    startActivity(getIntent());
                }
            }
        } else {
            // Checks the device settings against a high-accuracy request. Only the failure
            // listener acts; the success and cancel listeners just log.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY));
            builder.setAlwaysShow(true);

            mLocationSettingsRequest = builder.build();
            mSettingsClient = LocationServices.getSettingsClient(RegisterActivity.this);
            Task<LocationSettingsResponse> locationSettingsResponseTask = mSettingsClient.checkLocationSettings(mLocationSettingsRequest);
            locationSettingsResponseTask
                    .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            Log.e("onSuccess", "onSuccess");


                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                            Log.e("onFailure", "onFailure");


                            // The failure is cast to ApiException to read its status code.
                            // RESOLUTION_REQUIRED can be shown to the user as a prompt, while
                            // SETTINGS_CHANGE_UNAVAILABLE is only logged.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {

                                        // Only the first failure in this instance shows the
                                        // prompt. onResume runs after every return to the screen,
                                        // so without this count each declined prompt would come
                                        // straight back.
                                        if (PermissionCount == 0) {
                                            PermissionCount++;
                                            ResolvableApiException rae = (ResolvableApiException) e;
                                            rae.startResolutionForResult(RegisterActivity.this, REQUEST_CHECK_SETTINGS);

                                        } else {
                                            IsCurrentAddress = false;
                                        }


                                    } catch (IntentSender.SendIntentException sie) {
                                        Log.e("GPS", "Unable to execute request.");
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    Log.e("GPS", "Location settings are inadequate, and cannot be " +
                                            "fixed here. Fix in Settings.");
                            }

                        }

                    })
                    .addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            Log.e("onCanceled", "onCanceled");
                            Log.e("GPS", "checkLocationSettings -> onCanceled");
                        }
                    });
        }
    }

    /**
     * Asks every enabled provider for its cached fix and keeps the one with the smallest accuracy
     * radius, which is the most precise. Providers with no cached fix are skipped. For example, a
     * GPS fix at 12 m beats a network fix at 40 m. The result is null when no enabled provider has
     * a fix.
     */
    private Location getLastKnownLocation() {
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);

            Log.d("pro: %s, loc: %s", provider);

            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {

                Log.d("location: %s", String.valueOf(l));
                bestLocation = l;
            }
        }

        if (bestLocation == null) {
            return null;
        }
        return bestLocation;
    }


    /**
     * Reverse-geocodes to one result and copies its admin area, sub-admin area and postal code
     * into the state, district and taluka labels. The address line goes into edtLocation only when
     * IsCurrentAddress is set. CallRegistrationWebservice reads these labels back as text, so
     * whatever the geocoder returns here is what gets registered. An IOException or an empty
     * result leaves every field as it was.
     */
    private void GetAddressFromLatLng(double lat, double lng) {

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());


        try {
            Log.e("latitude", "inside latitude--" + lat);
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();

                String subadminarea = addresses.get(0).getSubAdminArea();
                String pincode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();

                Log.e("address", "state  " + state + " district " + subadminarea + " city " + city + " country " + country + " postalCode " + pincode + " knownName " + knownName);


                Log.e("address", "address " + address);


                if (IsCurrentAddress) {
                    edtLocation.setText(address);
                }
                // Only the labels change here. SelectedStateId and SelectedDistrictId keep
                // whatever values the dialogs gave them.
                txtState.setText(state);
                txtDistrict.setText(subadminarea);
                // The taluka label receives the postal code, which the registration request later
                // sends as pin_code.
                txtTaluka.setText(pincode);

            }
        } catch (IOException ignored) {
        }


    }

    /**
     * Handles the two settings round trips. RESULT_OK from the resolution prompt re-runs the
     * location setup at once, and a cancel only logs. Coming back from the system settings screen
     * with GPS still off opens that screen again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        Log.e("RESULT_OK", "RESULT_OK");

                        InitializeLocationManager();


                        break;
                    case RESULT_CANCELED:
                        Log.e("GPS", "User denied to access location");
                        break;
                }

                break;
            case REQUEST_ENABLE_GPS:

                // Tests the GPS provider specifically, not the network provider that
                // InitializeLocationManager checks.
                LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                boolean enabled = service
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (!enabled) {
                    openGpsEnableSetting();
                } else {
                    Log.e("else", "navigateToUser");
                }

                break;
        }
    }

    /**
     * Opens the system location-source settings with REQUEST_ENABLE_GPS, so the return reaches
     * onActivityResult, which calls back here while GPS stays off.
     */
    private void openGpsEnableSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_ENABLE_GPS);

    }


    /**
     * Fetches place-autocomplete suggestions for the given text and shows them in edtLocation's
     * drop-down. The text is URL-encoded as UTF-8, so "Main Road" becomes input=Main+Road.
     * Descriptions from the TAG_RESULT array are appended to names and a new adapter is set over
     * it. Parse problems and request errors are ignored.
     */
    public void updateList(String string) {
        String query = "";
        try {
            // Java requires UTF-8 to be supported, so this catch is not expected to run. If it
            // did, query would stay empty and the request would carry only the sensor flag.
            query = "input=" + URLEncoder.encode(string, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query = query + "&sensor=true";

        // the key is left out of the logged URL
        Log.e("URL-LOCation", "https://maps.googleapis.com/maps/api/place/autocomplete/json?" + query);
        url = "https://maps.googleapis.com/maps/api/place/autocomplete/json?" + query + "&key=" + browserKey;
        JsonObjectRequest jreq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                System.out.println("keyresponse==>>" + response.toString());

                JSONArray arrAddress = null;
                try {
                    arrAddress = response.getJSONArray(TAG_RESULT);
                    for (int i = 0; i < arrAddress.length(); i++) {
                        JSONObject explrObject = arrAddress.getJSONObject(i);
                        String description = explrObject.getString("description");
                        Log.d("description", description);
                        names.add(description);
                    }

                    // Overrides getView only to force black text in every row of the stock
                    // one-line layout.
                    adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, names) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = super.getView(position, convertView, parent);
                            TextView text = view.findViewById(android.R.id.text1);

                            text.setTextColor(Color.BLACK);

                            return view;
                        }
                    };
                    edtLocation.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });


        // Queued with the tag jreq through addToReqQueue. The other requests go to getReqQueue()
        // directly, each with its own single-attempt retry policy.
        MyApplication.getInstance().addToReqQueue(jreq, "jreq");
    }

    /**
     * Handles the four form controls. Register goes ahead only when Valid passes, terms are ticked
     * and a connection is present. It then stamps OTP_TIME, marks this as a first send and
     * geocodes the typed location, which in turn sends the code. The terms icon toggles
     * IsTermsChecked, the login link closes this screen and the terms text opens TermsActivity.
     */
    @OnClick({R.id.btn_register, R.id.img_terms, R.id.txt_login_here, R.id.txt_terms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                if (Valid()) {
                    if (IsTermsChecked) {
                        if (InternetConnection.isInternetAvailable(this)) {
                            // Stored in the session as yyyy-MM-dd HH:mm:ss text before each send.
                            // The resend paths stamp it the same way.
                            mSessionManager.putStringData("OTP_TIME", getCurrentTime());
                            resendOtp = false;
                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            // Geocoding runs synchronously on this thread.
                            // getLocationFromAddressBefore calls SendOTP on both the found and the
                            // not-found paths.
                            getLocationFromAddressBefore(edtLocation.getText().toString().trim());

                        } else {
                            UtilityMethods.showInternetDialog(RegisterActivity.this);
                        }


                    } else {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.Check_terms));
                    }
                }
                break;

            case R.id.img_terms:
                if (IsTermsChecked) {
                    imgTerms.setImageResource(R.drawable.checkbox_untick);
                    IsTermsChecked = false;
                } else {
                    imgTerms.setImageResource(R.drawable.checkbox_tick);
                    IsTermsChecked = true;
                }
                break;


            case R.id.txt_login_here:
                // finish() returns to whatever screen started this one; no login screen is started
                // here.
                finish();
                break;

            case R.id.txt_terms:
                Intent TermsIntent = new Intent(RegisterActivity.this, TermsActivity.class);
                startActivity(TermsIntent);
                break;
        }
    }

    /**
     * Opens the matching picker only when its list has entries. An empty list, such as districts
     * before a state is picked or after a failed fetch, shows a not-available toast instead.
     */
    @OnClick({R.id.Rel_user_type, R.id.rel_state, R.id.rel_district, R.id.Rel_taluka})
    public void onViewClickedDialog(View view) {
        switch (view.getId()) {
            case R.id.Rel_user_type:
                if (UsertypeList.size() > 0) {
                    ShowUserTypeDialog();
                } else {
                    UtilityMethods.showToast(RegisterActivity.this, getString(R.string.usertype_not_available));
                }
                break;
            case R.id.rel_state:
                if (StateList.size() > 0) {
                    ShowStateDialog();
                } else {
                    UtilityMethods.showToast(RegisterActivity.this, getString(R.string.state_not_available));
                }
                break;
            case R.id.rel_district:
                if (DistrictList.size() > 0) {
                    ShowDistrictDialog();
                } else {
                    UtilityMethods.showToast(RegisterActivity.this, getString(R.string.district_not_available));
                }
                break;
            case R.id.Rel_taluka:
                if (TalukaList.size() > 0) {
                    ShowTalukaDialog();
                } else {
                    UtilityMethods.showToast(RegisterActivity.this, getString(R.string.taluka_not_available));
                }
                break;
        }
    }

    /**
     * Shows category names in list order, so the clicked index maps straight back into
     * UsertypeList for the id. A pick closes the dialog. Backing out keeps the previous choice
     * because no field is touched.
     */
    private void ShowUserTypeDialog() {
        final CharSequence[] StringUsertypeList = new CharSequence[UsertypeList.size()];
        for (int i = 0; i < UsertypeList.size(); i++) {
            StringUsertypeList[i] = UsertypeList.get(i).getName();
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(RegisterActivity.this);
        builder1.setTitle(getResources().getString(R.string.select_user_type));
        builder1.setSingleChoiceItems(StringUsertypeList, SelectedUsertypePosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                SelectedUsertypePosition = item;
                txtUsertype.setText(StringUsertypeList[item]);
                SelectedUsertypeId = UsertypeList.get(item).getId();
                dialog.dismiss();
            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Hides the keyboard first, then lists the states. A pick clears the whole district and taluka
     * level (both lists, positions and ids) and resets their labels before the districts for the
     * new state are requested.
     */
    private void ShowStateDialog() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        }


        final CharSequence[] StringStateList = new CharSequence[StateList.size()];
        for (int i = 0; i < StateList.size(); i++) {
            StringStateList[i] = StateList.get(i).getName();
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(RegisterActivity.this);
        builder1.setTitle(getResources().getString(R.string.select_state));
        builder1.setSingleChoiceItems(StringStateList, SelectedStatePosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                txtState.setText(StringStateList[item]);
                SelectedStatePosition = item;
                SelectedStateId = StateList.get(item).getId();

                DistrictList.clear();
                TalukaList.clear();

                SelectedDistrictPosition = -1;
                SelectedTalukaPosition = -1;

                SelectedDistrictId = "";
                SelectedTalukaId = "";

                txtDistrict.setText(getResources().getString(R.string.district));
                txtTaluka.setText(getResources().getString(R.string.taluka));

                if (InternetConnection.isInternetAvailable(RegisterActivity.this)) {
                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    GetDistrictList();
                    // The dialog closes only when the fetch starts. Offline, it stays open under
                    // the internet dialog so another pick can be made.
                    dialog.dismiss();
                } else {
                    UtilityMethods.showInternetDialog(RegisterActivity.this);
                }

            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * A pick clears only the taluka level and keeps the state. It fetches talukas for the new
     * district under the same online rule as the state dialog.
     */
    private void ShowDistrictDialog() {
        final CharSequence[] StringDistrictList = new CharSequence[DistrictList.size()];
        for (int i = 0; i < DistrictList.size(); i++) {
            StringDistrictList[i] = DistrictList.get(i).getName();
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(RegisterActivity.this);
        builder1.setTitle(getResources().getString(R.string.select_district));
        builder1.setSingleChoiceItems(StringDistrictList, SelectedDistrictPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                txtDistrict.setText(StringDistrictList[item]);


                SelectedDistrictPosition = item;
                SelectedDistrictId = DistrictList.get(item).getId();


                TalukaList.clear();


                SelectedTalukaId = "";

                SelectedTalukaPosition = -1;

                txtTaluka.setText(getResources().getString(R.string.taluka));

                if (InternetConnection.isInternetAvailable(RegisterActivity.this)) {
                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    GetTalukaList();
                    dialog.dismiss();
                } else {
                    UtilityMethods.showInternetDialog(RegisterActivity.this);
                }


            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Last level of the cascade. A pick only records the id, position and label and starts no
     * request.
     */
    private void ShowTalukaDialog() {
        final CharSequence[] StringTalukaList = new CharSequence[TalukaList.size()];
        for (int i = 0; i < TalukaList.size(); i++) {
            StringTalukaList[i] = TalukaList.get(i).getName();
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(RegisterActivity.this);
        builder1.setTitle(getResources().getString(R.string.select_taluka));
        builder1.setSingleChoiceItems(StringTalukaList, SelectedTalukaPosition, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                SelectedTalukaId = TalukaList.get(item).getId();
                SelectedTalukaPosition = item;
                txtTaluka.setText(StringTalukaList[item]);
                dialog.dismiss();
            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Lists the localized labels set by GetLanguagesWebservice but stores the server code from the
     * same index. The dialog cannot be cancelled and nothing is preselected, so the flow continues
     * only through a pick, which at once posts the registration.
     */
    private void ShowLanguageDialog() {
        final CharSequence[] StringLanguageList = new CharSequence[LanguageList.size()];
        for (int i = 0; i < LanguageList.size(); i++) {
            StringLanguageList[i] = LanguageList.get(i).getLangName();
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(RegisterActivity.this);
        builder1.setTitle(getResources().getString(R.string.select_language));
        builder1.setCancelable(false);
        builder1.setSingleChoiceItems(StringLanguageList, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                SelectedLanguageCode = LanguageList.get(item).getId();

                dialog.dismiss();

                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);

                CallRegistrationWebservice();

            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Builds the code-entry dialog and keeps it in dialogBuilder so SendOTP and the timer can
     * close it. Checking happens in two steps: the submit button only copies a matching entry into
     * OTP, and the next timer tick sees that OTP is set, checks it again and moves on to the
     * language list. The resend link starts invisible, and when the 60 seconds end the dialog is
     * replaced by the resend prompt.
     */
    private void ShowOtpDialog(String number) {
        dialogBuilder = new AlertDialog.Builder(RegisterActivity.this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_otp, null);
        dialogBuilder.setView(dialogView);

        final TextView txtNumber = dialogView.findViewById(R.id.txt_number);
        final TextView txtResend = dialogView.findViewById(R.id.txt_resend);
        final TextView txt_countdown = dialogView.findViewById(R.id.txt_countdown);
        final Button btnSubmit = dialogView.findViewById(R.id.btn_submit);


        final EditText edtOtpOne = dialogView.findViewById(R.id.edt_otp_one);
        txtResend.setVisibility(View.INVISIBLE);


        txtNumber.setText(number);

        // The timer runs 60000 ms with 1000 ms ticks. The label shows millisUntilFinished / 1000
        // using integer division, so 59400 ms shows 59.
        final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                txt_countdown.setText(String.valueOf(millisUntilFinished / 1000));
                // A match entered through submit is picked up here within about a second. The tick
                // cancels the timer and clears OTP before starting the language fetch, so this
                // step runs only once.
                if (!OTP.equals("")) {
                    edtOtpOne.setText(OTP);

                    Log.e("OTP", "OTP received");

                    if (ValidOTP()) {
                        if (InternetConnection.isInternetAvailable(RegisterActivity.this)) {

                            UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                            cancel();
                            OTP = "";
                            GetLanguagesWebservice();
                            dialogBuilder.dismiss();

                        } else {
                            UtilityMethods.showInternetDialog(RegisterActivity.this);
                        }

                    } else {
                        UtilityMethods.showToast(RegisterActivity.this,getString(R.string.valid_otp));
                    }

                }
            }

            // Fails on an empty entry or when OTP differs from GeneratedOTP. Because OTP is only
            // ever set from a match, the second branch is reached only when GeneratedOTP has
            // changed since submit, for example after a new send.
            private boolean ValidOTP() {
                if (edtOtpOne.getText().toString().trim().equals("")) {
                    return false;
                } else if (!GeneratedOTP.equals(OTP)) {
                    UtilityMethods.showToast(RegisterActivity.this, RegisterActivity.this.getResources().getString(R.string.valid_otp));
                    return false;
                } else {
                    return true;
                }
            }

            // On timeout the dialog is dismissed and dialogBuilder is set to null, so SendOTP
            // later skips its dismiss. resendOtp turns true before the resend prompt, so the next
            // SendOTP carries the old code.
            public void onFinish() {
                try {
                    dialogBuilder.dismiss();
                } catch (Exception e) {

                } finally {
                    dialogBuilder = null;
                }

                try {
                    cancel();
                    resendOtp = true;
                    ShowResendOTPConfirmationDialog();
                } catch (Exception e) {

                }
            }
        }.start();

        edtOtpOne.requestFocus();


        // Only a code equal to GeneratedOTP reaches OTP. Otherwise OTP stays empty, a toast
        // appears and tuchOn undoes the tuchOff above. On a match tuchOn is not called here: the
        // tick calls tuchOff again, and the language request's handler ends with tuchOn.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilityMethods.tuchOff(realtiveLayoutProgressRegister);

                String otp = edtOtpOne.getText().toString();
                if (GeneratedOTP.equals(otp)) {
                    OTP = edtOtpOne.getText().toString();
                }

                if (OTP.equals("")) {
                    UtilityMethods.showToast(RegisterActivity.this, getString(R.string.valid_otp));
                    UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                }


            }
        });

        // Closes the dialog, clears both the entry and OTP, and stops this timer before asking for
        // a new code. That keeps the old timer from firing onFinish over the new dialog. resendOtp
        // is left unchanged on this path.
        txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                edtOtpOne.setText("");
                OTP = "";
                countDownTimer.cancel();
                if (InternetConnection.isInternetAvailable(RegisterActivity.this)) {
                    mSessionManager.putStringData("OTP_TIME", getCurrentTime());
                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    SendOTP();
                } else {
                    UtilityMethods.showInternetDialog(RegisterActivity.this);
                }

            }
        });

        // Not cancelable, so the dialog goes away only through a verified code, the timer or
        // resend.
        dialogBuilder.setCancelable(false);
        dialogBuilder.show();

    }

    /**
     * Asks whether to send a new code after a timeout. Cancel just closes it and leaves the filled
     * form. Confirm stamps OTP_TIME and calls SendOTP, whose success opens a fresh code dialog
     * with a new 60-second timer.
     */
    private void ShowResendOTPConfirmationDialog() {
        final AlertDialog dialogBuilderResend = new AlertDialog.Builder(RegisterActivity.this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_resend_otp, null);
        dialogBuilderResend.setView(dialogView);


        final Button btnSubmit = dialogView.findViewById(R.id.btn_submit);
        final Button btnCancel = dialogView.findViewById(R.id.btn_cancel);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilderResend.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilderResend.dismiss();
                if (InternetConnection.isInternetAvailable(RegisterActivity.this)) {
                    mSessionManager.putStringData("OTP_TIME", getCurrentTime());

                    UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                    SendOTP();
                } else {
                    UtilityMethods.showInternetDialog(RegisterActivity.this);
                }
            }
        });


        dialogBuilderResend.setCancelable(false);
        dialogBuilderResend.show();


    }


    /**
     * Checks in order that a category is picked, the trimmed name has at least 2 characters and
     * the trimmed mobile has at least 10. The first failure reports and returns, so only one error
     * shows at a time. For example, a name of " A " trims to length 1 and fails before the mobile
     * is checked.
     */
    private boolean Valid() {
        if (SelectedUsertypeId.equals("")) {
            UtilityMethods.showToast(RegisterActivity.this, getString(R.string.valid_user_category));
            return false;
        } else if (edtFullName.getText().toString().trim().length() < 2) {
            edtFullName.setError(getString(R.string.valid_fullname));
            edtFullName.requestFocus();
            return false;
        } else if (edtMobile.getText().toString().trim().length() < 10) {
            edtMobile.setError(getString(R.string.valid_mobile));
            edtMobile.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Formats the current moment in the default time zone as yyyy-MM-dd HH:mm:ss on a 24-hour
     * clock. This is the value stored under OTP_TIME.
     */
    private String getCurrentTime() {

        Calendar calendar = Calendar.getInstance();

        Date currentLocalTime = calendar.getTime();

        DateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String localTime = date.format(currentLocalTime);

        Log.e("current time", "current time " + localTime);
        return localTime;
    }

    /**
     * Geocodes the text to at most five candidates and uses the first one. Its coordinates go into
     * SelectedLatitude and SelectedLongitude, the labels are refreshed by reverse geocoding, and
     * the code is sent. The method returns null on every path and passes the coordinates through
     * the fields. An empty result throws on get(0); the catch calls tuchOn and shows the
     * invalid-address toast without sending.
     */
    public LatLng getLocationFromAddress(String strAddress) {

        Geocoder coder = new Geocoder(RegisterActivity.this);
        List<Address> address = null;

        try {
            // May throw an IOException
            try {
                address = coder.getFromLocationName(strAddress, 5);
            } catch (IOException ignored) {
            }
            if (address == null) {

                return null;
            }

            Address location = address.get(0);

            // Stored as strings because they are sent as request params. GetAddressFromLatLng
            // receives them parsed back to doubles.
            SelectedLatitude = String.valueOf(location.getLatitude());
            SelectedLongitude = String.valueOf(location.getLongitude());

            GetAddressFromLatLng(Double.valueOf(SelectedLatitude), Double.valueOf(SelectedLongitude));

            SendOTP();
            Log.e("Latitude is", "from address " + SelectedLatitude);
            Log.e("Longitude is", "from address" + SelectedLongitude);
        } catch (Exception ex) {

            UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            UtilityMethods.showToast(RegisterActivity.this, getString(R.string.valid_address));

            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Same lookup as getLocationFromAddress, but a null or empty result still calls SendOTP. The
     * coordinates then stay as they were: "0.0" unless set earlier. Exceptions are caught without
     * any message, and the method returns null on every path.
     */
    public LatLng getLocationFromAddressBefore(String strAddress) {

        Geocoder coder = new Geocoder(RegisterActivity.this);
        List<Address> address = null;

        try {
            // May throw an IOException
            try {
                address = coder.getFromLocationName(strAddress, 5);
            } catch (IOException ignored) {
            }
            if (address == null || address.isEmpty()) {

                SendOTP();

                return null;
            }

            Address location = address.get(0);

            SelectedLatitude = String.valueOf(location.getLatitude());
            SelectedLongitude = String.valueOf(location.getLongitude());

            GetAddressFromLatLng(Double.valueOf(SelectedLatitude), Double.valueOf(SelectedLongitude));

            SendOTP();
            Log.e("Latitude is", "from address " + SelectedLatitude);
            Log.e("Longitude is", "from address" + SelectedLongitude);
        } catch (Exception ex) {
        }

        return null;
    }

    /**
     * Looks up a place id through the Places GeoDataApi on mGoogleApiClient. On success it copies
     * the first place's coordinates into SelectedLatitude and SelectedLongitude, leaving the
     * labels untouched. The buffer is released on both outcomes, after its data has been copied
     * out.
     */
    private void GetLatLngFromPlaceId(String placeId) {
        Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId)
                .setResultCallback(new ResultCallback<PlaceBuffer>() {
                    @Override
                    public void onResult(PlaceBuffer places) {
                        if (places.getStatus().isSuccess()) {
                            final Place myPlace = places.get(0);
                            LatLng queriedLocation = myPlace.getLatLng();


                            SelectedLatitude = String.valueOf(queriedLocation.latitude);
                            SelectedLongitude = String.valueOf(queriedLocation.longitude);

                            Log.e("Latitude is", "from placeid" + queriedLocation.latitude);
                            Log.e("Longitude is", "from placeid" + queriedLocation.longitude);
                        }
                        places.release();
                    }
                });
    }

    /**
     * POSTs with no params. When status is "1" it fills UsertypeList from user_cat_id and
     * user_category, and StateList from state_id and state_name, in server order. Items are
     * appended, so a parse failure part way through keeps whatever was added before it. tuchOn
     * runs after the try whether or not parsing worked.
     */
    private void getUsertypeAndStateList() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.URL_USERTYPE_STATE_LIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("1")) {

                        JSONArray UsertypeDataJson = jObj.getJSONArray("user_category_list");
                        for (int i = 0; i < UsertypeDataJson.length(); i++) {
                            JSONObject objUsertypeJson = UsertypeDataJson.getJSONObject(i);
                            UsertypeModel objUsertype = new UsertypeModel();
                            objUsertype.setId(objUsertypeJson.getString("user_cat_id"));
                            objUsertype.setName(objUsertypeJson.getString("user_category"));
                            UsertypeList.add(objUsertype);
                        }

                        JSONArray StateDataJson = jObj.getJSONArray("state_list");

                        for (int i = 0; i < StateDataJson.length(); i++) {
                            JSONObject objStateJson = StateDataJson.getJSONObject(i);
                            UsertypeModel objState = new UsertypeModel();
                            objState.setId(objStateJson.getString("state_id"));
                            objState.setName(objStateJson.getString("state_name"));
                            StateList.add(objState);
                        }


                    }
                } catch (Exception e) {

                }

                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // TimeoutError and NoConnectionError are tested before NetworkError because in
                    // Volley NoConnectionError is a subclass of NetworkError. Reversing the order
                    // would turn a missing connection into the network-error toast. A ParseError
                    // or any other type shows nothing. The other requests use the same mapping.
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.network_error));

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

                Log.e("Params", "URL " + Constants.URL_USERTYPE_STATE_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // DefaultRetryPolicy with 0 retries gives one attempt with a KEY_TIME_OUT timeout in
        // milliseconds. A timeout therefore goes straight to the error listener.
        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyApplication.getInstance().getReqQueue().add(strReq).setRetryPolicy(policy);
    }


    /**
     * Posts the chosen state id and appends each district_id and district_name from district_list
     * to DistrictList, which ShowStateDialog emptied just before. On a non-"1" status or a request
     * error the list stays empty, so the district picker shows its not-available toast.
     */
    private void GetDistrictList() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.URL_DISTRICT_LIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("1")) {


                        JSONArray DistrictDataJson = jObj.getJSONArray("district_list");

                        for (int i = 0; i < DistrictDataJson.length(); i++) {
                            JSONObject objDistrictJson = DistrictDataJson.getJSONObject(i);
                            UsertypeModel objDistrict = new UsertypeModel();
                            objDistrict.setId(objDistrictJson.getString("district_id"));
                            objDistrict.setName(objDistrictJson.getString("district_name"));
                            DistrictList.add(objDistrict);
                        }


                    }
                } catch (Exception e) {

                }

                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.network_error));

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
                // Volley calls getParams when it builds the body, so this reads SelectedStateId as
                // the dialog set it before the request was queued.
                params.put("state_id", SelectedStateId);


                Log.e("Params", "URL " + Constants.URL_DISTRICT_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyApplication.getInstance().getReqQueue().add(strReq).setRetryPolicy(policy);
    }


    /**
     * Posts both the district and state ids. The response array is read under the district_list
     * key here too, but each entry supplies tahsils_id and tahsil_name, which fill TalukaList.
     */
    private void GetTalukaList() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.URL_TALUKA_LIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("1")) {
                        JSONArray TalukaDataJson = jObj.getJSONArray("district_list");

                        for (int i = 0; i < TalukaDataJson.length(); i++) {
                            JSONObject objTalukaJson = TalukaDataJson.getJSONObject(i);
                            UsertypeModel objTaluka = new UsertypeModel();
                            objTaluka.setId(objTalukaJson.getString("tahsils_id"));
                            objTaluka.setName(objTalukaJson.getString("tahsil_name"));
                            TalukaList.add(objTaluka);
                        }


                    }
                } catch (Exception e) {

                }

                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.network_error));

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
                params.put("district_id", SelectedDistrictId);
                params.put("state_id", SelectedStateId);
                Log.e("Params", "URL " + Constants.URL_TALUKA_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyApplication.getInstance().getReqQueue().add(strReq).setRetryPolicy(policy);
    }


    /**
     * Requests a code for the typed mobile number. Status "1" stores the code in GeneratedOTP,
     * closes any earlier code dialog and opens a new one. Status "2" reports the number as already
     * registered, and any other status shows the server's msg. Every branch, including a parse
     * failure, ends with tuchOn.
     */
    private void SendOTP() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.URL_SEND_OTP, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // the body carries the OTP, so it is not logged
                Log.e("response", "send-otp response received");

                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("1")) {
                        GeneratedOTP = jObj.getString("otp");
                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                        UtilityMethods.showToast(RegisterActivity.this,getString(R.string.otp_sent));

                        // dialogBuilder is null before the first code dialog and again after a
                        // timeout; this check covers both cases.
                        if (dialogBuilder != null) {
                            dialogBuilder.dismiss();
                        }

                        ShowOtpDialog(edtMobile.getText().toString().trim());
                    } else if (jObj.getString("status").equals("2")) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.mobile_already_exist));

                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);

                    } else {
                        UtilityMethods.showToast(RegisterActivity.this, jObj.getString("msg"));

                        UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                    }
                } catch (Exception e) {
                    UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.network_error));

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

                try {
                    DeviceInfo mDeviceInfo = new DeviceInfo();
                    String AndroidId = mDeviceInfo.getAndroidId(getBaseContext());

                    JSONObject jsonobj = new JSONObject();
                    jsonobj.put("mobile_no", edtMobile.getText().toString().trim());
                    jsonobj.put("AndroidId", AndroidId);
                    // JSONObject.put with a null value removes the key. A first send therefore
                    // carries no otp entry at all, while a send after a timeout carries the
                    // previous code.
                    if (resendOtp) {
                        jsonobj.put("otp", GeneratedOTP);
                    } else {
                        jsonobj.put("otp", null);
                    }

                    // The whole JSON object is turned into one string by getEnAppVal and sent as
                    // the only form field, appID. A failure anywhere in this block sends an empty
                    // form.
                    params.put("appID", new UtilityMethods().getEnAppVal(jsonobj.toString()));

                } catch (Exception e) {

                }

                Log.e("Params", "URL " + Constants.URL_SEND_OTP + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyApplication.getInstance().getReqQueue().add(strReq).setRetryPolicy(policy);
    }

    /**
     * Posts the profile. On status "1" it copies the returned user record into SessionManager,
     * applies the chosen language and replaces this screen with DashboardActivity. Any other
     * status shows msg.
     */
    private void CallRegistrationWebservice() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.URL_REGISTRATION, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", "response -->>" + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("1")) {


                        // Each getString throws if its key is absent. That skips the remaining
                        // writes and the navigation without a message, so every listed key must be
                        // present for the success path to finish.
                        mSessionManager.putStringData("USER_ID", jObj.getString("user_id"));
                        mSessionManager.putStringData("USER_CATEGORY_ID", jObj.getString("user_category_id"));
                        mSessionManager.putStringData("USER_FULLNAME", jObj.getString("full_name"));
                        mSessionManager.putStringData("USER_MOBILE", jObj.getString("mobile_no"));

                        mSessionManager.putStringData("USER_DISTRICT", jObj.getString("district_id"));
                        mSessionManager.putStringData("USER_TALUKA", jObj.getString("tahsil_id"));
                        mSessionManager.putStringData("USER_LOCATION", jObj.getString("location"));
                        mSessionManager.putStringData("USER_LATITUDE", jObj.getString("latitude"));
                        mSessionManager.putStringData("USER_LONGITUDE", jObj.getString("longitude"));

                        mSessionManager.putStringData("USER_PROFILE", jObj.getString("profile_pic_path"));

                        mSessionManager.putStringData("USER_LANGUAGE_CODE", jObj.getString("language_code"));
                        mSessionManager.putStringData("USER_GROUP_TYPE", jObj.getString("group_type"));

                        mSessionManager.putStringData("KEY_REMEMBER_ME", "false");

                        // Finds the language by matching the returned code against the ids from
                        // GetLanguagesWebservice and stores the server's language name (getName),
                        // not the localized label. With no match, USER_LANGUAGE_NAME keeps its
                        // earlier value.
                        for (int i = 0; i < LanguageList.size(); i++) {

                            if (LanguageList.get(i).getId().equals(jObj.getString("language_code"))) {
                                mSessionManager.putStringData("USER_LANGUAGE_NAME", LanguageList.get(i).getName());
                                break;
                            }
                        }


                        // ChangeLanguage reads USER_LANGUAGE_NAME from the session, so it runs
                        // after that write. It also runs before the dashboard starts, so that
                        // screen is created after the new configuration is applied.
                        mSessionManager.putStringData("FIRST_LOGIN_FLAG", "yes");
                        ChangeLanguage();

                        // Passes from=Registration, and finish() removes this form from the back
                        // stack.
                        Intent intent = new Intent(RegisterActivity.this, DashboardActivity.class);
                        intent.putExtra("from", "Registration");
                        startActivity(intent);
                        finish();
                    } else {

                        UtilityMethods.showToast(RegisterActivity.this, jObj.getString("msg"));
                    }
                } catch (Exception e) {

                }

                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.network_error));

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

                DeviceInfo mDeviceInfo = new DeviceInfo();
                String IMEI1 = mDeviceInfo.getIMEI(getBaseContext(), 0);
                String IMEI2 = mDeviceInfo.getIMEI(getBaseContext(), 1);
                String AndroidId = mDeviceInfo.getAndroidId(getBaseContext());
                String DeviceId = mDeviceInfo.getDeviceId(getBaseContext());
                // state_id and district_id carry the label texts, which hold either a dialog pick
                // or the geocoded admin areas. pin_code carries the taluka label, which may hold a
                // postal code or a taluka name. tahsils_id is sent empty.
                params.put("user_cat_id", SelectedUsertypeId);
                params.put("state_id", txtState.getText().toString().trim());
                params.put("district_id", txtDistrict.getText().toString().trim());
                params.put("tahsils_id", "");
                params.put("full_name", edtFullName.getText().toString().trim());
                params.put("mobile_no", edtMobile.getText().toString().trim());
                params.put("location", edtLocation.getText().toString().trim());
                params.put("latitude", SelectedLatitude);
                params.put("longitude", SelectedLongitude);
                params.put("language_code", SelectedLanguageCode);
                params.put("pin_code", txtTaluka.getText().toString().trim());

                params.put("referrednumber",Edtreferralnumber);
                params.put("IMEI1", IMEI1);
                params.put("IMEI2", IMEI2);
                params.put("AndroidId", AndroidId);
                params.put("DeviceId", DeviceId);

                // Takes the token from the session when present. Otherwise it fetches the token
                // and caches it, so the JSON block below normally finds the cached value and both
                // copies match.
                if (!mSessionManager.getStringData("KEY_FCM_ID").equals("")) {
                    params.put("mobile_token", mSessionManager.getStringData("KEY_FCM_ID"));
                } else {
                    String tokenId = FirebaseInstanceId.getInstance().getToken();
                    params.put("mobile_token", tokenId);
                    mSessionManager.putStringData("KEY_FCM_ID", tokenId);
                }


                // The same fields are repeated in a JSON object that getEnAppVal turns into appID.
                // The request therefore carries each value twice: as plain fields and inside
                // appID.
                JSONObject jsonobj = new JSONObject();

                try {

                    jsonobj.put("user_cat_id", SelectedUsertypeId);
                    jsonobj.put("state_id", txtState.getText().toString().trim());
                    jsonobj.put("district_id", txtDistrict.getText().toString().trim());
                    jsonobj.put("tahsils_id", "");
                    jsonobj.put("full_name", edtFullName.getText().toString().trim());
                    jsonobj.put("mobile_no", edtMobile.getText().toString().trim());
                    jsonobj.put("location", edtLocation.getText().toString().trim());
                    jsonobj.put("latitude", SelectedLatitude);
                    jsonobj.put("longitude", SelectedLongitude);
                    jsonobj.put("language_code", SelectedLanguageCode);
                    jsonobj.put("pin_code", txtTaluka.getText().toString().trim());
                    jsonobj.put("referrednumber",Edtreferralnumber);
                    jsonobj.put("IMEI1", IMEI1);
                    jsonobj.put("IMEI2", IMEI2);
                    jsonobj.put("AndroidId", AndroidId);
                    jsonobj.put("DeviceId", DeviceId);

                    if (!mSessionManager.getStringData("KEY_FCM_ID").equals("")) {
                        jsonobj.put("mobile_token", mSessionManager.getStringData("KEY_FCM_ID"));

                    } else {
                        String tokenId = FirebaseInstanceId.getInstance().getToken();
                        jsonobj.put("mobile_token", tokenId);
                        mSessionManager.putStringData("KEY_FCM_ID", tokenId);
                    }
                } catch (Exception ignored) {

                }


                params.put("appID", new UtilityMethods().getEnAppVal(jsonobj.toString()));


                Log.e("Params", "URL " + Constants.URL_REGISTRATION + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyApplication.getInstance().getReqQueue().add(strReq).setRetryPolicy(policy);
    }

    /**
     * Maps the stored language name to a locale: an empty name or English gives en, Hindi gives
     * hi, Telugu te, Marathi mr and Kannada kn. Any other name leaves the locale untouched. It
     * sets the JVM default locale and pushes a new configuration into the base context's
     * resources, so strings loaded afterwards use that language. Names are compared
     * case-sensitively here, unlike the equalsIgnoreCase matching in GetLanguagesWebservice.
     */
    public void ChangeLanguage() {
        Log.e("USER_LANGUAGE_NAME", "USER_LANGUAGE_NAME " + mSessionManager.getStringData("USER_LANGUAGE_NAME"));
        Log.e("USER_LANGUAGE_ID", "USER_LANGUAGE_ID" + mSessionManager.getStringData("USER_LANGUAGE_CODE"));



            if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("")){

                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

            else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("English")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Hindi")) {
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Telugu")) {
            Locale locale = new Locale("te");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Marathi")) {
            Locale locale = new Locale("mr");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else if (mSessionManager.getStringData("USER_LANGUAGE_NAME").equals("Kannada")) {
            Locale locale = new Locale("kn");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }

    }

    /**
     * Clears LanguageList first so that a repeat request does not duplicate entries. It then fills
     * the list from language_list with the server code as id and the server name as name. On
     * status "1" the language picker opens, which leads to the registration post; otherwise msg is
     * shown.
     */
    private void GetLanguagesWebservice() {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Constants.URL_LANGUAGE_LIST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                LanguageList.clear();
                Log.e("response", "response -->>" + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("1")) {

                        JSONArray LanguageDataJson = jObj.getJSONArray("language_list");
                        for (int i = 0; i < LanguageDataJson.length(); i++) {
                            JSONObject objLanguageJson = LanguageDataJson.getJSONObject(i);
                            UsertypeModel objLanguage = new UsertypeModel();
                            objLanguage.setId(objLanguageJson.getString("language_code"));
                            objLanguage.setName(objLanguageJson.getString("language"));

                            // The display label is chosen case-insensitively from the server name,
                            // so "HINDI" gets lang_hindi. Unknown languages are labelled with
                            // lang_english but keep their own code.
                            if (objLanguageJson.getString("language").equalsIgnoreCase("English")) {
                                objLanguage.setLangName(getString(R.string.lang_english));
                            } else if (objLanguageJson.getString("language").equalsIgnoreCase("Hindi")) {
                                objLanguage.setLangName(getString(R.string.lang_hindi));
                            } else if (objLanguageJson.getString("language").equalsIgnoreCase("Marathi")) {
                                objLanguage.setLangName(getString(R.string.lang_marathi));
                            } else if (objLanguageJson.getString("language").equalsIgnoreCase("Telugu")) {
                                objLanguage.setLangName(getString(R.string.lang_telugu));
                            } else if (objLanguageJson.getString("language").equalsIgnoreCase("Kannada")) {
                                objLanguage.setLangName(getString(R.string.lang_kannada));
                            } else {
                                objLanguage.setLangName(getString(R.string.lang_english));
                            }


                            LanguageList.add(objLanguage);
                        }


                        ShowLanguageDialog();
                    } else {

                        UtilityMethods.showToast(RegisterActivity.this, jObj.getString("msg"));
                    }
                } catch (Exception e) {

                }

                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {


                try {
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.check_internet_problem));
                    } else if (error instanceof AuthFailureError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.auth_fail));

                    } else if (error instanceof ServerError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.server_error));

                    } else if (error instanceof NetworkError) {
                        UtilityMethods.showToast(RegisterActivity.this, getString(R.string.network_error));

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


                Log.e("Params", "URL " + Constants.URL_LANGUAGE_LIST + " " + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        int socketTimeout = Constants.KEY_TIME_OUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        MyApplication.getInstance().getReqQueue().add(strReq).setRetryPolicy(policy);
    }

    /**
     * Returns the last whole four-digit number in the message, or an empty string when there is
     * none. For "Code 1234, ref 56789" the word boundaries reject 56789, so 1234 is returned. For
     * "1111 then 2222" the loop keeps overwriting and returns 2222.
     */
    private String parseCode(String message) {
        Pattern p = Pattern.compile("\\b\\d{4}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;
    }
}
