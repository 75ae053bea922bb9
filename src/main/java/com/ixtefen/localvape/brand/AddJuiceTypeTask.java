/*
 * Posts one juice flavor for an existing brand as a URL-encoded form, built from the fields of the
 * AddDetails screen. After the reply comes back, it asks on the UI thread whether to add another
 * flavor. submitJuiceType sets failed if building or running the request throws. onPostExecute
 * dismisses the progress dialog and then checks failed, choosing between a toast and a yes/no
 * popup. Yes clears the AddDetails form for another flavor of the same brand. No finishes
 * AddDetails and opens JuiceTypes for that brand.
 */
package com.ixtefen.localvape.brand;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

final class AddJuiceTypeTask extends AsyncTask<Void, Integer, Void> {

	final AddDetails detailsActivity;

	InputStream inputStream = null;
	String response = "";
	ProgressDialog progressDialog;
	public JSONArray jsonArray = null;
	/**
	 * Starts false and is set only on the background thread. AsyncTask makes that write visible to
	 * onPostExecute.
	 */
	private boolean failed = false;

	AddJuiceTypeTask(AddDetails details) {
		super();
		this.detailsActivity = details;

	}

	@Override
	protected Void doInBackground(Void... params) {

		return submitJuiceType();
	}

	@Override
	protected void onPostExecute(final Void result) {
		try {
			// The popup appears only after the request succeeded; a failed request shows a message instead.
			progressDialog.dismiss();
			if (failed) {
				android.widget.Toast.makeText(detailsActivity,
						"Could not add the juice flavor. Please try again.",
						android.widget.Toast.LENGTH_LONG).show();
				return;
			}
			// Kept on AddDetails so that both click listeners below can dismiss the same dialog
			// instance.
			detailsActivity.dialog = new Dialog(detailsActivity,
					android.R.style.Theme_Translucent_NoTitleBar);

			detailsActivity.dialog.setContentView(R.layout.next_validation_popup);
			// Views are looked up on the dialog after setContentView. If an id is missing from
			// that layout, text.setText throws, the empty catch swallows it, and no popup appears.
			TextView yes = (TextView) detailsActivity.dialog
					.findViewById(R.id.yes);
			TextView no = (TextView) detailsActivity.dialog
					.findViewById(R.id.no);
			TextView text = (TextView) detailsActivity.dialog
					.findViewById(R.id.text);
			text.setText("Would you like to add another juice\n flavor to this brand?");

			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					detailsActivity.dialog.dismiss();
					// "Yes" clears the form and its photo and resets each spinner to its first entry. brandId
					// and brandName stay, so the next flavor goes to the same brand.
					detailsActivity.profileSpinner1.setSelection(0);
					detailsActivity.profileSpinner2.setSelection(0);
					detailsActivity.profileSpinner3.setSelection(0);
					detailsActivity.flavorEdit.setText("");
					detailsActivity.descriptionEdit.setText("");
					detailsActivity.blogReview1Edit.setText("");
					detailsActivity.blogReview2Edit.setText("");
					detailsActivity.videoReview1Edit.setText("");
					detailsActivity.videoReview2Edit.setText("");
					detailsActivity.atomBlogName1Edit.setText("");
					detailsActivity.atomBlogName2Edit.setText("");
					detailsActivity.atomVideoName1Edit.setText("");
					detailsActivity.atomVideoName2Edit.setText("");
					// Drops the previous photo and hides its preview, so the next submit does not
					// reuse it.
					detailsActivity.imageBase64 = null;
					detailsActivity.findViewById(R.id.brandimg).setVisibility(View.GONE);
				}
			});
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					detailsActivity.dialog.dismiss();
					// AddDetails is finished first, so back from JuiceTypes does not reopen the
					// filled-in form.
					detailsActivity.finish();
					Intent i = new Intent(detailsActivity, JuiceTypes.class);
					// These keys match what JuiceTypes.onCreate reads with getStringExtra.
					i.putExtra("brandid", detailsActivity.brandId);
					i.putExtra("brandname", detailsActivity.brandName);
					detailsActivity.startActivity(i);

				}
			});
			
			detailsActivity.dialog.show();

		} catch (Exception e) {
		}
	}

	private Void submitJuiceType() {
		try {

			// Unlike AddBrandTask, this client is built without explicit timeout parameters.
			DefaultHttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(ApiConfig.baseUrl);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("task", "addjuicetype"));
			params.add(new BasicNameValuePair("brand_id", detailsActivity.brandId));
			// The photo is sent as Base64 text in the form body. URL encoding turns its "+", "/"
			// and "=" characters into percent escapes.
			params.add(new BasicNameValuePair("image", detailsActivity.imageBase64));
			params.add(new BasicNameValuePair("flavor", detailsActivity.flavor));
			params.add(new BasicNameValuePair("juice_description",
					detailsActivity.description));
			params.add(new BasicNameValuePair("blog_review_1",
					detailsActivity.blogReview1));
			params.add(new BasicNameValuePair("blog_review_2",
					detailsActivity.blogReview2));
			params.add(new BasicNameValuePair("video_review_1",
					detailsActivity.videoReview1));
			params.add(new BasicNameValuePair("video_review_2",
					detailsActivity.videoReview2));
			params.add(new BasicNameValuePair("flavor_profile_1",
					detailsActivity.profile1));
			params.add(new BasicNameValuePair("flavor_profile_2",
					detailsActivity.profile2));
			params.add(new BasicNameValuePair("flavor_profile_3",
					detailsActivity.profile3));
			params.add(new BasicNameValuePair("user_id", detailsActivity.userId));
			params.add(new BasicNameValuePair("blog_name_1",
					detailsActivity.atomBlogName1));
			params.add(new BasicNameValuePair("blog_name_2",
					detailsActivity.atomBlogName2));
			params.add(new BasicNameValuePair("video_name_1",
					detailsActivity.atomVideoName1));
			params.add(new BasicNameValuePair("video_name_2",
					detailsActivity.atomVideoName2));
			// String.valueOf turns null into the text "null", because Android's Log rejects a null
			// message.
			Log.v("Video name 1", String.valueOf(detailsActivity.atomVideoName1));
			Log.v("Video name 2", String.valueOf(detailsActivity.atomVideoName2));

			// The values are encoded as UTF-8.
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			Log.v("response registration", "1");
			// Returns the body as a String for a 2xx status. For a status of 300 or more it throws
			// HttpResponseException, which the inner catch turns into failed = true.
			BasicResponseHandler handler = new BasicResponseHandler();
			try {

				response = client.execute(post, handler);
				
			} catch (Exception e) {

				failed = true;
				e.printStackTrace();
			}

		} catch (Exception e) {
			// Catches errors raised while building the request, such as an unsupported encoding,
			// before anything is sent.
			failed = true;
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		// Created on the UI thread before the background step, so onPostExecute always has a
		// dialog to dismiss.
		progressDialog = new ProgressDialog(detailsActivity);
		progressDialog.setMessage("Loading...");

		progressDialog.show();
		super.onPreExecute();
	}
}
