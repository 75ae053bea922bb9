package com.ixtefen.localvape.mods;

import android.content.Intent;
import android.view.View;

final class AddModColorTask$2 implements android.view.View.OnClickListener {
	final AddModColorTask owner;

	AddModColorTask$2(AddModColorTask task) {
		owner = task;
	}

	/**
	 * "No" finishes the entry screen and opens ModColors for the brand. The extras use the keys
	 * "brandidd" and "brandnamee", which the receiver must match exactly.
	 */
	public final void onClick(View view) {
		owner.colorScreen.dialog.dismiss();
		owner.colorScreen.finish();
		Intent intent = new Intent(owner.colorScreen, ModColors.class);
		intent.putExtra("brandidd", owner.colorScreen.brandId);
		intent.putExtra("brandnamee", owner.colorScreen.brandName);
		owner.colorScreen.startActivity(intent);
	}
}
