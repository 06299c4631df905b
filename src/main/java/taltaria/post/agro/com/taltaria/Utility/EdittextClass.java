/*
 * An edit text for the chat fragment that catches Back and Menu before the keyboard sees them,
 * then calls ShowTopView on the fragment passed at construction.
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Fragment.ChatPersnoalFragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class EdittextClass extends AppCompatEditText {
    ChatPersnoalFragment chatPersnoalFragment;
    Context mContext;

    /**
     * Only the two-argument constructor sets the context and fragment that onKeyPreIme uses for
     * Back and Menu.
     */
    public EdittextClass(Context context) {
        super(context);
    }

    public EdittextClass(Context context, ChatPersnoalFragment chatPersnoalFragment) {
        super(context);
        this.chatPersnoalFragment = chatPersnoalFragment;
        this.mContext = context;

    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back hides the keyboard but returns false, so normal Back handling still runs. Menu
        // returns true, which consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
            chatPersnoalFragment.ShowTopView();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            chatPersnoalFragment.ShowTopView();
            return true;
        }
        return false;
    }
}
