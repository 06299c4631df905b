/*
 * Binds a toolbar, a tab layout and a view pager from a TraderAndSupplierFragment layout into that
 * fragment's fields, and later clears them. The constructor fills the fields from the given root
 * view; unbind nulls them and works only once per binding.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class TraderAndSupplierFragment_ViewBinding implements Unbinder {
  private TraderAndSupplierFragment target;

  public TraderAndSupplierFragment_ViewBinding(TraderAndSupplierFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found there has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TraderAndSupplierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
