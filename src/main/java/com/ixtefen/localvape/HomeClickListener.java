/*
 * Handles a tap on the Home entry of the side menu whose views MenuOption holds. It first marks
 * Home as the selected row, then returns each other row it names to the unselected look, and
 * finally closes MenuOption and opens HomeScreen. All state lives in MenuOption's views, which are
 * reached through the single field. The listener keeps nothing of its own between taps. The
 * restyling runs on the views of the screen being left, before finish() and startActivity are
 * called.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.socialvapeboss.HomeScreen;

/**
 * Package-private and final, so only code in this package can create it, passing in the screen
 * whose views it restyles.
 */
final class HomeClickListener implements View.OnClickListener {
    /**
     * Read on every click, both for the menu views and as the Context of the outgoing Intent. Each
     * view field it touches must already be assigned before the first tap, or the first call on a
     * null view throws NullPointerException.
     */
    final MenuOption menuOption;

    HomeClickListener(MenuOption menuOption) {
        this.menuOption = menuOption;
    }

    /**
     * Android calls this on the main thread for each tap. The View argument is never read, so the
     * result is the same whichever view carries this listener. The three steps run in order:
     * select Home, reset the other rows, then leave for HomeScreen.
     */
    @Override
    public final void onClick(View view) {
        this.menuOption.homeImage.setBackgroundResource(R.drawable.home_inactive);
        this.menuOption.homeLayout.setBackgroundResource(R.drawable.selectorss_bg);
        this.menuOption.homeText.setTextColor(Color.parseColor("#ffffff"));
        // setBackgroundColor swaps in a
        // plain color background, which also removes a selectorss_bg left by an earlier selection.
        this.menuOption.latestReviewLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.notesLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myWishlistLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.logoutLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.newLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.featuredProductLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.topJuiceLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.grimmGreenLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceFinderLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.buildGuideLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.ohmsLawLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeNewsLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeWikiLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.tutorialLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.forRetailerLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.facebookLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeSwagLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);
        // Drawable names do not follow selection. Here grim_green_inactive and fb_inactive are the
        // unselected icons, while home_inactive, set above, is the selected Home icon. When adding
        // art, pair the drawables as the listeners do rather than by their names.
        this.menuOption.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
        this.menuOption.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
        this.menuOption.notesImage.setBackgroundResource(R.drawable.my_notes);
        this.menuOption.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
        this.menuOption.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
        this.menuOption.logoutImage.setBackgroundResource(R.drawable.log_out);
        this.menuOption.newImage.setBackgroundResource(R.drawable.new_product);
        this.menuOption.featuredProductImage.setBackgroundResource(R.drawable.featured);
        this.menuOption.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
        this.menuOption.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
        this.menuOption.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
        this.menuOption.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
        this.menuOption.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
        this.menuOption.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
        this.menuOption.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
        this.menuOption.tutorialImage.setBackgroundResource(R.drawable.tutorial);
        this.menuOption.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
        this.menuOption.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
        this.menuOption.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menuOption.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
        // #37a5af is the label color of an unselected row and #ffffff that of the selected one.
        // Color.parseColor parses each literal on every call and throws IllegalArgumentException
        // if one is mistyped.
        this.menuOption.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.newText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.prefferedText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
        // Staff special, staff favourite and store info are reset with the same three properties
        // as the rows above (icon, background, text), just grouped per row.
        this.menuOption.staffSpecialImage.setBackgroundResource(R.drawable.special);
        this.menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
        this.menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
        this.menuOption.storeInfoLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // Twitter, Instagram, website and follow-us get only a background and a text color. No
        // icon is set for them here, so whatever icon they show stays as it was.
        this.menuOption.twitterLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.twitterText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.instagramLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.instagramText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.websiteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.websiteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.followUsLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.followUsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
        this.menuOption.notificationLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
        // finish() returns at once and only marks MenuOption for closing. The Intent below can
        // therefore still use menuOption as its Context and be started from it. MenuOption leaves
        // the back stack, so Back from HomeScreen does not come back to it.
        this.menuOption.finish();
        // Explicit Intent with no extras, so HomeScreen learns nothing from this tap beyond being
        // launched.
        Intent intent = new Intent(this.menuOption, HomeScreen.class);
        this.menuOption.startActivity(intent);
    }
}
