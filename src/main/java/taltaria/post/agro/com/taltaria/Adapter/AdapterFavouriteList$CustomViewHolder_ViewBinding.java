/*
 * Looks up the nine views of a favourite row, namely seed image, name, heart icon, seller avatar,
 * seller name, location, price text, price layout and the row card, and stores them in an
 * AdapterFavouriteList.CustomViewHolder. Each lookup is checked against the expected view class
 * when the holder is built. unbind() hands the holder back to null fields and is meant to run
 * once.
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

public class AdapterFavouriteList$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterFavouriteList.CustomViewHolder target;

  public AdapterFavouriteList$CustomViewHolder_ViewBinding(AdapterFavouriteList.CustomViewHolder target,
      View source) {
    this.target = target;

    target.imgSeedImage = Utils.findRequiredViewAsType(source, R.id.img_seed_Image, "field 'imgSeedImage'", ImageView.class);
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_Seed_name, "field 'txtSeedName'", TextView.class);
    target.imgFavourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'imgFavourite'", ImageView.class);
    // The seller avatar must be a CircleImageView in the layout; a plain ImageView with this id
    // would fail here.
    target.imgSellerImage = Utils.findRequiredViewAsType(source, R.id.img_seller_image, "field 'imgSellerImage'", CircleImageView.class);
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_Seller_name, "field 'txtSellerName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // Both the price block and the card row are required to be LinearLayouts.
    target.LnrPrice = Utils.findRequiredViewAsType(source, R.id.Lnr_price, "field 'LnrPrice'", LinearLayout.class);
    target.cardRow = Utils.findRequiredViewAsType(source, R.id.card_row, "field 'cardRow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterFavouriteList.CustomViewHolder target = this.target;
    // target was nulled by the first unbind, so a repeated call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSeedImage = null;
    target.txtSeedName = null;
    target.imgFavourite = null;
    target.imgSellerImage = null;
    target.txtSellerName = null;
    target.txtSellerLocation = null;
    target.txtPrice = null;
    target.LnrPrice = null;
    target.cardRow = null;
  }
}
