/*
 * Shows and edits the profile of the user whose USER_ID is in the session, in a layout that a
 * subclass picks through Layout(). onCreateView binds the views, starts a Places client for
 * location autocomplete and loads the profile with GetUserDetails. GetUserDetails fills each field
 * and also the ids kept beside the shown names: language, category, and the state, district and
 * taluka ids held in place. Clicks arrive at onViewClicked(View), which opens server-fed pickers
 * or the photo picker, or validates the form and saves it through UpdateUser. A picked photo comes
 * back through onActivityResult twice: first to be cropped, then to be uploaded as Base64 JPEG.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Activity.CropActivity;
import taltaria.post.agro.com.taltaria.Adapter.PlaceArrayAdapter;
import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.PhotoPicker;
import taltaria.post.agro.com.taltaria.Utility.PlaceChoice;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's own profile, shared by FarmerProfileFragment and SupplierProfileFragment: prefilled
 * from the server, edited with pickers, saved back with the session keys the drawer reads, and the
 * profile photo changed through CropActivity.
 */
public abstract class ProfileFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks {

    CircleImageView profileImageToolbar;
    ImageView imgEdit;
    LinearLayout lnrProfile;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    EditText edtName;
    EditText edtMobile;
    EditText edtPhone;
    EditText edtEmail;
    AutoCompleteTextView edtLocation;
    TextView txtLanguage;
    ImageView imgDropdownLanguage;
    RelativeLayout RelLanguage;
    TextView txtState;
    ImageView imgDropdownState;
    RelativeLayout RelState;
    TextView txtDistrict;
    ImageView imgDropdownDistrict;
    RelativeLayout relDistrict;
    TextView txtTaluka;
    ImageView imgDropdownTaluka;
    RelativeLayout relTaluka;
    TextView txtCategory;
    ImageView imgDropdownCategory;
    RelativeLayout RelCategory;
    EditText edtItems;
    EditText edtAddr1;
    TextView edtPin;
    ImageView imgDropdownPin;
    RelativeLayout RelPin;
    EditText edtAge;
    EditText edtShortDescription;
    EditText edtCity;
    EditText edtAltMobNo;
    Button btnSubmit;
    ImageView imgToggle;
    TextView txtScreenName;
    RelativeLayout realtiveLayoutProgressRegister;
    TextView txtMobile;
    EditText edtBusinessname;
    LinearLayout LnrBusinessName;
    EditText edtLongDescription;
    LinearLayout LnrLongDescription;
    EditText edtWebsite;
    LinearLayout LnrWebsite;
    EditText edtReferredNumber;
    TextView edtOwnreferralnumber;
    EditText edtShopName;
    RelativeLayout RelDistrict;
    RelativeLayout relPin;

    Unbinder unbinder;
    SessionManager mSessionManager;
    GoogleApiClient mGoogleApiClient;
    PlaceArrayAdapter mPlaceArrayAdapter;
    /**
     * Server ids kept beside the names shown in txtLanguage and txtCategory. They are set from the
     * loaded profile, replaced when the user picks a new value, and sent as language_code and
     * user_cat_id on save.
     */
    String SelectedLanguageCode = "", SelectedCategoryId = "";
    /**
     * Holds StateId, DistrictId and TalukaId, which GetUserDetails fills, the pin picker reads and
     * UpdateUser sends.
     */
    PlaceChoice place;
    /**
     * Latitude and Longitude are strings and stay empty until the profile loads them or a place
     * suggestion resolves. Typing a location without picking a suggestion keeps the old
     * coordinates.
     */
    String SelectedGroupType = "", Latitude = "", Longitude = "";

    /**
     * The subclass's layout resource. It is inflated before binding, so it must hold the views
     * these fields expect.
     */
    abstract int Layout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout(), container, false);
        // Binding comes first because PlaceChoice below is handed txtState, txtDistrict and
        // txtTaluka, which are still null before it.
        unbinder = ButterKnife.bind(this, view);
        place = new PlaceChoice(this, txtState, txtDistrict, txtTaluka, realtiveLayoutProgressRegister);
        Constants.mDashboardActivity.HideToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(3);
        // Created before ShowProfilePhoto, which reads USER_PROFILE from it.
        mSessionManager = new SessionManager(getActivity());
        ShowProfilePhoto();

        // The location autocompletes from the place service once its client has connected.
        mPlaceArrayAdapter = new PlaceArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, null, null);
        // Suggestions start after one typed character.
        edtLocation.setThreshold(1);
        edtLocation.setAdapter(mPlaceArrayAdapter);
        edtLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resolves the chosen suggestion's place id to coordinates through the client
                // built below. Only the first place in the buffer is read.
                Places.GeoDataApi.getPlaceById(mGoogleApiClient, String.valueOf(mPlaceArrayAdapter.getItem(position).placeId))
                        .setResultCallback(new ResultCallback<PlaceBuffer>() {
                            @Override
                            public void onResult(PlaceBuffer places) {
                                // On a failed lookup the coordinates keep their previous values.
                                if (places.getStatus().isSuccess()) {
                                    Latitude = String.valueOf(places.get(0).getLatLng().latitude);
                                    Longitude = String.valueOf(places.get(0).getLatLng().longitude);
                                }
                                // Released whether or not the lookup succeeded, since a
                                // PlaceBuffer holds its data until released.
                                places.release();
                            }
                        });
            }
        });
        // The listener above refers to this client but runs only on a later click, so building it
        // here is in time. The adapter gets the client only in onConnected.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(Places.GEO_DATA_API).addConnectionCallbacks(this).build();
        mGoogleApiClient.connect();

        // Offline, the fields stay empty and only the dialog is shown.
        if (InternetConnection.isInternetAvailable(getActivity())) {
            GetUserDetails();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    @Override
    public void onConnected(Bundle bundle) {
        mPlaceArrayAdapter.setGoogleApiClient(mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(int i) {
        mPlaceArrayAdapter.setGoogleApiClient(null);
    }

    private void ShowProfilePhoto() {
        try {
            // If load throws, for example on a blank stored path, the catch sets the default image
            // directly instead of through the placeholder.
            Picasso.get().load(mSessionManager.getStringData("USER_PROFILE")).placeholder(R.drawable.default_profile).into(profileImageToolbar);
        } catch (Exception e) {
            profileImageToolbar.setImageResource(R.drawable.default_profile);
        }
    }

    /**
     * optString gives an empty string for a missing key, and the literal text "null" is mapped to
     * empty too, so neither shows in a field. Example: {"city":"null"} leaves edtCity blank.
     */
    private static String Text(JSONObject object, String name) {
        String value = object.optString(name);
        return value.equals("null") ? "" : value;
    }

    private void GetUserDetails() {
        // Touches stay blocked under the progress overlay until the handler's tuchOn.
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        ServerCall.Send(this, Constants.URL_USER_DETAILS, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject user = new JSONObject(response);
                    // Any status other than "1" goes to ServerCall.Refused, and the fields keep
                    // what they held.
                    if (user.getString("status").equals("1")) {
                        // The getString reads here (full_name, mobile_no, own_referral_number,
                        // language_code, language, user_cat_id, group_type, user_category) throw
                        // on a missing key. That stops the filling at that point, so the fields
                        // after it keep their old text. The Text(...) reads just come back empty
                        // instead.
                        txtScreenName.setText(user.getString("full_name"));
                        edtName.setText(user.getString("full_name"));
                        edtMobile.setText(user.getString("mobile_no"));
                        // The mobile number is shown but locked, and UpdateUser does not send it.
                        edtMobile.setEnabled(false);
                        edtPhone.setText(Text(user, "phone_no"));
                        edtEmail.setText(Text(user, "email_id"));
                        edtAltMobNo.setText(Text(user, "alternate_mobile_number"));
                        edtBusinessname.setText(Text(user, "business_name"));
                        edtWebsite.setText(Text(user, "website"));
                        edtAddr1.setText(Text(user, "address_line"));
                        edtCity.setText(Text(user, "city"));
                        edtPin.setText(Text(user, "pin_code"));
                        edtAge.setText(Text(user, "age"));
                        edtItems.setText(Text(user, "items"));
                        edtShortDescription.setText(Text(user, "short_description"));
                        edtLongDescription.setText(Text(user, "long_description"));
                        edtReferredNumber.setText(Text(user, "referrednumber"));
                        edtOwnreferralnumber.setText(user.getString("own_referral_number"));
                        // The shop name view may be null in a subclass layout; in that case
                        // loading skips it and UpdateUser sends an empty shop_name.
                        if (edtShopName != null) {
                            edtShopName.setText(Text(user, "shop_name"));
                        }
                        // Passing false turns off filtering, so setting the saved text does not
                        // open the suggestion list.
                        edtLocation.setText(Text(user, "location"), false);
                        Latitude = Text(user, "latitude");
                        Longitude = Text(user, "longitude");
                        SelectedLanguageCode = user.getString("language_code");
                        txtLanguage.setText(user.getString("language"));
                        // The pin picker and UpdateUser read these ids back from place.
                        place.StateId = Text(user, "state_id");
                        txtState.setText(Text(user, "state_name"));
                        place.DistrictId = Text(user, "district_id");
                        txtDistrict.setText(Text(user, "district_name"));
                        place.TalukaId = Text(user, "tahsils_id");
                        txtTaluka.setText(Text(user, "tahsil_name"));
                        SelectedCategoryId = user.getString("user_cat_id");
                        SelectedGroupType = user.getString("group_type");
                        txtCategory.setText(user.getString("user_category"));
                    } else {
                        ServerCall.Refused(getActivity(), user);
                    }
                } catch (Exception e) {
                    Log.e("profile", "profile " + e);
                }
                // Runs after success, refusal or a parse failure alike, so the overlay is lifted
                // once a response is handled.
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * The state row; choosing a state clears the district and the taluka.
     */
    public void onViewClicked() {
        // The state row: the list comes from the server each time.
        place.PickState();
    }

    /**
     * Dispatches by view id. Each picker case asks ServerCall.Pick for a list from one URL and
     * gets back a UsertypeModel, whose id and name are stored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toggle:
                Constants.mDashboardActivity.ToggleClick();
                break;
            case R.id.img_edit:
                PhotoPicker.Choose(this);
                break;
            case R.id.Rel_language:
                ServerCall.Pick(this, Constants.URL_LANGUAGE_LIST, new HashMap<String, String>(), "language_list", "language_code", "language",
                        R.string.select_language, R.string.service_not_available, realtiveLayoutProgressRegister, new ServerCall.Picked() {
                            @Override
                            public void onPicked(UsertypeModel model) {
                                // Only the field changes here. USER_LANGUAGE_CODE in the session
                                // is replaced only after a successful save.
                                SelectedLanguageCode = model.getId();
                                txtLanguage.setText(model.getName());
                            }
                        });
                break;
            case R.id.rel_district:
                place.PickDistrict();
                break;
            case R.id.rel_taluka:
                place.PickTaluka();
                break;
            case R.id.Rel_pin:
                // The pin list is asked for with the district and taluka ids currently in place.
                // Changing the taluka after picking a pin leaves the old pin text until a pin is
                // picked again.
                Map<String, String> taluka = new HashMap<>();
                taluka.put("district_id", place.DistrictId);
                taluka.put("tahsils_id", place.TalukaId);
                ServerCall.Pick(this, Constants.URL_PIN_LIST, taluka, "pincode_list", "pincode_id", "pin_code",
                        R.string.select_pin_code, R.string.service_not_available, realtiveLayoutProgressRegister, new ServerCall.Picked() {
                            @Override
                            public void onPicked(UsertypeModel model) {
                                // Only the pin text is kept, and it is sent as pin_code.
                                edtPin.setText(model.getName());
                            }
                        });
                break;
            case R.id.Rel_category:
                Map<String, String> language = new HashMap<>();
                // Categories are asked for in the saved session language, not in a language picked
                // on this screen but not yet saved.
                language.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                ServerCall.Pick(this, Constants.URL_USER_CATEGORY, language, "user_category_list", "user_cat_id", "user_category",
                        R.string.select_user_type, R.string.usertype_not_available, realtiveLayoutProgressRegister, new ServerCall.Picked() {
                            @Override
                            public void onPicked(UsertypeModel model) {
                                SelectedCategoryId = model.getId();
                                txtCategory.setText(model.getName());
                            }
                        });
                break;
            case R.id.btn_submit:
                // Validation runs before the connection check, so an invalid form shows its field
                // error even when offline.
                if (Valid()) {
                    if (InternetConnection.isInternetAvailable(getActivity())) {
                        UpdateUser();
                    } else {
                        UtilityMethods.showInternetDialog(getActivity());
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which alone gets the error and focus. The
     * name needs at least two characters after trimming, so "  A " fails. Email and alternate
     * mobile are optional but checked when filled, the mobile needing exactly ten characters.
     * Location is required.
     */
    private boolean Valid() {
        if (edtName.getText().toString().trim().length() < 2) {
            edtName.setError(getString(R.string.valid_fullname));
            edtName.requestFocus();
            return false;
        } else if (!edtEmail.getText().toString().trim().equals("") && !Constants.isValidEmail(edtEmail.getText().toString().trim())) {
            edtEmail.setError(getString(R.string.valid_email));
            edtEmail.requestFocus();
            return false;
        } else if (!edtAltMobNo.getText().toString().trim().equals("") && edtAltMobNo.getText().toString().trim().length() != 10) {
            edtAltMobNo.setError(getString(R.string.valid_mobile));
            edtAltMobNo.requestFocus();
            return false;
        } else if (edtLocation.getText().toString().trim().equals("")) {
            edtLocation.setError(getString(R.string.valid_address));
            edtLocation.requestFocus();
            return false;
        }
        return true;
    }

    private void UpdateUser() {
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        // Read before the request because the handler overwrites USER_LANGUAGE_CODE before
        // comparing; a later read would always match.
        final String oldLanguage = mSessionManager.getStringData("USER_LANGUAGE_CODE");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("full_name", edtName.getText().toString().trim());
        params.put("phone_no", edtPhone.getText().toString().trim());
        params.put("email_id", edtEmail.getText().toString().trim());
        params.put("alternate_mobile_number", edtAltMobNo.getText().toString().trim());
        params.put("business_name", edtBusinessname.getText().toString().trim());
        params.put("shop_name", edtShopName == null ? "" : edtShopName.getText().toString().trim());
        params.put("website", edtWebsite.getText().toString().trim());
        params.put("address_line", edtAddr1.getText().toString().trim());
        params.put("city", edtCity.getText().toString().trim());
        params.put("pin_code", edtPin.getText().toString().trim());
        params.put("age", edtAge.getText().toString().trim());
        params.put("items", edtItems.getText().toString().trim());
        params.put("short_description", edtShortDescription.getText().toString().trim());
        params.put("long_description", edtLongDescription.getText().toString().trim());
        params.put("referrednumber", edtReferredNumber.getText().toString().trim());
        params.put("location", edtLocation.getText().toString().trim());
        // Empty when neither the profile nor a picked suggestion gave coordinates.
        params.put("latitude", Latitude);
        params.put("longitude", Longitude);
        params.put("language_code", SelectedLanguageCode);
        params.put("state_id", place.StateId);
        params.put("district_id", place.DistrictId);
        params.put("tahsils_id", place.TalukaId);
        params.put("user_cat_id", SelectedCategoryId);
        ServerCall.Send(this, Constants.URL_UPDATE_USER_DETAILS, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject user = new JSONObject(response);
                    // Only these session keys and the screen name are refreshed; the form fields
                    // keep what was typed.
                    if (user.getString("status").equals("1")) {
                        mSessionManager.putStringData("USER_FULLNAME", user.getString("full_name"));
                        mSessionManager.putStringData("USER_LOCATION", user.getString("location"));
                        mSessionManager.putStringData("USER_LATITUDE", user.getString("latitude"));
                        mSessionManager.putStringData("USER_LONGITUDE", user.getString("longitude"));
                        mSessionManager.putStringData("USER_DISTRICT", user.getString("district_id"));
                        mSessionManager.putStringData("USER_TALUKA", user.getString("tahsil_id"));
                        mSessionManager.putStringData("USER_CATEGORY_ID", user.getString("user_category_id"));
                        mSessionManager.putStringData("USER_GROUP_TYPE", user.getString("group_type"));
                        mSessionManager.putStringData("USER_LANGUAGE_CODE", user.getString("language_code"));
                        mSessionManager.putStringData("USER_LANGUAGE_NAME", user.getString("language"));
                        txtScreenName.setText(user.getString("full_name"));
                        UtilityMethods.showToast(getActivity(), user.getString("msg"));
                        // Example: saved code "en" and response "hi" make ChangeLanguage run and
                        // the dashboard restart. Equal codes cause no restart.
                        if (!oldLanguage.equals(user.getString("language_code"))) {
                            // A new language restarts the dashboard in it, as the settings screen does.
                            Constants.mDashboardActivity.ChangeLanguage();
                            // The intent is taken before finish so the same activity can be
                            // started again.
                            Intent mIntent = Constants.mDashboardActivity.getIntent();
                            Constants.mDashboardActivity.finish();
                            startActivity(mIntent);
                        }
                    } else {
                        ServerCall.Refused(getActivity(), user);
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * A picked photo goes to CropActivity through the profile slot; the crop's result 3 means the
     * slot holds the photo to upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result and the crop's result both arrive under IMAGE_PICK and are told
        // apart by result code.
        if (requestCode != PhotoPicker.IMAGE_PICK) {
            return;
        }
        // RESULT_OK with data is a fresh pick, which is sent on to be cropped.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                PhotoPicker.Crop(this, data, "");
            } catch (Exception e) {
                Log.e("image", "image " + e);
            }
        } else if (resultCode == 3 && Constants.mDashboardActivity.thumbnail_r != null) {
            UploadProfilePhoto(Constants.mDashboardActivity.thumbnail_r);
        }
    }

    private void UploadProfilePhoto(Bitmap photo) {
        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
        // JPEG at quality 90, then Base64 with NO_WRAP, so the form field is one line with no line
        // breaks.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("profile_pic", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        ServerCall.Send(this, Constants.URL_UPDATE_USER_PROFILE_PIC, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // Stored as an absolute URL, since the drawer loads it as it is.
                        mSessionManager.putStringData("USER_PROFILE", jsonObject.getString("profile_pic_path"));
                        // Reloads the toolbar image from the path just stored.
                        ShowProfilePhoto();
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView connects the client and binds the views anew, so both are undone here.
        mGoogleApiClient.disconnect();
        unbinder.unbind();
    }
}
