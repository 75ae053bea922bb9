// Stand-in for Facebook sign-in's session (com.facebook.a.d, the shrunken Facebook class).
// No Facebook server is reached: the signed-in profile is the JSON text of the system property
// "facebook.profile" (keys id, name, first_name, email). Without it, sign-in fails and the
// listener is never called.
package com.facebook.a;

import android.app.Activity;
import android.util.Log;

public class d {
    final String appId;
    private String accessToken;
    private long expires;

    public d(String appId) {
        this.appId = appId;
    }

    static String profile() {
        return System.getProperty("facebook.profile");
    }

    public void a(String token) {
        accessToken = token;
    }

    public void a(long expiresAt) {
        expires = expiresAt;
    }

    /** Whether a token is held that has not expired. */
    public boolean a() {
        return accessToken != null && (expires == 0 || expires > System.currentTimeMillis());
    }

    /** Signs in with the given permissions; the listener hears of success only. */
    public void a(Activity activity, String[] permissions, e listener) {
        if (profile() == null) {
            Log.w("facebook", "sign-in refused: no profile is set");
            return;
        }
        accessToken = "token-" + appId;
        expires = System.currentTimeMillis() + 3600000L;
        listener.a();
    }

    public String b() {
        return accessToken;
    }

    public long c() {
        return expires;
    }
}
