/*
 * Marks the Juice Finder row of the MenuOption side menu as selected and then, when a network is
 * available, starts a JuiceFinderTask. onClick highlights this row's icon, background and label,
 * then resets every other row to a white background, default icon and teal (#37a5af) label. The
 * views are fields of the shared MenuOption, which the other row listeners restyle in the same
 * way. The highlight is applied before the connectivity check, so it stays even when the task is
 * not started.
 */
package com.ixtefen.localvape;

import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.juicefinder.JuiceFinderTask;
import com.ixtefen.localvape.util1.NetworkUtil;

final class JuiceFinderClickListener implements View.OnClickListener {
	/**
	 * Menu screen whose views are restyled and which is passed as the Context for the network
	 * check, the error display and the task.
	 */
	final MenuOption menu;

	JuiceFinderClickListener(MenuOption option) {
		this.menu = option;
	}

	/**
	 * The clicked View is ignored; every effect goes through menu, so the same instance could
	 * serve several views.
	 */
	@Override
	public final void onClick(View v) {
		// The selected icon uses juice_finder_inactive, while the other listeners reset this row
		// to juice_finder. That pair of drawables is what tells selected from unselected.
		this.menu.juiceFinderImage
				.setBackgroundResource(R.drawable.juice_finder_inactive);

		// A drawable resource marks the selected row. The other rows get a plain colour, which
		// replaces whatever drawable they held.
		this.menu.juiceFinderLayout
				.setBackgroundResource(R.drawable.selectorss_bg);
		this.menu.juiceFinderText.setTextColor(Color.parseColor("#ffffff"));
		
		// The reset list covers all rows except Juice Finder itself; leaving it out is what keeps
		// the highlight set above from being undone.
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
		this.menu.grimmGreenLayout.setBackgroundColor(Color.WHITE);
		this.menu.buildGuideLayout.setBackgroundColor(Color.WHITE);
		this.menu.ohmsLawLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeNewsLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeWikiLayout.setBackgroundColor(Color.WHITE);
		this.menu.tutorialLayout.setBackgroundColor(Color.WHITE);
		this.menu.forRetailerLayout.setBackgroundColor(Color.WHITE);
		this.menu.facebookLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeSwagLayout.setBackgroundColor(Color.WHITE);
		this.menu.prefferedLayout.setBackgroundColor(Color.WHITE);
		
		// The Grimm Green row is put back with grim_green_inactive here, matching the unselected
		// drawable the other listeners use for it.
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
		this.menu.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
		this.menu.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
		this.menu.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
		this.menu.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
		this.menu.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
		this.menu.tutorialImage.setBackgroundResource(R.drawable.tutorial);
		this.menu.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
		this.menu.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
		this.menu.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
		this.menu.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
		
		// Each call parses the same hex string, giving one fixed teal int for all unselected
		// labels.
		this.menu.homeText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.newText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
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
		
		// The staff, store info and notification rows each get icon, background and text reset.
		// The social and website rows below have only background and text.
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

		// The check runs after the restyling. With no network, only the error is shown and no task
		// starts. Otherwise a new JuiceFinderTask is built per click and executed with an empty
		// Void array, so it takes no input parameters.
		if (!NetworkUtil.isNetworkAvailable(this.menu)) {
			NetworkUtil.showNetworkError(this.menu);
		} else {
			(new JuiceFinderTask(this.menu)).execute( new Void[0]);
		}
	}
}
