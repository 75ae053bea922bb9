package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;

/**
 * Menu tab: highlights itself and opens MenuOption. As with the other tabs, exactly one text gets
 * #007078 and one icon the active image.
 */
final class HomeScreen$7 implements View.OnClickListener {

    final HomeScreen screen;


	HomeScreen$7(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void onClick(final View arg0) {
		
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
		
		Intent mIntent = new Intent(screen,MenuOption.class);
		screen.startActivity(mIntent);
	    }
	}
