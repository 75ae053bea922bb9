// Stand-in for Facebook sign-in's session (com.facebook.android.Facebook).
// No Facebook server is reached: the signed-in profile is the JSON text of the system property
// "facebook.profile" (keys id, name, first_name, email). Without it, sign-in fails and the
// listener is never called.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Facebook {
    final String appId;
    private String accessToken;
    private long expires;

    public Facebook(String appId) {
        this.appId = appId;
    }

    static String profile() {
        return System.getProperty("facebook.profile");
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setAccessExpires(long expiresAt) {
        expires = expiresAt;
    }

    /** Whether a token is held that has not expired. */
    public boolean isSessionValid() {
        return accessToken != null && (expires == 0 || expires > System.currentTimeMillis());
    }

    /** Signs in with the given permissions; the listener hears of success only. */
    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        if (profile() == null) {
            Log.w("facebook", "sign-in refused: no profile is set");
            return;
        }
        accessToken = "token-" + appId;
        expires = System.currentTimeMillis() + 3600000L;
        listener.onComplete(new Bundle());
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getAccessExpires() {
        return expires;
    }

    /** onComplete on a successful sign-in. */
    public interface DialogListener {
        void onComplete(Bundle values);
    }
}
