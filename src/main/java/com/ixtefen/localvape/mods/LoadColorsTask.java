/*
 * Fetches one brand's colours on a background thread and fills the ModColors activity's lists on
 * the UI thread. onPreExecute shows a progress dialog that cannot be cancelled and reads the
 * custom_id resource into userId before doInBackground builds its URL with it. doInBackground only
 * stores the raw response. onPostExecute dismisses the dialog, rebuilds allItems and displayItems
 * from scratch, sorts, then calls afterTextChanged(null) and buildSideIndex in that order. A parse
 * failure shows a toast and leaves allItems holding the colours read before the failure.
 */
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
 * Loads the colours of the mod brand colors.brandId, sorts them by name and lets ModColors build
 * its lettered list and side index from them.
 */
final class LoadColorsTask extends AsyncTask {
	ProgressDialog progressDialog;
	String responseText = "";
	String userId;
	final ModColors colors;

	LoadColorsTask(ModColors colors) {
		this.colors = colors;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		responseText = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getmodstype&brand_id=" + colors.brandId + "&user_id=" + userId);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		try {
			progressDialog.dismiss();
			// Fresh lists on each run, so a second run replaces the colours rather than appending
			// to them.
			colors.allItems = new ArrayList();
			colors.displayItems = new ArrayList();
			JSONArray array = new JSONArray(responseText);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				ColorItem item = new ColorItem();
				// Each key is checked before it is read, so a colour missing image_url or type_id
				// is still added with that field unset instead of aborting the loop.
				if (object.has("brand_id"))
					item.setBrandId(object.getString("brand_id"));
				if (object.has("type_id"))
					item.setTypeId(object.getString("type_id"));
				if (object.has("type_name"))
					item.setName(object.getString("type_name"));
				if (object.has("image_url"))
					item.setImageUrl(object.getString("image_url"));
				colors.allItems.add(item);
			}
			// afterTextChanged adds a header each time the first letter changes, so it needs the
			// colours in name order.
			Collections.sort(colors.allItems, new CaseInsensitiveComparator());
			colors.afterTextChanged(null);
			colors.buildSideIndex();
		} catch (Exception e) {
			Toast.makeText(colors, "Could not load colours.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(colors);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Read here on the UI thread so the value is set before doInBackground puts it in the URL.
		userId = colors.getResources().getString(R.string.custom_id);
		super.onPreExecute();
	}
}
