package com.ixtefen.localvape.mods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.imageviewer.ShowImage;
import com.ixtefen.localvape.notepad.NotePad;
import com.ixtefen.localvape.review.ReviewModsAtomizer;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

/**
 * One mod colour: its brand, picture, price, description and review links, with favourite, wish
 * list, edit, its reviews, leave a review, a note and the shops near me that carry it. The
 * details, reviews and the user's note are reloaded by RefreshModDescriptionTask on every resume.
 */
public class ModColorDescription extends Activity {
	/**
	 * What the screen shows as the API names it, the prefix of the extras it is opened with and
	 * of those it gives its review list, its detail task, and its edit and review screens:
	 * AtomizerColorDescription sets the atomizer's.
	 */
	protected String kind = "mods", extraPrefix = "", reviewExtraPrefix = "mod", detailTask = "getmodsdetail";
	protected Class<?> editScreen = EditModDescription.class, reviewScreen = UserModsReviewData.class;
	String brandId, typeId, typeName, way, userId;
	/**
	 * The colour's average review rating, sent as the rating of a favourite.
	 */
	String mediaId = "0";
	String brandName = "", imageUrl = "", description = "", blogReview1 = "", blogReview2 = "",
			videoReview1 = "", videoReview2 = "", blogReview1Text = "", blogReview2Text = "",
			videoReview1Text = "", videoReview2Text = "";
	/**
	 * The user's note on this colour, or NotePad's "not found notes" when there is none.
	 */
	String notes = "not found notes";
	ArrayList<ModReviewModel> reviews = new ArrayList<ModReviewModel>();
	SharedPreferences prefs;
	Dialog dialog;
	ImageView favoriteIcon, wishlistIcon, productImage;
	TextView titleText, nameText, priceText, descriptionText, linksText, reviewsButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colordescription);
		Intent intent = getIntent();
		brandId = intent.getStringExtra(extraPrefix + "brandidd");
		typeId = intent.getStringExtra(extraPrefix + "typeidd");
		typeName = intent.getStringExtra(extraPrefix + "typename");
		way = intent.getStringExtra("way");
		// The review screens open this one without "way", and the screens it starts need one.
		if (way == null)
			way = "brands";
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId = prefs.getString("userid", "user id not exist");

		titleText = (TextView) findViewById(R.id.titlename);
		nameText = (TextView) findViewById(R.id.colorname);
		productImage = (ImageView) findViewById(R.id.imageproduct);
		priceText = (TextView) findViewById(R.id.pricetext);
		descriptionText = (TextView) findViewById(R.id.descriptiontext);
		linksText = (TextView) findViewById(R.id.reviewlinks);
		favoriteIcon = (ImageView) findViewById(R.id.favicon);
		wishlistIcon = (ImageView) findViewById(R.id.wishlisticon);
		reviewsButton = (TextView) findViewById(R.id.reviewsbutton);
		nameText.setText(typeName);

		favoriteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetworkUtil.isNetworkAvailable(ModColorDescription.this)) {
					new AddFavouriteTask(ModColorDescription.this).execute();
				} else {
					NetworkUtil.showNetworkError(ModColorDescription.this);
				}
			}
		});
		wishlistIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NetworkUtil.isNetworkAvailable(ModColorDescription.this)) {
					new AddWishlistTask(ModColorDescription.this).execute();
				} else {
					NetworkUtil.showNetworkError(ModColorDescription.this);
				}
			}
		});
		productImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ModColorDescription.this, ShowImage.class);
				i.putExtra("Image", imageUrl);
				i.putExtra("titlename", typeName);
				i.putExtra("way", way);
				startActivity(i);
			}
		});
		findViewById(R.id.editbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ModColorDescription.this, editScreen);
				i.putExtra("brand_id", brandId);
				i.putExtra("type_id", typeId);
				i.putExtra("description", description);
				i.putExtra("blog_review_1", blogReview1);
				i.putExtra("blog_review_2", blogReview2);
				i.putExtra("video_review_1", videoReview1);
				i.putExtra("video_review_2", videoReview2);
				i.putExtra("blog_review_1_text", blogReview1Text);
				i.putExtra("blog_review_2_text", blogReview2Text);
				i.putExtra("video_review_1_text", videoReview1Text);
				i.putExtra("video_review_2_text", videoReview2Text);
				startActivity(i);
			}
		});
		reviewsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ModColorDescription.this, reviewScreen);
				i.putParcelableArrayListExtra("reviews", reviews);
				i.putExtra(reviewExtraPrefix + "name", typeName);
				i.putExtra(reviewExtraPrefix + "brand", brandName);
				i.putExtra("way", way);
				startActivity(i);
			}
		});
		findViewById(R.id.leavereviewbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ModColorDescription.this, ReviewModsAtomizer.class);
				i.putExtra("user_id", userId);
				i.putExtra("brand_id", brandId);
				i.putExtra("type_id", typeId);
				i.putExtra("whichtype", kind);
				startActivity(i);
			}
		});
		findViewById(R.id.notebutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ModColorDescription.this, NotePad.class);
				i.putExtra("notesstatus", notes);
				i.putExtra("user_id", userId);
				i.putExtra("brand_id", brandId);
				i.putExtra("type_id", typeId);
				i.putExtra("whichtype", kind);
				i.putExtra("flavor", typeName);
				i.putExtra("brandname", brandName);
				startActivity(i);
			}
		});
		findViewById(R.id.shopsbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ModColorDescription.this, BookingAvailablity.class);
				i.putExtra("brandid", brandId);
				i.putExtra("type", kind);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (NetworkUtil.isNetworkAvailable(this)) {
			new RefreshModDescriptionTask(this).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}
}
