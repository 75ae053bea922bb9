package com.ixtefen.localvape.brand;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.imageviewer.ShowImage;
import com.ixtefen.localvape.mods.ModReviewModel;
import com.ixtefen.localvape.notepad.NotePad;
import com.ixtefen.localvape.review.LeaveReviewDetail;
import com.ixtefen.localvape.review.UserReviewData;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One juice flavour, named by the "brandidd" and "typeidd" extras: its details, the favourite
 * icon, and the screens that take its ids (edit description, leave a review, its reviews, a note,
 * its image, the shops near the device that carry its brand). "way" names the section it was
 * opened from and is handed on.
 */
public class TypeActivity extends Activity {

	Dialog dialog;
	ImageView favIcon, typeImage;
	/** The flavour's fields as the details request answers them. */
	HashMap<String, String> details = new HashMap<String, String>();
	/** The details last shown: AddFavouriteTask empties details before its request. */
	HashMap<String, String> shownDetails = details;
	/** The date sent with the last favourite request. */
	String pendingName;
	String typeId, brandId, userId, typeName, way;
	/** The flavour's average review rating, sent as the favourite's rating. */
	String lastSource = "0";
	/** This flavour's reviews, as ModReviewModel parcels for UserReviewData. */
	ArrayList<ModReviewModel> reviews = new ArrayList<ModReviewModel>();
	/** The user's note on this flavour, or "not found notes". */
	String noteText = "not found notes";
	SharedPreferences prefs;
	TextView nameText, brandText, descriptionText, pgVgText, nicotineText, profileText, ratingText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.juicetypedetail);

		Intent intent = getIntent();
		brandId = intent.getStringExtra("brandidd");
		typeId = intent.getStringExtra("typeidd");
		typeName = intent.getStringExtra("typename");
		way = intent.getStringExtra("way");
		// ShowImage and UserReviewData call equals on "way"; some callers send none.
		if (way == null) {
			way = "brands";
		}
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId = prefs.getString("userid", "user id not exist");

		nameText = (TextView) findViewById(R.id.texttypename);
		brandText = (TextView) findViewById(R.id.textbrandname);
		descriptionText = (TextView) findViewById(R.id.textdescription);
		pgVgText = (TextView) findViewById(R.id.textpgvg);
		nicotineText = (TextView) findViewById(R.id.textnicotine);
		profileText = (TextView) findViewById(R.id.textprofiles);
		ratingText = (TextView) findViewById(R.id.textrating);
		nameText.setText(typeName);

		favIcon = (ImageView) findViewById(R.id.imagefav);
		favIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (NetworkUtil.isNetworkAvailable(TypeActivity.this)) {
					new AddFavouriteTask(TypeActivity.this).execute();
				} else {
					NetworkUtil.showNetworkError(TypeActivity.this);
				}
			}
		});

		typeImage = (ImageView) findViewById(R.id.imagetype);
		typeImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TypeActivity.this, ShowImage.class);
				i.putExtra("Image", shownDetails.get("image_url"));
				i.putExtra("titlename", shownDetails.get("type_name"));
				i.putExtra("way", way);
				startActivity(i);
			}
		});

		findViewById(R.id.textedit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TypeActivity.this, EditJuiceDescription.class);
				i.putExtra("details", shownDetails);
				startActivity(i);
			}
		});

		findViewById(R.id.textleavereview).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TypeActivity.this, LeaveReviewDetail.class);
				i.putExtra("user_id", userId);
				i.putExtra("brand_id", brandId);
				i.putExtra("type_id", typeId);
				i.putExtra("whichtype", "juice");
				startActivity(i);
			}
		});

		findViewById(R.id.textreviews).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TypeActivity.this, UserReviewData.class);
				i.putParcelableArrayListExtra("reviews", reviews);
				i.putExtra("brandname", shownDetails.get("brand_name"));
				i.putExtra("flavor", shownDetails.get("type_name"));
				i.putExtra("way", way);
				startActivity(i);
			}
		});

		findViewById(R.id.textnotes).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TypeActivity.this, NotePad.class);
				i.putExtra("notesstatus", noteText);
				i.putExtra("user_id", userId);
				i.putExtra("brand_id", brandId);
				i.putExtra("type_id", typeId);
				i.putExtra("whichtype", "juice");
				i.putExtra("flavor", shownDetails.get("type_name"));
				i.putExtra("brandname", shownDetails.get("brand_name"));
				startActivity(i);
			}
		});

		findViewById(R.id.textfindnearme).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TypeActivity.this, BookingAvailablity.class);
				i.putExtra("brandid", brandId);
				i.putExtra("type", "juice");
				startActivity(i);
			}
		});
	}

	/**
	 * Reloads the details on every resume, so an edit, a review or a note made meanwhile shows up.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (NetworkUtil.isNetworkAvailable(this)) {
			new FavouriteRefreshTask(this).execute();
		} else {
			NetworkUtil.showNetworkError(this);
			finish();
		}
	}

	/**
	 * Shows the loaded details, the favourite state and the average rating.
	 */
	final void showDetails() {
		shownDetails = details;
		nameText.setText(details.get("type_name"));
		brandText.setText(details.get("brand_name"));
		descriptionText.setText(details.get("juice_description"));
		pgVgText.setText(getString(R.string.juice_pgvg, details.get("pg_vg")));
		nicotineText.setText(getString(R.string.juice_nicotine, details.get("nic_levels")));
		profileText.setText(getString(R.string.juice_profiles, details.get("flavor_profile_1"),
				details.get("flavor_profile_2"), details.get("flavor_profile_3")));
		ratingText.setText(getString(R.string.juice_rating, lastSource, reviews.size()));
		favIcon.setImageResource("yes".equals(details.get("favourite")) ? R.drawable.fav_active
				: R.drawable.fav_inactive);
		String image = details.get("image_url");
		if (image != null && !image.equals("")) {
			Picasso.with(this).load(ImageUrls.resolve(image)).fit().centerCrop().into(typeImage);
		} else {
			typeImage.setImageResource(R.drawable.noimage);
		}
	}
}
