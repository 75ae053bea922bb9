/*
 * Handles a tap on the feeds tab. It restyles the five bottom-bar tabs held by MenuOption so that
 * only feeds looks active, then opens HomeScreen with MenuOption as the Context.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.socialvapeboss.HomeScreen;

final class FeedsTabClickListener implements View.OnClickListener {
    final MenuOption menuOption;

    FeedsTabClickListener(MenuOption option) {
        this.menuOption = option;
    }

    @Override
    public final void onClick(View v) {
        // Every tab's text and icon are set on each tap, so the bar ends in the same state
        // whichever tab was active before.
        menuOption.feedsTabText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.brandsTabText.setTextColor(Color.DKGRAY);
        menuOption.postsTabText.setTextColor(Color.DKGRAY);
        menuOption.localShopTabText.setTextColor(Color.DKGRAY);
        menuOption.moreTabText.setTextColor(Color.DKGRAY);
        menuOption.feedsTabIcon.setImageResource(R.drawable.feeds_active);
        menuOption.brandsTabIcon.setImageResource(R.drawable.brandsnew_inactive);
        menuOption.postsTabIcon.setImageResource(R.drawable.posts_inactive);
        menuOption.localShopTabIcon.setImageResource(R.drawable.local_shop_inactive);
        menuOption.moreTabIcon.setImageResource(R.drawable.more_inactive);
        // The Intent carries no extras, so HomeScreen gets nothing from this tap beyond its
        // launch.
        Intent intent = new Intent(menuOption, HomeScreen.class);
        menuOption.startActivity(intent);
    }
}
