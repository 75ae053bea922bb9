package com.ixtefen.localvape;

import android.view.View;

final class MenuOption$17$1 implements View.OnClickListener {
	final WebsiteClickListener parentListener;

	MenuOption$17$1(WebsiteClickListener menuoption17) {
		parentListener = menuoption17;
	}

	@Override
	public final void onClick(View view) {
		// Closes whichever dialog menuOption.dialog holds at click time.
		parentListener.menuOption.dialog.dismiss();
	}
}
