/*
 * Closes the "action not available" dialog that CallClickListener shows when a store has no phone
 * number.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.view.View;

final class CallFailureDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final CallClickListener outer;

    CallFailureDismissListener(CallClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
