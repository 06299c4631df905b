package taltaria.post.agro.com.taltaria.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session, kept in one SharedPreferences file. A missing key reads as "" and a value
 * stored under another type reads as its text, so "PageloadCnt" can be written as an int and read
 * back as a String.
 */
public class SessionManager {

    private static final String PREF_NAME = "TaltariaSession";

    SharedPreferences mPreferences;

    public SessionManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getStringData(String key) {
        Object value = mPreferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public void putStringData(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanData(String key) {
        Object value = mPreferences.getAll().get(key);
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    public void putBooleanData(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putIntData(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void removeAll() {
        mPreferences.edit().clear().apply();
    }
}
