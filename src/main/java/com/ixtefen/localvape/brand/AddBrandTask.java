/*
 * Sends a new juice brand to the server and, if the server reports success, moves on to adding its
 * first flavor. onPreExecute shows a progress dialog. doInBackground calls submitBrand, which
 * reads the fields of the AddBrand screen, posts them and keeps the reply text in response.
 * onPostExecute then parses that text on the UI thread. On the success message it closes AddBrand
 * and opens AddDetails with the new brand id and name; otherwise it shows a toast. The response
 * field is the only state handed from the background step to the UI step.
 */
package com.ixtefen.localvape.brand;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class AddBrandTask extends AsyncTask<Void, Integer, Void> {

	/**
	 * Supplies every submitted value, and is the context for the dialog, toast and intents. Its
	 * fields are read on the background thread in submitBrand.
	 */
	final AddBrand brandActivity;

	InputStream inputStream = null;
	/**
	 * Written in doInBackground and read in onPostExecute. AsyncTask runs these in that order and
	 * makes the write visible, so a plain field is enough.
	 */
	String response = "";
	ProgressDialog progressDialog;
	public JSONArray jsonArray = null;

	AddBrandTask(AddBrand brand) {
		super();
		this.brandActivity = brand;

	}

	@Override
	protected Void doInBackground(Void... params) {

		return submitBrand();
	}

	@Override
	protected void onPostExecute(final Void result) {
		try {

			JSONObject jsonObject = new JSONObject(response);
			String message = jsonObject.getString("message");
			// Success is decided by this exact message, ignoring case. If response is not JSON,
			// for example "" after a failed request, parsing throws. Neither branch then runs; the
			// catch closes the dialog and shows the failure message.
			if (message.equalsIgnoreCase("Successfully add juice brand")) {
				// AddBrand is finished before AddDetails starts, so pressing back from AddDetails
				// does not return to the brand form.
				brandActivity.finish();
				progressDialog.dismiss();
				// If brand_id or brand_name is absent, getString throws after finish() has already
				// run, and the catch shows the failure toast.
				String brandId = jsonObject.getString("brand_id");
				String brandName = jsonObject.getString("brand_name");
				Intent i = new Intent(brandActivity, AddDetails.class);
				i.putExtra("brandid", brandId);
				i.putExtra("brandname", brandName);
				// JuiceTypes opens the same screen with "addjuicetype" for this extra instead.
				i.putExtra("page", "addbrand");
				brandActivity.startActivity(i);

			} else {
				progressDialog.dismiss();
				Toast.makeText(brandActivity,
						"Juice brand not added. Please try again.", 2000)
						.show();

			}

		} catch (Exception e) {
			progressDialog.dismiss();
			Toast.makeText(brandActivity,
					"Juice brand not added. Please try again.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	private Void submitBrand() {
		try {
			// All values travel in the URL query of the POST, not in a body. The image parameter
			// is always sent empty.
			String url = ApiConfig.baseUrl + "task=addjuicebrand&brand_name="
					+ NetworkUtil.encode(brandActivity.brandName) + "&image=&PG_VG="
					+ NetworkUtil.encode(brandActivity.pgVgValue) + "&nic_levels="
					+ NetworkUtil.encode(brandActivity.nicotineValue) + "&ml15_price="
					+ NetworkUtil.encode(brandActivity.ml15Price) + "&ml30_price="
					+ NetworkUtil.encode(brandActivity.ml30Price) + "&user_id="
					+ NetworkUtil.encode(brandActivity.userId);
			// Each value is percent-encoded, e.g. "Red Fox" becomes "Red%20Fox", so characters
			// like "&" or "#" stay inside their value.

			HttpPost httppost = new HttpPost(url);
			Log.v("response juicebrands api", url);
			HttpParams connectionParamsBasic = new BasicHttpParams();
			// 30000 ms is a 30 s connect timeout, also used as the read timeout.
			int timeoutConnection1 = 30000;
			HttpConnectionParams.setConnectionTimeout(connectionParamsBasic,
					timeoutConnection1);
			HttpConnectionParams.setSoTimeout(connectionParamsBasic,
					timeoutConnection1);
			HttpClient httpclient = new DefaultHttpClient(
					connectionParamsBasic);
			HttpResponse httpresponse = httpclient.execute(httppost);

			HttpEntity entity = httpresponse.getEntity();

			inputStream = entity.getContent();

			// readLine drops line ends and the loop adds "\n" back, so a one-line body becomes
			// that line plus a trailing newline.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, "UTF-8"), 8);

			StringBuilder sb = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			InputStream is = inputStream;
			is.close();
			response = sb.toString();
			Log.i("Response add brand ", response);
			// Both exits return null; the outcome reaches onPostExecute only through response.
			return null;
		} catch (Exception e) {

		} finally {
			// Closes the stream when an exception struck before the close above.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
		return null;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground, so progressDialog is set before
		// onPostExecute dismisses it.
		progressDialog = new ProgressDialog(brandActivity);
		progressDialog.setMessage("Loading...");

		progressDialog.show();
		super.onPreExecute();
	}
}
