/*
 * ButterKnife binding for ChatPersnoalFragment. The constructor assigns nineteen view fields from
 * the inflated layout and attaches debounced click listeners to four of them. LnrTop,
 * chat_input_price and chat_input_msg call onViewClicked with the clicked view, while img_call
 * calls onViewClickedCall with no argument. The four clickable views are also kept in private
 * fields, so unbind can remove their listeners after it has cleared the fragment's fields.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatPersnoalFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is what marks the bindings as cleared.
   */
  private ChatPersnoalFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewLnrTop;

  private View viewChatInputPrice;

  private View viewImgCall;

  private View viewChatInputMsg;

  /**
   * findRequiredViewAsType fails with an error built from the description string when the view is
   * missing or has the wrong type.
   */
  public ChatPersnoalFragment_ViewBinding(final ChatPersnoalFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView finds it, castView assigns it to the field,
    // and the same view then gets the listener.
    View view;
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'chatRecyclerView'", RecyclerView.class);
    target.imgsend = Utils.findRequiredViewAsType(source, R.id.imgsend, "field 'imgsend'", ImageView.class);
    target.imgSeed = Utils.findRequiredViewAsType(source, R.id.img_seed, "field 'imgSeed'", ImageView.class);
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_seed_name, "field 'txtSeedName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", CircleImageView.class);
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_Seller_name, "field 'txtSellerName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    target.txtSellerMobile = Utils.findRequiredViewAsType(source, R.id.txt_seller_mobile, "field 'txtSellerMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.LnrTop, "field 'LnrTop' and method 'onViewClicked'");
    target.LnrTop = Utils.castView(view, R.id.LnrTop, "field 'LnrTop'", LinearLayout.class);
    viewLnrTop = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, then forwards
    // the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText gets the same click handler as LnrTop; onViewClicked receives the clicked view
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.chat_input_price, "field 'chatInputPrice' and method 'onViewClicked'");
    target.chatInputPrice = Utils.castView(view, R.id.chat_input_price, "field 'chatInputPrice'", EditText.class);
    viewChatInputPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LnrBootom = Utils.findRequiredViewAsType(source, R.id.Lnr_bootom, "field 'LnrBootom'", LinearLayout.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    // The only listener that calls a different method, and it passes no view.
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClickedCall'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    viewImgCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedCall();
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.LnrCost = Utils.findRequiredViewAsType(source, R.id.Lnr_cost, "field 'LnrCost'", LinearLayout.class);
    target.LnrMobile = Utils.findRequiredViewAsType(source, R.id.Lnr_mobile, "field 'LnrMobile'", LinearLayout.class);
    // The third view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.chat_input_msg, "field 'chatInputMsg' and method 'onViewClicked'");
    target.chatInputMsg = Utils.castView(view, R.id.chat_input_msg, "field 'chatInputMsg'", EditText.class);
    viewChatInputMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the fragment's fields can still be cleared
    // while a second call throws.
    ChatPersnoalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecyclerView = null;
    target.imgsend = null;
    target.imgSeed = null;
    target.txtSeedName = null;
    target.txtPrice = null;
    target.profileImageToolbar = null;
    target.txtSellerName = null;
    target.txtSellerLocation = null;
    target.txtSellerMobile = null;
    target.LnrTop = null;
    target.chatInputPrice = null;
    target.LnrBootom = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtCategory = null;
    target.imgCall = null;
    target.swiperefresh = null;
    target.LnrCost = null;
    target.LnrMobile = null;
    target.chatInputMsg = null;

    // Listeners are removed so the released views no longer call into the fragment.
    viewLnrTop.setOnClickListener(null);
    viewLnrTop = null;
    viewChatInputPrice.setOnClickListener(null);
    viewChatInputPrice = null;
    viewImgCall.setOnClickListener(null);
    viewImgCall = null;
    viewChatInputMsg.setOnClickListener(null);
    viewChatInputMsg = null;
  }
}
