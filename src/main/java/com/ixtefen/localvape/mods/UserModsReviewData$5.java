package com.ixtefen.localvape.mods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;

/**
 * More tab listener. It highlights more and greys the other four tabs.
 */
final class UserModsReviewData$5 implements View.OnClickListener {
	final UserModsReviewData screen;

	UserModsReviewData$5(UserModsReviewData data) {
		screen = data;
	}

	public final void onClick(View v12) {	
		screen.menuText.setTextColor(Color.parseColor("#007078"));
		screen.feedText.setTextColor(Color.DKGRAY);
		screen.databaseText.setTextColor(Color.DKGRAY);
		screen.localShopText.setTextColor(Color.DKGRAY);
		screen.postText.setTextColor(Color.DKGRAY);
		
		screen.feedImage.setImageResource(R.drawable.feeds_inactive);
		screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		screen.postImage.setImageResource(R.drawable.posts_inactive);
		screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		screen.menuImage.setImageResource(R.drawable.more_active);
		
		// The review screen is not finished, so Back returns to it with more still highlighted,
		// which matches onResume when way is "more".
		Intent go = new Intent(screen,MenuOption.class);
		screen.startActivity(go);
	}
}
