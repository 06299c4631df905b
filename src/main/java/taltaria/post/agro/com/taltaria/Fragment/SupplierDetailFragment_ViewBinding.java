/*
 * Fills SupplierDetailFragment's view fields from an already inflated root view and attaches click
 * handling to some of those views. SupplierDetailFragment then works with these fields instead of
 * looking the views up itself. The constructor must run after the layout exists. unbind must run
 * once when the view is torn down: it nulls the fragment's fields and detaches every listener set
 * here. Calling unbind a second time throws IllegalStateException.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupplierDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private SupplierDetailFragment target;

  /**
   * This and the other View fields below are kept only so that unbind can remove the click
   * listener set on each view.
   */
  private View txtMobileView;

  private View txtEmailView;

  private View imgToggleView;

  private View txtAlternateMobileView;

  private View txtWebsiteView;

  /**
   * Each lookup throws an exception naming the field if source has no view with that id or the
   * view is of another class. A layout edit that drops or retypes one of these ids therefore fails
   * when the fragment binds, not later on a null field.
   */
  public SupplierDetailFragment_ViewBinding(final SupplierDetailFragment target, View source) {
    this.target = target;

    View view;
    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", CircleImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.lnrProfile = Utils.findRequiredViewAsType(source, R.id.lnr_profile, "field 'lnrProfile'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // A clickable view is fetched once, cast for the fragment's field and kept here. unbind still
    // needs the view to clear its listener after the fragment's field has been nulled.
    view = Utils.findRequiredView(source, R.id.txt_mobile, "field 'txtMobile' and method 'onViewClicked'");
    target.txtMobile = Utils.castView(view, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    txtMobileView = view;
    // ButterKnife's debouncing listener ignores taps on any debounced view until the main thread
    // has run its posted re-enable. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the mobile, email, alternate mobile and website
        // views share one handler that receives whichever view fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'txtEmail' and method 'onViewClicked'");
    target.txtEmail = Utils.castView(view, R.id.txt_email, "field 'txtEmail'", TextView.class);
    txtEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtAddr = Utils.findRequiredViewAsType(source, R.id.txt_addr, "field 'txtAddr'", TextView.class);
    target.txtAboutUs = Utils.findRequiredViewAsType(source, R.id.txt_about_us, "field 'txtAboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_toggle, "field 'imgToggle' and method 'onViewClicked'");
    target.imgToggle = Utils.castView(view, R.id.img_toggle, "field 'imgToggle'", ImageView.class);
    imgToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four clickable views, the toggle calls the no-argument onViewClicked
        // overload. Changing either overload's signature affects only this listener or only the
        // other four.
        target.onViewClicked();
      }
    });
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtAboutUsTitle = Utils.findRequiredViewAsType(source, R.id.txt_about_us_title, "field 'txtAboutUsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_alternate_mobile, "field 'txtAlternateMobile' and method 'onViewClicked'");
    target.txtAlternateMobile = Utils.castView(view, R.id.txt_alternate_mobile, "field 'txtAlternateMobile'", TextView.class);
    txtAlternateMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUsertype = Utils.findRequiredViewAsType(source, R.id.txt_usertype, "field 'txtUsertype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_website, "field 'txtWebsite' and method 'onViewClicked'");
    target.txtWebsite = Utils.castView(view, R.id.txt_website, "field 'txtWebsite'", TextView.class);
    txtWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LnrAltMobNo = Utils.findRequiredViewAsType(source, R.id.Lnr_alt_mob_no, "field 'LnrAltMobNo'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.txtAboutUsShort = Utils.findRequiredViewAsType(source, R.id.txt_about_us_short, "field 'txtAboutUsShort'", TextView.class);
    target.txtAddrDetails = Utils.findRequiredViewAsType(source, R.id.txt_addr_details, "field 'txtAddrDetails'", TextView.class);
    target.txtAddrStatePin = Utils.findRequiredViewAsType(source, R.id.txt_addr_State_pin, "field 'txtAddrStatePin'", TextView.class);
    target.btShareContact = Utils.findRequiredViewAsType(source, R.id.btShareContact, "field 'btShareContact'", Button.class);
  }

  @Override
  public void unbind() {
    SupplierDetailFragment target = this.target;
    // A second call fails here rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field nulling, so any later unbind hits the check above.
    this.target = null;

    target.profileImageToolbar = null;
    target.txtShopName = null;
    target.lnrProfile = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtAddr = null;
    target.txtAboutUs = null;
    target.imgToggle = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtAboutUsTitle = null;
    target.txtAlternateMobile = null;
    target.txtUsertype = null;
    target.txtWebsite = null;
    target.LnrAltMobNo = null;
    target.appbarLayout = null;
    target.txtAboutUsShort = null;
    target.txtAddrDetails = null;
    target.txtAddrStatePin = null;
    target.btShareContact = null;

    // The views still hold their listeners after the fragment's fields are nulled. Without these
    // steps a tap could call into a fragment whose view fields are null.
    txtMobileView.setOnClickListener(null);
    txtMobileView = null;
    txtEmailView.setOnClickListener(null);
    txtEmailView = null;
    imgToggleView.setOnClickListener(null);
    imgToggleView = null;
    txtAlternateMobileView.setOnClickListener(null);
    txtAlternateMobileView = null;
    txtWebsiteView.setOnClickListener(null);
    txtWebsiteView = null;
  }
}
