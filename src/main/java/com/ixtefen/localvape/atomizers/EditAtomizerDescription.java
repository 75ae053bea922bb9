package com.ixtefen.localvape.atomizers;

import android.content.SharedPreferences;

import com.ixtefen.localvape.mods.EditModDescription;

/**
 * Edits an atomizer colour's description and its blog and video reviews, opened from
 * AtomizerColorDescription with the current values; UpdateAtomizerTask sends them, the
 * description as modDescription.
 */
public class EditAtomizerDescription extends EditModDescription {
	String modDescription;
	SharedPreferences prefs;

	@Override
	protected void update() {
		modDescription = atomDesc;
		prefs = sharedPreferences;
		new UpdateAtomizerTask(this).execute();
	}
}
