/*
 * Closes the dialog held in menuOption.dialog when its OK button is tapped.
 */
package com.ixtefen.localvape;

import android.view.View;

final class TwitterDialogOkListener implements View.OnClickListener {
	final TwitterClickListener listener;

	TwitterDialogOkListener(TwitterClickListener o) {
		listener = o;
	}

	@Override
	public final void onClick(View v) {

		listener.menuOption.dialog.dismiss();
	}

}
