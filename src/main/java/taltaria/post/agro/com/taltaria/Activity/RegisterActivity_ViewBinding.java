/*
 * Binds RegisterActivity to its layout and routes its clicks to two handlers. Text fields, labels,
 * dropdown images and the progress layout are only looked up and assigned. The terms image,
 * register button, login-here text and terms text call onViewClicked. The user-type, district,
 * taluka and state layouts call onViewClickedDialog. Each handler receives the clicked view. All
 * eight clickable views are kept in fields here, so unbind can remove their listeners after
 * clearing the activity's nineteen view fields.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View imgTermsView;

  private View btnRegisterView;

  private View txtLoginHereView;

  private View relUserTypeView;

  private View relDistrictView;

  private View relTalukaView;

  private View relStateView;

  private View txtTermsView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the lookup root, so this constructor needs the activity's content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edtFullName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    // Each clickable view is fetched untyped, cast into its activity field, and the same object is
    // kept here. A missing id or a view of the wrong class fails the whole bind.
    view = Utils.findRequiredView(source, R.id.img_terms, "field 'imgTerms' and method 'onViewClicked'");
    target.imgTerms = Utils.castView(view, R.id.img_terms, "field 'imgTerms'", ImageView.class);
    imgTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login_here, "field 'txtLoginHere' and method 'onViewClicked'");
    target.txtLoginHere = Utils.castView(view, R.id.txt_login_here, "field 'txtLoginHere'", TextView.class);
    txtLoginHereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDropdown = Utils.findRequiredViewAsType(source, R.id.img_dropdown, "field 'imgDropdown'", ImageView.class);
    // The four dropdown rows share onViewClickedDialog. Since the listener sits on the row layout,
    // p0 is that layout, not the label or arrow image inside it.
    view = Utils.findRequiredView(source, R.id.Rel_user_type, "field 'RelUserType' and method 'onViewClickedDialog'");
    target.RelUserType = Utils.castView(view, R.id.Rel_user_type, "field 'RelUserType'", RelativeLayout.class);
    relUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDialog(p0);
      }
    });
    // Labels and arrow images such as these are only assigned and get no listener of their own.
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    target.imgDropdownDistrict = Utils.findRequiredViewAsType(source, R.id.img_dropdown_district, "field 'imgDropdownDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_district, "field 'relDistrict' and method 'onViewClickedDialog'");
    target.relDistrict = Utils.castView(view, R.id.rel_district, "field 'relDistrict'", RelativeLayout.class);
    relDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDialog(p0);
      }
    });
    target.txtTaluka = Utils.findRequiredViewAsType(source, R.id.txt_taluka, "field 'txtTaluka'", TextView.class);
    target.imgDropdownTaluka = Utils.findRequiredViewAsType(source, R.id.img_dropdown_taluka, "field 'imgDropdownTaluka'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rel_taluka, "field 'RelTaluka' and method 'onViewClickedDialog'");
    target.RelTaluka = Utils.castView(view, R.id.Rel_taluka, "field 'RelTaluka'", RelativeLayout.class);
    relTalukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDialog(p0);
      }
    });
    target.txtUsertype = Utils.findRequiredViewAsType(source, R.id.txt_usertype, "field 'txtUsertype'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.imgDropdownState = Utils.findRequiredViewAsType(source, R.id.img_dropdown_state, "field 'imgDropdownState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_state, "field 'relState' and method 'onViewClickedDialog'");
    target.relState = Utils.castView(view, R.id.rel_state, "field 'relState'", RelativeLayout.class);
    relStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDialog(p0);
      }
    });
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    // The terms text is bound last but joins the onViewClicked group, so it and the terms image
    // reach the same handler with different views.
    view = Utils.findRequiredView(source, R.id.txt_terms, "field 'txtTerms' and method 'onViewClicked'");
    target.txtTerms = Utils.castView(view, R.id.txt_terms, "field 'txtTerms'", TextView.class);
    txtTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity fields are cleared first. The kept views below still allow each
    // listener to be detached afterwards.
    target.edtFullName = null;
    target.edtMobile = null;
    target.imgTerms = null;
    target.btnRegister = null;
    target.txtLoginHere = null;
    target.imgDropdown = null;
    target.RelUserType = null;
    target.txtDistrict = null;
    target.imgDropdownDistrict = null;
    target.relDistrict = null;
    target.txtTaluka = null;
    target.imgDropdownTaluka = null;
    target.RelTaluka = null;
    target.txtUsertype = null;
    target.txtState = null;
    target.imgDropdownState = null;
    target.relState = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtTerms = null;

    // Each of the eight listeners captured the activity, so removing it and dropping the view
    // reference leaves no path from these views back to the activity.
    imgTermsView.setOnClickListener(null);
    imgTermsView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    txtLoginHereView.setOnClickListener(null);
    txtLoginHereView = null;
    relUserTypeView.setOnClickListener(null);
    relUserTypeView = null;
    relDistrictView.setOnClickListener(null);
    relDistrictView = null;
    relTalukaView.setOnClickListener(null);
    relTalukaView = null;
    relStateView.setOnClickListener(null);
    relStateView = null;
    txtTermsView.setOnClickListener(null);
    txtTermsView = null;
  }
}
