/*
 * Closes the "no stores found" dialog that FetchStoresTask stores on the activity.
 */
package com.ixtefen.localvape.findnearme;

import android.view.View;

final class FetchStoresDismissListener implements View.OnClickListener {
    final FetchStoresTask task;

    FetchStoresDismissListener(FetchStoresTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        // Reads activity.dialog at click time, so it closes whichever dialog the task last
        // assigned there.
        task.activity.dialog.dismiss();
    }
}
