/*
 * Connects NewsListFragment's four bound view fields to views in the inflated layout and clears
 * them again. The constructor looks each one up by id and type, and fails with a message naming
 * the field when a view is missing or of another type. unbind sets the fields back to null.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        target.recyclerViewSeed = Utils.findRequiredViewAsType(source, R.id.recyclerView_seed, "field 'recyclerViewSeed'", RecyclerView.class);
        target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txt_no_records_found, "field 'txtNoRecordsFound'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsListFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSeed = null;
        target.realtiveLayoutProgressRegister = null;
        target.edtSearch = null;
        target.txtNoRecordsFound = null;
    }
}
