// Stand-in for Google Cloud Messaging (com.google.android.gms.b.a, the shrunken
// GoogleCloudMessaging): a(Context) gives the instance, a(String...) registers with the sender
// ids and returns a registration id, a(Intent) tells a received message's type. No push server
// is reached; messages arrive as intents handed to the app's push service.
package com.google.android.gms.b;

import android.content.Context;
import android.content.Intent;

public class a {
    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context.getApplicationContext());
    }

    public String a(String... senderIds) throws java.io.IOException {
        if (senderIds.length == 0) throw new java.io.IOException("MISSING_SENDER");
        return "device-" + context.getPackageName() + "-" + String.join("-", senderIds);
    }

    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
