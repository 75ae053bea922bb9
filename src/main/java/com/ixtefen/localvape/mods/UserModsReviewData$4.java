package com.ixtefen.localvape.mods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;

/**
 * Local shop tab listener. It highlights local shop and greys the other four tabs.
 */
final class UserModsReviewData$4 implements View.OnClickListener {
	final UserModsReviewData screen;

	UserModsReviewData$4(UserModsReviewData data) {
		screen = data;
	}

	public final void onClick(View v13) {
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
		
		// The review screen stays on the back stack under BookingAvailablity, so Back shows the
		// local shop highlight until onResume resets it.
		Intent go = new Intent(screen,BookingAvailablity.class);
		screen.startActivity(go);
	}
}
