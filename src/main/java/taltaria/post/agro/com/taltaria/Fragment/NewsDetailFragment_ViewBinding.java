/*
 * Connects NewsDetailFragment's annotated fields to views found by ID in the inflated layout, and
 * routes taps on the play icon to onViewClicked. ButterKnife.bind returns this object, and the
 * fragment's onDestroyView calls unbind. Each lookup throws if its view is missing or of the wrong
 * type, naming the field in the message.
 */
package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewImgPlayVideo;

  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.imgImage = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'imgImage'", ImageView.class);
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.realtiveLayoutProgressRegister = Utils.findRequiredViewAsType(source, R.id.realtiveLayoutProgress_register, "field 'realtiveLayoutProgressRegister'", RelativeLayout.class);
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'imgShadow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_play_video, "field 'imgPlayVideo' and method 'onViewClicked'");
    target.imgPlayVideo = Utils.castView(view, R.id.img_play_video, "field 'imgPlayVideo'", ImageView.class);
    viewImgPlayVideo = view;
    // DebouncingOnClickListener passes a click to doClick only after filtering out rapid repeat
    // taps, so onViewClicked is not triggered twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.relImage = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'relImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgImage = null;
    target.txtHeading = null;
    target.txtDate = null;
    target.txtDescription = null;
    target.realtiveLayoutProgressRegister = null;
    target.imgShadow = null;
    target.imgPlayVideo = null;
    target.relImage = null;

    // Removing the listener lets go of the anonymous class, which holds a reference to the
    // fragment.
    viewImgPlayVideo.setOnClickListener(null);
    viewImgPlayVideo = null;
  }
}
