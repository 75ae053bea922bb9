package com.ixtefen.localvape.stafffavourites;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.staffspecial.StaffSpecialItems;
import com.ixtefen.localvape.staffspecial.StaffSpecialTypes;

/**
 * Chooser of the staff favourites: the specials' chooser (juice, mods or atomizers), whose list
 * (StaffSpecialItems) is opened with the staff favourites task.
 */
public class StaffFavouritesTypes extends StaffSpecialTypes {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.titlename)).setText("Staff Favorites");
	}

	@Override
	public void startActivity(Intent intent) {
		if (intent.getComponent() != null && intent.getComponent().getClassName().equals(StaffSpecialItems.class.getName())) {
			intent.putExtra("task", "getCustStaffFavorites");
		}
		super.startActivity(intent);
	}
}
