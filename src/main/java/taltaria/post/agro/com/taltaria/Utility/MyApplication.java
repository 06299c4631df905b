/*
 * Keeps a static reference to the running application and one lazily built Volley request queue
 * shared by every caller.
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.CustomFontApp;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: CustomFontApp's font set-up, plus one Volley queue for the whole app.
 */
public class MyApplication extends CustomFontApp {

    /**
     * Set in onCreate and null before then.
     */
    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getReqQueue() {
        // Built once, on the first call, from the application context, so the queue is not tied to
        // any activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToReqQueue(Request<T> req, String tag) {
        // The tag is set before queuing, so requests can be found by tag later.
        req.setTag(tag);
        getReqQueue().add(req);
    }
}
