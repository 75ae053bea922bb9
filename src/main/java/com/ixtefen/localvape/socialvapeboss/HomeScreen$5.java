package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Post tab: highlights itself and opens PostScreen. onResume in HomeScreen puts the feed highlight
 * back when the user returns.
 */
final class HomeScreen$5 implements View.OnClickListener {

    final HomeScreen screen;


	HomeScreen$5(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void onClick(final View arg0) {
		
		screen.postText.setTextColor(Color.parseColor("#007078"));
		screen.feedText.setTextColor(Color.DKGRAY);
		screen.databaseText.setTextColor(Color.DKGRAY);
		screen.localShopText.setTextColor(Color.DKGRAY);
		screen.menuText.setTextColor(Color.DKGRAY);
		
		
		screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		screen.postImage.setImageResource(R.drawable.posts_active);
		screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent mIntent = new Intent(screen,PostScreen.class);
		screen.startActivity(mIntent);
		
	    }
	}
