package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.view.View;

/**
 * Opens OtherUserProfile for the comment author whose id was captured when the row was filled.
 */
final class HomeScreen$10 implements View.OnClickListener {

	final HomeScreen screen;
	private final String userId;


	HomeScreen$10(HomeScreen screen, String str) {
		this.screen = screen;
		userId = str;
	}


	@Override
	public
	final
	void onClick(final View v) {
	    Intent profileIntent = new Intent(screen, OtherUserProfile.class);
        profileIntent.putExtra("user_id",userId);
        screen.startActivity(profileIntent);
	}
	
    }
