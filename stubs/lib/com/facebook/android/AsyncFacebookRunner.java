// Stand-in for Facebook's asynchronous Graph request runner (com.facebook.android.AsyncFacebookRunner):
// answers "/me" with the profile that the "facebook.profile" system property gives, after the
// caller returns. Without a valid session or a profile the request fails and the listener is not
// called.
package com.facebook.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AsyncFacebookRunner {
    private final Facebook session;

    public AsyncFacebookRunner(Facebook session) {
        this.session = session;
    }

    public void request(final String path, Bundle parameters, String method, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                String profile = Facebook.profile();
                if ("/me".equals(path) && session.isSessionValid() && profile != null) {
                    listener.onComplete(profile, null);
                } else {
                    Log.w("facebook", "request " + path + " failed");
                }
            }
        });
    }

    /** onComplete receives the response. */
    public interface RequestListener {
        void onComplete(String response, Object state);
    }
}
