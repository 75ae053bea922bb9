// Stand-in for the support library's notification builder (shrunken android.support.v4.app.v,
// NotificationCompat.Builder), handing on to Android's own Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class v {
    private final Notification.Builder builder;

    public v(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public v a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Title. */
    public v a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Dismissed when tapped. */
    public v a() {
        builder.setAutoCancel(true);
        return this;
    }

    /** Text. */
    public v b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public v a(u style) {
        builder.setStyle(style.style);
        return this;
    }

    public v a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification b() {
        return builder.build();
    }
}
