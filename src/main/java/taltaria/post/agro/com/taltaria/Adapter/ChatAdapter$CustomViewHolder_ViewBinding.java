/*
 * Looks up the ten views of a chat row and assigns them to the holder's fields. There is a left
 * group and a right group, each with a price text, a message text, a date text and two layouts.
 * unbind nulls the same ten fields, and a second call throws.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.CustomViewHolder target;

  public ChatAdapter$CustomViewHolder_ViewBinding(ChatAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids throws when the holder
    // is created rather than when it is bound.
    target.leftPriceTextView = Utils.findRequiredViewAsType(source, R.id.chat_left_price_text_view, "field 'leftPriceTextView'", TextView.class);
    target.leftMsgTextView = Utils.findRequiredViewAsType(source, R.id.chat_left_msg_text_view, "field 'leftMsgTextView'", TextView.class);
    target.leftLinear = Utils.findRequiredViewAsType(source, R.id.left_linear, "field 'leftLinear'", LinearLayout.class);
    target.txtDateLeft = Utils.findRequiredViewAsType(source, R.id.txt_date_left, "field 'txtDateLeft'", TextView.class);
    target.leftMsgLayout = Utils.findRequiredViewAsType(source, R.id.chat_left_msg_layout, "field 'leftMsgLayout'", LinearLayout.class);
    target.rightPriceTextView = Utils.findRequiredViewAsType(source, R.id.chat_right_price_text_view, "field 'rightPriceTextView'", TextView.class);
    target.rightMsgTextView = Utils.findRequiredViewAsType(source, R.id.chat_right_msg_text_view, "field 'rightMsgTextView'", TextView.class);
    target.lnrText = Utils.findRequiredViewAsType(source, R.id.lnr_text, "field 'lnrText'", LinearLayout.class);
    target.txtDateRight = Utils.findRequiredViewAsType(source, R.id.txt_date_right, "field 'txtDateRight'", TextView.class);
    target.rightMsgLayout = Utils.findRequiredViewAsType(source, R.id.chat_right_msg_layout, "field 'rightMsgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.CustomViewHolder target = this.target;
    // target is nulled before the fields, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftPriceTextView = null;
    target.leftMsgTextView = null;
    target.leftLinear = null;
    target.txtDateLeft = null;
    target.leftMsgLayout = null;
    target.rightPriceTextView = null;
    target.rightMsgTextView = null;
    target.lnrText = null;
    target.txtDateRight = null;
    target.rightMsgLayout = null;
  }
}
