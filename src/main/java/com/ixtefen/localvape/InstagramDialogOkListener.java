/*
 * Dismisses the dialog currently stored in menuOption.dialog when the dialog's OK button is
 * tapped.
 */
package com.ixtefen.localvape;

import android.view.View;

final class InstagramDialogOkListener implements View.OnClickListener {
	final InstagramClickListener listener;

	InstagramDialogOkListener(InstagramClickListener o) {
		listener = o;
	}

	@Override
	public final void onClick(View v) {

		listener.menuOption.dialog.dismiss();
	}

}
