/*
 * Closes the website link dialog: an OK tap dismisses whatever Dialog
 * parentListener.menuOption.dialog holds at that moment.
 */
package com.ixtefen.localvape;

import android.view.View;

final class WebsiteDialogOkListener implements View.OnClickListener {
	final WebsiteClickListener parentListener;

	WebsiteDialogOkListener(WebsiteClickListener menuoption17) {
		parentListener = menuoption17;
	}

	@Override
	public final void onClick(View view) {
		parentListener.menuOption.dialog.dismiss();
	}
}
