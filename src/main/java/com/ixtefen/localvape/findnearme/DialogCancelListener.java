/*
 * Handles the Cancel entry of a store's popup by dismissing it without taking any action.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final StoreClickListener outer;
    private final Dialog dialog;

    DialogCancelListener(StoreClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
