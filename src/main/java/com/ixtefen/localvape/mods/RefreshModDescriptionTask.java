/*
 * Runs three fetches one after another on a background thread (details, ratings, the user's notes)
 * and applies each response in its own try block on the UI thread. A failure in one block does not
 * stop the later ones.
 */
package com.ixtefen.localvape.mods;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reloads a ModColorDescription (or AtomizerColorDescription): the colour's details, its reviews and the user's note on it.
 */
final class RefreshModDescriptionTask extends AsyncTask {
	ProgressDialog progressDialog;
	String detailText = "", reviewsText = "", notesText = "";
	String customId;
	final ModColorDescription activity;

	RefreshModDescriptionTask(ModColorDescription activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// This request sends customId as user_id, while the notes request sends activity.userId as
		// user_id and customId as custom_id.
		detailText = NetworkUtil.fetch(ApiConfig.baseUrl + "task=" + activity.detailTask + "&brand_id=" + activity.brandId + "&type_id=" + activity.typeId + "&user_id=" + customId);
		reviewsText = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getrating&type=" + activity.kind + "&brand_id=" + activity.brandId + "&type_id=" + activity.typeId);
		notesText = NetworkUtil.fetch(ApiConfig.baseUrl + "task=viewnote&type=" + activity.kind + "&user_id=" + activity.userId + "&custom_id=" + customId);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Dismissed before any parsing, so the dialog closes even when all three blocks fail.
		progressDialog.dismiss();
		try {
			// getString throws on any missing key, so fields assigned before that key keep their
			// new values and the rest keep the old ones.
			JSONObject detail = new JSONObject(detailText);
			activity.brandName = detail.getString("brand_name");
			activity.typeName = detail.getString("type_name");
			activity.imageUrl = detail.getString("image_url");
			activity.description = detail.getString("description");
			activity.blogReview1 = detail.getString("blog_review_1");
			activity.blogReview2 = detail.getString("blog_review_2");
			activity.videoReview1 = detail.getString("video_review_1");
			activity.videoReview2 = detail.getString("video_review_2");
			activity.blogReview1Text = detail.getString("blog_review_1_text");
			activity.blogReview2Text = detail.getString("blog_review_2_text");
			activity.videoReview1Text = detail.getString("video_review_1_text");
			activity.videoReview2Text = detail.getString("video_review_2_text");
			activity.titleText.setText(activity.brandName);
			activity.nameText.setText(activity.typeName);
			activity.priceText.setText(detail.getString("price"));
			activity.descriptionText.setText(activity.description);
			// Parallel arrays: index i pairs a label with its link, blog ones first, then video.
			String[] names = { activity.blogReview1Text, activity.blogReview2Text, activity.videoReview1Text, activity.videoReview2Text };
			String[] links = { activity.blogReview1, activity.blogReview2, activity.videoReview1, activity.videoReview2 };
			StringBuilder linkLines = new StringBuilder();
			for (int i = 0; i < links.length; i++) {
				// Only non-empty links give a line; with just blogReview2 set the text is its
				// label, a space, its link. trim drops the final newline.
				if (!links[i].equals(""))
					linkLines.append(names[i] + " " + links[i] + "\n");
			}
			activity.linksText.setText(linkLines.toString().trim());
			if (activity.imageUrl.equals("")) {
				activity.productImage.setImageResource(R.drawable.noimage);
			} else {
				Picasso.with(activity).load(ImageUrls.resolve(activity.imageUrl)).fit().into(activity.productImage);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "Could not load details.", Toast.LENGTH_SHORT).show();
		}
		try {
			JSONArray array = new JSONArray(reviewsText);
			activity.reviews = new ArrayList<ModReviewModel>();
			int total = 0;
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				ModReviewModel review = new ModReviewModel();
				review.setAuthor(object.getString("user_name"));
				review.setRating(object.getString("rating"));
				review.setDate(object.getString("date"));
				review.setContent(object.getString("note"));
				review.setImageUrl(object.getString("image_url"));
				activity.reviews.add(review);
				// A non-integer rating throws here, and the empty catch leaves the reviews read so
				// far, with mediaId and the button text not updated.
				total += Integer.parseInt(review.getRating());
			}
			// Integer division: ratings 5, 4 and 4 give 13 / 3 = 4. With no reviews it is 0, so
			// there is no division by zero.
			activity.mediaId = String.valueOf(array.length() == 0 ? 0 : total / array.length());
			activity.reviewsButton.setText("Reviews (" + array.length() + ")");
		} catch (Exception e) {
		}
		try {
			JSONArray array = new JSONArray(notesText);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				// Each match overwrites notes, so the last matching entry wins. With no match
				// notes keeps its earlier value.
				if (object.getString("brand_id").equals(activity.brandId) && object.getString("type_id").equals(activity.typeId))
					activity.notes = object.getString("note");
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		// No setCancelable(false) here, so the dialog keeps the Dialog default and back can close
		// it while the fetches run.
		progressDialog.show();
		customId = activity.getResources().getString(R.string.custom_id);
		super.onPreExecute();
	}
}
