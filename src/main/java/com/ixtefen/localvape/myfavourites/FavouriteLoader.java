/*
 * Fetches the user's favourites of one type in the background and shows them in the owning
 * MyFavouriteItems screen. onPreExecute shows a blocking progress dialog and reads the custom id
 * resource. doInBackground posts to the API and keeps the body in responseText. onPostExecute
 * parses that text into FavouriteItem objects stored in items.items. A non-empty result becomes a
 * FavouriteAdapter with the delete icon hidden; an empty one opens a "no result found" dialog
 * instead.
 */
package com.ixtefen.localvape.myfavourites;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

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

final class FavouriteLoader extends AsyncTask<Object, Object, Object> {

	ProgressDialog progressDialog;
	InputStream stream = null;
	/**
	 * Stays empty if the request throws, so onPostExecute's JSON parse fails and the error toast
	 * appears.
	 */
	String responseText = "";

	final MyFavouriteItems items;
	public JSONArray favourites = null;
	/**
	 * Read on the UI thread in onPreExecute, before fetchFavourites runs and uses it.
	 */
	String customId;

	FavouriteLoader(MyFavouriteItems myFavouriteItems) {
		items = myFavouriteItems;
	}

	private Void fetchFavourites() {

		HttpClient httpclient = null;
		try {
			// For type "juice", user 12 and custom id "x", the text after baseUrl reads
			// task=getfavourites&type=juice&user_id=12&custom_id=x.
			String url = ApiConfig.baseUrl + "task=getfavourites" + "&type="
					+ items.type + "&user_id=" + items.userId + "&custom_id="
					+ customId;

			// Spaces are the only characters escaped, e.g. a value "a b" is sent as "a%20b".
			url = url.replaceAll(" ", "%20");

			HttpPost httppostlogin = new HttpPost(url);

			Log.v("response modtypes api", url);

			HttpParams httpParameters = new BasicHttpParams();
			// 30000 ms, i.e. 30 s to connect and 30 s for each read.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);

			httpclient = new DefaultHttpClient(httpParameters);
			// Execute HTTP Post Request
			HttpResponse response = httpclient.execute(httppostlogin);
			HttpEntity entity = response.getEntity();

			stream = entity.getContent();

			// Each line is read as UTF-8 and kept with a trailing "\n", which the JSON parser
			// ignores.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					stream, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			stream.close();

			responseText = sb.toString();

			responseText = sb.toString();

			Log.i("Response.......Mod colors..... ", responseText);
		} catch (Exception e) {
		} finally {
			// Runs whether or not the request failed, closing the stream and shutting down the
			// client's connections.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
			if (httpclient != null) {
				httpclient.getConnectionManager().shutdown();
			}
		}

		// The result travels through responseText, so the task's own result value is always null.
		return null;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchFavourites();
	}

	@Override
	protected void onPostExecute(Object result) {

		try {

			progressDialog.dismiss();

			// The list is replaced before parsing, so a failure partway leaves items.items empty
			// or only partly filled.
			items.items = new ArrayList<FavouriteItem>();

			JSONArray jsonArray = new JSONArray(responseText);

			JSONObject obj = null;

			for (int i = 0; i < jsonArray.length(); i++) {

				FavouriteItem favouriteItem = new FavouriteItem();

				obj = (JSONObject) jsonArray.get(i);

				// Each key is copied only if present, so a missing key leaves its field null; a
				// missing image_url, for example, makes the adapter show the noimage background.
				if (obj.has("user_id")) {
					favouriteItem.setUserId(obj.getString("user_id"));
				}
				if (obj.has("brand_id")) {
					favouriteItem.setBrandId(obj.getString("brand_id"));
				}
				if (obj.has("type_id")) {
					favouriteItem.setTypeId(obj.getString("type_id"));
				}
				if (obj.has("brand_name")) {
					favouriteItem.setBrandName(obj.getString("brand_name"));
				}
				if (obj.has("flavor_name")) {
					favouriteItem.setFlavorName(obj.getString("flavor_name"));
				}
				if (obj.has("image_url")) {
					favouriteItem.setImageUrl(obj.getString("image_url"));
				}
				if (obj.has("date")) {
					favouriteItem.setDate(obj.getString("date"));
				}
				if (obj.has("mod_color")) {
					favouriteItem.setModColor(obj.getString("mod_color"));
				}
				if (obj.has("atomizer_color")) {
					favouriteItem.setAtomizerColor(obj
							.getString("atomizer_color"));
				}

				items.items.add(favouriteItem);
			}

			if (items.items.size() == 0) {

				// The empty-result dialog reuses the screen's progressDialog field, and the return
				// below skips setting an adapter, so the list keeps whatever adapter it had.
				items.progressDialog = new Dialog(items,
						android.R.style.Theme_Translucent_NoTitleBar);

				items.progressDialog.setContentView(R.layout.add_detail_dialog);

				TextView ok = (TextView) items.progressDialog
						.findViewById(R.id.ok);
				TextView detail = (TextView) items.progressDialog
						.findViewById(R.id.detailtext);

				detail.setText("no result found");

				ok.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						items.progressDialog.dismiss();
					}
				});

				items.progressDialog.show();

				return;
			}

			// Passing "no" opens every row without the delete icon.
			FavouriteAdapter adapter = new FavouriteAdapter(items,
					items.items, "no", items.type,
					items.userId);
			items.favouritesList.setAdapter(adapter);

		} catch (Exception e) {
			// Catches JSON errors, including the parse of the empty responseText left by a failed
			// request.
			Log.e("FavouriteLoader", "Unable to load favourites", e);
			Toast.makeText(items, "Unable to load favourites",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		progressDialog = new ProgressDialog(items);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		customId = items.getResources().getString(R.string.custom_id);

	}

}
