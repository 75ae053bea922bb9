// Stand-in for the support library's big text style (shrunken android.support.v4.app.u,
// NotificationCompat.BigTextStyle), handing on to Android's own.
package android.support.v4.app;

import android.app.Notification;

public class u {
    final Notification.BigTextStyle style = new Notification.BigTextStyle();

    public u a(CharSequence text) {
        style.bigText(text);
        return this;
    }
}
