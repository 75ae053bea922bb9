/*
 * Handles a tap on the news-and-videos entry of the MenuOption side menu. It marks that entry as
 * the only selected one and then opens SimpleRSSReaderActivity. It follows the same pattern as the
 * favourites and wish-list listeners: highlight the chosen row, icon and label, reset every other
 * entry to its resting look, then navigate. No state is kept beyond the MenuOption whose views are
 * changed.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.cigarnews.SimpleRSSReaderActivity;

final class VapeNewsClickListener implements View.OnClickListener {
    /**
     * The menu activity being repainted, also used as the Intent's Context. A null value here
     * throws on the first tap, because onClick reads its fields without checks.
     */
    final MenuOption menuOption;
    
    /**
     * Only records the activity. Its view fields are read later, when a tap arrives, not here.
     */
    VapeNewsClickListener(final MenuOption menuOption) {
        this.menuOption = menuOption;
    }
    
    /**
     * The view argument is ignored. Every tap applies the full repaint, so repeated taps on this
     * entry leave the menu in the same state.
     */
    @Override
    public final void onClick(final View view) {
        // Highlight the news & videos entry and reset every other menu entry
        this.menuOption.newsVideosIcon.setBackgroundResource(R.drawable.news_videos_inactive);
        // This selector drawable survives until another listener calls setBackgroundColor on this
        // row, which replaces the drawable outright.
        this.menuOption.newsVideosRow.setBackgroundResource(R.drawable.selectorss_bg);
        // White label text is the selected colour; every other label below is set to #37a5af.
        this.menuOption.newsVideosText.setTextColor(Color.parseColor("#ffffff"));
        // newsVideosRow, newsVideosIcon and newsVideosText are
        // omitted from these resets; putting them back after the highlight above would cancel it.
        this.menuOption.homeRow.setBackgroundColor(Color.WHITE);
        // Rows are reset with a solid white colour, which also discards a selector drawable left
        // from an earlier selection of that entry.
        this.menuOption.ohmsRow.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceBoxRow.setBackgroundColor(Color.WHITE);
        this.menuOption.myNotesRow.setBackgroundColor(Color.WHITE);
        this.menuOption.wishListRow.setBackgroundColor(Color.WHITE);
        this.menuOption.logOutRow.setBackgroundColor(Color.WHITE);
        this.menuOption.latestReviewsRow.setBackgroundColor(Color.WHITE);
        this.menuOption.newProductRow.setBackgroundColor(Color.WHITE);
        this.menuOption.featuredRow.setBackgroundColor(Color.WHITE);
        this.menuOption.topTenJuicesRow.setBackgroundColor(Color.WHITE);
        this.menuOption.grimGreenRow.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceFinderRow.setBackgroundColor(Color.WHITE);
        this.menuOption.buildGuideRow.setBackgroundColor(Color.WHITE);
        // Resetting the favourites row clears the selector drawable that MyFavouritesClickListener
        // puts there.
        this.menuOption.myFavRow.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeWikiRow.setBackgroundColor(Color.WHITE);
        this.menuOption.tutorialRow.setBackgroundColor(Color.WHITE);
        this.menuOption.forRetailerRow.setBackgroundColor(Color.WHITE);
        this.menuOption.facebookRow.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeBossSwagRow.setBackgroundColor(Color.WHITE);
        this.menuOption.preferredShopRow.setBackgroundColor(Color.WHITE);
        this.menuOption.homeIcon.setBackgroundResource(R.drawable.home);
        this.menuOption.latestReviewsIcon.setBackgroundResource(R.drawable.latest_reviews);
        this.menuOption.juiceBoxIcon.setBackgroundResource(R.drawable.juice_box);
        this.menuOption.myNotesIcon.setBackgroundResource(R.drawable.my_notes);
        this.menuOption.wishListIcon.setBackgroundResource(R.drawable.wish_listmenu);
        // my_fav is the resting favourites icon; the favourites listener switches it to
        // my_fav_inactive while that entry is selected.
        this.menuOption.myFavIcon.setBackgroundResource(R.drawable.my_fav);
        this.menuOption.logOutIcon.setBackgroundResource(R.drawable.log_out);
        this.menuOption.newProductIcon.setBackgroundResource(R.drawable.new_product);
        this.menuOption.featuredIcon.setBackgroundResource(R.drawable.featured);
        this.menuOption.topTenJuicesIcon.setBackgroundResource(R.drawable.top_ten_juices);
        // Grim green, Facebook and notifications rest on their _inactive drawables, unlike most
        // icons here.
        this.menuOption.grimGreenIcon.setBackgroundResource(R.drawable.grim_green_inactive);
        this.menuOption.juiceFinderIcon.setBackgroundResource(R.drawable.juice_finder);
        this.menuOption.buildGuideIcon.setBackgroundResource(R.drawable.build_guide);
        this.menuOption.ohmsIcon.setBackgroundResource(R.drawable.ohms);
        this.menuOption.vapeWikiIcon.setBackgroundResource(R.drawable.vape_wiki);
        this.menuOption.tutorialIcon.setBackgroundResource(R.drawable.tutorial);
        this.menuOption.forRetailerIcon.setBackgroundResource(R.drawable.for_retailer);
        this.menuOption.facebookIcon.setBackgroundResource(R.drawable.fb_inactive);
        this.menuOption.vapeBossSwagIcon.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menuOption.preferredShopIcon.setBackgroundResource(R.drawable.preffered_shop);
        this.menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.latestReviewsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.newProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.featuredText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.topTenJuicesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.grimGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myFavText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.logOutText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.ohmsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myNotesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.wishListText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.preferredShopText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeBossSwagText.setTextColor(Color.parseColor("#37a5af"));
        // The special, staff and store-info entries each get their icon, row and text reset
        // together.
        this.menuOption.specialIcon.setBackgroundResource(R.drawable.special);
        this.menuOption.specialRow.setBackgroundColor(Color.WHITE);
        this.menuOption.specialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.staffIcon.setBackgroundResource(R.drawable.staff);
        this.menuOption.staffRow.setBackgroundColor(Color.WHITE);
        this.menuOption.staffText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeInfoIcon.setBackgroundResource(R.drawable.storeinfo);
        this.menuOption.storeInfoRow.setBackgroundColor(Color.WHITE);
        this.menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // Store option entries 4 to 7 only have a row and a label reset; no icon is set for them.
        this.menuOption.storeOptionRow5.setBackgroundColor(Color.WHITE);
        this.menuOption.storeOptionText5.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeOptionRow6.setBackgroundColor(Color.WHITE);
        this.menuOption.storeOptionText6.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeOptionRow4.setBackgroundColor(Color.WHITE);
        this.menuOption.storeOptionText4.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeOptionRow7.setBackgroundColor(Color.WHITE);
        this.menuOption.storeOptionText7.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.notificationIcon.setBackgroundResource(R.drawable.notification_inactive);
        this.menuOption.notificationRow.setBackgroundColor(Color.WHITE);
        this.menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
        // An explicit Intent to SimpleRSSReaderActivity with the MenuOption as Context.
        final Intent intent = new Intent(this.menuOption, SimpleRSSReaderActivity.class);
        // Started last, so the highlight is already in place on this MenuOption instance when the
        // user comes back to it, provided its views are not recreated.
        this.menuOption.startActivity(intent);
    }
}
