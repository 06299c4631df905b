/*
 * Assigns ActiveStatusFragment's three view fields by finding each id in the inflated view with a
 * type check, and sets them back to null in unbind.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActiveStatusFragment_ViewBinding implements Unbinder {
  private ActiveStatusFragment target;

  @UiThread
  public ActiveStatusFragment_ViewBinding(ActiveStatusFragment target, View source) {
    this.target = target;

    target.recyclerMyPost = Utils.findRequiredViewAsType(source, R.id.recycler_my_post, "field 'recyclerMyPost'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveStatusFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyPost = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtNoRecordFound = null;
  }
}
