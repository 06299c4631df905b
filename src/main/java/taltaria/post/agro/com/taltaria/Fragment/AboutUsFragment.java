package taltaria.post.agro.com.taltaria.Fragment;

import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;
import taltaria.post.agro.com.taltaria.Utility.InternetConnection;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A web page of the server chosen by the "for" argument: an information page, the user's referral
 * report ("user_id"), a news item ("news_id") or a custom notification ("noti_id").
 */
public class AboutUsFragment extends Fragment {

    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        webView = view.findViewById(R.id.webview);
        // Links open inside the same view instead of a browser.
        webView.setWebViewClient(new WebViewClient());

        Constants.mDashboardActivity.ShowToolbar();
        Constants.mDashboardActivity.ShowBottomToolbar();
        Constants.mDashboardActivity.ChangeBottonToolbarPosition(6);

        if (InternetConnection.isInternetAvailable(getActivity())) {
            webView.loadUrl(PageUrl(getArguments()));
        } else {
            UtilityMethods.showInternetDialog(getActivity());
        }
        return view;
    }

    /**
     * The URL of the page the arguments name; an unknown name shows the about page.
     */
    private String PageUrl(Bundle bundle) {
        switch (bundle.getString("for", "")) {
            case "ShareAppCount":
                return Constants.URL_ShareAppCount + bundle.getString("user_id");
            case "Terms":
                return Constants.URL_TERMS;
            case "Privacy":
                return Constants.URL_PRIVACY_POLICY;
            case "careers":
                return Constants.URL_CAREERS;
            case "help":
                return Constants.URL_HELP;
            case "safety tips":
                return Constants.URL_SAFETY_TIPS;
            case "contact us":
                return Constants.URL_CONTACT_US;
            case "news":
                return Constants.URL_VIEW_NEWS_DETAILS + bundle.getString("news_id");
            case "custom_notification":
                return Constants.URL_VIEW_CUSTOM_NEWS_DETAILS + bundle.getString("noti_id");
            default:
                return Constants.URL_ABOUT_US;
        }
    }
}
