/*
 * Finds the fragment's three bound views by id in the inflated layout, stores them in its fields,
 * and clears those fields on unbind. ExpiredStatusFragment creates it through ButterKnife.bind and
 * calls unbind from onDestroyView.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpiredStatusFragment_ViewBinding implements Unbinder {
  private ExpiredStatusFragment target;

  public ExpiredStatusFragment_ViewBinding(ExpiredStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and names the field in
    // the message.
    target.recyclerMyPost = Utils.findRequiredViewAsType(source, R.id.recycler_my_post, "field 'recyclerMyPost'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpiredStatusFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyPost = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtNoRecordFound = null;
  }
}
