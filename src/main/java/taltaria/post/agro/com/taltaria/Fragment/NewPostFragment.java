/*
 * Form that creates a post or edits one of the user's posts. onCreateView binds the views with
 * ButterKnife and builds a PlaceChoice over the state, district and taluka texts. In "new" mode it
 * clears the dashboard's three thumbnails and prefills the location; otherwise it loads the post
 * with GetPostDetail. Photos pass through PhotoPicker and CropActivity into thumbnail_r1 to
 * thumbnail_r3 on the dashboard, which ShowThumbnails draws. Submit runs Valid, then UploadImage
 * walks slots 0 to 2, sending only new photos and keeping the returned paths in ImagePaths, and at
 * slot 3 calls CreatePost. CreatePost sends every field and path.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.Activity.CropActivity;
import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.PhotoPicker;
import taltaria.post.agro.com.taltaria.Utility.PlaceChoice;
import taltaria.post.agro.com.taltaria.Utility.ServerCall;
import taltaria.post.agro.com.taltaria.Utility.SessionManager;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Form that creates a new post or edits one of the user's posts: three photos, name, price,
 * description, category (with new or used where the category has it), post type, state, district,
 * taluka and location.
 */
public class NewPostFragment extends Fragment {

    ImageView imgFirst;
    ImageView imgSecond;
    ImageView imgThird;
    ImageView imgNew;
    ImageView imgUsed;
    EditText edtName;
    EditText edtPrice;
    AutoCompleteTextView edtLocation;
    Button btnSubmit;
    RelativeLayout realtiveLayoutProgressRegister;
    RelativeLayout RelCategory;
    TextView txtCategory;
    RelativeLayout RelPostType;
    TextView txtPostType;
    TextView txtState;
    ImageView imgDropdownState;
    RelativeLayout RelState;
    TextView txtDistrict;
    ImageView imgDropdownDistrict;
    RelativeLayout relDistrict;
    TextView txtTaluka;
    ImageView imgDropdownTaluka;
    RelativeLayout relTaluka;
    EditText edtDescription;
    LinearLayout LnrNewUsed;

    Unbinder unbinder;
    SessionManager mSessionManager;
    /**
     * Any mode other than "new" loads the post in onCreateView, but CreatePost sends postId only
     * when mode is "edit".
     */
    String mode = "new", postId = "";
    /**
     * The selected ids stay "" until chosen, which Valid rejects. UsedNewType is "new", "used" or
     * "". UsedNewApplicable "yes" both shows the choice and lets it be sent.
     */
    String SelectedCategoryId = "", SelectedPostType = "", UsedNewType = "", UsedNewApplicable = "no";
    /**
     * Holds StateId, DistrictId and TalukaId, which the district and taluka rows, Valid and
     * CreatePost read.
     */
    PlaceChoice place;
    /**
     * Photo slot ("1" to "3") that the running pick or crop is for.
     */
    String WhichImage = "";
    /**
     * Server paths of the three photos; "" for an empty slot.
     */
    String[] ImagePaths = {"", "", ""};

    public NewPostFragment() {
    }

    @SuppressLint("ValidFragment")
    public NewPostFragment(String mode, String postId) {
        this.mode = mode;
        this.postId = postId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_post, container, false);
        // Has to run before any field below is used; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        place = new PlaceChoice(this, txtState, txtDistrict, txtTaluka, realtiveLayoutProgressRegister);
        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.HideLocationInToolbar();
        Constants.mDashboardActivity.ShowNotificationInToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(2);
        mSessionManager = new SessionManager(getActivity());
        // Hidden until a picked category or the loaded post says new or used applies.
        LnrNewUsed.setVisibility(View.GONE);
        if (mode.equals("new")) {
            // The thumbnails live on the dashboard and outlive this fragment, so a new form clears
            // them to keep earlier photos out of its slots and out of UploadImage.
            Constants.mDashboardActivity.thumbnail_r1 = null;
            Constants.mDashboardActivity.thumbnail_r2 = null;
            Constants.mDashboardActivity.thumbnail_r3 = null;
            edtLocation.setText(mSessionManager.getStringData("USER_LOCATION"));
        } else if (InternetConnection.isInternetAvailable(getActivity())) {
            // Offline in edit mode, only the dialog shows and every field stays empty.
            GetPostDetail();
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        // In "new" mode all three slots are null and nothing changes; otherwise any bitmaps the
        // dashboard holds are drawn before the detail response arrives.
        ShowThumbnails();
        return view;
    }

    /**
     * Loads the post being edited and fills every field and photo.
     */
    private void GetPostDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("post_id", postId);
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        ServerCall.Send(this, Constants.URL_MY_POST_DETAIL, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject post = jsonObject.getJSONObject("post_data");
                        edtName.setText(post.getString("post_name"));
                        edtPrice.setText(post.getString("price"));
                        edtDescription.setText(post.getString("description"));
                        edtLocation.setText(post.getString("location"));
                        SelectedCategoryId = post.getString("category_id");
                        txtCategory.setText(post.getString("category_name"));
                        SelectedPostType = post.getString("post_type");
                        txtPostType.setText(PostTypeName(SelectedPostType));
                        // The ids are set straight on place, so the district and taluka rows open
                        // without picking a state again and Valid passes.
                        place.StateId = post.getString("state_id");
                        txtState.setText(post.getString("state_name"));
                        place.DistrictId = post.getString("district_id");
                        txtDistrict.setText(post.getString("district_name"));
                        place.TalukaId = post.getString("tahsils_id");
                        txtTaluka.setText(post.getString("tahsil_name"));
                        // Read from the top level of the response, not from post_data.
                        UsedNewApplicable = jsonObject.getString("used_new_applicable");
                        LnrNewUsed.setVisibility(UsedNewApplicable.equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);
                        SetUsedNew(post.getString("used_new_type"));
                        ImageView[] views = {imgFirst, imgSecond, imgThird};
                        for (int i = 0; i < 3; i++) {
                            String path = post.getString("post_img" + (i + 1) + "_path");
                            // A stored path makes UploadImage skip that slot and CreatePost resend
                            // it; for example, only img2 set gives ImagePaths {"", "img2 path",
                            // ""}.
                            if (!path.equals("") && !path.equals("null")) {
                                ImagePaths[i] = path;
                                Picasso.get().load(jsonObject.getString("base_url") + path).into(views[i]);
                            }
                        }
                    } else {
                        ServerCall.Refused(getActivity(), jsonObject);
                    }
                } catch (Exception e) {
                }
            }
        }, realtiveLayoutProgressRegister);
    }

    public void onViewClicked() {
        // The state row: the list comes from the server each time.
        place.PickState();
    }

    /**
     * One handler for every clickable view, picked by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_first:
                // Records the slot so onActivityResult crops into it and clears its stored path.
                WhichImage = "1";
                PhotoPicker.Choose(this);
                break;
            case R.id.img_second:
                WhichImage = "2";
                PhotoPicker.Choose(this);
                break;
            case R.id.img_third:
                WhichImage = "3";
                PhotoPicker.Choose(this);
                break;
            case R.id.img_new:
                SetUsedNew("new");
                break;
            case R.id.img_used:
                SetUsedNew("used");
                break;
            case R.id.Rel_category:
                // The category list is asked for in the user's language; Pick reads category_list
                // and shows each entry's category_name, with category_id as its id.
                Map<String, String> language = new HashMap<>();
                language.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
                ServerCall.Pick(this, Constants.URL_PRODUCT_CATEGORY_LIST, language, "category_list", "category_id", "category_name",
                        R.string.post_category, R.string.category_not_available, realtiveLayoutProgressRegister, new ServerCall.Picked() {
                            @Override
                            public void onPicked(UsertypeModel model) {
                                SelectedCategoryId = model.getId();
                                txtCategory.setText(model.getName());
                                // A new category may change whether new or used applies, so it is
                                // checked again after every pick.
                                CheckNewUsedType();
                            }
                        });
                break;
            case R.id.Rel_postType:
                ShowPostTypeDialog();
                break;
            case R.id.rel_district:
                // A district needs a state and a taluka needs a district; otherwise a toast shows
                // and the pick is skipped.
                if (place.StateId.equals("")) {
                    UtilityMethods.showToast(getActivity(), getString(R.string.select_state));
                    break;
                }
                place.PickDistrict();
                break;
            case R.id.rel_taluka:
                if (place.DistrictId.equals("")) {
                    UtilityMethods.showToast(getActivity(), getString(R.string.select_district));
                    break;
                }
                place.PickTaluka();
                break;
            case R.id.btn_submit:
                if (Valid()) {
                    if (InternetConnection.isInternetAvailable(getActivity())) {
                        // Touches stay off for the whole upload chain; UploadImage turns them back
                        // on after a failed upload and CreatePost after its response.
                        UtilityMethods.tuchOff(realtiveLayoutProgressRegister);
                        UploadImage(0);
                    } else {
                        UtilityMethods.showInternetDialog(getActivity());
                    }
                }
                break;
        }
    }

    private void SetUsedNew(String type) {
        UsedNewType = type;
        // equalsIgnoreCase lets "NEW" tick the new box, and "" leaves both boxes unticked.
        imgNew.setImageResource(type.equalsIgnoreCase("new") ? R.drawable.checkbox_tick : R.drawable.checkbox_untick);
        imgUsed.setImageResource(type.equalsIgnoreCase("used") ? R.drawable.checkbox_tick : R.drawable.checkbox_untick);
    }

    private String PostTypeName(String code) {
        switch (code) {
            case "2":
                return getString(R.string.Buy);
            case "3":
                return getString(R.string.Give_on_Rent);
            case "4":
                return getString(R.string.Need_on_Rent);
            default:
                // Covers "1" and any unknown code, so "" also shows as Sell.
                return getString(R.string.Sell);
        }
    }

    private void ShowPostTypeDialog() {
        // The dialog's item index picks the code at the same position: item 2 gives "3", Give on
        // Rent; -1 starts with nothing checked.
        final String[] codes = {"1", "2", "3", "4"};
        final CharSequence[] names = new CharSequence[codes.length];
        for (int i = 0; i < codes.length; i++) {
            names[i] = PostTypeName(codes[i]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.post_type);
        builder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                SelectedPostType = codes[item];
                txtPostType.setText(names[item]);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows or hides the new/used choice for the chosen category.
     */
    private void CheckNewUsedType() {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", SelectedCategoryId);
        ServerCall.Send(this, Constants.URL_NEW_USED_TYPE_CHECK, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        UsedNewApplicable = jsonObject.getString("used_new_applicable");
                        LnrNewUsed.setVisibility(UsedNewApplicable.equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);
                        // When new or used does not apply, a type chosen for an earlier category
                        // is cleared.
                        if (!UsedNewApplicable.equalsIgnoreCase("yes")) {
                            SetUsedNew("");
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, realtiveLayoutProgressRegister);
    }

    /**
     * A picked photo goes to CropActivity through its thumbnail slot; the crop's result codes 3, 6
     * and 9 mean the slot now holds the photo to show.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pick request is handled here; the crop's answers also come with this request
        // code.
        if (requestCode != PhotoPicker.IMAGE_PICK) {
            return;
        }
        // A successful pick with data goes to the crop; a failing crop start is logged and the
        // slot is left as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                PhotoPicker.Crop(this, data, WhichImage);
            } catch (Exception e) {
                Log.e("image", "image " + e);
            }
        } else if (resultCode == 3 || resultCode == 6 || resultCode == 9) {
            // A newly cropped photo replaces the stored one of its slot.
            ImagePaths[Integer.parseInt(WhichImage) - 1] = "";
            ShowThumbnails();
        }
    }

    private void ShowThumbnails() {
        Bitmap[] thumbnails = {Constants.mDashboardActivity.thumbnail_r1, Constants.mDashboardActivity.thumbnail_r2,
                Constants.mDashboardActivity.thumbnail_r3};
        ImageView[] views = {imgFirst, imgSecond, imgThird};
        for (int i = 0; i < 3; i++) {
            // Null slots are skipped, so a view keeps whatever it shows, such as a photo Picasso
            // loaded in edit mode.
            if (thumbnails[i] != null) {
                views[i].setImageBitmap(thumbnails[i]);
            }
        }
    }

    /**
     * Checks run in screen order and stop at the first failure. The name needs two characters
     * after trimming, so " a " fails. Description and photos are not checked.
     */
    private boolean Valid() {
        if (edtName.getText().toString().trim().length() < 2) {
            edtName.setError(getString(R.string.valid_post_name));
            edtName.requestFocus();
            return false;
        } else if (edtPrice.getText().toString().trim().equals("")) {
            edtPrice.setError(getString(R.string.valid_price));
            edtPrice.requestFocus();
            return false;
        } else if (SelectedCategoryId.equals("")) {
            UtilityMethods.showToast(getActivity(), getString(R.string.post_category));
            return false;
        } else if (SelectedPostType.equals("")) {
            UtilityMethods.showToast(getActivity(), getString(R.string.post_type));
            return false;
        } else if (place.StateId.equals("")) {
            UtilityMethods.showToast(getActivity(), getString(R.string.select_state));
            return false;
        } else if (place.DistrictId.equals("")) {
            UtilityMethods.showToast(getActivity(), getString(R.string.select_district));
            return false;
        } else if (place.TalukaId.equals("")) {
            UtilityMethods.showToast(getActivity(), getString(R.string.select_taluka));
            return false;
        } else if (edtLocation.getText().toString().trim().equals("")) {
            edtLocation.setError(getString(R.string.valid_address));
            edtLocation.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Uploads the new photos one after the other from the given slot, then saves the post.
     */
    private void UploadImage(final int slot) {
        // Re-read from the dashboard at each step of the chain.
        Bitmap[] thumbnails = {Constants.mDashboardActivity.thumbnail_r1, Constants.mDashboardActivity.thumbnail_r2,
                Constants.mDashboardActivity.thumbnail_r3};
        // Slot 3 is past the last photo, so the chain ends by saving the post.
        if (slot == 3) {
            CreatePost();
            return;
        }
        // A slot is skipped when it has no bitmap or already has a server path. Such paths come
        // from the edit load or from a slot that uploaded before a later one failed.
        if (thumbnails[slot] == null || !ImagePaths[slot].equals("")) {
            UploadImage(slot + 1);
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality 90; NO_WRAP keeps line breaks out of the Base64 form value.
        thumbnails[slot].compress(Bitmap.CompressFormat.JPEG, 90, stream);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        params.put("image_no", String.valueOf(slot + 1));
        params.put("image", Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        ServerCall.Send(this, Constants.URL_CREATE_NEW_POST_UPLOAD_IMAGE, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // The path is stored before moving on, so if a later slot fails,
                        // submitting again skips this one.
                        ImagePaths[slot] = jsonObject.getString("image_path");
                        UploadImage(slot + 1);
                        return;
                    }
                    // On a refusal or exception the chain stops here and touches come back on
                    // below.
                    UtilityMethods.showToast(getActivity(), jsonObject.getString("msg"));
                } catch (Exception e) {
                }
                UtilityMethods.tuchOn(realtiveLayoutProgressRegister);
            }
        }, realtiveLayoutProgressRegister);
    }

    private void CreatePost() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", mSessionManager.getStringData("USER_ID"));
        // A new post is sent with an empty post_id.
        params.put("post_id", mode.equals("edit") ? postId : "");
        params.put("post_name", edtName.getText().toString().trim());
        params.put("price", edtPrice.getText().toString().trim());
        params.put("description", edtDescription.getText().toString().trim());
        params.put("category_id", SelectedCategoryId);
        params.put("post_type", SelectedPostType);
        // used_new_type goes out only when the category has the choice, else "".
        params.put("used_new_type", UsedNewApplicable.equalsIgnoreCase("yes") ? UsedNewType : "");
        params.put("state_id", place.StateId);
        params.put("district_id", place.DistrictId);
        params.put("tahsils_id", place.TalukaId);
        params.put("location", edtLocation.getText().toString().trim());
        params.put("latitude", mSessionManager.getStringData("USER_LATITUDE"));
        params.put("longitude", mSessionManager.getStringData("USER_LONGITUDE"));
        params.put("language_code", mSessionManager.getStringData("USER_LANGUAGE_CODE"));
        // Empty slots go out as "".
        for (int i = 0; i < 3; i++) {
            params.put("post_img" + (i + 1) + "_path", ImagePaths[i]);
        }
        ServerCall.Send(this, Constants.URL_CREATE_NEW_POST, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        UtilityMethods.showToast(getActivity(), getString(R.string.post_saved));
                        // The saved photos are cleared from the dashboard so the next form starts
                        // without them.
                        Constants.mDashboardActivity.thumbnail_r1 = null;
                        Constants.mDashboardActivity.thumbnail_r2 = null;
                        Constants.mDashboardActivity.thumbnail_r3 = null;
                        // The My posts screen will open on its Active tab.
                        Constants.mDashboardActivity.WhichMyPost = "active";
                        // Back to the My posts screen, which loads its lists again.
                        getFragmentManager().popBackStack();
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
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }
}
