/*
 * Refreshes a TypeActivity from three requests made one after another on a background thread: the
 * flavour's details, its ratings and the user's juice notes. onPostExecute then writes the parsed
 * reviews, the average rating in lastSource, the note text and the detail fields into the activity
 * and calls showDetails. Each answer is parsed on its own, so a bad ratings or notes answer only
 * leaves the defaults. A bad details answer shows a toast and skips showDetails.
 */
package com.ixtefen.localvape.brand;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.mods.ModReviewModel;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the flavour of a TypeActivity: its details with the favourite state, its reviews and the
 * user's note on it (from the user's juice notes), then shows them.
 */
final class FavouriteRefreshTask extends AsyncTask {
	ProgressDialog progressDialog;
	String detailResponse = "", reviewResponse = "", noteResponse = "";
	String customId;
	final TypeActivity activity;

	FavouriteRefreshTask(TypeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		// Read here on the main thread, then used by doInBackground for the notes request.
		customId = activity.getResources().getString(R.string.custom_id);
	}

	@Override
	protected Object doInBackground(Object... params) {
		detailResponse = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getjuicedetail&brand_id=" + activity.brandId
				+ "&type_id=" + activity.typeId + "&user_id=" + activity.userId);
		reviewResponse = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getrating&type=juice&brand_id=" + activity.brandId
				+ "&type_id=" + activity.typeId);
		noteResponse = NetworkUtil.fetch(ApiConfig.baseUrl + "task=viewnote&type=juice&user_id=" + activity.userId
				+ "&custom_id=" + customId);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		// Reviews of this flavour; their average rating goes out with a favourite.
		activity.reviews = new ArrayList<ModReviewModel>();
		// Ratings are summed as whole numbers. A rating that isn't an integer throws and ends the
		// loop, and that review stays in the list without being counted in total.
		int total = 0;
		try {
			JSONArray array = new JSONArray(reviewResponse);
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				ModReviewModel review = new ModReviewModel();
				review.setAuthor(json.optString("user_name"));
				review.setRating(json.optString("rating", "0"));
				review.setDate(json.optString("date"));
				review.setContent(json.optString("note"));
				// "image" names the review's photo and "image_url" is its address.
				review.setImageUrl(json.optString("image").equals("") ? "" : json.optString("image_url"));
				activity.reviews.add(review);
				total += Integer.parseInt(review.getRating());
			}
		} catch (Exception e) {
		}
		// Integer division, so ratings of 4, 5 and 5 give 14 / 3 = 4. With no reviews the average
		// is 0 rather than a division by zero.
		activity.lastSource = String.valueOf(activity.reviews.isEmpty() ? 0 : total / activity.reviews.size());

		activity.noteText = "not found notes";
		try {
			JSONArray array = new JSONArray(noteResponse);
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				// The notes answer covers all of the user's juices, and when several match both
				// ids the last one wins.
				if (activity.brandId.equals(json.optString("brand_id")) && activity.typeId.equals(json.optString("type_id"))) {
					activity.noteText = json.optString("note");
				}
			}
		} catch (Exception e) {
		}

		try {
			JSONObject json = new JSONObject(detailResponse);
			for (Iterator keys = json.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				// Keys are merged into the existing map, so a key absent from this answer keeps
				// its earlier value.
				activity.details.put(key, json.getString(key));
			}
			activity.showDetails();
		} catch (Exception e) {
			Toast.makeText(activity, "Could not load details.", Toast.LENGTH_SHORT).show();
		}
	}
}
