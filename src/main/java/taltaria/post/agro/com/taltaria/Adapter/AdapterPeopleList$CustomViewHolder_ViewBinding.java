/*
 * Connects a person row holder to its four views: the constructor finds the round profile image
 * and the name, location and date text views by id in the source view and stores them in the
 * holder, and unbind sets those fields back to null so the holder no longer refers to them.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterPeopleList$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterPeopleList.CustomViewHolder target;

  @UiThread
  public AdapterPeopleList$CustomViewHolder_ViewBinding(AdapterPeopleList.CustomViewHolder target,
      View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.txtSeedName = Utils.findRequiredViewAsType(source, R.id.txt_Seed_name, "field 'txtSeedName'", TextView.class);
    target.txtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'txtSellerLocation'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPeopleList.CustomViewHolder target = this.target;
    // Because target is nulled just below, only the first unbind succeeds; any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.txtSeedName = null;
    target.txtSellerLocation = null;
    target.txtDate = null;
  }
}
