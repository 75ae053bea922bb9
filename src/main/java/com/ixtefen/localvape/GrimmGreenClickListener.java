/*
 * Marks the Grimm Green row of the MenuOption side menu as selected and then opens BuildGuide on a
 * channel link. onClick first gives the Grimm Green row its highlighted background, icon and white
 * label. It then puts every other row back to its plain look: white background, default icon and
 * teal (#37a5af) label. All of this state lives in view fields of the MenuOption held in menu. The
 * sibling row listeners restyle those same fields, so the row clicked last is the one left
 * highlighted.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.buildguide.BuildGuide;

final class GrimmGreenClickListener implements View.OnClickListener {
	/**
	 * The menu screen shared with the other row listeners. Its views are restyled here, and it is
	 * also the Context for the Intent and the receiver of startActivity.
	 */
	final MenuOption menu;

	GrimmGreenClickListener(MenuOption option) {
		this.menu = option;
	}

	/**
	 * Runs on the UI thread for each click. The View argument is never read, so the listener
	 * behaves the same whichever view it is attached to.
	 */
	@Override
	public final void onClick(View v) {
		// The selected row is styled first. Its own layout, image and text are absent from the
		// reset lists below, so nothing later in this method overwrites the highlight.
		this.menu.grimmGreenImage
				.setBackgroundResource(R.drawable.grim_green_active);
		this.menu.grimmGreenLayout
				.setBackgroundResource(R.drawable.selectorss_bg);
		this.menu.grimmGreenText.setTextColor(Color.parseColor("#ffffff"));
		
		// setBackgroundColor replaces the layout's whole background drawable, which clears any
		// selectorss_bg highlight left on another row by an earlier click.
		this.menu.homeLayout.setBackgroundColor(Color.WHITE);
		this.menu.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
		this.menu.notesLayout.setBackgroundColor(Color.WHITE);
		this.menu.myWishlistLayout.setBackgroundColor(Color.WHITE);
		this.menu.myFavouriteLayout.setBackgroundColor(Color.WHITE);
		this.menu.logoutLayout.setBackgroundColor(Color.WHITE);
		this.menu.latestReviewLayout.setBackgroundColor(Color.WHITE);
		this.menu.newLayout.setBackgroundColor(Color.WHITE);
		this.menu.featuredProductLayout.setBackgroundColor(Color.WHITE);
		this.menu.topJuiceLayout.setBackgroundColor(Color.WHITE);
		this.menu.juiceFinderLayout.setBackgroundColor(Color.WHITE);
		this.menu.buildGuideLayout.setBackgroundColor(Color.WHITE);
		this.menu.ohmsLawLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeNewsLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeWikiLayout.setBackgroundColor(Color.WHITE);
		this.menu.tutorialLayout.setBackgroundColor(Color.WHITE);
		this.menu.forRetailerLayout.setBackgroundColor(Color.WHITE);
		this.menu.facebookLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeSwagLayout.setBackgroundColor(Color.WHITE);
		this.menu.prefferedLayout.setBackgroundColor(Color.WHITE);
		
		// Default icons for every other row that has one. The twitter, instagram, website and
		// followUs rows have no image field touched here, only background and text.
		this.menu.homeImage.setBackgroundResource(R.drawable.home);
		this.menu.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
		this.menu.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		this.menu.notesImage.setBackgroundResource(R.drawable.my_notes);
		this.menu.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
		this.menu.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		this.menu.logoutImage.setBackgroundResource(R.drawable.log_out);
		this.menu.newImage.setBackgroundResource(R.drawable.new_product);
		this.menu.featuredProductImage.setBackgroundResource(R.drawable.featured);
		this.menu.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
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
		
		// Color.parseColor parses the string again on each call and returns the same int every
		// time; a malformed string would throw IllegalArgumentException only at click time.
		this.menu.homeText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.newText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.tutorialText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.facebookText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.logoutText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.notesText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.prefferedText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		
		// The staff, store info and notification rows are reset as icon, background and text
		// triples, kept apart from the bulk lists above.
		this.menu.staffSpecialImage.setBackgroundResource(R.drawable.special);
		this.menu.staffSpecialLayout.setBackgroundColor(Color.WHITE);
		this.menu.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
		this.menu.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		this.menu.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
		this.menu.storeInfoLayout.setBackgroundColor(Color.WHITE);
		this.menu.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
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
		
		// Channel address passed to BuildGuide as its link extra instead of a local guide.
		String youtubeURL = "https://www.youtube.com/user/GrimmGreen";
		// The extras travel as strings under the keys linkurls, source and way. Renaming any key
		// here needs the same change where BuildGuide reads it.
		Intent intent = new Intent(this.menu, BuildGuide.class);
		intent.putExtra("linkurls", youtubeURL);
		intent.putExtra("source", "Grimm Green");
		intent.putExtra("way", "more");
		// Called after all restyling, so the menu already shows Grimm Green as selected once the
		// user comes back from BuildGuide.
		this.menu.startActivity(intent);
	}
}
