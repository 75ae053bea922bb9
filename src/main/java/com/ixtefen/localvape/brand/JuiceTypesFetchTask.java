/*
 * Loads the juice types for one brand into JuiceTypes. onPreExecute shows a progress dialog and
 * reads the user id from resources. fetchTypes posts the brand id and user id on the worker thread
 * and keeps the reply in response. onPostExecute copies each JSON element's known keys into a
 * JuiceTypeItem and sorts the list with JuiceTypeComparator. When the list is not empty, it sets a
 * new JuiceTypeAdapter on the screen's typeList. A failed request or parse ends in a log entry and
 * a short toast.
 */
package com.ixtefen.localvape.brand;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.model.JuiceTypeAdapter;
import com.ixtefen.localvape.model.JuiceTypeItem;
import com.ixtefen.localvape.sort.JuiceTypeComparator;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class JuiceTypesFetchTask extends AsyncTask {
  ProgressDialog progressDialog;
  InputStream inputStream;
  String response;
  public JSONArray results;
  final JuiceTypes types;
  String userId;
  @Override
  protected final Object doInBackground(final Object[] params) {
    return this.fetchTypes();
  }

  @Override
  protected final void onPostExecute(final Object objecArr) {
    try {
      this.progressDialog.dismiss();
      // items is replaced before parsing, so an unparseable reply leaves the list empty, while the
      // adapter already on typeList is kept.
      this.types.items = new ArrayList();


      final JSONArray array = new JSONArray(this.response);
      for (int i = 0; i < array.length(); ++i) {
        // Each element must be a JSON object; otherwise the cast throws and the whole load ends in
        // the catch.
        final JSONObject json_data = (JSONObject) array.get(i);
        final JuiceTypeItem item = new JuiceTypeItem();

        // Every key is optional: when one is missing, that setter is simply not called for the
        // item.
        if (json_data.has("user_id")) {
          item.setUserId(json_data.getString("user_id"));

        }

        if (json_data.has("brand_id")) {
          item.setBrandId(json_data.getString("brand_id"));

        }
        if (json_data.has("type_id")) {
          item.setTypeId(json_data.getString("type_id"));

        }
        if (json_data.has("juice_id")) {
          item.setJuiceId(json_data.getString("juice_id"));

        }
        if (json_data.has("id_num")) {
          item.setIdNum(json_data.getString("id_num"));

        }
        if (json_data.has("top_10_juice")) {
          item.setTop10Juice(json_data.getString("top_10_juice"));

        }
        if (json_data.has("type_name")) {
          item.setTypeName(json_data.getString("type_name"));

        }
        if (json_data.has("image_url")) {
          item.setImageUrl(json_data.getString("image_url"));

        }
        if (json_data.has("juice_description")) {
          item.setJuiceDescription(json_data.getString("juice_description"));

        }
        if (json_data.has("blog_review_1")) {
          item.setBlogReview1(json_data.getString("blog_review_1"));

        }
        if (json_data.has("blog_review_2")) {
          item.setBlogReview2(json_data.getString("blog_review_2"));

        }
        if (json_data.has("blog_review_sel_1")) {
          item.setBlogReviewSel1(json_data.getString("blog_review_sel_1"));

        }
        if (json_data.has("blog_review_sel_2")) {
          item.setBlogReviewSel2(json_data.getString("blog_review_sel_2"));

        }
        if (json_data.has("video_review_1")) {
          item.setVideoReview1(json_data.getString("video_review_1"));

        }
        if (json_data.has("video_review_2")) {
          item.setVideoReview2(json_data.getString("video_review_2"));

        }
        if (json_data.has("video_review_sel_1")) {
          item.setVideoReviewSel1(json_data.getString("video_review_sel_1"));

        }
        if (json_data.has("video_review_sel_2")) {
          item.setVideoReviewSel2(json_data.getString("video_review_sel_2"));

        }
        if (json_data.has("new_juice")) {
          item.setNewJuice(json_data.getString("new_juice"));

        }
        if (json_data.has("featured_juice")) {
          item.setFeaturedJuice(json_data.getString("featured_juice"));

        }

        if (json_data.has("flavor_profile_1")) {
          item.setFlavorProfile1(json_data.getString("flavor_profile_1"));

        }
        if (json_data.has("flavor_profile_2")) {
          item.setFlavorProfile2(json_data.getString("flavor_profile_2"));

        }
        if (json_data.has("flavor_profile_3")) {
          item.setFlavorProfile3(json_data.getString("flavor_profile_3"));

        }


        this.types.items.add(item);
      }

      final JuiceTypeComparator cmp = new JuiceTypeComparator();
      Collections.sort(this.types.items, cmp);

      Log.i("arraylist....", this.types.items.toString());
      // With zero items no adapter is set, so whatever typeList showed before stays on screen.
      if (this.types.items.size() != 0) {
        final JuiceTypeAdapter adapter = new JuiceTypeAdapter(this.types, this.types.items);
        this.types.typeList.setAdapter(adapter);
      }


    } catch (final Exception e) {
      Log.e("JuiceTypesFetchTask", "Could not load juice types", e);
      // This toast covers both a failed request and a malformed reply. After a failed request,
      // response stays "" and the JSONArray constructor throws.
      Toast.makeText(this.types, "Could not load juice types.", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected final void onPreExecute() {
    this.progressDialog = new ProgressDialog(this.types);
    this.progressDialog.setMessage("Loading...");
    this.progressDialog.show();
    // Read on the UI thread before doInBackground runs, because fetchTypes appends it to the URL.
    this.userId = this.types.getResources().getString(R.string.custom_id);
    super.onPreExecute();
  }

  JuiceTypesFetchTask(final JuiceTypes types) {
    super();
    this.inputStream = null;
    this.response = "";
    this.results = null;
    this.types = types;
  }

  private Void fetchTypes() {
    try {
      // brandId and userId are appended without encoding and only spaces become %20, so a value "a
      // b" is sent as a%20b.
      final String url = new StringBuilder(String.valueOf(ApiConfig.baseUrl))
          .append("task=getjuiceflavor")
          .append("&brand_id=")
          .append(this.types.brandId)
          .append("&user_id=")
          .append(this.userId).toString()
          .replaceAll(" ", "%20");
      final HttpPost httppost = new HttpPost(url);
      Log.v(
          "response juicebrands api",
          new StringBuilder(String.valueOf(ApiConfig.baseUrl))
              .append("task=getjuiceflavor")
              .append("&brand_id=")
              .append(this.types.brandId)
              .append("&user_id=")
              .append(this.userId)
              .toString().replaceAll(" ", "%20"));


      final HttpParams params = new BasicHttpParams();
      // Bounds the connect phase and each read.
      HttpConnectionParams.setConnectionTimeout(params, 30000);
      HttpConnectionParams.setSoTimeout(params, 30000);
      final HttpClient httpclient = new DefaultHttpClient(params);


      final HttpResponse httpResponse = httpclient.execute(httppost);

      final HttpEntity entity = httpResponse.getEntity();
      this.inputStream = entity.getContent();

      // The finally block closes the stream and shuts down the client's connection manager even
      // when reading fails. The failure still reaches the outer catch, and response stays "".
      try {
        // Decoded as UTF-8 through an 8-char buffer; "\n" is re-added per line.
        final BufferedReader reader =
            new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 8);
        final StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
          sb.append(line + "\n");
        }
        // readLine drops line endings, so each line is appended with "\n" before the whole body
        // becomes response.
        this.response = sb.toString();
      } finally {
        this.inputStream.close();
        httpclient.getConnectionManager().shutdown();
      }

      Log.i("Response......juicebrandtypes.. ", this.response);

    } catch (final Exception e) {
      Log.e("JuiceTypesFetchTask", "Juice types request failed", e);
    }
    return null;
  }
}
