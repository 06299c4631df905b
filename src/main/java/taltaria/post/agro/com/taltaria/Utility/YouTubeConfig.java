/*
 * Caches the native "youtube" value once, when the class is first initialized.
 */
package taltaria.post.agro.com.taltaria.Utility;

public class YouTubeConfig {
    private static final String API_KEY = new UtilityMethods().getAppValues("youtube");

    public static String getApiKey() {
        return API_KEY;
    }
}
