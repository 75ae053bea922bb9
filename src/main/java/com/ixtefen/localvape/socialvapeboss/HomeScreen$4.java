package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;

/**
 * Brand tab: highlights itself and opens BrandSelectionMenu. onResume in HomeScreen puts the feed
 * highlight back on return.
 */
final class HomeScreen$4 implements View.OnClickListener {

    final HomeScreen screen;


	HomeScreen$4(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void onClick(final View arg0) {
		screen.databaseText.setTextColor(Color.parseColor("#007078"));
		screen.feedText.setTextColor(Color.DKGRAY);
		screen.postText.setTextColor(Color.DKGRAY);
		screen.localShopText.setTextColor(Color.DKGRAY);
		screen.menuText.setTextColor(Color.DKGRAY);
		
		
		screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		screen.databaseImage.setImageResource(R.drawable.brandsnew_active);
		screen.postImage.setImageResource(R.drawable.posts_inactive);
		screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent mIntent = new Intent(screen,BrandSelectionMenu.class);
		// If a BrandSelectionMenu is already in the task, the activities above it are finished
		// instead of another copy being stacked.
		mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		screen.startActivity(mIntent);
		
	    }
	}
