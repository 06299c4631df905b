/*
 * Binds the fragment's three view fields from the inflated layout in its constructor and clears
 * them in unbind, acting as the Unbinder the fragment keeps.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SoldStatusFragment_ViewBinding implements Unbinder {
  private SoldStatusFragment target;

  public SoldStatusFragment_ViewBinding(SoldStatusFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view has another type, naming the field in the
    // message.
    target.recyclerMyPost = Utils.findRequiredViewAsType(source, R.id.recycler_my_post, "field 'recyclerMyPost'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
  }

  @Override
  public void unbind() {
    SoldStatusFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyPost = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtNoRecordFound = null;
  }
}
