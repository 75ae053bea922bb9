/*
 * Sends a new atomizer brand to the server as a URL-encoded POST and, when the reply reports
 * success, moves the user on to entering colours for that brand. The form is built on the
 * background thread from the public fields of the owning AddAtomizerBrand screen. The reply text
 * is kept in responseBody and parsed on the UI thread. onPreExecute must run first, because
 * onPostExecute dismisses the progress dialog it creates. Any failure, from the network call to
 * the JSON parsing, ends in the same retry toast.
 */
package com.ixtefen.localvape.atomizers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

final class AddAtomizerBrandTask extends AsyncTask {
	/**
	 * Owning screen: it supplies every form value, and on success it is finished and used to
	 * launch the next screen.
	 */
	final AddAtomizerBrand activity;
	InputStream responseStream = null;
	/**
	 * Starts empty, so a failed request leaves it empty; the JSON parse in onPostExecute then
	 * throws, which leads to the retry toast.
	 */
	String responseBody = "";
	ProgressDialog progressDialog;
	public JSONArray brandList = null;

	AddAtomizerBrandTask(AddAtomizerBrand activity) {
		this.activity = activity;
	}

	/**
	 * Always returns null; the outcome travels through responseBody instead of the return value.
	 */
	private Void submitAtomizerBrand() {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ApiConfig.baseUrl);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// AddAtomizerTypeTask posts to the same base URL, so this task value is what sets this
			// request apart from that one.
			nameValuePairs.add(new BasicNameValuePair("task",
					"addatombrand"));
			nameValuePairs.add(new BasicNameValuePair("brand_name",
					activity.brandName));
			nameValuePairs.add(new BasicNameValuePair("atom_type",
					activity.atomType));

			nameValuePairs
					.add(new BasicNameValuePair("image",""));
			nameValuePairs.add(new BasicNameValuePair("atom_description",
					activity.atomDescription));

			nameValuePairs.add(new BasicNameValuePair("blog_review_1",
					activity.blogReview1));
			nameValuePairs.add(new BasicNameValuePair("blog_review_2",
					activity.blogReview2));
			nameValuePairs.add(new BasicNameValuePair("video_review_1",
					activity.videoReview1));
			nameValuePairs.add(new BasicNameValuePair("video_review_2",
					activity.videoReview2));
			nameValuePairs.add(new BasicNameValuePair("user_id", activity.userId));

			nameValuePairs.add(new BasicNameValuePair("blog_name_1",
					activity.blogName1));
			nameValuePairs.add(new BasicNameValuePair("blog_name_2",
					activity.blogName2));
			nameValuePairs.add(new BasicNameValuePair("video_name_1",
					activity.videoName1));
			nameValuePairs.add(new BasicNameValuePair("video_name_2",
					activity.videoName2));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

			Log.v("response registration", "1");
			// BasicResponseHandler returns the body as a string and throws for any status of 300
			// or above; the inner catch logs that and leaves responseBody empty.
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			try {
				responseBody = httpClient.execute(httpPost, responseHandler);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
		}

		return null;

	}

	@Override
	protected final Object doInBackground(Object... params) {
		return submitAtomizerBrand();
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			Log.v("response atomizer", responseBody);
			JSONObject jobj = new JSONObject(responseBody);
			String response = jobj.getString("message");
			// Success is recognised only by this exact message, ignoring case. Any other message
			// goes to the else branch, while a missing message, brand_id or brand_name key throws
			// into the catch.
			if (response.equalsIgnoreCase("Successfully add atomizer brand")) {
				progressDialog.dismiss();
				String brandId = jobj.getString("brand_id");
				String brandName = jobj.getString("brand_name");
				// The brand screen is finished before the colour screen starts, so Back from there
				// does not return to this form. The new brand's id and name travel as extras.
				activity.finish();
				Intent childAct = new Intent(activity,
						AddAtomizerColorDetail.class);
				childAct.putExtra("brandyid", brandId);
				childAct.putExtra("brandname", brandName + "");
				childAct.putExtra("page", "addatomizerbrand");
				activity.startActivity(childAct);
			} else {
				progressDialog.dismiss();
				Toast.makeText(activity,
						"Juice brand not added. Please try again.", 2000)
						.show();
			}

		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			Toast.makeText(activity,
					"Juice brand not added. Please try again.", 2000)
					.show();
		}

	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		super.onPreExecute();
	}

}
