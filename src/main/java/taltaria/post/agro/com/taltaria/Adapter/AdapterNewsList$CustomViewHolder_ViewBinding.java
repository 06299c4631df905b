/*
 * Looks up the five views of a news row by resource id and stores them in the matching fields of
 * an AdapterNewsList.CustomViewHolder. The constructor does all lookups through ButterKnife's
 * findRequiredViewAsType, which throws when an id is absent or has another view type. unbind
 * clears the stored holder before nulling the fields, so a second call throws.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdapterNewsList$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private AdapterNewsList.CustomViewHolder target;

  public AdapterNewsList$CustomViewHolder_ViewBinding(AdapterNewsList.CustomViewHolder target,
      View source) {
    this.target = target;

    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", ImageView.class);
    target.ImgPlayVideo = Utils.findRequiredViewAsType(source, R.id.img_play_video, "field 'ImgPlayVideo'", ImageView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewsList.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageToolbar = null;
    target.ImgPlayVideo = null;
    target.txtHeading = null;
    target.txtDescription = null;
    target.txtDate = null;
  }
}
