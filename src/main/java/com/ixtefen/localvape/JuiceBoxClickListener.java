/*
 * Handles a tap on the juice box row of the side menu in MenuOption. It highlights that row,
 * resets the rows it lists to the unselected look, then opens JuiceBoxItems with no extras.
 * Everything it changes belongs to the MenuOption given to the constructor, and the sibling row
 * listeners change the same views. The view fields have to be set before the first click; none of
 * them is checked for null.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.juicebox.JuiceBoxItems;

/**
 * This listener holds no state apart from the activity, so clicking the row again just repeats the
 * same repaint and starts another JuiceBoxItems activity.
 */
final class JuiceBoxClickListener implements View.OnClickListener {
    /**
     * The MenuOption activity that owns the menu views. It is also the Context used to build the
     * Intent and the object that calls startActivity.
     */
    final MenuOption menu;

    /**
     * Stores the activity whose menu views onClick rewrites and which starts the next screen.
     */
    JuiceBoxClickListener(MenuOption option) {
        menu = option;
    }

    @Override
    public final void onClick(View view) {
        // The selected look is the juice_box_inactive icon, the selectorss_bg row drawable and
        // white text. The myJuiceBox views are left out of every reset below, because a white
        // background set after this would hide the highlight.
        this.menu.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box_inactive);
        this.menu.myJuiceBoxLayout.setBackgroundResource(R.drawable.selectorss_bg);
        this.menu.myJuiceBoxText.setTextColor(Color.parseColor("#ffffff"));
        // The row list is written out in full
        // here, so a new menu row must be added to it and to each sibling listener.
        this.menu.homeLayout.setBackgroundColor(Color.WHITE);
        // The reset order is not important, since each call changes a different view; the only
        // rule is that the selected row must not be in the list.
        this.menu.ohmsLawLayout.setBackgroundColor(Color.WHITE);
        this.menu.notesLayout.setBackgroundColor(Color.WHITE);
        this.menu.myWishlistLayout.setBackgroundColor(Color.WHITE);
        this.menu.myFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menu.logoutLayout.setBackgroundColor(Color.WHITE);
        this.menu.latestReviewLayout.setBackgroundColor(Color.WHITE);
        this.menu.newLayout.setBackgroundColor(Color.WHITE);
        this.menu.featuredProductLayout.setBackgroundColor(Color.WHITE);
        this.menu.topJuiceLayout.setBackgroundColor(Color.WHITE);
        this.menu.grimmGreenLayout.setBackgroundColor(Color.WHITE);
        this.menu.juiceFinderLayout.setBackgroundColor(Color.WHITE);
        this.menu.buildGuideLayout.setBackgroundColor(Color.WHITE);
        this.menu.vapeNewsLayout.setBackgroundColor(Color.WHITE);
        this.menu.vapeWikiLayout.setBackgroundColor(Color.WHITE);
        this.menu.tutorialLayout.setBackgroundColor(Color.WHITE);
        this.menu.forRetailerLayout.setBackgroundColor(Color.WHITE);
        this.menu.facebookLayout.setBackgroundColor(Color.WHITE);
        this.menu.vapeSwagLayout.setBackgroundColor(Color.WHITE);
        this.menu.prefferedLayout.setBackgroundColor(Color.WHITE);
        // The icons go back to their normal drawables. The buildGuideImage reset here undoes the
        // build_guide_inactive icon that BuildGuideClickListener sets.
        this.menu.homeImage.setBackgroundResource(R.drawable.home);
        this.menu.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
        this.menu.notesImage.setBackgroundResource(R.drawable.my_notes);
        this.menu.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
        this.menu.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
        this.menu.logoutImage.setBackgroundResource(R.drawable.log_out);
        this.menu.newImage.setBackgroundResource(R.drawable.new_product);
        this.menu.featuredProductImage.setBackgroundResource(R.drawable.featured);
        this.menu.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
        this.menu.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
        this.menu.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
        this.menu.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
        this.menu.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
        this.menu.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
        this.menu.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
        this.menu.tutorialImage.setBackgroundResource(R.drawable.tutorial);
        this.menu.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
        this.menu.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
        this.menu.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menu.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
        // Unselected text uses the colour parsed from "#37a5af", and the selected row uses white.
        // Changing the palette means changing both literals in every listener.
        this.menu.homeText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.newText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.facebookText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.logoutText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.notesText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.prefferedText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
        // The staff, store info and notification rows are reset as icon, background and text
        // together.
        this.menu.staffSpecialImage.setBackgroundResource(R.drawable.special);
        this.menu.staffSpecialLayout.setBackgroundColor(Color.WHITE);
        this.menu.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
        this.menu.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menu.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
        this.menu.storeInfoLayout.setBackgroundColor(Color.WHITE);
        this.menu.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // The social and website rows have no icon change here; only their background and text
        // colour are reset.
        this.menu.twitterLayout.setBackgroundColor(Color.WHITE);
        this.menu.twitterText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.instagramLayout.setBackgroundColor(Color.WHITE);
        this.menu.instagramText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.websiteLayout.setBackgroundColor(Color.WHITE);
        this.menu.websiteText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.followUsLayout.setBackgroundColor(Color.WHITE);
        this.menu.followUsText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
        this.menu.notificationLayout.setBackgroundColor(Color.WHITE);
        this.menu.notificationText.setTextColor(Color.parseColor("#37a5af"));
        // No extras are added; JuiceBoxItems opens with only the Context and the target class. The
        // menu repaint has already been done before the new activity is launched.
        Intent intent = new Intent(this.menu, JuiceBoxItems.class);
        this.menu.startActivity(intent);
    }
}
