package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;

/**
 * Local shop tab: highlights itself and opens BookingAvailablity. The highlight only lasts until
 * HomeScreen's onResume resets it to the feed tab.
 */
final class HomeScreen$6 implements View.OnClickListener {

    final HomeScreen screen;


	HomeScreen$6(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void onClick(final View arg0) {
		
		screen.localShopText.setTextColor(Color.parseColor("#007078"));
		screen.feedText.setTextColor(Color.DKGRAY);
		screen.databaseText.setTextColor(Color.DKGRAY);
		screen.postText.setTextColor(Color.DKGRAY);
		screen.menuText.setTextColor(Color.DKGRAY);
		
		
		screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		screen.postImage.setImageResource(R.drawable.posts_inactive);
		screen.localShopImage.setImageResource(R.drawable.local_shop_active);
		screen.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent mIntent = new Intent(screen,BookingAvailablity.class);
		screen.startActivity(mIntent);
		
	    }
	}
