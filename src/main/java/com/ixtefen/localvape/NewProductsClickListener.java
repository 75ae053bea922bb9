/*
 * Handles a tap on the new products entry of the side menu held by MenuOption, then opens
 * NewProductTypes with MenuOption as the Context. The tapped entry gets the selectorss_bg
 * background, white text and the new_product_inactive icon. Each of the other 28 entries these
 * listeners handle goes back to a white row, #37a5af text and its resting icon. No state records
 * which entry was active before, so the whole menu is rewritten on every tap. That is why this
 * reset list matches the ones in the featured and staff special listeners, apart from the entry
 * each one selects.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.newproducts.NewProductTypes;

final class NewProductsClickListener implements View.OnClickListener {
    /**
     * Activity whose menu views are restyled and which starts NewProductTypes; it is final, so
     * every tap acts on the same instance.
     */
    final MenuOption menuOption;

    NewProductsClickListener(MenuOption option) {
        this.menuOption = option;
    }

    // Highlights the new products entry, resets every other menu entry and opens the new products screen.
    @Override
    public final void onClick(View v) {
        // newProductsIcon shows new_product_inactive while selected and goes back to new_product
        // when another listener resets it.
        menuOption.newProductsIcon.setBackgroundResource(R.drawable.new_product_inactive);
        menuOption.newProductsRow.setBackgroundResource(R.drawable.selectorss_bg);
        menuOption.newProductsText.setTextColor(Color.parseColor("#ffffff"));
        // newProductsRow is left out of this reset, so the selectorss_bg background set just above
        // stays. featuredRow is reset instead, the reverse of the featured listener.
        menuOption.homeRow.setBackgroundColor(Color.WHITE);
        menuOption.juiceBoxRow.setBackgroundColor(Color.WHITE);
        menuOption.myNotesRow.setBackgroundColor(Color.WHITE);
        menuOption.wishListRow.setBackgroundColor(Color.WHITE);
        menuOption.myFavoritesRow.setBackgroundColor(Color.WHITE);
        menuOption.logOutRow.setBackgroundColor(Color.WHITE);
        menuOption.latestReviewsRow.setBackgroundColor(Color.WHITE);
        menuOption.featuredRow.setBackgroundColor(Color.WHITE);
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

        // featuredIcon goes back to featured here, the drawable the featured listener swaps out
        // when that entry is selected.
        menuOption.homeIcon.setBackgroundResource(R.drawable.home);
        menuOption.latestReviewsIcon.setBackgroundResource(R.drawable.latest_reviews);
        menuOption.juiceBoxIcon.setBackgroundResource(R.drawable.juice_box);
        menuOption.myNotesIcon.setBackgroundResource(R.drawable.my_notes);
        menuOption.wishListIcon.setBackgroundResource(R.drawable.wish_listmenu);
        menuOption.myFavoritesIcon.setBackgroundResource(R.drawable.my_fav);
        menuOption.logOutIcon.setBackgroundResource(R.drawable.log_out);
        menuOption.featuredIcon.setBackgroundResource(R.drawable.featured);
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

        // Every unselected text is set to #37a5af even if it already has that colour, since the
        // listener cannot tell which entry was highlighted before.
        menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.latestReviewsText.setTextColor(Color.parseColor("#37a5af"));
        menuOption.featuredText.setTextColor(Color.parseColor("#37a5af"));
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

        // Special is reset in full here, while the staff special listener never sets specialIcon.
        menuOption.specialIcon.setBackgroundResource(R.drawable.special);
        menuOption.specialRow.setBackgroundColor(Color.WHITE);
        menuOption.specialText.setTextColor(Color.parseColor("#37a5af"));


        // Store info and staff are reset in the reverse order of the featured listener. Each
        // setter touches only its own view, so the order has no effect.
        menuOption.storeInfoIcon.setBackgroundResource(R.drawable.storeinfo);
        menuOption.storeInfoRow.setBackgroundColor(Color.WHITE);
        menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.staffIcon.setBackgroundResource(R.drawable.staff);
        menuOption.staffRow.setBackgroundColor(Color.WHITE);
        menuOption.staffText.setTextColor(Color.parseColor("#37a5af"));

        // For the fourth to seventh store entries, only the row and text are reset; no icon view
        // of theirs is used.
        menuOption.fifthStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.fifthStoreText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.sixthStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.sixthStoreText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.fourthStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.fourthStoreText.setTextColor(Color.parseColor("#37a5af"));

        menuOption.seventhStoreRow.setBackgroundColor(Color.WHITE);
        menuOption.seventhStoreText.setTextColor(Color.parseColor("#37a5af"));


        // Notification is the last entry reset, completing the 28 unselected entries before the
        // screen is launched.
        menuOption.notificationIcon.setBackgroundResource(R.drawable.notification_inactive);
        menuOption.notificationRow.setBackgroundColor(Color.WHITE);
        menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
        // The Intent carries no extras or flags, so NewProductTypes learns nothing from this tap
        // beyond being started.
        Intent intent = new Intent(menuOption, NewProductTypes.class);
        menuOption.startActivity(intent);

    }
}
