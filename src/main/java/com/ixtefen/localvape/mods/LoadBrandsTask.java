package com.ixtefen.localvape.mods;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the mod brands of types.modType, sorts them by name and lets ModTypes build its lettered
 * list and side index from them.
 */
final class LoadBrandsTask extends AsyncTask {
	ProgressDialog progressDialog;
	InputStream inputStream = null;
	String responseText = "";
	String userId;
	final ModTypes types;

	LoadBrandsTask(ModTypes types) {
		this.types = types;
	}

	private Void fetchBrands() {
		try {
			String url = (ApiConfig.baseUrl + "task=getmodsbytype&mod_type=" + types.modType + "&user_id=" + userId).replaceAll(" ", "%20");
			HttpPost httppost = new HttpPost(url);
			Log.v("response modtypes api", url);
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpResponse response = new DefaultHttpClient(params).execute(httppost);
			inputStream = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			inputStream.close();
			responseText = sb.toString();
			Log.i("Response.......Mod Types..... ", responseText);
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchBrands();
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			progressDialog.dismiss();
			types.allBrands = new ArrayList();
			types.rowItems = new ArrayList();
			JSONArray array = new JSONArray(responseText);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				ListEntry3 entry = new ListEntry3();
				if (object.has("brand_id"))
					entry.setId(object.getString("brand_id"));
				if (object.has("brand_name"))
					entry.setName(object.getString("brand_name"));
				types.allBrands.add(entry);
			}
			// afterTextChanged adds a header each time the first letter changes, so it needs the
			// brands in name order.
			Collections.sort(types.allBrands, new CaseInsensitiveComparator());
			types.afterTextChanged(null);
			types.buildSideIndex();
		} catch (Exception e) {
		}
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(types);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		userId = types.getResources().getString(R.string.custom_id);
		super.onPreExecute();
	}
}
