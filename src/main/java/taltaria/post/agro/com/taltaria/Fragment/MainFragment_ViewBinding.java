/*
 * Binds the main feed screen's nine views into a MainFragment and wires three clickable views to
 * separate handlers. The filter image goes to onViewClicked, the search button to
 * onSearchBtnClicked and the post-type text to onPostTypefilterViewClicked. The constructor
 * resolves every id from source as required. unbind may be called once; it nulls each bound field,
 * then detaches the three listeners through the Ref fields.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * The three Ref fields hold the click-bound views apart from the target, whose fields unbind
   * clears first.
   */
  private View imgFilterRef;

  private View searchBtnRef;

  private View postTypeFilterRef;

  /**
   * Each required lookup fails with an IllegalStateException naming its field if source lacks the
   * id or holds a different view type there.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", RecyclerView.class);
    target.recyclerMainList = Utils.findRequiredViewAsType(source, R.id.recycler_main_list, "field 'recyclerMainList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onViewClicked'");
    target.imgFilter = Utils.castView(view, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    imgFilterRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // imgsearchBtn is cast to Button, so R.id.btn_searchBtn must be a Button or a subclass of it
    // in the layout.
    view = Utils.findRequiredView(source, R.id.btn_searchBtn, "field 'imgsearchBtn' and method 'onSearchBtnClicked'");
    target.imgsearchBtn = Utils.castView(view, R.id.btn_searchBtn, "field 'imgsearchBtn'", Button.class);
    searchBtnRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_postTypeFilter, "field 'txtpostTypeFilter' and method 'onPostTypefilterViewClicked'");
    target.txtpostTypeFilter = Utils.castView(view, R.id.txt_postTypeFilter, "field 'txtpostTypeFilter'", TextView.class);
    postTypeFilterRef = view;
    // Each handler here takes no argument, since each of these three views has its own method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostTypefilterViewClicked();
      }
    });
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
    // Only the AdView reference is bound; nothing in this class loads it.
    target.adViewHomeTop = Utils.findRequiredViewAsType(source, R.id.adViewHomeTop, "field 'adViewHomeTop'", AdView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMain = null;
    target.recyclerMainList = null;
    target.imgFilter = null;
    target.imgsearchBtn = null;
    target.txtpostTypeFilter = null;
    target.realtiveLayoutProgressRegister = null;
    target.edtSearch = null;
    target.txtNoRecordFound = null;
    target.adViewHomeTop = null;

    // Listeners are removed after the fields are nulled, through the Ref copies.
    imgFilterRef.setOnClickListener(null);
    imgFilterRef = null;
    searchBtnRef.setOnClickListener(null);
    searchBtnRef = null;
    postTypeFilterRef.setOnClickListener(null);
    postTypeFilterRef = null;
  }
}
