/*
 * Connects the nine view fields of an interest-list row holder to the views in an inflated row,
 * and clears them again. The constructor looks up each id under the given source view and casts it
 * to the field's type. Unbind lets go of the holder and nulls every field, and it works only once,
 * because a second call finds no target and throws.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

// Class name must stay "<binary name of the holder>_ViewBinding" so ButterKnife can find it by reflection
public class AdapterInterestList$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind so a repeated unbind can be detected.
   */
  private AdapterInterestList.CustomViewHolder target;

  public AdapterInterestList$CustomViewHolder_ViewBinding(AdapterInterestList.CustomViewHolder target,
      View source) {
    this.target = target;

    // The quoted description goes into the exception that ButterKnife throws if the id is missing
    // or the view has another type.
    target.imgSeedImage = Utils.findRequiredViewAsType(source, R.id.img_seed_Image, "field 'imgSeedImage'", ImageView.class);
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_Seed_name, "field 'txtSeedName'", TextView.class);
    target.imgFavourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'imgFavourite'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.imgSellerImage = Utils.findRequiredViewAsType(source, R.id.img_seller_image, "field 'imgSellerImage'", CircleImageView.class);
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_Seller_name, "field 'txtSellerName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.LnrPrice = Utils.findRequiredViewAsType(source, R.id.Lnr_price, "field 'LnrPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInterestList.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.imgSeedImage = null;
    target.txtSeedName = null;
    target.imgFavourite = null;
    target.imgDelete = null;
    target.imgSellerImage = null;
    target.txtSellerName = null;
    target.txtSellerLocation = null;
    target.txtPrice = null;
    target.LnrPrice = null;
  }
}
