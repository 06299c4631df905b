/*
 * Connects CropActivity's view fields and click handlers to the inflated layout. The constructor
 * looks up img_crop, btn_done and btn_cancel under a root view and assigns the three @BindView
 * fields. It attaches debouncing listeners that call onViewClicked and onViewClickedCancel. unbind
 * reverses all of this once; calling it a second time throws IllegalStateException.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  /**
   * The two button views are kept so that unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View btnDoneBound;
  private View btnCancelBound;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView.
   */
  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the field when an id is missing or
    // the view has the wrong type.
    target.imgCrop = Utils.findRequiredViewAsType(source, R.id.img_crop, "field 'imgCrop'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClickedCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // dereferencing null.
    this.target = null;

    target.imgCrop = null;
    target.btnDone = null;
    target.btnCancel = null;

    btnDoneBound.setOnClickListener(null);
    btnDoneBound = null;
    btnCancelBound.setOnClickListener(null);
    btnCancelBound = null;
  }
}
