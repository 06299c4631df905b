/*
 * Connects the four annotated view fields of AdapterSuppliersList.CustomViewHolder to their views
 * in a row and detaches them again. The constructor looks up each id in source and casts it to the
 * declared type, passing the field name for the error raised when a required view is missing or of
 * the wrong type. unbind sets the fields to null.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSuppliersList$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterSuppliersList.CustomViewHolder target;

  public AdapterSuppliersList$CustomViewHolder_ViewBinding(AdapterSuppliersList.CustomViewHolder target,
      View source) {
    this.target = target;

    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", CircleImageView.class);
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_Seed_name, "field 'txtSeedName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSuppliersList.CustomViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageToolbar = null;
    target.txtSeedName = null;
    target.txtSellerLocation = null;
    target.txtDescription = null;
  }
}
