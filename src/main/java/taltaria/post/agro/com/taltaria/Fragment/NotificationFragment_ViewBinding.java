/*
 * Connects NotificationFragment's annotated fields to views looked up by id in the inflated
 * layout, and routes clicks on both clear buttons to onViewClicked. The constructor performs every
 * lookup at once; unbind reverses each step and may run only once per binding.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View viewBtnClearMsg;

  private View viewBtnClearNew;

  /**
   * The findRequired calls throw when an id is missing from source or the view has a different
   * type, so a layout lacking any of these views fails at bind time.
   */
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    target.realtiveLayoutProgressNotification = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_notification, "field 'realtiveLayoutProgressNotification'", RelativeLayout.class);
    target.recyclerViewNotificationList = Utils.findRequiredViewAsType(source, R.id.recyclerView_notification_list, "field 'recyclerViewNotificationList'", RecyclerView.class);
    target.LnrDelete = Utils.findRequiredViewAsType(source, R.id.Lnr_delete, "field 'LnrDelete'", LinearLayout.class);
    target.txtNoRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'txtNoRecordFound'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear_msg, "field 'btnClearMsg' and method 'onViewClicked'");
    target.btnClearMsg = Utils.castView(view, R.id.btn_clear_msg, "field 'btnClearMsg'", LinearLayout.class);
    // The raw view is kept here so unbind can remove its listener after the target's field is
    // cleared.
    viewBtnClearMsg = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its queued
    // re-enable step, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_new, "field 'btnClearNew' and method 'onViewClicked'");
    target.btnClearNew = Utils.castView(view, R.id.btn_clear_new, "field 'btnClearNew'", LinearLayout.class);
    viewBtnClearNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realtiveLayoutProgressNotification = null;
    target.recyclerViewNotificationList = null;
    target.LnrDelete = null;
    target.txtNoRecordFound = null;
    target.btnClearMsg = null;
    target.btnClearNew = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // fragment reachable.
    viewBtnClearMsg.setOnClickListener(null);
    viewBtnClearMsg = null;
    viewBtnClearNew.setOnClickListener(null);
    viewBtnClearNew = null;
  }
}
