/*
 * Deletes one favourite on the server in the background and then sends the user back to the
 * favourites list of that item's type. The adapter passed to the constructor supplies the ids,
 * user, type and activity for both the request and the screen updates. onPreExecute shows a
 * progress dialog on the UI thread, doInBackground sends the request and records any failure in
 * deleteFailed, and onPostExecute dismisses the dialog and reports the result. deleteFailed is
 * written on the worker thread and read in onPostExecute, after the background work has finished.
 */
package com.ixtefen.localvape.myfavourites;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;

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

final class DeleteFavouriteTask extends AsyncTask {
	/**
	 * Source of brandId, typeId, userId, type and the activity used for dialogs, toasts and
	 * intents.
	 */
	final FavouriteAdapter params;
	InputStream responseStream = null;
	/**
	 * Whole response body with a "\n" after each line; it is only logged.
	 */
	String responseText = "";
	public JSONArray jsonItems = null;
	ProgressDialog progressDialog;
	private boolean deleteFailed = false;

	DeleteFavouriteTask(FavouriteAdapter adapter) {
		super();
		params = adapter;
	}
	/* Sends the request that deletes a favourite item from the server. */

	private Void deleteFavourite() {

		try {
			// Values are concatenated as they are; only spaces are rewritten as %20 before the URL
			// is used.
			String temp = ((ApiConfig.baseUrl) 
					+ "task=deletefavourite&brand_id=" + params.brandId
					+ "&type_id=" + params.typeId + "&user_id="
					+ params.userId + "&type=" + params.type).replaceAll(" ",
					"%20");
			HttpPost httppost = new HttpPost(temp);
			Log.v("response modtypes api", ((ApiConfig.baseUrl)
					+ "task=deletefavourite&brand_id=" + params.brandId
					+ "&type_id=" + params.typeId + "&user_id="
					+ params.userId + "&type=" + params.type).replaceAll(" ",
					"%20"));

			HttpParams httpParameters = new BasicHttpParams();
			// Connect and read timeouts are both 30000 ms, so a stalled server throws after about
			// 30 seconds and the task reports a failed delete.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);
			HttpClient httpclient = new DefaultHttpClient(httpParameters);

			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			responseStream = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(
					responseStream, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			responseStream.close();
			/*
			 * Getting the response from the api.
			 */
			responseText = sb.toString();
			Log.i("Response.......Mod colors..... ", responseText);

		} catch (Exception localException1) {
			/*
			 * Errors while sending the delete request are reported when the task finishes.
			 */
			deleteFailed = true;
		} finally {
			// Closes the stream on the exception path as well; errors from this second close are
			// swallowed.
			if (responseStream != null) {
				try {
					responseStream.close();
				} catch (Exception ignored) {
				}
			}
		}
		return null;
	}

	/* Runs the delete request off the UI thread. */

	protected final Object doInBackground(Object aobj[]) {
		return deleteFavourite();
	}

	/* Dismisses the progress dialog and, if the request went through, reopens the favourites list of the deleted item's type. */

	@Override
	protected final void onPostExecute(Object result) {

		try {
			// progressDialog was created in onPreExecute, which always runs before this method.
			progressDialog.dismiss();
			if (deleteFailed) {
				Toast.makeText(params.activity,
						"Delete failed.",
						Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(params.activity,
					"Successfully Deleted.",
					Toast.LENGTH_LONG).show();
			// The three type checks are independent; a type matching none of them shows the toast
			// and leaves the current screen open. FLAG_ACTIVITY_CLEAR_TOP removes any activities
			// above an existing MyFavouriteItems in the task, so the list is reopened rather than
			// stacked.
			if (params.type.equalsIgnoreCase("juice")) {
				final Intent k = new Intent(params.activity,
						MyFavouriteItems.class);
				k.putExtra("typees", "juice");
				k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				params.activity.startActivity(k);
			}

			if (params.type.equalsIgnoreCase("mods")) {
				final Intent k = new Intent(params.activity,
						MyFavouriteItems.class);
				k.putExtra("typees", "mods");
				k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				params.activity.startActivity(k);
			}
			
			if (params.type.equalsIgnoreCase("atomizers")) {
				final Intent k = new Intent(params.activity,
						MyFavouriteItems.class);
				k.putExtra("typees", "atomizers");
				k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				params.activity.startActivity(k);
			}

		} catch (Exception localException) {
			/*
			 * Errors while updating the screen are ignored.
			 */

		}
	}

	/* Shows a progress dialog while the favourite is being deleted. */

	@Override
	protected final void onPreExecute() {
		// Not cancelable and not dismissed by outside touches, so it stays until onPostExecute
		// dismisses it.
		progressDialog = new ProgressDialog(params.activity);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		super.onPreExecute();

	}

}
