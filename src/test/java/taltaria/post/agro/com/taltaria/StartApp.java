/*
 * Gets the package manager's launch intent for the app and loads the activity class it names. It
 * builds that activity through its full lifecycle, then walks the window's view tree to print what
 * is visible.
 */
package taltaria.post.agro.com.taltaria;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the app from the manifest's launcher intent, saves a
 * screenshot as target/screens/start.png and prints the texts on the screen.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names its activity only as a string, so it is loaded by name and
        // narrowed to Activity so Robolectric can build whichever class the manifest chose.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", screenshot " + screenshot(activity, "start"));
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first. An invisible view hides its whole subtree, and a TextView
     * prints its text, or its hint in brackets when the text is empty. Any other group recurses
     * into its children in order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with the hint Mobile prints as [Mobile]; with no hint at all it
            // prints [null].
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
