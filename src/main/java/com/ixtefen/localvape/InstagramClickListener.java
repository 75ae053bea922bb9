/*
 * Handles a tap on the Instagram entry of the MenuOption menu by highlighting that entry,
 * repainting the other entries it lists in their idle look, and then acting on each map in
 * menuOption.list. For each map, it opens BuildGuide with that map's "instgram_url", or shows a
 * "Link not available" dialog when the value is empty. MenuOption holds every view touched here
 * and serves as the Context for the Intent and the Dialog. The dialog is kept in menuOption.dialog
 * so that InstagramDialogOkListener can later dismiss it.
 */
package com.ixtefen.localvape;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.localvape.buildguide.BuildGuide;

import java.util.HashMap;

final class InstagramClickListener implements View.OnClickListener {
	/**
	 * Left package-visible so InstagramDialogOkListener can reach menuOption.dialog through this
	 * listener.
	 */
	final MenuOption menuOption;

	/**
	 * The menu views and list must already be set on the MenuOption before a click arrives, since
	 * onClick dereferences them without null checks.
	 */
	InstagramClickListener(MenuOption h) {
		menuOption = h;
	}

	/**
	 * The menu is restyled before the link data is read, so the highlight changes even when a
	 * dialog is shown or nothing is navigated.
	 */
	@Override
	public final void onClick(View v) {
		// The selected entry gets the selector drawable and white text; its icon is not changed
		// here.
		menuOption.instagramLayout.setBackgroundResource(R.drawable.selectorss_bg);
		menuOption.instagramText.setTextColor(Color.WHITE);

		// A plain white background replaces any selector drawable left by an earlier selection,
		// which is how the previous highlight is cleared.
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

		// The idle text colour is parsed from the same hex string on every call, so changing it
		// means editing each of these lines.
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

		// The website, Twitter and follow-us entries further down get only their background and
		// text reset, not an icon.
		menuOption.staffSpecialImage.setBackgroundResource(R.drawable.special);
		menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));

		menuOption.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
		menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
		menuOption.storeInfoLayout.setBackgroundColor(Color.WHITE);
		menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.websiteLayout.setBackgroundColor(Color.WHITE);
		menuOption.websiteText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.twitterLayout.setBackgroundColor(Color.WHITE);
		menuOption.twitterText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.followUsLayout.setBackgroundColor(Color.WHITE);
		menuOption.followUsText.setTextColor(Color.parseColor("#37a5af"));
		
		
		menuOption.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
		menuOption.facebookLayout.setBackgroundColor(Color.WHITE);
		menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
		menuOption.notificationLayout.setBackgroundColor(Color.WHITE);
		menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
		
		boolean flag;
		// The guard checks app.getItems(), while the loop walks menuOption.list, so an empty
		// getItems() skips all navigation even if list has entries.
		if (menuOption.app.getItems().size() > 0) {
			// Each map is handled on its own. For example, three maps of which two have URLs start
			// two BuildGuide activities and show one dialog.
			for (int i = 0; i < menuOption.list.size(); i++) {
				flag = false;

				// The value is cast to String before its length is read, so a missing key throws
				// NullPointerException. Length is checked before trimming, so "  " (length 2)
				// passes and is sent as an empty string.
				if (((String) ((HashMap) menuOption.list.get(i)).get("instgram_url"))
						.length() <= 0) {
					flag = false;
				} else {
					flag = true;
				}
				if (flag) {

					// BuildGuide receives the trimmed URL under "linkurls", together with fixed
					// "source" and "way" extras.
					Intent inte = new Intent(menuOption, BuildGuide.class);
					inte.putExtra("linkurls",
							((HashMap) menuOption.list.get(i)).get("instgram_url").toString()
									.trim());
					inte.putExtra("source", "Instagram");
					inte.putExtra("way", "more");
					menuOption.startActivity(inte);

				} else {

					// Each new Dialog overwrites menuOption.dialog, so the OK button dismisses
					// whichever dialog the field holds when it is tapped.
					menuOption.dialog = new Dialog(menuOption, android.R.style.Theme_Translucent_NoTitleBar);
					// The add_detail_dialog layout must contain ids ok and detailtext; otherwise
					// findViewById returns null and the next calls throw.
					menuOption.dialog.setContentView(R.layout.add_detail_dialog);
					TextView ok = (TextView) menuOption.dialog
							.findViewById(R.id.ok);

					TextView detailtext = (TextView) menuOption.dialog
							.findViewById(R.id.detailtext);
					detailtext.setText("Link not available");
					ok.setOnClickListener(new InstagramDialogOkListener(this));

					menuOption.dialog.show();
				}

			}

		}

	}

}
