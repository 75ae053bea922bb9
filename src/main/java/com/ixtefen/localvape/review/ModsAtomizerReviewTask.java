/*
 * Sends a mods or atomizer review from ReviewModsAtomizer to the server in the background, then
 * reports the result and opens a follow-up screen. onPreExecute shows a progress dialog, and
 * doInBackground calls submitRating, which posts the same form as the juice review but leaves the
 * juice-only fields empty. Any exception during that work sets requestFailed. onPostExecute runs
 * after the background work returns, reads the flag, dismisses the dialog, and either shows an
 * error toast or finishes and navigates by review type.
 */
package com.ixtefen.localvape.review;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class ModsAtomizerReviewTask extends AsyncTask {

	InputStream stream = null;
	String response = "";
	/**
	 * Written on the background thread and read in onPostExecute, which the task runs only after
	 * doInBackground returns.
	 */
	boolean requestFailed = false;
	final ReviewModsAtomizer atomizer;
	ProgressDialog progressDialog;

	ModsAtomizerReviewTask(ReviewModsAtomizer reviewModsAtomizer) {
		super();
		atomizer = reviewModsAtomizer;
	}

	private Void submitRating() {
		try {
			DefaultHttpClient defaulthttpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl);
			// The same fifteen keys as the juice review form, so the server gets one shape of
			// request for every review type.
			List list = new ArrayList();
			list.add(new BasicNameValuePair("task", "addrating"));
			list.add(new BasicNameValuePair("type", atomizer.reviewType));
			list.add(new BasicNameValuePair("user_id", atomizer.userId));
			list.add(new BasicNameValuePair("brand_id", atomizer.brandId));
			list.add(new BasicNameValuePair("type_id", atomizer.typeId));
			list.add(new BasicNameValuePair("rating", atomizer.rating));
			list.add(new BasicNameValuePair("strength", atomizer.strengthText));
			// vapor_production, flavor, throat_hit, value and steeptime have no input on this
			// screen and are sent as empty strings.
			list.add(new BasicNameValuePair("vapor_production", ""));
			list.add(new BasicNameValuePair("flavor", ""));
			list.add(new BasicNameValuePair("throat_hit", ""));
			list.add(new BasicNameValuePair("value", ""));
			list.add(new BasicNameValuePair("note", atomizer.reviewText));
			list.add(new BasicNameValuePair("image", atomizer.imageData));
			list.add(new BasicNameValuePair("date", atomizer.reviewDate));
			list.add(new BasicNameValuePair("steeptime", ""));
			httppost.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			Log.v("response registration", "1");
			BasicResponseHandler basicresponsehandler = new BasicResponseHandler();
			try {
				// The handler turns the body into a string and throws on status 300 or above,
				// which lands in the catch and marks the request failed.
				response = (String) defaulthttpclient.execute(httppost,
						basicresponsehandler);
			} catch (Exception e) {
				requestFailed = true;
				e.printStackTrace();
			}

			Log.e("review taass_tag", response);

			return null;
		} catch (Exception exception) {
			// Failures while building the request, such as form encoding, also count as a failed
			// submission.
			requestFailed = true;
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return submitRating();
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			// Closed before branching so the spinner goes away whether the request succeeded or
			// failed.
			progressDialog.dismiss();

			if (requestFailed) {
				Toast.makeText(atomizer, "Could not add review, please try again",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Finishing before startActivity removes this screen from the back stack under the
			// follow-up screen.
			atomizer.finish();
			Toast.makeText(atomizer, "Successfully Added",
					Toast.LENGTH_SHORT).show();

			// Comparison ignores case; juice and mods share an else-if, atomizers is tested
			// separately, and unknown types only get the success toast.
			if (atomizer.reviewType.equalsIgnoreCase("juice")) {

				SharedPreferences.Editor preEditor = atomizer.prefs.edit();
				preEditor.putString("resumebrandtype", "leavereview");
				preEditor.commit();

				Intent intent = new Intent(atomizer, TypeActivity.class);
				intent.putExtra("brandidd", atomizer.brandId);
				intent.putExtra("typeidd", atomizer.typeId);
				intent.putExtra("typename", atomizer.reviewType);
				atomizer.startActivity(intent);
			} else if (atomizer.reviewType.equalsIgnoreCase("mods")) {
				Intent in = new Intent(atomizer, ModColorDescription.class);

				in.putExtra("brandidd", atomizer.brandId);
				in.putExtra("typeidd", atomizer.typeId);
				atomizer.startActivity(in);
			}

			if (atomizer.reviewType.equalsIgnoreCase("atomizers")) {

				Intent in = new Intent(atomizer,
						AtomizerColorDescription.class);
				// The atomizer detail screen expects atom-prefixed extra keys.
				in.putExtra("atombrandidd", atomizer.brandId);
				in.putExtra("atomtypeidd", atomizer.typeId);
				atomizer.startActivity(in);
			}

		} catch (Exception desc) {
		}

	}

	@Override
	protected final void onPreExecute() {
		// The dialog uses the activity as its context and stays up until onPostExecute dismisses
		// it.
		progressDialog = new ProgressDialog(atomizer);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		super.onPreExecute();
	}

}
