/*
 * Handles the Settings button of GPSTracker's alert by opening the system location-source settings
 * screen through the tracker's context.
 */
package com.ixtefen.localvape.findnearme;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class SettingsClickListener implements DialogInterface.OnClickListener {
    final GPSTracker tracker;

    SettingsClickListener(GPSTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting the activity from the tracker's context requires that context to be able to
        // launch activities, for example an Activity.
        tracker.context.startActivity(intent);
    }
}
