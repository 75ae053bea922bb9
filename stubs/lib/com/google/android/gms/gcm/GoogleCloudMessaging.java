// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm.GoogleCloudMessaging):
// getInstance(Context) gives the instance, register(String...) registers with the sender ids and
// returns a registration id, getMessageType(Intent) tells a received message's type. No push server
// is reached; messages arrive as intents handed to the app's push service.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context.getApplicationContext());
    }

    public String register(String... senderIds) throws java.io.IOException {
        if (senderIds.length == 0) throw new java.io.IOException("MISSING_SENDER");
        return "device-" + context.getPackageName() + "-" + String.join("-", senderIds);
    }

    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
