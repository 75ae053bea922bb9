// Stand-in for Google Play services' client (com.google.android.gms.common.GooglePlayServicesClient):
// its connection callbacks, onConnected and onDisconnected, and its connection failure listener.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
