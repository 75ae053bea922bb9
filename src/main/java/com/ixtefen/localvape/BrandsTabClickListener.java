/*
 * Handles a tap on the brands tab. It restyles the five bottom-bar tabs held by MenuOption so that
 * only brands looks active, then launches BrandSelectionMenu with MenuOption as the Context.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.brand.BrandSelectionMenu;

final class BrandsTabClickListener implements View.OnClickListener {
    /**
     * Supplies the tab views to restyle and the Context that starts the next screen.
     */
    final MenuOption menuOption;

    BrandsTabClickListener(MenuOption option) {
        this.menuOption = option;
    }

    @Override
    public final void onClick(View v) {
        // The active tab gets text #37a5af and its _active drawable, while the other four get
        // DKGRAY text and _inactive drawables.
        menuOption.brandsTabText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.feedsTabText.setTextColor(Color.DKGRAY);
        menuOption.postsTabText.setTextColor(Color.DKGRAY);
        menuOption.localShopTabText.setTextColor(Color.DKGRAY);
        menuOption.moreTabText.setTextColor(Color.DKGRAY);
        menuOption.feedsTabIcon.setImageResource(R.drawable.feeds_inactive);
        menuOption.brandsTabIcon.setImageResource(R.drawable.brandsnew_active);
        menuOption.postsTabIcon.setImageResource(R.drawable.posts_inactive);
        menuOption.localShopTabIcon.setImageResource(R.drawable.local_shop_inactive);
        menuOption.moreTabIcon.setImageResource(R.drawable.more_inactive);
        Intent intent = new Intent(menuOption, BrandSelectionMenu.class);
        menuOption.startActivity(intent);
    }
}
