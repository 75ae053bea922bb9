package com.ixtefen.localvape.mods;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the mod brands of types.modType, sorts them by name and lets ModTypes build its lettered
 * list and side index from them.
 */
final class LoadBrandsTask extends AsyncTask {
	ProgressDialog progressDialog;
	String responseText = "";
	String userId;
	final ModTypes types;

	LoadBrandsTask(ModTypes types) {
		this.types = types;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		responseText = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getmodsbytype&mod_type=" + types.modType + "&user_id=" + userId);
		return null;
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
				NamedItem entry = new NamedItem();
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
			Toast.makeText(types, "Could not load brands.", Toast.LENGTH_SHORT).show();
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
