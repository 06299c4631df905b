/*
 * Looks up the category row's image, name text and bar view by resource id and stores them in the
 * matching fields of an AdapterCategoryList.CustomViewHolder. unbind() nulls those fields again,
 * and it must be called at most once.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdapterCategoryList$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterCategoryList.CustomViewHolder target;

  public AdapterCategoryList$CustomViewHolder_ViewBinding(AdapterCategoryList.CustomViewHolder target,
      View source) {
    this.target = target;

    // The typed lookups fail at bind time if an id is missing or its view has a different class,
    // instead of failing later on first use.
    target.imgCategoryImage = Utils.findRequiredViewAsType(source, R.id.img_category_image, "field 'imgCategoryImage'", ImageView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txtCategoryName'", TextView.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
  }

  @Override
  public void unbind() {
    AdapterCategoryList.CustomViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategoryImage = null;
    target.txtCategoryName = null;
    target.viewBar = null;
  }
}
