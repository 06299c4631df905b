/*
 * Binds the three views of a category row to the holder's fields by resource id and clears those
 * fields again on unbind. All lookups run in the constructor, and unbind may run only once per
 * binding.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdapterUserCategoryList$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterUserCategoryList.CustomViewHolder target;

  public AdapterUserCategoryList$CustomViewHolder_ViewBinding(
      AdapterUserCategoryList.CustomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the row or the view has another type, so
    // a layout mismatch fails when the holder is built. The quoted field name appears in that
    // error.
    target.imgCategoryImage = Utils.findRequiredViewAsType(source, R.id.img_category_image, "field 'imgCategoryImage'", ImageView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txtCategoryName'", TextView.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
  }

  @Override
  public void unbind() {
    AdapterUserCategoryList.CustomViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategoryImage = null;
    target.txtCategoryName = null;
    target.viewBar = null;
  }
}
