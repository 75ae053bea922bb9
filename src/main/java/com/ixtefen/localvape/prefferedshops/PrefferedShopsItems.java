package com.ixtefen.localvape.prefferedshops;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.TabBar;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stores of this app's shop (the custom_id resource) under the menu tab; a row opens the
 * store's detail.
 */
public class PrefferedShopsItems extends Activity {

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
			customId = getResources().getString(R.string.custom_id);
		}

		@Override
		protected String doInBackground(Void... params) {
			String response = "";
			try {
				HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=getpreferredshops&user_id=" + customId).replaceAll(" ", "%20"));
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
				HttpClient httpclient = new DefaultHttpClient(httpParameters);
				HttpResponse httpResponse = httpclient.execute(httppost);
				InputStream inputStream = httpResponse.getEntity().getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				inputStream.close();
				response = sb.toString();
				Log.i("Response.......preferred shops", response);
			} catch (Exception e) {
			}
			return response;
		}

		@Override
		protected void onPostExecute(String response) {
			progressDialog.dismiss();
			try {
				JSONArray array = new JSONArray(response);
				ArrayList<String> names = new ArrayList<String>();
				storeIds.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject store = array.getJSONObject(i);
					storeIds.add(store.getString("id"));
					names.add(store.getString("name"));
				}
				listView.setAdapter(new ArrayAdapter<String>(PrefferedShopsItems.this, R.layout.newlistproducts, R.id.typetxtdet, names));
			} catch (Exception e) {
			}
		}
	}
}
