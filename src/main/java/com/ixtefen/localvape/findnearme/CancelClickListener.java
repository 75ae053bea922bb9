/*
 * Handles the Cancel button of GPSTracker's settings alert by cancelling that alert.
 */
package com.ixtefen.localvape.findnearme;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final GPSTracker tracker;

    CancelClickListener(GPSTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
