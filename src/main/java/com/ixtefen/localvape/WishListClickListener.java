/*
 * Handles a tap on the wish-list entry of the MenuOption side menu. It highlights that entry,
 * returns all other menu entries to their resting icons, white rows and #37a5af labels, and then
 * opens the WishTypes screen. The highlight persists only in the MenuOption's views until another
 * menu listener, such as the favourites or news one, resets this entry with its own pass. No state
 * is kept in the listener itself.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.wishlist.WishTypes;

final class WishListClickListener implements View.OnClickListener {
    /**
     * The menu activity whose views are changed and which serves as the Intent's Context. It is
     * read without null checks in onClick.
     */
    final MenuOption menuOption;
    
    /**
     * Saves the reference only; the menu view fields must be assigned before the first tap, not
     * before construction.
     */
    WishListClickListener(final MenuOption menuOption) {
        this.menuOption = menuOption;
    }
    
    /**
     * Works the same whichever view was clicked, since the argument is unused. The whole menu is
     * rewritten on every call.
     */
    @Override
    public final void onClick(final View view) {
        // Highlight the wish list entry and reset every other menu entry
        this.menuOption.wishListIcon.setBackgroundResource(R.drawable.wish_listmenu_inactive);
        // setBackgroundResource installs the selector drawable. It stays until another listener's
        // setBackgroundColor call replaces it with plain white.
        this.menuOption.wishListRow.setBackgroundResource(R.drawable.selectorss_bg);
        // White text for the selected label, against #37a5af for all others below.
        this.menuOption.wishListText.setTextColor(Color.parseColor("#ffffff"));
        // The wish list row, icon and text are kept out of this
        // reset; adding them here, after the highlight above, would undo the selection.
        this.menuOption.homeRow.setBackgroundColor(Color.WHITE);
        this.menuOption.ohmsRow.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceBoxRow.setBackgroundColor(Color.WHITE);
        this.menuOption.myNotesRow.setBackgroundColor(Color.WHITE);
        // Clears any favourites highlight left from an earlier tap by replacing its selector
        // drawable with white.
        this.menuOption.myFavRow.setBackgroundColor(Color.WHITE);
        this.menuOption.logOutRow.setBackgroundColor(Color.WHITE);
        this.menuOption.latestReviewsRow.setBackgroundColor(Color.WHITE);
        this.menuOption.newProductRow.setBackgroundColor(Color.WHITE);
        this.menuOption.featuredRow.setBackgroundColor(Color.WHITE);
        this.menuOption.topTenJuicesRow.setBackgroundColor(Color.WHITE);
        this.menuOption.grimGreenRow.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceFinderRow.setBackgroundColor(Color.WHITE);
        this.menuOption.buildGuideRow.setBackgroundColor(Color.WHITE);
        // Likewise clears the news-and-videos row that VapeNewsClickListener highlights.
        this.menuOption.newsVideosRow.setBackgroundColor(Color.WHITE);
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
        // Puts favourites back to my_fav, undoing the my_fav_inactive icon the favourites listener
        // sets for its selected state.
        this.menuOption.myFavIcon.setBackgroundResource(R.drawable.my_fav);
        this.menuOption.logOutIcon.setBackgroundResource(R.drawable.log_out);
        this.menuOption.newProductIcon.setBackgroundResource(R.drawable.new_product);
        this.menuOption.featuredIcon.setBackgroundResource(R.drawable.featured);
        this.menuOption.topTenJuicesIcon.setBackgroundResource(R.drawable.top_ten_juices);
        this.menuOption.grimGreenIcon.setBackgroundResource(R.drawable.grim_green_inactive);
        this.menuOption.juiceFinderIcon.setBackgroundResource(R.drawable.juice_finder);
        this.menuOption.buildGuideIcon.setBackgroundResource(R.drawable.build_guide);
        this.menuOption.ohmsIcon.setBackgroundResource(R.drawable.ohms);
        // news_videos is the resting icon; news_videos_inactive is used only while that entry is
        // selected.
        this.menuOption.newsVideosIcon.setBackgroundResource(R.drawable.news_videos);
        this.menuOption.vapeWikiIcon.setBackgroundResource(R.drawable.vape_wiki);
        this.menuOption.tutorialIcon.setBackgroundResource(R.drawable.tutorial);
        this.menuOption.forRetailerIcon.setBackgroundResource(R.drawable.for_retailer);
        this.menuOption.facebookIcon.setBackgroundResource(R.drawable.fb_inactive);
        this.menuOption.vapeBossSwagIcon.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menuOption.preferredShopIcon.setBackgroundResource(R.drawable.preffered_shop);
        // Unselected label colour, parsed from the same literal on each line, so a colour change
        // must touch every one of them.
        this.menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.latestReviewsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.newProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.featuredText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.topTenJuicesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.grimGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.newsVideosText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.logOutText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.ohmsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myNotesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myFavText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.preferredShopText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeBossSwagText.setTextColor(Color.parseColor("#37a5af"));
        // The special, staff and store-info entries reset their icon, row and text together.
        this.menuOption.specialIcon.setBackgroundResource(R.drawable.special);
        this.menuOption.specialRow.setBackgroundColor(Color.WHITE);
        this.menuOption.specialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.staffIcon.setBackgroundResource(R.drawable.staff);
        this.menuOption.staffRow.setBackgroundColor(Color.WHITE);
        this.menuOption.staffText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeInfoIcon.setBackgroundResource(R.drawable.storeinfo);
        this.menuOption.storeInfoRow.setBackgroundColor(Color.WHITE);
        this.menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // Store option entries 4 to 7 get row and text resets only, with no icon.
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
        // An explicit Intent targeting WishTypes, created with the MenuOption as Context.
        final Intent intent = new Intent(this.menuOption, WishTypes.class);
        // Launched after the repaint, so this MenuOption instance already shows the wish list as
        // selected when it returns to view, as long as its views persist.
        this.menuOption.startActivity(intent);
    }
}
