/*
 * A generated ButterKnife binding that assigns the fragment's three view fields from the inflated
 * layout and clears them again on unbind.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RejectedStatusFragment_ViewBinding implements Unbinder {
  private RejectedStatusFragment target;

  public RejectedStatusFragment_ViewBinding(RejectedStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that message.
    target.recyclerMyPost = Utils.findRequiredViewAsType(source, R.id.recycler_my_post, "field 'recyclerMyPost'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
  }

  @Override
  public void unbind() {
    RejectedStatusFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyPost = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtNoRecordFound = null;
  }
}
