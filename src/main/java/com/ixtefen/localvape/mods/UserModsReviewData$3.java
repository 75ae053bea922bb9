package com.ixtefen.localvape.mods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

/**
 * Posts tab listener. It highlights posts and greys the other four tabs.
 */
final class UserModsReviewData$3 implements View.OnClickListener {
	final UserModsReviewData screen;

	UserModsReviewData$3(UserModsReviewData data) {
		screen = data;
	}

	public final void onClick(View v8) {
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
		
		// The review screen is not finished, so Back returns to it with posts still highlighted
		// unless onResume resets the bar.
		Intent go = new Intent(screen,PostScreen.class);
		screen.startActivity(go);
	}
}
