/*
 * Extends ScrollView to report each vertical scroll step to one listener as up or down, by
 * comparing the new top offset with the old one.
 */
package taltaria.post.agro.com.taltaria.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener the direction of each scroll.
 */
public class TouchDetectableScrollView extends ScrollView {

    /**
     * The listener is null until setMyScrollChangeListener is called, and each call replaces it.
     */
    OnMyScrollChangeListener myScrollChangeListener;

    public interface OnMyScrollChangeListener {
        void onScrollUp();

        void onScrollDown();
    }

    public TouchDetectableScrollView(Context context) {
        super(context);
    }

    public TouchDetectableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyScrollChangeListener(OnMyScrollChangeListener onMyScrollChangeListener) {
        myScrollChangeListener = onMyScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (myScrollChangeListener != null) {
            // A larger t means the view scrolled further down its content. For example, t = 120
            // with oldt = 80 calls onScrollDown. Equal values, as in a purely horizontal change,
            // call nothing.
            if (t > oldt) {
                myScrollChangeListener.onScrollDown();
            } else if (t < oldt) {
                myScrollChangeListener.onScrollUp();
            }
        }
    }
}
