package com.ixtefen.localvape.mods;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;

/**
 * Brands tab listener. It highlights brands and greys the other four tabs.
 */
final class UserModsReviewData$2 implements View.OnClickListener {
	final UserModsReviewData screen;

	UserModsReviewData$2(UserModsReviewData data) {
		screen = data;
	}

	public final void onClick(View v3){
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
		
		// The review screen stays on the back stack under BrandSelectionMenu, so Back returns to
		// it with brands highlighted.
		Intent go = new Intent(screen,BrandSelectionMenu.class);
		screen.startActivity(go);
	}
}
