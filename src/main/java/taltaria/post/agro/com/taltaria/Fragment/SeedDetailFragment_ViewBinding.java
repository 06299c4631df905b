/*
 * A generated ButterKnife binding for the seed detail fragment. The constructor looks up each
 * annotated view in the inflated layout and stores it on the fragment. For seven of those views it
 * also installs a debouncing click listener that forwards to one of the fragment's handler
 * methods. The seven clickable views are kept in fields of the binding so unbind can detach their
 * listeners after setting every bound fragment field back to null. A second unbind is rejected.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SeedDetailFragment_ViewBinding implements Unbinder {
  private SeedDetailFragment target;

  /**
   * These views are kept only so unbind can remove each click listener. The fragment's own fields
   * are nulled separately.
   */
  private View imgFavouriteClickView;
  private View txtUsedClickView;
  private View txtReportPostClickView;
  private View lnrChatClickView;
  private View lnrCallClickView;
  private View lnrInterestedCountClickView;
  private View imgInfoClickView;

  /**
   * A view whose id is absent from the layout, or whose type differs, makes the constructor throw,
   * with the quoted field and method names in the message.
   */
  public SeedDetailFragment_ViewBinding(final SeedDetailFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the untyped view can be kept for
    // its listener while the typed one goes to the fragment field.
    view = Utils.findRequiredView(source, R.id.img_favourite, "field 'imgFavourite' and method 'onViewClicked'");
    target.imgFavourite = Utils.castView(view, R.id.img_favourite, "field 'imgFavourite'", ImageView.class);
    imgFavouriteClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that lands before it re-enables itself
    // on the next main-loop pass, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The favourite, used and report-post views all call this same handler, passing the
        // clicked view.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get just the typed lookup and no listener.
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_seed_name, "field 'txtSeedName'", TextView.class);
    target.txtSeedPrice = Utils.findRequiredViewAsType(source, R.id.txt_seed_price, "field 'txtSeedPrice'", TextView.class);
    target.txtInterestedCount = Utils.findRequiredViewAsType(source, R.id.txt_interested_count, "field 'txtInterestedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_used, "field 'txtUsed' and method 'onViewClicked'");
    target.txtUsed = Utils.castView(view, R.id.txt_used, "field 'txtUsed'", TextView.class);
    txtUsedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_Seller_name, "field 'txtSellerName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_report_post, "field 'txtReportPost' and method 'onViewClicked'");
    target.txtReportPost = Utils.castView(view, R.id.txt_report_post, "field 'txtReportPost'", TextView.class);
    txtReportPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtProposedPrice = Utils.findRequiredViewAsType(source, R.id.edt_proposed_price, "field 'edtProposedPrice'", EditText.class);
    target.edtBuyerRemarks = Utils.findRequiredViewAsType(source, R.id.edt_buyer_remarks, "field 'edtBuyerRemarks'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'layoutDots'", LinearLayout.class);
    target.cardViewAdvSliderSurchbusesFragment = Utils.findRequiredViewAsType(source, R.id.cardView_adv_Slider_surchbuses_fragment, "field 'cardViewAdvSliderSurchbusesFragment'", RelativeLayout.class);
    // Chat and call both route to onViewClickedCall with the clicked view.
    view = Utils.findRequiredView(source, R.id.Lnr_chat, "field 'LnrChat' and method 'onViewClickedCall'");
    target.LnrChat = Utils.castView(view, R.id.Lnr_chat, "field 'LnrChat'", LinearLayout.class);
    lnrChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedCall(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Lnr_call, "field 'LnrCall' and method 'onViewClickedCall'");
    target.LnrCall = Utils.castView(view, R.id.Lnr_call, "field 'LnrCall'", LinearLayout.class);
    lnrCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedCall(clicked);
      }
    });
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'imgCall'", ImageView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.LnrPrice = Utils.findRequiredViewAsType(source, R.id.Lnr_price, "field 'LnrPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Lnr_interested_count, "field 'LnrInterestedCount' and method 'onViewClicked'");
    target.LnrInterestedCount = Utils.castView(view, R.id.Lnr_interested_count, "field 'LnrInterestedCount'", LinearLayout.class);
    lnrInterestedCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other onViewClicked bindings, this one calls the no-argument overload, so the
        // clicked view is not passed.
        target.onViewClicked();
      }
    });
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txt_created_at, "field 'txtCreatedAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_info, "field 'imgInfo' and method 'onViewClickedInfo'");
    target.imgInfo = Utils.castView(view, R.id.img_info, "field 'imgInfo'", ImageView.class);
    imgInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The info icon calls onViewClickedInfo without the view.
        target.onViewClickedInfo();
      }
    });
    target.LnrReport = Utils.findRequiredViewAsType(source, R.id.Lnr_report, "field 'LnrReport'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.LnrChatCall = Utils.findRequiredViewAsType(source, R.id.Lnr_chat_Call, "field 'LnrChatCall'", LinearLayout.class);
    target.txtUserType = Utils.findRequiredViewAsType(source, R.id.txt_user_type, "field 'txtUserType'", TextView.class);
    target.txtPostType = Utils.findRequiredViewAsType(source, R.id.txt_post_type, "field 'txtPostType'", TextView.class);
    target.txtBusinessname = Utils.findRequiredViewAsType(source, R.id.txt_businessname, "field 'txtBusinessname'", TextView.class);
    target.btSharePost = Utils.findRequiredViewAsType(source, R.id.btSharePost, "field 'btSharePost'", Button.class);
  }

  @Override
  public void unbind() {
    SeedDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the check above rather than touching
    // null fields.
    this.target = null;

    // After these assignments the fragment no longer holds references to any of the bound views.
    target.imgFavourite = null;
    target.txtSeedName = null;
    target.txtSeedPrice = null;
    target.txtInterestedCount = null;
    target.txtUsed = null;
    target.profileImage = null;
    target.txtSellerName = null;
    target.txtSellerLocation = null;
    target.txtReportPost = null;
    target.edtProposedPrice = null;
    target.edtBuyerRemarks = null;
    target.viewPager = null;
    target.layoutDots = null;
    target.cardViewAdvSliderSurchbusesFragment = null;
    target.LnrChat = null;
    target.LnrCall = null;
    target.imgCall = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtDescription = null;
    target.LnrPrice = null;
    target.LnrInterestedCount = null;
    target.txtDistance = null;
    target.txtCreatedAt = null;
    target.imgInfo = null;
    target.LnrReport = null;
    target.adView = null;
    target.LnrChatCall = null;
    target.txtUserType = null;
    target.txtPostType = null;
    target.txtBusinessname = null;
    target.btSharePost = null;

    // Removing each listener breaks the link from the view back to the fragment, which the
    // anonymous listeners hold through target.
    imgFavouriteClickView.setOnClickListener(null);
    imgFavouriteClickView = null;
    txtUsedClickView.setOnClickListener(null);
    txtUsedClickView = null;
    txtReportPostClickView.setOnClickListener(null);
    txtReportPostClickView = null;
    lnrChatClickView.setOnClickListener(null);
    lnrChatClickView = null;
    lnrCallClickView.setOnClickListener(null);
    lnrCallClickView = null;
    lnrInterestedCountClickView.setOnClickListener(null);
    lnrInterestedCountClickView = null;
    imgInfoClickView.setOnClickListener(null);
    imgInfoClickView = null;
  }
}
