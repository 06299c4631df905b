/*
 * Application subclass whose onCreate passes the bundled Roboto Regular asset as both font
 * arguments to TypefaceUtil.overrideFont.
 */
package taltaria.post.agro.com.taltaria;

import taltaria.post.agro.com.taltaria.Utility.TypefaceUtil;

import android.app.Application;

public class CustomFontApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TypefaceUtil.overrideFont(getApplicationContext(), "fonts/roboto_regular.ttf", "fonts/roboto_regular.ttf"); // font from assets
    }
}
