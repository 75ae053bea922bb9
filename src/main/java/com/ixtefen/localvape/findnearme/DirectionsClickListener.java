/*
 * Handles the Get Directions action in a store's popup. It opens a map route from the user's
 * position, as held by the adapter, to the store's coordinates, or shows a network error and
 * closes the popup when no connection is available.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtefen.localvape.util1.NetworkUtil;

final class DirectionsClickListener implements View.OnClickListener {
    private final StoreInfo store;
    final StoreClickListener outer;
    private final Dialog dialog;

    DirectionsClickListener(StoreClickListener outer, StoreInfo store, Dialog dialog) {
        this.outer = outer;
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(outer.adapter.activity);

        if (isNetworkAvailable) {
            // Coordinates are inserted as the raw strings they arrived as, for example
            // saddr=34.05,-118.24&daddr=34.10,-118.30.
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?saddr=" + outer.adapter.latitude + "," + outer.adapter.longitude + "&daddr="
                            + store.getLatitude() + "," + store.getLongitude()));
            // Setting the class name makes the intent explicit, so it goes to that maps activity
            // rather than to a chooser.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            outer.adapter.activity.startActivity(intent);
        } else {
            NetworkUtil.showNetworkError(outer.adapter.activity);
            // The popup is only closed on the error path; after a successful launch it stays open.
            dialog.dismiss();
        }
    }
}
