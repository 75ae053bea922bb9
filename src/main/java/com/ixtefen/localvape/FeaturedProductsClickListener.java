/*
 * Handles a tap on the featured entry of the side menu held by MenuOption, then opens
 * FeaturedProductsTypes with MenuOption as the Context. Of the 29 entries these listeners handle,
 * each has a row, a text view and, for most, an icon. The tapped entry gets the selectorss_bg
 * background and white text. Each of the other 28 goes back to a white row, #37a5af text and its
 * resting icon. NewProductsClickListener and StaffSpecialClickListener repeat this reset, each
 * leaving out only its own entry, so an entry added to the menu has to be reset in each of them to
 * keep one row highlighted.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.featuredproducts.FeaturedProductsTypes;

final class FeaturedProductsClickListener implements View.OnClickListener {
    /**
     * Activity that owns every menu view restyled here and is the Context for the Intent. It is
     * set once in the constructor and is final.
     */
    final MenuOption menuOption;

    FeaturedProductsClickListener(MenuOption option) {
        this.menuOption = option;
    }

    // Highlights the featured entry, resets every other menu entry and opens the featured products screen.
    @Override
    public final void onClick(View v) {
        // The selected entry's icon becomes featured_inactive here, while the other two menu
        // listeners restore featured when this entry is not selected.
        menuOption.featuredIcon.setBackgroundResource(R.drawable.featured_inactive);
        menuOption.featuredRow.setBackgroundResource(R.drawable.selectorss_bg);
        menuOption.featuredText.setTextColor(Color.parseColor("#ffffff"));
        // Resets 20 rows here and 8 more further down, 28 in all. featuredRow is never in these
        // lists, so the highlight set just above survives, and adding it would undo that
        // highlight.
        menuOption.homeRow.setBackgroundColor(Color.WHITE);
        menuOption.juiceBoxRow.setBackgroundColor(Color.WHITE);
        menuOption.myNotesRow.setBackgroundColor(Color.WHITE);
        menuOption.wishListRow.setBackgroundColor(Color.WHITE);
        menuOption.myFavoritesRow.setBackgroundColor(Color.WHITE);
        menuOption.logOutRow.setBackgroundColor(Color.WHITE);
        menuOption.latestReviewsRow.setBackgroundColor(Color.WHITE);
        menuOption.newProductsRow.setBackgroundColor(Color.WHITE);
        menuOption.topTenJuicesRow.setBackgroundColor(Color.WHITE);
        menuOption.grimGreenRow.setBackgroundColor(Color.WHITE);
        menuOption.juiceFinderRow.setBackgroundColor(Color.WHITE);
        menuOption.buildGuideRow.setBackgroundColor(Color.WHITE);
        menuOption.ohmsRow.setBackgroundColor(Color.WHITE);
        menuOption.newsVideosRow.setBackgroundColor(Color.WHITE);
        menuOption.vapeWikiRow.setBackgroundColor(Color.WHITE);
        menuOption.tutorialRow.setBackgroundColor(Color.WHITE);
        menuOption.forRetailerRow.setBackgroundColor(Color.WHITE);
        menuOption.facebookRow.setBackgroundColor(Color.WHITE);
        menuOption.swagRow.setBackgroundColor(Color.WHITE);
        menuOption.preferredShopRow.setBackgroundColor(Color.WHITE);

        // Most resting icons use their plain drawable, while grim green and facebook rest on their
        // _inactive drawables, as in the other menu listeners.
        menuOption.homeIcon.setBackgroundResource(R.drawable.home);
        menuOption.latestReviewsIcon.setBackgroundResource(R.drawable.latest_reviews);
        menuOption.juiceBoxIcon.setBackgroundResource(R.drawable.juice_box);
        menuOption.myNotesIcon.setBackgroundResource(R.drawable.my_notes);
        menuOption.wishListIcon.setBackgroundResource(R.drawable.wish_listmenu);
        menuOption.myFavoritesIcon.setBackgroundResource(R.drawable.my_fav);
        menuOption.logOutIcon.setBackgroundResource(R.drawable.log_out);
        menuOption.newProductsIcon.setBackgroundResource(R.drawable.new_product);
        menuOption.topTenJuicesIcon.setBackgroundResource(R.drawable.top_ten_juices);
        menuOption.grimGreenIcon.setBackgroundResource(R.drawable.grim_green_inactive);
        menuOption.juiceFinderIcon.setBackgroundResource(R.drawable.juice_finder);
        menuOption.buildGuideIcon.setBackgroundResource(R.drawable.build_guide);
        menuOption.ohmsIcon.setBackgroundResource(R.drawable.ohms);
        menuOption.newsVideosIcon.setBackgroundResource(R.drawable.news_videos);
        menuOption.vapeWikiIcon.setBackgroundResource(R.drawable.vape_wiki);
        menuOption.tutorialIcon.setBackgroundResource(R.drawable.tutorial);
        menuOption.forRetailerIcon.setBackgroundResource(R.drawable.for_retailer);
        menuOption.facebookIcon.setBackgroundResource(R.drawable.fb_inactive);
        menuOption.swagIcon.setBackgroundResource(R.drawable.vape_boss_swag);
        menuOption.preferredShopIcon.setBackgroundResource(R.drawable.preffered_shop);

        // The resting text colour is #37a5af and only the selected entry gets #ffffff, so the two
        // colours set apart the active entry from the rest.
        menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.latestReviewsText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.newProductsText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.topTenJuicesText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.grimGreenText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.ohmsText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.newsVideosText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.logOutText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.juiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.myNotesText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.wishListText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.myFavoritesText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.preferredShopText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.swagText.setTextColor(Color.parseColor("#37a5af"));

        // Special, staff and store info each have their icon, row and text reset together.
        menuOption.specialIcon.setBackgroundResource(R.drawable.special);
        menuOption.specialRow.setBackgroundColor(Color.WHITE);
        menuOption.specialText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.staffIcon.setBackgroundResource(R.drawable.staff);
        menuOption.staffRow.setBackgroundColor(Color.WHITE);
        menuOption.staffText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.storeInfoIcon.setBackgroundResource(R.drawable.storeinfo);
        menuOption.storeInfoRow.setBackgroundColor(Color.WHITE);
        menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));

        // The fourth to seventh store entries have no icon set in any of these listeners, so only
        // the row background and text colour are reset.
        menuOption.fifthStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.fifthStoreText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.sixthStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.sixthStoreText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.fourthStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.fourthStoreText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.seventhStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.seventhStoreText.setTextColor(Color.parseColor("#37a5af"));

        // Notification rests on notification_inactive, like grim green and facebook.
        menuOption.notificationIcon.setBackgroundResource(R.drawable.notification_inactive);
        menuOption.notificationRow.setBackgroundColor(Color.WHITE);
        menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));

        // All restyling is done before the screen starts, and MenuOption is not finished here, so
        // its views keep the featured highlight.
        Intent intent = new Intent(menuOption, FeaturedProductsTypes.class);
        menuOption.startActivity(intent);
    }
}
