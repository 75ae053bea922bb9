package com.ixtefen.localvape;

import android.view.View;

final class MenuOption$17$1 implements View.OnClickListener {
	final MenuOption$17 parentListener;

	MenuOption$17$1(MenuOption$17 menuoption17) {
		parentListener = menuoption17;
	}

	@Override
	public final void onClick(View view) {
		// Closes whichever dialog menuOption.dialog holds at click time.
		parentListener.menuOption.dialog.dismiss();
	}
}
