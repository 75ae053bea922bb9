/*
 * Handles a tap on the favourites entry of the side menu owned by a MenuOption activity. It
 * repaints every menu entry so that only favourites looks selected, then opens the
 * MyFavouriteTypes screen. The listener keeps no state beyond its MenuOption reference. The
 * selection lives in the views' backgrounds and colours, which the news and wish-list listeners
 * overwrite in the same way when their own entries are tapped. Inside onClick, all repainting
 * happens before navigation.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.myfavourites.MyFavouriteTypes;

final class MyFavouritesClickListener implements View.OnClickListener {
    /**
     * Activity whose menu views get repainted and which also serves as the Context for the Intent.
     * It is set once, and onClick dereferences it directly, so a null value would fail with a
     * NullPointerException on the first tap.
     */
    final MenuOption menuOption;
    
    /**
     * Stores the owning MenuOption without reading any of its views, so those view fields only
     * need to be assigned by the time a tap arrives.
     */
    MyFavouritesClickListener(final MenuOption menuOption) {
        this.menuOption = menuOption;
    }
    
    /**
     * The clicked view is never read, so the result is the same whichever view carries this
     * listener. Each call repaints the whole menu rather than tracking the previous selection.
     */
    @Override
    public final void onClick(final View view) {
        // Highlight the favourites entry and reset every other menu entry
        this.menuOption.myFavIcon.setBackgroundResource(R.drawable.my_fav_inactive);
        // The selector drawable goes on the row via setBackgroundResource. The other listeners
        // reset this row with setBackgroundColor, which replaces that drawable with plain white,
        // and that is how the highlight disappears when another entry is chosen.
        this.menuOption.myFavRow.setBackgroundResource(R.drawable.selectorss_bg);
        // White text marks the selected entry; unselected labels below get #37a5af.
        this.menuOption.myFavText.setTextColor(Color.parseColor("#ffffff"));
        // The favourites row is not in this list; including it
        // after the highlight above would overwrite the selection.
        this.menuOption.homeRow.setBackgroundColor(Color.WHITE);
        // Any of these rows may still carry the selector drawable left by an earlier tap on its
        // own entry, and painting it white clears it.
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
        this.menuOption.newsVideosRow.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeWikiRow.setBackgroundColor(Color.WHITE);
        this.menuOption.tutorialRow.setBackgroundColor(Color.WHITE);
        this.menuOption.forRetailerRow.setBackgroundColor(Color.WHITE);
        this.menuOption.facebookRow.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeBossSwagRow.setBackgroundColor(Color.WHITE);
        this.menuOption.preferredShopRow.setBackgroundColor(Color.WHITE);
        // Resting icon drawables are not named uniformly: grim green, Facebook and notifications
        // rest on an _inactive drawable, while the selected favourites icon above also uses one.
        this.menuOption.homeIcon.setBackgroundResource(R.drawable.home);
        this.menuOption.latestReviewsIcon.setBackgroundResource(R.drawable.latest_reviews);
        this.menuOption.juiceBoxIcon.setBackgroundResource(R.drawable.juice_box);
        this.menuOption.myNotesIcon.setBackgroundResource(R.drawable.my_notes);
        this.menuOption.wishListIcon.setBackgroundResource(R.drawable.wish_listmenu);
        this.menuOption.logOutIcon.setBackgroundResource(R.drawable.log_out);
        this.menuOption.newProductIcon.setBackgroundResource(R.drawable.new_product);
        this.menuOption.featuredIcon.setBackgroundResource(R.drawable.featured);
        this.menuOption.topTenJuicesIcon.setBackgroundResource(R.drawable.top_ten_juices);
        this.menuOption.grimGreenIcon.setBackgroundResource(R.drawable.grim_green_inactive);
        this.menuOption.juiceFinderIcon.setBackgroundResource(R.drawable.juice_finder);
        this.menuOption.buildGuideIcon.setBackgroundResource(R.drawable.build_guide);
        this.menuOption.ohmsIcon.setBackgroundResource(R.drawable.ohms);
        this.menuOption.newsVideosIcon.setBackgroundResource(R.drawable.news_videos);
        this.menuOption.vapeWikiIcon.setBackgroundResource(R.drawable.vape_wiki);
        this.menuOption.tutorialIcon.setBackgroundResource(R.drawable.tutorial);
        this.menuOption.forRetailerIcon.setBackgroundResource(R.drawable.for_retailer);
        this.menuOption.facebookIcon.setBackgroundResource(R.drawable.fb_inactive);
        this.menuOption.vapeBossSwagIcon.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menuOption.preferredShopIcon.setBackgroundResource(R.drawable.preffered_shop);
        // Color.parseColor re-parses the same literal on every line, so changing the unselected
        // colour means editing each of these calls.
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
        this.menuOption.wishListText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.preferredShopText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeBossSwagText.setTextColor(Color.parseColor("#37a5af"));
        // The special, staff and store-info entries are reset as icon, row and text triples, like
        // the main entries above.
        this.menuOption.specialIcon.setBackgroundResource(R.drawable.special);
        this.menuOption.specialRow.setBackgroundColor(Color.WHITE);
        this.menuOption.specialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.staffIcon.setBackgroundResource(R.drawable.staff);
        this.menuOption.staffRow.setBackgroundColor(Color.WHITE);
        this.menuOption.staffText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeInfoIcon.setBackgroundResource(R.drawable.storeinfo);
        this.menuOption.storeInfoRow.setBackgroundColor(Color.WHITE);
        this.menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // Store option entries 4 to 7 are reset by row and text only; no icon of theirs is
        // touched.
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
        // An explicit Intent naming MyFavouriteTypes, with the MenuOption as Context, so the
        // target is resolved without any intent filter.
        final Intent intent = new Intent(this.menuOption, MyFavouriteTypes.class);
        // Navigation comes after every repaint, so the menu already shows favourites as selected
        // when this MenuOption instance is shown again, as long as its views have not been
        // rebuilt.
        this.menuOption.startActivity(intent);
    }
}
