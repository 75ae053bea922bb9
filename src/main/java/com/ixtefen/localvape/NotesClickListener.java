/*
 * Handles a tap on the notes row of the MenuOption side menu. It shows that row as selected,
 * resets the other rows it names to white backgrounds, their normal icons and the unselected text
 * colour, then opens NoteTypes. It does not read the clicked view at all; it works only on the
 * view fields of the MenuOption passed in, which the other row listeners also write. The last
 * click therefore decides how the menu looks, as long as every listener leaves out its own row and
 * resets the others.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.viewnotes.NoteTypes;

/**
 * The clicked View argument is ignored, so this listener gives the same result whichever view it
 * is attached to.
 */
final class NotesClickListener implements View.OnClickListener {
    /**
     * The MenuOption whose fields hold the menu views. It is also the Context for the Intent that
     * starts the next screen.
     */
    final MenuOption menu;

    /**
     * Only stores the activity; the views are looked up through it each time onClick runs, so they
     * must be set by then.
     */
    NotesClickListener(MenuOption option) {
        menu = option;
    }

    @Override
    public final void onClick(View view) {
        // Selection is shown by the my_notes_inactive icon, the selectorss_bg drawable and white
        // text. The notes views are missing from every reset list below; putting notesLayout there
        // would replace the drawable with a white colour at once.
        this.menu.notesImage.setBackgroundResource(R.drawable.my_notes_inactive);
        this.menu.notesLayout.setBackgroundResource(R.drawable.selectorss_bg);
        this.menu.notesText.setTextColor(Color.parseColor("#ffffff"));
        // This clears the selector drawable from
        // any row highlighted earlier.
        this.menu.homeLayout.setBackgroundColor(Color.WHITE);
        this.menu.ohmsLawLayout.setBackgroundColor(Color.WHITE);
        this.menu.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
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
        // This restores the normal icon of each row listed, which undoes the icon a sibling
        // listener sets on its own row when that row is selected.
        this.menu.homeImage.setBackgroundResource(R.drawable.home);
        this.menu.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
        this.menu.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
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
        // The same unselected colour string is parsed again for each text view; it is a fixed
        // literal, so parseColor always succeeds.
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
        this.menu.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.prefferedText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
        // The staff, store info and notification rows are handled here as groups of icon,
        // background and text.
        this.menu.staffSpecialImage.setBackgroundResource(R.drawable.special);
        this.menu.staffSpecialLayout.setBackgroundColor(Color.WHITE);
        this.menu.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
        this.menu.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menu.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
        this.menu.storeInfoLayout.setBackgroundColor(Color.WHITE);
        this.menu.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // The twitter, instagram, website and follow-us rows have no icon reset in this method,
        // only background and text.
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
        // NoteTypes is started without any extras, after all the menu views have been updated.
        Intent intent = new Intent(this.menu, NoteTypes.class);
        this.menu.startActivity(intent);
    }
}
