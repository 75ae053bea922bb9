/*
 * Handles a tap on the website entry of the MenuOption menu. It gives that entry the selector
 * background, the website_active icon and white text, and resets the other entries it lists to
 * white backgrounds, idle icons and the shared hex text colour. It then walks menuOption.list and,
 * for each map, either opens BuildGuide with the "website_url" value or shows a "Link not
 * available" dialog kept in menuOption.dialog. WebsiteDialogOkListener, constructed with this
 * listener, closes that dialog.
 */
package com.ixtefen.localvape;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.localvape.buildguide.BuildGuide;

import java.util.HashMap;

final class WebsiteClickListener implements View.OnClickListener {
	/**
	 * Read by WebsiteDialogOkListener to reach menuOption.dialog.
	 */
	final MenuOption menuOption;

	/**
	 * The MenuOption's menu views and list must be initialised before the first click, as none of
	 * them are null-checked.
	 */
	WebsiteClickListener(MenuOption h) {
		menuOption = h;
	}

	/**
	 * Restyling always happens first, so the website entry is highlighted whether a link opens, a
	 * dialog shows, or nothing follows.
	 */
	@Override
	public final void onClick(View v) {
		// The selector drawable on this layout stays until another listener resets it with a plain
		// white background.
		menuOption.websiteLayout.setBackgroundResource(R.drawable.selectorss_bg);
		menuOption.websiteImage.setBackgroundResource(R.drawable.website_active);
		menuOption.websiteText.setTextColor(Color.WHITE);

		// Setting a plain colour replaces any selector drawable from an earlier selection, which
		// removes the old highlight.
		menuOption.homeLayout.setBackgroundColor(Color.WHITE);
		menuOption.ohmsLawLayout.setBackgroundColor(Color.WHITE);
		menuOption.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
		menuOption.notesLayout.setBackgroundColor(Color.WHITE);
		menuOption.myWishlistLayout.setBackgroundColor(Color.WHITE);
		menuOption.logoutLayout.setBackgroundColor(Color.WHITE);
		menuOption.latestReviewLayout.setBackgroundColor(Color.WHITE);
		menuOption.newLayout.setBackgroundColor(Color.WHITE);
		menuOption.featuredProductLayout.setBackgroundColor(Color.WHITE);
		menuOption.topJuiceLayout.setBackgroundColor(Color.WHITE);
		menuOption.grimmGreenLayout.setBackgroundColor(Color.WHITE);
		menuOption.juiceFinderLayout.setBackgroundColor(Color.WHITE);
		menuOption.buildGuideLayout.setBackgroundColor(Color.WHITE);
		menuOption.myFavouriteLayout.setBackgroundColor(Color.WHITE);
		menuOption.vapeNewsLayout.setBackgroundColor(Color.WHITE);
		menuOption.vapeWikiLayout.setBackgroundColor(Color.WHITE);
		menuOption.tutorialLayout.setBackgroundColor(Color.WHITE);
		menuOption.vapeSwagLayout.setBackgroundColor(Color.WHITE);
		menuOption.forRetailerLayout.setBackgroundColor(Color.WHITE);
		menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);

		menuOption.homeImage.setBackgroundResource(R.drawable.home);
		menuOption.latestReviewImage
				.setBackgroundResource(R.drawable.latest_reviews);
		menuOption.myJuiceBoxImage
				.setBackgroundResource(R.drawable.juice_box);
		menuOption.notesImage.setBackgroundResource(R.drawable.my_notes);
		menuOption.myWishlistImage
				.setBackgroundResource(R.drawable.wish_listmenu);
		menuOption.myFavouriteImage
				.setBackgroundResource(R.drawable.my_fav);
		menuOption.logoutImage
				.setBackgroundResource(R.drawable.log_out);
		menuOption.newImage
				.setBackgroundResource(R.drawable.new_product);
		menuOption.featuredProductImage
				.setBackgroundResource(R.drawable.featured);
		menuOption.topTenJuiceImage
				.setBackgroundResource(R.drawable.top_ten_juices);
		menuOption.grimmGreenImage
				.setBackgroundResource(R.drawable.grim_green_inactive);
		menuOption.juiceFinderImage
				.setBackgroundResource(R.drawable.juice_finder);
		menuOption.buildGuideImage
				.setBackgroundResource(R.drawable.build_guide);
		menuOption.ohmsLawImage
				.setBackgroundResource(R.drawable.ohms);
		menuOption.vapeNewsImage
				.setBackgroundResource(R.drawable.news_videos);
		menuOption.vapeWikiImage
				.setBackgroundResource(R.drawable.vape_wiki);
		menuOption.tutorialImage
				.setBackgroundResource(R.drawable.tutorial);
		menuOption.forRetailerImage
				.setBackgroundResource(R.drawable.for_retailer);
		menuOption.vapeSwagImage
				.setBackgroundResource(R.drawable.vape_boss_swag);
		menuOption.prefferedImage
				.setBackgroundResource(R.drawable.preffered_shop);

		menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.latestReviewText.setTextColor(Color
				.parseColor("#37a5af"));
		menuOption.newText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.featuredProductText.setTextColor(Color
				.parseColor("#37a5af"));
		menuOption.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myJuiceBoxText.setTextColor(Color
				.parseColor("#37a5af"));
		menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myWishlistText.setTextColor(Color
				.parseColor("#37a5af"));
		menuOption.prefferedText
				.setTextColor(Color.parseColor("#37a5af"));
		menuOption.forRetailerText
				.setTextColor(Color.parseColor("#37a5af"));

		menuOption.staffSpecialImage.setBackgroundResource(R.drawable.special);
		menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));

		menuOption.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
		menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
		menuOption.storeInfoLayout.setBackgroundColor(Color.WHITE);
		menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
		// The Twitter, Instagram and follow-us entries get only their background and text reset.
		// The Facebook entry is not touched by this listener.
		menuOption.twitterLayout.setBackgroundColor(Color.WHITE);
		menuOption.twitterText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.instagramLayout.setBackgroundColor(Color.WHITE);
		menuOption.instagramText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.followUsLayout.setBackgroundColor(Color.WHITE);
		menuOption.followUsText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
		menuOption.notificationLayout.setBackgroundColor(Color.WHITE);
		menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
	

		boolean flag;
		// When app.getItems() is empty, the loop over menuOption.list is skipped entirely,
		// whatever list contains.
		if (menuOption.app.getItems().size() > 0) {
			// Maps are handled one by one with no break, so a list holding a website URL and an
			// empty one both opens BuildGuide and shows a dialog.
			for (int i = 0; i < menuOption.list.size(); i++) {
				flag = false;

				// A missing "website_url" key yields null and a NullPointerException at length().
				// The test ignores whitespace, so "  " counts as present and is passed on trimmed
				// to "".
				if (((String) ((HashMap) menuOption.list.get(i)).get("website_url"))
						.length() <= 0) {
					flag = false;
				} else {
					flag = true;
				}
				if (flag) {

					Intent inte = new Intent(menuOption, BuildGuide.class);
					inte.putExtra("linkurls",
							((HashMap) menuOption.list.get(i)).get("website_url").toString()
									.trim());
					// Unlike the Instagram and Twitter listeners, "source" is set to an empty
					// string here rather than a name.
					inte.putExtra("source", "");
					inte.putExtra("way", "more");
					menuOption.startActivity(inte);

				} else {

					// Each map without a URL builds a new Dialog and overwrites menuOption.dialog,
					// so only the last stored dialog is reachable for dismissal.
					menuOption.dialog = new Dialog(menuOption, android.R.style.Theme_Translucent_NoTitleBar);
					menuOption.dialog.setContentView(R.layout.add_detail_dialog);
					// add_detail_dialog must provide ids ok and detailtext; a missing view returns
					// null and the next call throws.
					TextView ok = (TextView) menuOption.dialog
							.findViewById(R.id.ok);

					TextView detailtext = (TextView) menuOption.dialog
							.findViewById(R.id.detailtext);
					detailtext.setText("Link not available");
					// The OK handler gets this listener and looks up menuOption.dialog when the
					// button is tapped.
					ok.setOnClickListener(new WebsiteDialogOkListener(this));

					menuOption.dialog.show();
				}

			}

		}

	}

}
