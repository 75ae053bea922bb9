/*
 * Loads the store list for StoreInfo in three steps, as AsyncTask orders them. onPreExecute runs
 * on the UI thread: it shows a progress dialog that cannot be cancelled and reads the custom id.
 * doInBackground POSTs to ApiConfig.baseUrl and stores the raw response text in result.
 * onPostExecute runs back on the UI thread: it parses result as a JSON array into StoreInfoItem
 * objects and writes them into the activity's stores. It then either sets the list adapter or
 * shows the activity's "no result found" dialog.
 */
package com.ixtefen.localvape.storeinfo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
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

final class StoreInfoTask extends AsyncTask
{
	/**
	 * The task writes straight into this activity's stores, resultDialog and storeListView fields.
	 */
	final StoreInfo activity;
	ProgressDialog progressDialog;
	/**
	 * Read on the UI thread in onPreExecute, before the background request that needs it begins.
	 */
	String customId;

	StoreInfoTask(StoreInfo storeInfo)
	{
		super();
		this.activity = storeInfo;
	}

	InputStream is = null;
	/**
	 * Written by the background request and read in onPostExecute. It stays "" if the request
	 * fails, and onPostExecute then treats that as a load failure.
	 */
	String result = "";
	public JSONArray storesArray = null;

	/**
	 * Builds the request URL, sends it, and reads the whole response body into result.
	 */
	private Void loadStoreInfo()
	{
		try
		{

			// Spaces in the query are replaced with %20, so a custom id "a b" is sent as "a%20b";
			// no other characters are encoded.
			String url = (ApiConfig.baseUrl + "task=getstoreinfo&user_id="
					+ customId).replaceAll(" ", "%20");
			HttpPost httppost = new HttpPost(url);
			Log.v("response modtypes api", url);

			HttpParams httpParams = new BasicHttpParams();
			// 30 * 1000 = 30000 ms, and it limits both the connection setup and each read.
			int some_reasonable_timeout = (30 * 1000);
			HttpConnectionParams.setConnectionTimeout(httpParams,
					some_reasonable_timeout);
			HttpConnectionParams.setSoTimeout(httpParams,
					some_reasonable_timeout);
			HttpClient httpclient = new DefaultHttpClient(httpParams);
			try
			{
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			// The body is decoded as UTF-8. Each line gets "\n" appended,
			// which JSON parsing ignores.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sb.append(line + "\n");
			}
			result = sb.toString();
			}
			finally
			{
				// The stream is closed and the connection manager shut down whether the read
				// succeeded or threw.
				if (is != null)
					is.close();
				httpclient.getConnectionManager().shutdown();
			}

			Log.i("Response.......Mod colors..... ", result);

			return null;

		}

		catch (Exception e)
		{
		}
		// Every failure above reaches this return with result still "", because a new task is
		// created for each load.
		return null;

	}

	/**
	 * Always returns null; the data reaches onPostExecute through the result field, not through
	 * this return value.
	 */
	protected final Object doInBackground(Object aobj[])
	{
		return loadStoreInfo();
	}

	protected final void onPostExecute(Object obj)
	{
		try
		{
			// The dialog is dismissed before parsing, so it also closes when parsing throws.
			progressDialog.dismiss();
			// stores is replaced before parsing starts. If an element fails midway, stores holds
			// the items parsed so far, while the list view keeps its earlier adapter.
			activity.stores = new ArrayList();
			// An empty result makes this constructor throw, which ends in the toast below; the
			// text "[]" parses to zero items and leads to the dialog instead.
			JSONArray node5 = new JSONArray(result);

			for (int i = 0; i < node5.length(); i++)
			{
				JSONObject element = (JSONObject) node5.get(i);
				StoreInfoItem storeInfoItem = new StoreInfoItem();
				// Every key is optional; a missing key leaves that field as "".
				if (element.has("id"))
					storeInfoItem.setId(element.getString("id"));

				if (element.has("store_name"))
					storeInfoItem.setName(element.getString("store_name"));

				if (element.has("store_logo"))
					storeInfoItem.setLogo(element.getString("store_logo"));

				if (element.has("hours"))
					storeInfoItem.setHours(element.getString("hours"));

				if (element.has("address"))
					storeInfoItem.setAddress(element.getString("address"));

				if (element.has("phone_number"))
					storeInfoItem.setPhone(element.getString("phone_number"));

				if (element.has("email"))
					storeInfoItem.setEmail(element.getString("email"));

				if (element.has("description"))
					storeInfoItem.setDescription(element
							.getString("description"));

				if (element.has("latitude"))
					storeInfoItem.setLatitude(element.getString("latitude"));

				if (element.has("longitude"))
					storeInfoItem.setLongitude(element.getString("longitude"));

				// The value is read as a string and then parsed again, so both a nested JSON array
				// and a string holding array text are accepted.
				if (element.has("photos"))
				{
					JSONArray photosArray = new JSONArray(
							element.getString("photos"));

					// Only indices 0 to 3 are stored; with six photos, the last two are read but
					// not kept.
					for (int ij = 0; ij < photosArray.length(); ij++)
					{

						if (ij == 0)
							storeInfoItem.setPhoto1(photosArray.getString(ij));

						if (ij == 1)
							storeInfoItem.setPhoto2(photosArray.getString(ij));

						if (ij == 2)
							storeInfoItem.setPhoto3(photosArray.getString(ij));

						if (ij == 3)
							storeInfoItem.setPhoto4(photosArray.getString(ij));
					}
				}

				activity.stores.add(storeInfoItem);

			}

			// An empty list shows the dialog and leaves the list view with whatever adapter it had
			// before.
			if (activity.stores.size() == 0)
			{
				activity.resultDialog = new Dialog(activity,
						android.R.style.Theme_Translucent_NoTitleBar);
				activity.resultDialog.setContentView(R.layout.add_detail_dialog);
				TextView okText = (TextView) activity.resultDialog
						.findViewById(R.id.ok);
				TextView resultText = (TextView) activity.resultDialog
						.findViewById(R.id.detailtext);
				resultText.setText("no result found");
				okText.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						activity.resultDialog.dismiss();

					}
				});
				activity.resultDialog.show();
			} else
			{
				// The adapter wraps the same list the click handler indexes, which keeps row
				// positions and items in line.
				StoreInfoAdapter adapter = new StoreInfoAdapter(activity,
						activity.stores);
				activity.storeListView.setAdapter(adapter);

			}

		}

		catch (Exception e)
		{
			// Parse and UI errors end here, and the user sees the same "no result found" text as
			// an empty list, but as a toast.
			Log.e("StoreInfoTask", "store list could not be loaded", e);
			Toast.makeText(activity, "no result found", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The progress dialog cannot be cancelled by Back or by an outside touch, so it stays until
	 * onPostExecute dismisses it.
	 */
	protected final void onPreExecute()
	{
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		customId = activity.getResources().getString(R.string.custom_id);

	}
}
