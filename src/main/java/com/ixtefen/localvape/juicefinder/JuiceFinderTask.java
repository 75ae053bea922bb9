/*
 * Fetches the juice finder options for this shop's custom_id in the background and keeps the raw
 * answer in response. On the main thread it turns the answer's three arrays into string lists for
 * FindJuice's extras. The raw AsyncTask generics mean doInBackground returns null, so the answer
 * travels through the field instead.
 */
package com.ixtefen.localvape.juicefinder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the juice finder's options (the PG/VG ratios, nicotine levels and flavour profiles of this
 * shop's juices), then opens FindJuice with them as "pgvg_option", "nicotine_level" and
 * "flavor_profile".
 */
public final class JuiceFinderTask extends AsyncTask {
	ProgressDialog progressDialog;
	/**
	 * Starts empty and is replaced by the fetched text in doInBackground.
	 */
	String response = "";
	String customId;
	final Activity activity;

	public JuiceFinderTask(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
		customId = activity.getResources().getString(R.string.custom_id);
	}

	@Override
	protected Object doInBackground(Object... params) {
		response = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getjuicefinder&user_id=" + customId);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			// Dismissing first closes the dialog even if the answer cannot be parsed.
			progressDialog.dismiss();
			JSONObject json = new JSONObject(response);
			Intent intent = new Intent(activity, FindJuice.class);
			// A missing or non-array key throws, so FindJuice opens only when all three arrays are
			// present.
			intent.putStringArrayListExtra("pgvg_option", strings(json.getJSONArray("pgvg_option")));
			intent.putStringArrayListExtra("nicotine_level", strings(json.getJSONArray("nicotine_level")));
			intent.putStringArrayListExtra("flavor_profile", strings(json.getJSONArray("flavor_profile")));
			activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(activity, "Could not load the juice finder.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies each element in index order; an empty array gives an empty list.
	 */
	private static ArrayList<String> strings(JSONArray array) throws Exception {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}
}
