/*
 * Binds DashboardActivity's toolbar, drawer and bottom-bar views to its fields and routes clicks
 * on eight views to its onViewClicked handlers. Five bottom-bar rows plus the news and share icons
 * call onViewClicked(View) with the clicked view, so one handler tells them apart. The
 * notification icon calls a no-argument onViewClicked instead. Every lookup is required and typed,
 * and unbind nulls each field and detaches each of the eight listeners exactly once.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private DashboardActivity target;

  /**
   * One reference per clickable view, held only so that unbind can remove its listener.
   */
  private View lnrHomeBound;
  private View lnrBuyerBound;
  private View lnrNewPostBound;
  private View lnrMyProfileBound;
  private View lnrFavouriteBound;
  private View imgNotificationBound;
  private View imgNewsBound;
  private View imgTopShareBound;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only assigned and get no listener: the toolbar, the location row, the main
    // content area and the drawer header.
    target.imgToolbarMenu = Utils.findRequiredViewAsType(source, R.id.img_Toolbar_menu, "field 'imgToolbarMenu'", ImageView.class);
    target.txtToolbarName = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_name, "field 'txtToolbarName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.LnrLocation = Utils.findRequiredViewAsType(source, R.id.Lnr_location, "field 'LnrLocation'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", RelativeLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.txtNameDrawer = Utils.findRequiredViewAsType(source, R.id.txtNameDrawer, "field 'txtNameDrawer'", TextView.class);
    target.txtLocationDrawer = Utils.findRequiredViewAsType(source, R.id.txt_location_drawer, "field 'txtLocationDrawer'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    // Each clickable view follows the same pattern. findRequiredView gets the View, castView
    // checks its type for the field, the View is kept for unbind, and a DebouncingOnClickListener
    // is attached so that clicks in quick succession are dropped.
    view = Utils.findRequiredView(source, R.id.lnr_home, "field 'lnrHome' and method 'onViewClicked'");
    target.lnrHome = Utils.castView(view, R.id.lnr_home, "field 'lnrHome'", LinearLayout.class);
    lnrHomeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, which lets the shared handler branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The view_* entries are stored as plain Views with no type check, unlike the typed image and
    // text lookups around them.
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.imgBuyer = Utils.findRequiredViewAsType(source, R.id.img_buyer, "field 'imgBuyer'", ImageView.class);
    target.txtBuyer = Utils.findRequiredViewAsType(source, R.id.txt_buyer, "field 'txtBuyer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnr_buyer, "field 'lnrBuyer' and method 'onViewClicked'");
    target.lnrBuyer = Utils.castView(view, R.id.lnr_buyer, "field 'lnrBuyer'", LinearLayout.class);
    lnrBuyerBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBuyer = Utils.findRequiredView(source, R.id.view_buyer, "field 'viewBuyer'");
    target.imgNewPost = Utils.findRequiredViewAsType(source, R.id.img_new_post, "field 'imgNewPost'", ImageView.class);
    target.txtNewPost = Utils.findRequiredViewAsType(source, R.id.txt_new_post, "field 'txtNewPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnr_new_post, "field 'lnrNewPost' and method 'onViewClicked'");
    target.lnrNewPost = Utils.castView(view, R.id.lnr_new_post, "field 'lnrNewPost'", LinearLayout.class);
    lnrNewPostBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewNewPost = Utils.findRequiredView(source, R.id.view_new_post, "field 'viewNewPost'");
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
    target.txtProfile = Utils.findRequiredViewAsType(source, R.id.txt_profile, "field 'txtProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnr_my_profile, "field 'lnrMyProfile' and method 'onViewClicked'");
    target.lnrMyProfile = Utils.castView(view, R.id.lnr_my_profile, "field 'lnrMyProfile'", LinearLayout.class);
    lnrMyProfileBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewProfile = Utils.findRequiredView(source, R.id.view_profile, "field 'viewProfile'");
    target.imgFavourite = Utils.findRequiredViewAsType(source, R.id.img_favourite, "field 'imgFavourite'", ImageView.class);
    target.txtFavourite = Utils.findRequiredViewAsType(source, R.id.txt_favourite, "field 'txtFavourite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnr_favourite, "field 'lnrFavourite' and method 'onViewClicked'");
    target.lnrFavourite = Utils.castView(view, R.id.lnr_favourite, "field 'lnrFavourite'", LinearLayout.class);
    lnrFavouriteBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFavourite = Utils.findRequiredView(source, R.id.view_favourite, "field 'viewFavourite'");
    // Bottom bar container, drawer list, drawer pane and drawer layout, with no click handling
    // attached here.
    target.LnrBottom = Utils.findRequiredViewAsType(source, R.id.Lnr_bottom, "field 'LnrBottom'", LinearLayout.class);
    target.navList = Utils.findRequiredViewAsType(source, R.id.navList, "field 'navList'", ListView.class);
    target.drawerPane = Utils.findRequiredViewAsType(source, R.id.drawerPane, "field 'drawerPane'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The description string names onViewClicked, but the listener below calls the overload that
    // takes no argument.
    view = Utils.findRequiredView(source, R.id.img_notification, "field 'imgNotification' and method 'onViewClicked'");
    target.imgNotification = Utils.castView(view, R.id.img_notification, "field 'imgNotification'", ImageView.class);
    imgNotificationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so notification taps go to a separate handler from the bottom-bar
        // rows.
        target.onViewClicked();
      }
    });
    target.imgNotificationBadge = Utils.findRequiredViewAsType(source, R.id.img_notification_badge, "field 'imgNotificationBadge'", TextView.class);
    // The field is named imgnew and bound to R.id.img_news; the description string uses the field
    // name so that a lookup failure points at it.
    view = Utils.findRequiredView(source, R.id.img_news, "field 'imgnew' and method 'onViewClicked'");
    target.imgnew = Utils.castView(view, R.id.img_news, "field 'imgnew'", ImageView.class);
    imgNewsBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share icon also goes to onViewClicked(View), distinguished by the id R.id.img_top_share.
    view = Utils.findRequiredView(source, R.id.img_top_share, "field 'imgtopshare' and method 'onViewClicked'");
    target.imgtopshare = Utils.castView(view, R.id.img_top_share, "field 'imgtopshare'", ImageView.class);
    imgTopShareBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Badge text views for notifications and news are plain TextViews, found by lookup only.
    target.imgNewsBadge = Utils.findRequiredViewAsType(source, R.id.img_news_badge, "field 'imgNewsBadge'", TextView.class);
  }

  /**
   * Nulls all 38 view fields so the activity no longer holds its views. Then it clears the eight
   * listeners, so those views no longer hold the activity through the anonymous listener classes.
   */
  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing already-null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbarMenu = null;
    target.txtToolbarName = null;
    target.txtLocation = null;
    target.LnrLocation = null;
    target.mainContent = null;
    target.profileImage = null;
    target.txtNameDrawer = null;
    target.txtLocationDrawer = null;
    target.imgHome = null;
    target.txtHome = null;
    target.lnrHome = null;
    target.viewHome = null;
    target.imgBuyer = null;
    target.txtBuyer = null;
    target.lnrBuyer = null;
    target.viewBuyer = null;
    target.imgNewPost = null;
    target.txtNewPost = null;
    target.lnrNewPost = null;
    target.viewNewPost = null;
    target.imgProfile = null;
    target.txtProfile = null;
    target.lnrMyProfile = null;
    target.viewProfile = null;
    target.imgFavourite = null;
    target.txtFavourite = null;
    target.lnrFavourite = null;
    target.viewFavourite = null;
    target.LnrBottom = null;
    target.navList = null;
    target.drawerPane = null;
    target.drawerLayout = null;
    target.viewBottom = null;
    target.imgNotification = null;
    target.imgNotificationBadge = null;
    target.imgnew = null;
    target.imgtopshare = null;
    target.imgNewsBadge = null;

    // setOnClickListener(null) runs before each reference is dropped, because afterwards there
    // would be no handle left to detach the listener.
    lnrHomeBound.setOnClickListener(null);
    lnrHomeBound = null;
    lnrBuyerBound.setOnClickListener(null);
    lnrBuyerBound = null;
    lnrNewPostBound.setOnClickListener(null);
    lnrNewPostBound = null;
    lnrMyProfileBound.setOnClickListener(null);
    lnrMyProfileBound = null;
    lnrFavouriteBound.setOnClickListener(null);
    lnrFavouriteBound = null;
    imgNotificationBound.setOnClickListener(null);
    imgNotificationBound = null;
    imgNewsBound.setOnClickListener(null);
    imgNewsBound = null;
    imgTopShareBound.setOnClickListener(null);
    imgTopShareBound = null;
  }
}
