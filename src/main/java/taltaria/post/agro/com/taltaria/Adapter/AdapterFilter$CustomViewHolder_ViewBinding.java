/*
 * Looks up the round image and the name text of a filter row by id and stores them on an
 * AdapterFilter.CustomViewHolder. unbind() clears both fields and throws if called after the
 * bindings were already cleared.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterFilter$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterFilter.CustomViewHolder target;

  public AdapterFilter$CustomViewHolder_ViewBinding(AdapterFilter.CustomViewHolder target,
      View source) {
    this.target = target;

    // The image must be a CircleImageView in row_filter; another view class fails here at bind
    // time.
    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFilter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageToolbar = null;
    target.txtName = null;
  }
}
