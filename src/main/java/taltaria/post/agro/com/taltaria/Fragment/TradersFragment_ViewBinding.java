/*
 * Binds the views of a TradersFragment layout into the fragment's fields with ButterKnife and
 * sends taps on the filter image to the fragment's onViewClicked. The constructor fills seven view
 * fields from the given root view and keeps the filter image separately so unbind can detach its
 * listener. Unbind nulls every field and can run only once.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class TradersFragment_ViewBinding implements Unbinder {
  private TradersFragment target;

  /**
   * Held apart from target.imgFilter so the listener can still be removed after the fragment's
   * fields are cleared.
   */
  private View imgFilterView;

  public TradersFragment_ViewBinding(final TradersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onViewClicked'");
    target.imgFilter = Utils.castView(view, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    // The debouncing listener ignores taps that follow one another too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerSupplier = Utils.findRequiredViewAsType(source, R.id.recycler_supplier, "field 'recyclerSupplier'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.txtNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.txt_no_records_found, "field 'txtNoRecordsFound'", TextView.class);
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", RecyclerView.class);
    target.adViewTraders = Utils.findRequiredViewAsType(source, R.id.adViewTraders, "field 'adViewTraders'", AdView.class);
  }

  @Override
  public void unbind() {
    TradersFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFilter = null;
    target.recyclerSupplier = null;
    target.realtiveLayoutProgressRegister = null;
    target.edtSearch = null;
    target.txtNoRecordsFound = null;
    target.recyclerMain = null;
    target.adViewTraders = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured as
    // the final target parameter.
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
