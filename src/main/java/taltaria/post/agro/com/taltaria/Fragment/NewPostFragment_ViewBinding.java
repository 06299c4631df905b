/*
 * Binds the views of a new-post form layout to the fields of a NewPostFragment and routes their
 * clicks to the fragment's onViewClicked handlers, using ButterKnife's Unbinder contract. The
 * constructor resolves each view by id from the source view, stores it on the fragment and keeps
 * its own reference to every view that gets a click listener. unbind() must come after
 * construction and only once; it clears the fragment's fields, detaches each listener and drops
 * those references.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPostFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind() sets this to null, and that null is what
   * makes a second unbind() call fail.
   */
  private NewPostFragment target;

  /**
   * Held here, apart from the matching fragment field, so unbind() can still detach this view's
   * listener after the fragment field has been nulled; the same holds for the ten View fields
   * below.
   */
  private View imgFirstView;

  private View imgSecondView;

  private View imgThirdView;

  private View imgNewView;

  private View imgUsedView;

  private View btnSubmitView;

  private View relCategoryView;

  private View relPostTypeView;

  private View relStateView;

  private View relDistrictView;

  private View relTalukaView;

  /**
   * Lookups run in a fixed order, so if a layout lacks an id, the first missing one stops
   * construction before any later field is bound. Eleven views get click listeners; the rest are
   * only assigned.
   */
  public NewPostFragment_ViewBinding(final NewPostFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // both the field and the method for that error. castView then checks the found view against
    // the expected widget class.
    view = Utils.findRequiredView(source, R.id.img_first, "field 'imgFirst' and method 'onViewClicked'");
    target.imgFirst = Utils.castView(view, R.id.img_first, "field 'imgFirst'", ImageView.class);
    imgFirstView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. The clicked view is forwarded, so one onViewClicked(View) can branch on the view's
    // id for all image and layout taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_second, "field 'imgSecond' and method 'onViewClicked'");
    target.imgSecond = Utils.castView(view, R.id.img_second, "field 'imgSecond'", ImageView.class);
    imgSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_third, "field 'imgThird' and method 'onViewClicked'");
    target.imgThird = Utils.castView(view, R.id.img_third, "field 'imgThird'", ImageView.class);
    imgThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked'");
    target.imgNew = Utils.castView(view, R.id.img_new, "field 'imgNew'", ImageView.class);
    imgNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_used, "field 'imgUsed' and method 'onViewClicked'");
    target.imgUsed = Utils.castView(view, R.id.img_used, "field 'imgUsed'", ImageView.class);
    imgUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that take no click handler are looked up and cast in one step with
    // findRequiredViewAsType, and the binding keeps no reference of its own for them.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    // The location field is bound as an AutoCompleteTextView, so the layout must declare that
    // widget type or the cast check fails.
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Like the images, the submit button forwards to the same onViewClicked(View), so the handler
    // must tell it apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name is kept exactly as the fragment declares it, so the assignment must match
    // that spelling.
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.Rel_category, "field 'RelCategory' and method 'onViewClicked'");
    target.RelCategory = Utils.castView(view, R.id.Rel_category, "field 'RelCategory'", RelativeLayout.class);
    relCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Rel_postType, "field 'RelPostType' and method 'onViewClicked'");
    target.RelPostType = Utils.castView(view, R.id.Rel_postType, "field 'RelPostType'", RelativeLayout.class);
    relPostTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtPostType = Utils.findRequiredViewAsType(source, R.id.txt_postType, "field 'txtPostType'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.imgDropdownState = Utils.findRequiredViewAsType(source, R.id.img_dropdown_state, "field 'imgDropdownState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rel_state, "field 'RelState' and method 'onViewClicked'");
    target.RelState = Utils.castView(view, R.id.Rel_state, "field 'RelState'", RelativeLayout.class);
    relStateView = view;
    // Unlike the other ten listeners, this one calls the fragment's no-argument onViewClicked(),
    // so the fragment needs that overload as well as the one taking a View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    target.imgDropdownDistrict = Utils.findRequiredViewAsType(source, R.id.img_dropdown_district, "field 'imgDropdownDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_district, "field 'relDistrict' and method 'onViewClicked'");
    target.relDistrict = Utils.castView(view, R.id.rel_district, "field 'relDistrict'", RelativeLayout.class);
    relDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtTaluka = Utils.findRequiredViewAsType(source, R.id.txt_taluka, "field 'txtTaluka'", TextView.class);
    target.imgDropdownTaluka = Utils.findRequiredViewAsType(source, R.id.img_dropdown_taluka, "field 'imgDropdownTaluka'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_taluka, "field 'relTaluka' and method 'onViewClicked'");
    target.relTaluka = Utils.castView(view, R.id.rel_taluka, "field 'relTaluka'", RelativeLayout.class);
    relTalukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
    // The layout that holds the new and used image choices is bound without a listener; clicks
    // reach the fragment only through the imgNew and imgUsed listeners above.
    target.LnrNewUsed = Utils.findRequiredViewAsType(source, R.id.Lnr_new_used, "field 'LnrNewUsed'", LinearLayout.class);
  }

  /**
   * Reads the target into a local before clearing the field, so the fragment's fields can still be
   * nulled after this binding no longer refers to it.
   */
  @Override
  public void unbind() {
    NewPostFragment target = this.target;
    // A second call finds target already null and throws, so callers must pair each binding with
    // exactly one unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree, so views from a
    // destroyed layout are not kept alive through the fragment.
    target.imgFirst = null;
    target.imgSecond = null;
    target.imgThird = null;
    target.imgNew = null;
    target.imgUsed = null;
    target.edtName = null;
    target.edtPrice = null;
    target.edtLocation = null;
    target.btnSubmit = null;
    target.realtiveLayoutProgressRegister = null;
    target.RelCategory = null;
    target.txtCategory = null;
    target.RelPostType = null;
    target.txtPostType = null;
    target.txtState = null;
    target.imgDropdownState = null;
    target.RelState = null;
    target.txtDistrict = null;
    target.imgDropdownDistrict = null;
    target.relDistrict = null;
    target.txtTaluka = null;
    target.imgDropdownTaluka = null;
    target.relTaluka = null;
    target.edtDescription = null;
    target.LnrNewUsed = null;

    // Listeners are removed through the binding's own view references, because the fragment fields
    // were cleared just above. Each removed listener held the fragment, so leaving one set would
    // keep the fragment reachable from the view.
    imgFirstView.setOnClickListener(null);
    imgFirstView = null;
    imgSecondView.setOnClickListener(null);
    imgSecondView = null;
    imgThirdView.setOnClickListener(null);
    imgThirdView = null;
    imgNewView.setOnClickListener(null);
    imgNewView = null;
    imgUsedView.setOnClickListener(null);
    imgUsedView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    relCategoryView.setOnClickListener(null);
    relCategoryView = null;
    relPostTypeView.setOnClickListener(null);
    relPostTypeView = null;
    relStateView.setOnClickListener(null);
    relStateView = null;
    relDistrictView.setOnClickListener(null);
    relDistrictView = null;
    relTalukaView.setOnClickListener(null);
    // After this step no field of the binding still refers to a view or to the fragment.
    relTalukaView = null;
  }
}
