/*
 * Lists the stores that the getpreferredshops request returns for the custom_id resource and opens
 * a store's detail when its row is tapped. LoadShopsTask fills storeIds and a parallel list of
 * names; the adapter shows the names, and the tapped position indexes storeIds. The tap passes
 * "way" as "more" so the detail screen highlights the menu tab.
 */
package com.ixtefen.localvape.prefferedshops;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.TabBar;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stores of this app's shop (the custom_id resource) under the menu tab; a row opens the
 * store's detail.
 */
public class PrefferedShopsItems extends Activity {

	/**
	 * Position i holds the id of the store shown in row i, because onPostExecute adds each id and
	 * name together.
	 */
	ArrayList<String> storeIds = new ArrayList<String>();
	ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);

		((TextView) findViewById(R.id.textView1)).setText("Preferred Shops");
		listView = (ListView) findViewById(R.id.listmyfavouriteitemss);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(PrefferedShopsItems.this, PreferredShopsItemsDescription.class);
				// Only the id is sent, so the detail screen loads the store itself.
				intent.putExtra("storeidd", storeIds.get(position));
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		});

		TabBar.join(this);

		if (NetworkUtil.isNetworkAvailable(this)) {
			new LoadShopsTask().execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}

	/**
	 * Loads the shop's stores and lists their names.
	 */
	final class LoadShopsTask extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog;
		String customId;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PrefferedShopsItems.this);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
			// Read on the UI thread before doInBackground builds the URL.
			customId = getResources().getString(R.string.custom_id);
		}

		@Override
		protected String doInBackground(Void... params) {
			return NetworkUtil.fetch(ApiConfig.baseUrl + "task=getpreferredshops&user_id=" + customId);
		}

		@Override
		protected void onPostExecute(String response) {
			progressDialog.dismiss();
			try {
				JSONArray array = new JSONArray(response);
				ArrayList<String> names = new ArrayList<String>();
				// Cleared before refilling so the ids stay in step with the new adapter's rows.
				storeIds.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject store = array.getJSONObject(i);
					storeIds.add(store.getString("id"));
					names.add(store.getString("name"));
				}
				// Each row shows one name in the typetxtdet view of the newlistproducts layout.
				listView.setAdapter(new ArrayAdapter<String>(PrefferedShopsItems.this, R.layout.newlistproducts, R.id.typetxtdet, names));
			} catch (Exception e) {
				Toast.makeText(PrefferedShopsItems.this, "Could not load shops.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
