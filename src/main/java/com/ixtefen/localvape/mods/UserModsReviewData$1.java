package com.ixtefen.localvape.mods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;

/**
 * Feed tab listener. It highlights feed and greys the other four tabs.
 */
final class UserModsReviewData$1 implements View.OnClickListener {
	final UserModsReviewData screen;

	UserModsReviewData$1(UserModsReviewData data) {
		screen = data;
	}

	public final void onClick(View v14) {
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
		
		// The review screen is not finished, so Back returns to it with feed still highlighted
		// unless onResume resets the bar for "brands" or "more".
		Intent go = new Intent(
				screen,
				HomeScreen.class);
		screen.startActivity(go);
	}
}
