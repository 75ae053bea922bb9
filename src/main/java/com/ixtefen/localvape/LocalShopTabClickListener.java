/*
 * Marks the Local Shop tab as the current one on a MenuOption screen's tab bar by accenting its
 * label and icon and greying the other four tabs, then opens BookingAvailablity from that screen.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.events.BookingAvailablity;

final class LocalShopTabClickListener implements View.OnClickListener {
    final MenuOption menuOption;

    LocalShopTabClickListener(MenuOption option) {
        this.menuOption = option;
    }

    @Override
    public final void onClick(View v) {
        // Only this label gets the accent colour, while the other four labels are reset to grey.
        menuOption.localShopTabText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.feedsTabText.setTextColor(Color.DKGRAY);
        menuOption.brandsTabText.setTextColor(Color.DKGRAY);
        menuOption.postsTabText.setTextColor(Color.DKGRAY);
        menuOption.moreTabText.setTextColor(Color.DKGRAY);
        menuOption.feedsTabIcon.setImageResource(R.drawable.feeds_inactive);
        menuOption.brandsTabIcon.setImageResource(R.drawable.brandsnew_inactive);
        menuOption.postsTabIcon.setImageResource(R.drawable.posts_inactive);
        menuOption.localShopTabIcon.setImageResource(R.drawable.local_shop_active);
        menuOption.moreTabIcon.setImageResource(R.drawable.more_inactive);
        // menuOption is the Intent's context, so BookingAvailablity starts on top of that
        // MenuOption screen.
        Intent intent = new Intent(menuOption, BookingAvailablity.class);
        menuOption.startActivity(intent);
    }
}
