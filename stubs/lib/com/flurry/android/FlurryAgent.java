// Stand-in for Flurry Analytics (com.flurry.android.FlurryAgent): sessions are only logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static boolean logEnabled;

    public static void onStartSession(Context context, String apiKey) {
        if (logEnabled) Log.d("FlurryAgent", "session start " + apiKey);
    }

    public static void onEndSession(Context context) {
        if (logEnabled) Log.d("FlurryAgent", "session end");
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Level ignored here; Flurry filters its own logging by it.
     */
    public static void setLogLevel(int level) {
    }
}
