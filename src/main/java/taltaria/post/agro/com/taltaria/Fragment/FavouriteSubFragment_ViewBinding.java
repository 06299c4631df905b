/*
 * Binds the favourites list screen's eight views into a FavouriteSubFragment and sends load-more
 * button clicks to its no-argument onViewClicked. The constructor looks up each required id in
 * source. unbind is allowed once; it nulls the fields and then removes the button's listener.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.TouchDetectableScrollView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavouriteSubFragment_ViewBinding implements Unbinder {
  private FavouriteSubFragment target;

  /**
   * Kept so unbind can still reach the button after target.btnLoadMore has been nulled.
   */
  private View btnLoadMoreRef;

  /**
   * Each lookup throws IllegalStateException if source lacks the id or the view there has another
   * type.
   */
  public FavouriteSubFragment_ViewBinding(final FavouriteSubFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFavourites = Utils.findRequiredViewAsType(source, R.id.recyclerView_favourites, "field 'recyclerViewFavourites'", RecyclerView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.LnrFavourite = Utils.findRequiredViewAsType(source, R.id.Lnr_favourite, "field 'LnrFavourite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'btnLoadMore' and method 'onViewClicked'");
    target.btnLoadMore = Utils.castView(view, R.id.btn_load_more, "field 'btnLoadMore'", Button.class);
    btnLoadMoreRef = view;
    // Debounced: further taps are dropped until the task posted by the first click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.LnrLatestTitle = Utils.findRequiredViewAsType(source, R.id.Lnr_latest_title, "field 'LnrLatestTitle'", LinearLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
    // The element under R.id.scrollview must be a TouchDetectableScrollView, or the cast fails.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", TouchDetectableScrollView.class);
  }

  @Override
  public void unbind() {
    FavouriteSubFragment target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFavourites = null;
    target.realtiveLayoutProgressRegister = null;
    target.LnrFavourite = null;
    target.btnLoadMore = null;
    target.txtHeader = null;
    target.LnrLatestTitle = null;
    target.txtNoRecordFound = null;
    target.scrollview = null;

    // Removing the listener drops its captured reference to the fragment.
    btnLoadMoreRef.setOnClickListener(null);
    btnLoadMoreRef = null;
  }
}
