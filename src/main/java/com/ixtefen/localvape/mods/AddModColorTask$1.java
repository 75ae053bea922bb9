package com.ixtefen.localvape.mods;

import android.view.View;

final class AddModColorTask$1 implements android.view.View.OnClickListener {
	final AddModColorTask owner;

	AddModColorTask$1(AddModColorTask task) {
		owner = task;
	}

	/**
	 * "Yes" clears the colour and price inputs so the same screen can take the next colour for
	 * this brand.
	 */
	public final void onClick(View view) {
		owner.colorScreen.colorInput.setText("");
		owner.colorScreen.priceInput.setText("");
		owner.colorScreen.dialog.dismiss();
	}
}
