/*
 * Runs one request against the shop's API. onPreExecute reads custom_id and shows a dialog,
 * doInBackground fetches into response, and onPostExecute parses the array into items. It hands
 * that same list to a JuiceTypeAdapter and sets the click listener on list. Because the adapter
 * and the listener share items, a row's position indexes it directly.
 */
package com.ixtefen.localvape.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a list of juice types of this shop from the request given as "task=...&..." and shows
 * them in list, each row opening its flavour's TypeActivity. Used by the top ten juices and the
 * juice finder's result.
 */
public final class JuiceTypeListTask extends AsyncTask {
	ProgressDialog progressDialog;
	String response = "";
	String customId;
	final Activity activity;
	/**
	 * Must start with task= and must not carry user_id, which doInBackground appends.
	 */
	final String request;
	final ListView list;
	/** The JuiceTypeItem rows, in list order. */
	final ArrayList items = new ArrayList();

	public JuiceTypeListTask(Activity activity, String request, ListView list) {
		super();
		this.activity = activity;
		this.request = request;
		this.list = list;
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
		// For example, task=findjuice&pgvg='70/30' becomes baseUrl, then
		// task=findjuice&pgvg='70/30'&user_id=, then the custom_id value.
		response = NetworkUtil.fetch(ApiConfig.baseUrl + request + "&user_id=" + customId);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			// Dismissed before parsing, so the dialog closes on failure too.
			progressDialog.dismiss();
			JSONArray array = new JSONArray(response);
			// items is not cleared. An AsyncTask instance runs only once, so the list starts
			// empty.
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				JuiceTypeItem item = new JuiceTypeItem();
				// getString throws on a missing key, so one incomplete entry shows the load error
				// instead of the list.
				item.setBrandId(json.getString("brand_id"));
				item.setTypeId(json.getString("type_id"));
				item.setTypeName(json.getString("type_name"));
				item.setImageUrl(json.getString("image_url"));
				items.add(item);
			}
			list.setAdapter(new JuiceTypeAdapter(activity, items));
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					JuiceTypeItem item = (JuiceTypeItem) items.get(position);
					Intent intent = new Intent(activity, TypeActivity.class);
					intent.putExtra("brandidd", item.getBrandId());
					intent.putExtra("typeidd", item.getTypeId());
					intent.putExtra("typename", item.getTypeName());
					intent.putExtra("way", "more");
					activity.startActivity(intent);
				}
			});
			// An empty array still sets an empty adapter and then shows this toast.
			if (items.isEmpty()) {
				Toast.makeText(activity, "No juices found", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(activity, "Could not load juices.", Toast.LENGTH_SHORT).show();
		}
	}
}
