// Stand-in for Facebook's asynchronous Graph request runner (com.facebook.a.a): answers "/me"
// with the profile that the "facebook.profile" system property gives, after the caller returns.
// Without a valid session or a profile the request fails and the listener is not called.
package com.facebook.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a {
    private final d session;

    public a(d session) {
        this.session = session;
    }

    public void a(final String path, Bundle parameters, String method, final b listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                String profile = d.profile();
                if ("/me".equals(path) && session.a() && profile != null) {
                    listener.a(profile);
                } else {
                    Log.w("facebook", "request " + path + " failed");
                }
            }
        });
    }
}
