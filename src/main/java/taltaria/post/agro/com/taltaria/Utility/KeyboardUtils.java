package taltaria.post.agro.com.taltaria.Utility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard shows or hides, by comparing the visible part of the
 * activity's window with the height of its root view.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The keyboard counts as shown when it covers more than this share of the root view.
     */
    private static final float KEYBOARD_SHARE = 0.15f;

    private final View mRootView;
    private final SoftKeyboardToggleListener mCallback;
    private Boolean prevValue = null;

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private KeyboardUtils(Activity act, SoftKeyboardToggleListener listener) {
        mCallback = listener;
        mRootView = act.findViewById(android.R.id.content).getRootView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static void addKeyboardToggleListener(Activity act, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(act, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = mRootView.getHeight() - (r.bottom - r.top);
        boolean isVisible = heightDiff > mRootView.getHeight() * KEYBOARD_SHARE;
        if (prevValue == null || isVisible != prevValue) {
            prevValue = isVisible;
            mCallback.onToggleSoftKeyboard(isVisible);
        }
    }
}
