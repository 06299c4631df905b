/*
 * Connects a notification row holder to its views: the constructor finds the image and the two
 * text views by id in the source view and stores them in the holder's fields, and unbind clears
 * those fields again so the holder stops referring to the views.
 */
package taltaria.post.agro.com.taltaria.Adapter;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdapterNotificationList$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterNotificationList.CustomViewHolder target;

  @UiThread
  public AdapterNotificationList$CustomViewHolder_ViewBinding(
      AdapterNotificationList.CustomViewHolder target, View source) {
    this.target = target;

    target.profileImageToolbar = Utils.findRequiredViewAsType(source, R.id.profileImage_toolbar, "field 'profileImageToolbar'", ImageView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNotificationList.CustomViewHolder target = this.target;
    // Unbinding works once: target is cleared right after this check, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageToolbar = null;
    target.txtHeading = null;
    target.txtDate = null;
  }
}
