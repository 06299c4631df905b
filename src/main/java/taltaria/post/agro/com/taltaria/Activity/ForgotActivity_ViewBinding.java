/*
 * Connects ForgotActivity's four view fields and its submit click to the views of a layout, and
 * undoes this on unbind. The constructor looks up each view by id under the source view and
 * assigns it to the activity. The submit button's click calls onViewClicked through a debouncing
 * listener. The button view is also kept here, so unbind can detach its listener after the
 * activity's fields have been cleared.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View btnSubmitView;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    // The button is fetched as a plain View so the same object can be cast into the field and also
    // receive the listener. A missing id or a wrong type fails the bind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgotActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
    target.edtNumber = null;
    target.btnSubmit = null;
    target.realtiveLayoutProgressRegister = null;

    // The listener is removed through the kept view, because the activity's btnSubmit field was
    // just set to null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
