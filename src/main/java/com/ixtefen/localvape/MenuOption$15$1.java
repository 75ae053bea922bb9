package com.ixtefen.localvape;

import android.view.View;

final class MenuOption$15$1 implements View.OnClickListener {
	final MenuOption$15 facebookListener;

	MenuOption$15$1(MenuOption$15 menuoption15) {
		facebookListener = menuoption15;
	}

	@Override
	public final void onClick(View view) {
		// Dismisses whatever dialog menuOption.dialog holds when OK is clicked.
		facebookListener.menuOption.dialog.dismiss();
	}
}
