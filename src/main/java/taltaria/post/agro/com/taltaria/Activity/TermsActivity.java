/*
 * Loads the server's terms page into a WebView, keeping navigation inside it, but only if a
 * connection is available at creation; otherwise the no-internet dialog is shown and the view
 * stays blank.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the terms and conditions page of the server.
 */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        WebView webView = findViewById(R.id.webview);
        // Links open inside the same view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // The connection is checked only once, here in onCreate. Nothing reloads the page when the
        // connection returns, so the user has to reopen the screen.
        if (InternetConnection.isInternetAvailable(this)) {
            webView.loadUrl(Constants.URL_TERMS);
        } else {
            UtilityMethods.showInternetDialog(this);
        }
    }
}
