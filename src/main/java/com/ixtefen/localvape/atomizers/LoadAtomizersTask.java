/*
 * Fetches one atomizer brand's colours off the main thread and turns them into the list of an
 * AtomizerColors screen. onPreExecute shows a progress dialog and reads the user id resource,
 * doInBackground fetches the JSON text, and onPostExecute parses it into AtomizerItems on
 * colors.atomizers before asking the screen to rebuild its rows and side index. The screen's
 * fields are the shared state, and each run replaces them.
 */
package com.ixtefen.localvape.atomizers;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.comparators.AtomizerTypeComparator;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the colours of the atomizer brand colors.atomId, sorts them by name and lets
 * AtomizerColors build its lettered list and side index from them.
 */
final class LoadAtomizersTask extends AsyncTask {
    ProgressDialog dialog;
    /**
     * Starts empty, and an empty answer is not a JSON array, so parsing it throws and the toast is
     * shown.
     */
    String responseText = "";
    String userId;
    final AtomizerColors colors;

    LoadAtomizersTask(AtomizerColors colors) {
        this.colors = colors;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // userId is set in onPreExecute, which AsyncTask runs on the main thread before this
        // method, so it is already filled in here.
        responseText = NetworkUtil.fetch(ApiConfig.baseUrl + "task=getatomtype&brand_id=" + colors.atomId + "&user_id=" + userId);
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            dialog.dismiss();
            // Fresh lists are made before parsing, so a failed parse leaves only the items read
            // before the error, never the previous load's.
            colors.atomizers = new ArrayList();
            colors.listEntries = new ArrayList();
            JSONArray array = new JSONArray(responseText);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AtomizerItem item = new AtomizerItem();
                // A key missing from a row leaves that field of the item unset instead of failing
                // the whole row.
                if (object.has("brand_id"))
                    item.setBrandId(object.getString("brand_id"));
                if (object.has("type_id"))
                    item.setTypeId(object.getString("type_id"));
                if (object.has("type_name"))
                    item.setName(object.getString("type_name"));
                if (object.has("image_url"))
                    item.setImage(object.getString("image_url"));
                colors.atomizers.add(item);
            }
            // afterTextChanged adds a header each time the first letter changes, so it needs the
            // colours in name order.
            Collections.sort(colors.atomizers, new AtomizerTypeComparator());
            colors.afterTextChanged(null);
            colors.updateSideIndex();
        } catch (Exception E) {
            Toast.makeText(colors, "Could not load atomizers.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        // The user can't cancel this dialog, so it stays up until onPostExecute dismisses it.
        dialog = new ProgressDialog(colors);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        userId = colors.getResources().getString(R.string.custom_id);
        super.onPreExecute();
    }
}
