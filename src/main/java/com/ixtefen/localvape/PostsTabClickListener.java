/*
 * Handles a tap on the posts tab. It restyles the five bottom-bar tabs held by MenuOption so that
 * only posts looks active, then opens PostScreen with MenuOption as the Context.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.socialvapeboss.PostScreen;

final class PostsTabClickListener implements View.OnClickListener {
    final MenuOption menuOption;

    PostsTabClickListener(MenuOption option) {
        this.menuOption = option;
    }

    @Override
    public final void onClick(View v) {
        // All five tabs are set on each tap, not just the one that was active before, so no record
        // of the last active tab is needed.
        menuOption.postsTabText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.feedsTabText.setTextColor(Color.DKGRAY);
        menuOption.brandsTabText.setTextColor(Color.DKGRAY);
        menuOption.localShopTabText.setTextColor(Color.DKGRAY);
        menuOption.moreTabText.setTextColor(Color.DKGRAY);
        menuOption.feedsTabIcon.setImageResource(R.drawable.feeds_inactive);
        menuOption.brandsTabIcon.setImageResource(R.drawable.brandsnew_inactive);
        menuOption.postsTabIcon.setImageResource(R.drawable.posts_active);
        menuOption.localShopTabIcon.setImageResource(R.drawable.local_shop_inactive);
        menuOption.moreTabIcon.setImageResource(R.drawable.more_inactive);
        // startActivity is called on MenuOption itself, which is not finished here.
        Intent intent = new Intent(menuOption, PostScreen.class);
        menuOption.startActivity(intent);
    }
}
