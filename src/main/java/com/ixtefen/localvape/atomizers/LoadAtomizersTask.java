package com.ixtefen.localvape.atomizers;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.comparators.AtomizerTypeComparator;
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
 * Loads the colours of the atomizer brand colors.atomId, sorts them by name and lets
 * AtomizerColors build its lettered list and side index from them.
 */
final class LoadAtomizersTask extends AsyncTask {
    ProgressDialog dialog;
    InputStream stream = null;
    String responseText = "";
    String userId;
    final AtomizerColors colors;

    LoadAtomizersTask(AtomizerColors colors) {
        this.colors = colors;
    }

    private Void fetchColors() {
        try {
            String url = (ApiConfig.baseUrl + "task=getatomtype&brand_id=" + colors.atomId + "&user_id=" + userId).replaceAll(" ", "%20");
            HttpPost request = new HttpPost(url);
            Log.v("response modtypes api", url);
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpResponse response = new DefaultHttpClient(httpParams).execute(request);
            stream = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            stream.close();
            responseText = sb.toString();
            Log.i("Response.......Atomizer colors..... ", responseText);
        } catch (Exception E) {
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchColors();
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            dialog.dismiss();
            colors.atomizers = new ArrayList();
            colors.listEntries = new ArrayList();
            JSONArray array = new JSONArray(responseText);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AtomizerItem item = new AtomizerItem();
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
        }
    }

    @Override
    protected final void onPreExecute() {
        dialog = new ProgressDialog(colors);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        userId = colors.getResources().getString(R.string.custom_id);
        super.onPreExecute();
    }
}
