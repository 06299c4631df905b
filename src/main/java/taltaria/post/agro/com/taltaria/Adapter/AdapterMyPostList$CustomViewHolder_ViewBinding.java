/*
 * Looks up each view of a my-post row by its resource id and stores it in the matching field of an
 * AdapterMyPostList.CustomViewHolder, then lets those references be released again. The
 * constructor does every lookup at once through ButterKnife's findRequiredViewAsType, which throws
 * if an id is absent from the inflated layout or the view has another type. unbind clears the
 * stored holder first and then nulls each field, so a binding can be released only once.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdapterMyPostList$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and reset to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private AdapterMyPostList.CustomViewHolder target;

  public AdapterMyPostList$CustomViewHolder_ViewBinding(AdapterMyPostList.CustomViewHolder target,
      View source) {
    this.target = target;

    target.imgSeedImage = Utils.findRequiredViewAsType(source, R.id.img_seed_Image, "field 'imgSeedImage'", ImageView.class);
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_Seed_name, "field 'txtSeedName'", TextView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategoryName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtInterestedCount = Utils.findRequiredViewAsType(source, R.id.txt_interested_count, "field 'txtInterestedCount'", TextView.class);
    target.LnrPrice = Utils.findRequiredViewAsType(source, R.id.Lnr_price, "field 'LnrPrice'", LinearLayout.class);
    // img_edit is looked up as a LinearLayout to match the holder's field type, even though the
    // field name suggests an image.
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMyPostList.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSeedImage = null;
    target.txtSeedName = null;
    target.txtCategoryName = null;
    target.txtSellerLocation = null;
    target.txtPrice = null;
    target.txtInterestedCount = null;
    target.LnrPrice = null;
    target.imgEdit = null;
    target.imgDelete = null;
  }
}
