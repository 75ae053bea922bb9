package com.ixtefen.localvape.socialvapeboss;

import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Feed tab: only restores the highlight, since this activity is the feed screen. onResume and
 * onBackPressed set the same colours and icons.
 */
final class HomeScreen$3 implements View.OnClickListener {

    final HomeScreen screen;


	HomeScreen$3(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void onClick(final View arg0) {
		
		screen.feedText.setTextColor(Color.parseColor("#007078"));
		screen.databaseText.setTextColor(Color.DKGRAY);
		screen.postText.setTextColor(Color.DKGRAY);
		screen.localShopText.setTextColor(Color.DKGRAY);
		screen.menuText.setTextColor(Color.DKGRAY);
		
		screen.feedImage.setImageResource(R.drawable.feeds_active);
		screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		screen.postImage.setImageResource(R.drawable.posts_inactive);
		screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		
	    }
	}
