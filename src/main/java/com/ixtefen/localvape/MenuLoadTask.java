/*
 * Fetches menu data for the shop id stored in R.string.custom_id and copies each item into
 * MenuOption.list and two lists held by menuOption.app. The request runs on a background thread.
 * The dialog is dismissed, and the JSON is parsed into the lists, in onPostExecute on the UI
 * thread.
 */
package com.ixtefen.localvape;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.util1.ApiConfig;

import java.util.HashMap;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the shop's links and profile id for the menu into MenuOption.list and the application's
 * lists that the Facebook, Twitter, Instagram, website and follow-us rows check.
 */
final class MenuLoadTask extends AsyncTask<Void, Void, Void>
{
	final MenuOption menuOption;
	String customId;
	/**
	 * Starts empty, so a failed request leaves "", which new JSONArray rejects; the lists are then
	 * left as they were.
	 */
	String response = "";

	MenuLoadTask(MenuOption menuOption)
	{
		this.menuOption = menuOption;
	}

	@Override
	protected void onPreExecute()
	{
		menuOption.progressDialog = new ProgressDialog(menuOption);
		menuOption.progressDialog.setMessage("Loading...");
		menuOption.progressDialog.setCancelable(false);
		menuOption.progressDialog.show();
		// Read on the UI thread before doInBackground starts, so the background thread only uses
		// the stored string.
		customId = menuOption.getResources().getString(R.string.custom_id);
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		try
		{
			HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=menu&user_id=" + customId);
			response = new DefaultHttpClient().execute(httppost, new BasicResponseHandler());
			Log.i("response menu", response);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		try
		{
			menuOption.progressDialog.dismiss();
			JSONArray items = new JSONArray(response);
			// Clearing happens only after the response parses. If an item lacks any of the five
			// keys, getString throws midway and the lists keep only the earlier items.
			menuOption.list.clear();
			menuOption.app.getItems().clear();
			menuOption.app.getUserDetails().clear();
			for (int i = 0; i < items.length(); i++)
			{
				JSONObject item = items.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("facebook_url", item.getString("facebook_url"));
				map.put("twitter_url", item.getString("twitter_url"));
				// The key is spelled instgram_url both in the JSON and in the map, so code reading
				// these maps must use that spelling.
				map.put("instgram_url", item.getString("instgram_url"));
				map.put("website_url", item.getString("website_url"));
				map.put("user_id", item.getString("user_id"));
				menuOption.list.add(map);
				// The same map instance is passed to all three lists.
				menuOption.app.getItems().add(map);
				menuOption.app.getUserDetails().add(map);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
