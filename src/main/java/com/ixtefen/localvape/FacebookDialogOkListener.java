/*
 * Closes the Facebook link dialog: an OK tap dismisses whatever Dialog menuOption.dialog holds at
 * that moment.
 */
package com.ixtefen.localvape;

import android.view.View;

final class FacebookDialogOkListener implements View.OnClickListener {
	final FacebookClickListener facebookListener;

	FacebookDialogOkListener(FacebookClickListener menuoption15) {
		facebookListener = menuoption15;
	}

	@Override
	public final void onClick(View view) {
		facebookListener.menuOption.dialog.dismiss();
	}
}
