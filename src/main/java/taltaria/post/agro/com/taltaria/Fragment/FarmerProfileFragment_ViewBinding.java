/*
 * Binds the farmer profile form's views from an inflated layout into fields of a
 * FarmerProfileFragment, and sends clicks on nine of those views to the fragment's onViewClicked
 * handlers. The constructor looks up each id under source, casts the view to the field's declared
 * type and writes it into the target. For each clickable view it also attaches a debouncing
 * listener and keeps the raw view in a matching Ref field. unbind may run only once after
 * construction; it nulls every field it filled on the target and then detaches the nine listeners,
 * so the views no longer hold the fragment.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FarmerProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays non-null from construction until the first
   * unbind, and that null is what makes a second unbind throw.
   */
  private FarmerProfileFragment target;

  /**
   * Each Ref field keeps its own handle on a click-bound view. unbind nulls the target's fields
   * before it removes listeners, so it needs these copies to reach the views at that point.
   */
  private View imgEditRef;

  private View relLanguageRef;

  private View relStateRef;

  private View relDistrictRef;

  private View relTalukaRef;

  private View relCategoryRef;

  private View relPinRef;

  private View btnSubmitRef;

  private View imgToggleRef;

  /**
   * source is the root searched for every id. Each required lookup throws IllegalStateException,
   * naming the field in its message, when an id is missing or the view has the wrong type. The
   * layout must therefore contain every id below, or construction fails partway through with some
   * fields already set.
   */
  public FarmerProfileFragment_ViewBinding(final FarmerProfileFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener. The listener and the Ref
    // field take the plain View, and the field takes the cast result.
    View view;
    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", CircleImageView.class);
    // Click-bound views are fetched as plain View first and cast separately. The description
    // string names both the field and the handler, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditRef = view;
    // ButterKnife's DebouncingOnClickListener drops any further click, on this or any other
    // debounced view, until a task posted by the first click has run. A fast double tap therefore
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so one onViewClicked(View) method serves every row and
        // button here that uses this form.
        target.onViewClicked(v);
      }
    });
    target.lnrProfile = Utils.findRequiredViewAsType(source, R.id.lnr_profile, "field 'lnrProfile'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", AutoCompleteTextView.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLanguage'", TextView.class);
    target.imgDropdownLanguage = Utils.findRequiredViewAsType(source, R.id.img_dropdown_language, "field 'imgDropdownLanguage'", ImageView.class);
    // Same lookup, cast, Ref and listener steps as the edit image, here for the language row.
    view = Utils.findRequiredView(source, R.id.Rel_language, "field 'RelLanguage' and method 'onViewClicked'");
    target.RelLanguage = Utils.castView(view, R.id.Rel_language, "field 'RelLanguage'", RelativeLayout.class);
    relLanguageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.imgDropdownState = Utils.findRequiredViewAsType(source, R.id.img_dropdown_state, "field 'imgDropdownState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rel_state, "field 'RelState' and method 'onViewClicked'");
    target.RelState = Utils.castView(view, R.id.Rel_state, "field 'RelState'", RelativeLayout.class);
    relStateRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    target.imgDropdownDistrict = Utils.findRequiredViewAsType(source, R.id.img_dropdown_district, "field 'imgDropdownDistrict'", ImageView.class);
    // The district row is wired the same way as the state and language rows above it.
    view = Utils.findRequiredView(source, R.id.rel_district, "field 'relDistrict' and method 'onViewClicked'");
    target.relDistrict = Utils.castView(view, R.id.rel_district, "field 'relDistrict'", RelativeLayout.class);
    relDistrictRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTaluka = Utils.findRequiredViewAsType(source, R.id.txt_taluka, "field 'txtTaluka'", TextView.class);
    target.imgDropdownTaluka = Utils.findRequiredViewAsType(source, R.id.img_dropdown_taluka, "field 'imgDropdownTaluka'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_taluka, "field 'relTaluka' and method 'onViewClicked'");
    target.relTaluka = Utils.castView(view, R.id.rel_taluka, "field 'relTaluka'", RelativeLayout.class);
    relTalukaRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    target.imgDropdownCategory = Utils.findRequiredViewAsType(source, R.id.img_dropdown_category, "field 'imgDropdownCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rel_category, "field 'RelCategory' and method 'onViewClicked'");
    target.RelCategory = Utils.castView(view, R.id.Rel_category, "field 'RelCategory'", RelativeLayout.class);
    relCategoryRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtItems = Utils.findRequiredViewAsType(source, R.id.edt_items, "field 'edtItems'", EditText.class);
    target.edtAddr1 = Utils.findRequiredViewAsType(source, R.id.edt_addr1, "field 'edtAddr1'", EditText.class);
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.edt_pin, "field 'edtPin'", EditText.class);
    target.imgDropdownPin = Utils.findRequiredViewAsType(source, R.id.img_dropdown_pin, "field 'imgDropdownPin'", ImageView.class);
    // The pin row is clickable as a whole, separately from the edtPin text field bound just above
    // it.
    view = Utils.findRequiredView(source, R.id.Rel_pin, "field 'RelPin' and method 'onViewClicked'");
    target.RelPin = Utils.castView(view, R.id.Rel_pin, "field 'RelPin'", RelativeLayout.class);
    relPinRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtShortDescription = Utils.findRequiredViewAsType(source, R.id.edt_short_description, "field 'edtShortDescription'", EditText.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtAltMobNo = Utils.findRequiredViewAsType(source, R.id.edt_alt_mob_no, "field 'edtAltMobNo'", EditText.class);
    // The submit button goes to the same onViewClicked(View) entry as the dropdown rows, and is
    // told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toggle image is the last click-bound view; after it, lookups set only target fields and
    // need no Ref.
    view = Utils.findRequiredView(source, R.id.img_toggle, "field 'imgToggle' and method 'onViewClicked'");
    target.imgToggle = Utils.castView(view, R.id.img_toggle, "field 'imgToggle'", ImageView.class);
    imgToggleRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These remaining views have no handler, so the target field is their only reference and
    // unbind simply nulls it.
    target.txtScreenName = Utils.findRequiredViewAsType(source, R.id.txt_screen_name, "field 'txtScreenName'", TextView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.edtBusinessname = Utils.findRequiredViewAsType(source, R.id.edt_businessname, "field 'edtBusinessname'", EditText.class);
    target.LnrBusinessName = Utils.findRequiredViewAsType(source, R.id.Lnr_business_name, "field 'LnrBusinessName'", LinearLayout.class);
    target.edtLongDescription = Utils.findRequiredViewAsType(source, R.id.edt_long_description, "field 'edtLongDescription'", EditText.class);
    target.LnrLongDescription = Utils.findRequiredViewAsType(source, R.id.Lnr_long_description, "field 'LnrLongDescription'", LinearLayout.class);
    target.edtWebsite = Utils.findRequiredViewAsType(source, R.id.edt_website, "field 'edtWebsite'", EditText.class);
    target.LnrWebsite = Utils.findRequiredViewAsType(source, R.id.Lnr_website, "field 'LnrWebsite'", LinearLayout.class);
    target.edtReferredNumber = Utils.findRequiredViewAsType(source, R.id.edt_ReferredNumber, "field 'edtReferredNumber'", EditText.class);
    target.edtOwnreferralnumber = Utils.findRequiredViewAsType(source, R.id.edt_Ownreferralnumber, "field 'edtOwnreferralnumber'", EditText.class);
  }

  @Override
  public void unbind() {
    FarmerProfileFragment target = this.target;
    // Fails fast on a repeated unbind rather than dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as released even if a later line
    // throws.
    this.target = null;

    // Every view field on the fragment is nulled, so the fragment does not keep the old view
    // hierarchy reachable after unbinding.
    target.profileImageToolbar = null;
    target.imgEdit = null;
    target.lnrProfile = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtLocation = null;
    target.txtLanguage = null;
    target.imgDropdownLanguage = null;
    target.RelLanguage = null;
    target.txtState = null;
    target.imgDropdownState = null;
    target.RelState = null;
    target.txtDistrict = null;
    target.imgDropdownDistrict = null;
    target.relDistrict = null;
    target.txtTaluka = null;
    target.imgDropdownTaluka = null;
    target.relTaluka = null;
    target.txtCategory = null;
    target.imgDropdownCategory = null;
    target.RelCategory = null;
    target.edtItems = null;
    target.edtAddr1 = null;
    target.edtPin = null;
    target.imgDropdownPin = null;
    target.RelPin = null;
    target.edtAge = null;
    target.edtShortDescription = null;
    target.edtCity = null;
    target.edtAltMobNo = null;
    target.btnSubmit = null;
    target.imgToggle = null;
    target.txtScreenName = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtMobile = null;
    target.edtBusinessname = null;
    target.LnrBusinessName = null;
    target.edtLongDescription = null;
    target.LnrLongDescription = null;
    target.edtWebsite = null;
    target.LnrWebsite = null;
    target.edtReferredNumber = null;
    target.edtOwnreferralnumber = null;

    // The anonymous listeners capture target, so removing them ends each view's hold on the
    // fragment. The Ref is dropped afterwards as well. This runs after the target's fields are
    // nulled, which is why the Ref copies are used here.
    imgEditRef.setOnClickListener(null);
    imgEditRef = null;
    relLanguageRef.setOnClickListener(null);
    relLanguageRef = null;
    relStateRef.setOnClickListener(null);
    relStateRef = null;
    relDistrictRef.setOnClickListener(null);
    relDistrictRef = null;
    relTalukaRef.setOnClickListener(null);
    relTalukaRef = null;
    relCategoryRef.setOnClickListener(null);
    relCategoryRef = null;
    relPinRef.setOnClickListener(null);
    relPinRef = null;
    btnSubmitRef.setOnClickListener(null);
    btnSubmitRef = null;
    imgToggleRef.setOnClickListener(null);
    imgToggleRef = null;
  }
}
