/*
 * Opens the terms screen and checks that its WebView was told to load the server's terms address,
 * then fetches that address directly to check the page holds the terms heading.
 */
package taltaria.post.agro.com.taltaria.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import taltaria.post.agro.com.taltaria.AppTest;
import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

public class TermsActivityTest extends AppTest {

    @Test
    public void showsTheServersTermsPage() throws Exception {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(Constants.URL_TERMS, shadowOf(webView).getLastLoadedUrl());
        // The fetch uses the same address the WebView loaded.
        try (InputStream page = new URL(Constants.URL_TERMS).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Terms and conditions"));
        }
    }
}
