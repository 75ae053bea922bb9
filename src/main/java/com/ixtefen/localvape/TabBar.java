package com.ixtefen.localvape;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

/**
 * The tab bar (Feed, Brands, Post, Local Shop, More) of a screen opened from the More menu: the
 * More tab shows as the current one, and each tab opens its screen.
 */
public final class TabBar {

	private static final int[] TABS = { R.id.feedlyt, R.id.databaselyt, R.id.postlyt, R.id.localshoplyt,
			R.id.menulyt };

	private static final Class<?>[] SCREENS = { HomeScreen.class, BrandSelectionMenu.class, PostScreen.class,
			BookingAvailablity.class, MenuOption.class };

	private TabBar() {
	}

	public static void join(final Activity activity) {
		for (int i = 0; i < TABS.length; i++) {
			final Class<?> screen = SCREENS[i];
			activity.findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.startActivity(new Intent(activity, screen));
				}
			});
		}
		((TextView) activity.findViewById(R.id.menutxt)).setTextColor(Color.parseColor("#007078"));
		((ImageView) activity.findViewById(R.id.menuimg)).setImageResource(R.drawable.more_active);
	}
}
