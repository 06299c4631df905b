/*
 * ButterKnife binding for CancelledStatusFragment. The constructor looks up the three required
 * views in the inflated layout and assigns them to the fragment's fields, failing with an error
 * that names the field if a view is missing or has the wrong type. unbind clears them again.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CancelledStatusFragment_ViewBinding implements Unbinder {
  private CancelledStatusFragment target;

  public CancelledStatusFragment_ViewBinding(CancelledStatusFragment target, View source) {
    this.target = target;

    target.recyclerMyPost = Utils.findRequiredViewAsType(source, R.id.recycler_my_post, "field 'recyclerMyPost'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelledStatusFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyPost = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtNoRecordFound = null;
  }
}
