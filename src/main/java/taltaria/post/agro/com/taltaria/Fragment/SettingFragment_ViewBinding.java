/*
 * Connects SettingFragment's annotated fields to views in the inflated layout and routes their
 * clicks to its two onViewClicked methods. The constructor looks up each id through ButterKnife's
 * Utils, which fails when a required view is absent or has the wrong type. It also keeps the
 * clickable views so unbind can detach their listeners. unbind nulls the fragment's fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The three clickable views are held only so unbind can clear their listeners.
   */
  private View btnSubmitView;

  private View relLanguageView;

  private View btnChangeLanguageView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmedPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirmed_password, "field 'edtConfirmedPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling the no-argument
    // onViewClicked, which handles password submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLanguage'", TextView.class);
    target.imgDropdownLanguage = Utils.findRequiredViewAsType(source, R.id.img_dropdown_language, "field 'imgDropdownLanguage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Rel_language, "field 'RelLanguage' and method 'onViewClicked'");
    target.RelLanguage = Utils.castView(view, R.id.Rel_language, "field 'RelLanguage'", RelativeLayout.class);
    relLanguageView = view;
    // The language row and the change button both call onViewClicked(View), which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_Language, "field 'btnChangeLanguage' and method 'onViewClicked'");
    target.btnChangeLanguage = Utils.castView(view, R.id.btn_change_Language, "field 'btnChangeLanguage'", Button.class);
    btnChangeLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of writing to fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmedPassword = null;
    target.btnSubmit = null;
    target.realtiveLayoutProgressRegister = null;
    target.txtLanguage = null;
    target.imgDropdownLanguage = null;
    target.RelLanguage = null;
    target.btnChangeLanguage = null;

    // Removing the listeners means these views no longer hold callbacks into the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    relLanguageView.setOnClickListener(null);
    relLanguageView = null;
    btnChangeLanguageView.setOnClickListener(null);
    btnChangeLanguageView = null;
  }
}
