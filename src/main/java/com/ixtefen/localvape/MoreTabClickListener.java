/*
 * Handles a tap on the more tab of MenuOption's bottom bar. It sets that tab's text to #37a5af and
 * its icon to more_active, while the other four tabs get DKGRAY text and _inactive icons.
 */
package com.ixtefen.localvape;

import android.graphics.Color;
import android.view.View;

final class MoreTabClickListener implements View.OnClickListener {
    /**
     * Activity that owns the tab views; this listener touches only those views and never
     * MenuOption's navigation.
     */
    final MenuOption menuOption;

    MoreTabClickListener(MenuOption option) {
        this.menuOption = option;
    }

    // Only highlights the "more" tab; no screen is opened.
    @Override
    public final void onClick(View v) {
        menuOption.moreTabText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.feedsTabText.setTextColor(Color.DKGRAY);
        menuOption.brandsTabText.setTextColor(Color.DKGRAY);
        menuOption.localShopTabText.setTextColor(Color.DKGRAY);
        menuOption.postsTabText.setTextColor(Color.DKGRAY);
        menuOption.feedsTabIcon.setImageResource(R.drawable.feeds_inactive);
        menuOption.brandsTabIcon.setImageResource(R.drawable.brandsnew_inactive);
        menuOption.postsTabIcon.setImageResource(R.drawable.posts_inactive);
        menuOption.localShopTabIcon.setImageResource(R.drawable.local_shop_inactive);
        menuOption.moreTabIcon.setImageResource(R.drawable.more_active);
    }
}
