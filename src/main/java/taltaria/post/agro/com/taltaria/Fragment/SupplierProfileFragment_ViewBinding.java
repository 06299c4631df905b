/*
 * Looks up every view of SupplierProfileFragment's editable profile form and stores each in a
 * field of that fragment. Nine of those views get click listeners that forward taps to the
 * fragment's onViewClicked handlers. These are the edit image, the district, taluka, category,
 * state, pin and language rows, the submit button and the toggle. The constructor runs against the
 * inflated root view and must see all the ids it asks for. unbind reverses everything once,
 * nulling every fragment field and removing each listener, and throws if called again.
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

public class SupplierProfileFragment_ViewBinding implements Unbinder {
  /**
   * Receives all bound views. unbind sets it to null, and that null is how unbind detects a second
   * call.
   */
  private SupplierProfileFragment target;

  /**
   * This and the other private View fields below are held only so that unbind can remove the click
   * listener set on each view.
   */
  private View imgEditView;

  private View relDistrictView;

  private View relTalukaView;

  private View relCategoryView;

  private View btnSubmitView;

  private View imgToggleView;

  private View relStateView;

  private View relPinView;

  private View relLanguageView;

  /**
   * Each required lookup throws if source has no view with that id or the view is of another
   * class. The message names the field and, for clickable views, the method too. Removing or
   * retyping an id in the layout therefore breaks at bind time.
   */
  public SupplierProfileFragment_ViewBinding(final SupplierProfileFragment target, View source) {
    this.target = target;

    View view;
    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", CircleImageView.class);
    // A clickable view is looked up once, cast into the fragment's field and kept in a private
    // field. unbind needs that reference to clear the listener after the fragment's field has been
    // nulled.
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    // ButterKnife's debouncing listener drops taps on any debounced view until the main thread
    // runs its posted re-enable. A double tap on submit therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed to the shared handler, so the fragment receives the view that
        // fired for each of the eight views that use this overload.
        target.onViewClicked(p0);
      }
    });
    target.lnrProfile = Utils.findRequiredViewAsType(source, R.id.lnr_profile, "field 'lnrProfile'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtWebsite = Utils.findRequiredViewAsType(source, R.id.edt_website, "field 'edtWebsite'", EditText.class);
    target.edtAddr1 = Utils.findRequiredViewAsType(source, R.id.edt_addr1, "field 'edtAddr1'", EditText.class);
    // edtLocation is an AutoCompleteTextView, unlike the plain EditText inputs around it. Code
    // that relies on its suggestion behaviour needs the layout to keep that class.
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", AutoCompleteTextView.class);
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    // The layout id is rel_district while the field is RelDistrict. Renaming either the id or the
    // field means changing both the lookup and the message text.
    view = Utils.findRequiredView(source, R.id.rel_district, "field 'RelDistrict' and method 'onViewClicked'");
    target.RelDistrict = Utils.castView(view, R.id.rel_district, "field 'RelDistrict'", RelativeLayout.class);
    relDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTaluka = Utils.findRequiredViewAsType(source, R.id.txt_taluka, "field 'txtTaluka'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_taluka, "field 'relTaluka' and method 'onViewClicked'");
    target.relTaluka = Utils.castView(view, R.id.rel_taluka, "field 'relTaluka'", RelativeLayout.class);
    relTalukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    // This id starts with a capital R (Rel_category), unlike rel_district and rel_taluka. It must
    // match the layout's spelling exactly.
    view = Utils.findRequiredView(source, R.id.Rel_category, "field 'RelCategory' and method 'onViewClicked'");
    target.RelCategory = Utils.castView(view, R.id.Rel_category, "field 'RelCategory'", RelativeLayout.class);
    relCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtItems = Utils.findRequiredViewAsType(source, R.id.edt_items, "field 'edtItems'", EditText.class);
    // The submit button shares the same onViewClicked handler as the row views. The handler
    // receives this button as its argument.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toggle, "field 'imgToggle' and method 'onViewClicked'");
    target.imgToggle = Utils.castView(view, R.id.img_toggle, "field 'imgToggle'", ImageView.class);
    imgToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtScreenName = Utils.findRequiredViewAsType(source, R.id.txt_screen_name, "field 'txtScreenName'", TextView.class);
    target.imgDropdownDistrict = Utils.findRequiredViewAsType(source, R.id.img_dropdown_district, "field 'imgDropdownDistrict'", ImageView.class);
    target.imgDropdownTaluka = Utils.findRequiredViewAsType(source, R.id.img_dropdown_taluka, "field 'imgDropdownTaluka'", ImageView.class);
    target.imgDropdownCategory = Utils.findRequiredViewAsType(source, R.id.img_dropdown_category, "field 'imgDropdownCategory'", ImageView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.imgDropdownState = Utils.findRequiredViewAsType(source, R.id.img_dropdown_state, "field 'imgDropdownState'", ImageView.class);
    // The state row, like the category, pin and language rows, uses a capitalised id (Rel_state).
    // The field name RelState follows the id rather than the lower-case relTaluka style.
    view = Utils.findRequiredView(source, R.id.Rel_state, "field 'RelState' and method 'onViewClicked'");
    target.RelState = Utils.castView(view, R.id.Rel_state, "field 'RelState'", RelativeLayout.class);
    relStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the state row calls the no-argument onViewClicked overload. Its handler receives no
        // view, and it is the only listener here affected by that overload's signature.
        target.onViewClicked();
      }
    });
    // edtPin is bound as a TextView, not an EditText. Code that treats it as an editable input
    // relies on the layout's actual class.
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.edt_pin, "field 'edtPin'", TextView.class);
    target.imgDropdownPin = Utils.findRequiredViewAsType(source, R.id.img_dropdown_pin, "field 'imgDropdownPin'", ImageView.class);
    // The field is relPin but the id is Rel_pin. The lookup and its message text use each spelling
    // as it stands.
    view = Utils.findRequiredView(source, R.id.Rel_pin, "field 'relPin' and method 'onViewClicked'");
    target.relPin = Utils.castView(view, R.id.Rel_pin, "field 'relPin'", RelativeLayout.class);
    relPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edt_age, "field 'edtAge'", EditText.class);
    target.edtBusinessname = Utils.findRequiredViewAsType(source, R.id.edt_businessname, "field 'edtBusinessname'", EditText.class);
    target.edtShortDescription = Utils.findRequiredViewAsType(source, R.id.edt_short_description, "field 'edtShortDescription'", EditText.class);
    target.edtLongDescription = Utils.findRequiredViewAsType(source, R.id.edt_long_description, "field 'edtLongDescription'", EditText.class);
    target.edtAltMobNo = Utils.findRequiredViewAsType(source, R.id.edt_alt_mob_no, "field 'edtAltMobNo'", EditText.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLanguage'", TextView.class);
    target.imgDropdownLanguage = Utils.findRequiredViewAsType(source, R.id.img_dropdown_language, "field 'imgDropdownLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rel_language, "field 'RelLanguage' and method 'onViewClicked'");
    target.RelLanguage = Utils.castView(view, R.id.Rel_language, "field 'RelLanguage'", RelativeLayout.class);
    relLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtReferredNumber = Utils.findRequiredViewAsType(source, R.id.edt_ReferredNumber, "field 'edtReferredNumber'", EditText.class);
    // edtOwnreferralnumber is bound as a TextView even though edtReferredNumber above is an
    // EditText.
    target.edtOwnreferralnumber = Utils.findRequiredViewAsType(source, R.id.edt_Ownreferralnumber, "field 'edtOwnreferralnumber'", TextView.class);
    // txtMobile is bound in addition to edtMobile. The two separate views come from different ids.
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.LnrBusinessName = Utils.findRequiredViewAsType(source, R.id.Lnr_business_name, "field 'LnrBusinessName'", LinearLayout.class);
    target.LnrLongDescription = Utils.findRequiredViewAsType(source, R.id.Lnr_long_description, "field 'LnrLongDescription'", LinearLayout.class);
    target.LnrWebsite = Utils.findRequiredViewAsType(source, R.id.Lnr_website, "field 'LnrWebsite'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplierProfileFragment target = this.target;
    // A repeated unbind stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the check above rejects every later call.
    this.target = null;

    // Every fragment field set in the constructor is nulled here, in the same order, so the
    // fragment keeps no references to views from a destroyed layout.
    target.profileImageToolbar = null;
    target.imgEdit = null;
    target.lnrProfile = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.edtShopName = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtWebsite = null;
    target.edtAddr1 = null;
    target.edtLocation = null;
    target.txtDistrict = null;
    target.RelDistrict = null;
    target.txtTaluka = null;
    target.relTaluka = null;
    target.txtCategory = null;
    target.RelCategory = null;
    target.edtItems = null;
    target.btnSubmit = null;
    target.imgToggle = null;
    target.txtScreenName = null;
    target.imgDropdownDistrict = null;
    target.imgDropdownTaluka = null;
    target.imgDropdownCategory = null;
    target.realtiveLayoutProgressRegister = null;
    target.edtCity = null;
    target.txtState = null;
    target.imgDropdownState = null;
    target.RelState = null;
    target.edtPin = null;
    target.imgDropdownPin = null;
    target.relPin = null;
    target.edtAge = null;
    target.edtBusinessname = null;
    target.edtShortDescription = null;
    target.edtLongDescription = null;
    target.edtAltMobNo = null;
    target.txtLanguage = null;
    target.imgDropdownLanguage = null;
    target.RelLanguage = null;
    target.edtReferredNumber = null;
    target.edtOwnreferralnumber = null;
    target.txtMobile = null;
    target.LnrBusinessName = null;
    target.LnrLongDescription = null;
    target.LnrWebsite = null;

    // The nine stored views still carry listeners that point at the fragment. These steps detach
    // each one so that a late tap cannot reach a fragment whose fields are already null.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    relDistrictView.setOnClickListener(null);
    relDistrictView = null;
    relTalukaView.setOnClickListener(null);
    relTalukaView = null;
    relCategoryView.setOnClickListener(null);
    relCategoryView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgToggleView.setOnClickListener(null);
    imgToggleView = null;
    relStateView.setOnClickListener(null);
    relStateView = null;
    relPinView.setOnClickListener(null);
    relPinView = null;
    relLanguageView.setOnClickListener(null);
    relLanguageView = null;
  }
}
