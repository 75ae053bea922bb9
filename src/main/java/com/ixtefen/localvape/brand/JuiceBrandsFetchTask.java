/*
 * Fetches the juice brand list for JuiceBrandsTab and turns it into a list split into alphabet
 * sections. onPreExecute shows a blocking progress dialog and reads the user id from resources.
 * fetchBrands sends that id on the worker thread and stores the raw reply in response.
 * onPostExecute parses the reply into BrandItem objects and sorts them. It then builds the tab's
 * entries, listItems and letterIndex together and hands entries to the tab's BrandListAdapter. The
 * tab's onBrandsLoaded runs only after the adapter is in place.
 */
package com.ixtefen.localvape.brand;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.model.BrandItem;
import com.ixtefen.localvape.model.BrandNameComparator;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

final class JuiceBrandsFetchTask extends AsyncTask {
  ProgressDialog progressDialog;
  InputStream inputStream;
  String response;
  public JSONArray results;
  final JuiceBrandsTab tab;
  String userId;
  @Override
  protected final Object doInBackground(final Object[] params) {
    return this.fetchBrands();
  }

  @Override
  protected final void onPostExecute(final Object objecArr) {
    try {
      progressDialog.dismiss();

      // A new list replaces the old one once parsing succeeds, so a reload starts empty.
      final ArrayList parsedBrands = new ArrayList();
      final JSONArray array = new JSONArray(this.response);
      for (int i = 0; i < array.length(); ++i) {
        final JSONObject json_data = (JSONObject) array.get(i);
        // getString throws when brand_name is missing, which ends the whole parse in the catch.
        // Names that are blank after trimming are skipped.
        if (!json_data.getString("brand_name").trim().equals("")) {

          final BrandItem brand = new BrandItem();

          if (json_data.has("user_id")) {
            brand.setUserId(json_data.getString("user_id"));
          }

          if (json_data.has("brand_id")) {
            brand.setBrandId(json_data.getString("brand_id"));
          }
          if (json_data.has("brand_name")) {
            brand.setBrandName(json_data.getString("brand_name"));
          }
          if (json_data.has("image_url")) {
            brand.setImageUrl(json_data.getString("image_url"));
          }

          if (json_data.has("pg_vg")) {
            brand.setPgVg(json_data.getString("pg_vg"));
          }

          if (json_data.has("nic_levels")) {
            brand.setNicLevels(json_data.getString("nic_levels"));
          }

          if (json_data.has("Fifteenml_price")) {
            brand.setFifteenMlPrice(json_data.getString("Fifteenml_price"));
          }

          if (json_data.has("Thirtyml_price")) {
            brand.setThirtyMlPrice(json_data.getString("Thirtyml_price"));
          }

          if (json_data.has("twitter_url")) {
            brand.setTwitterUrl(json_data.getString("twitter_url"));
          }

          parsedBrands.add(brand);
        }
      }

      this.tab.brands = parsedBrands;

      final BrandNameComparator cmp = new BrandNameComparator();
      // Sorting comes first because the loop below starts a new header whenever an initial differs
      // from the one before it.
      Collections.sort(this.tab.brands, cmp);

      this.tab.entries = new ArrayList();
      int sidx = 0;
      int eidx;
      String lastLeter = null;

      final Pattern p = Pattern.compile("[0-9]");
      // listItems runs parallel to entries: each header gets a placeholder BrandItem named
      // "headerhere", so position n in listItems matches position n in entries.
      this.tab.listItems = new ArrayList<BrandItem>();
      for (final BrandItem name : this.tab.brands) {
        String one = "";
        try {
          one = name.getBrandName().toString().substring(0, 1);
        } catch (Exception e1) {

        }

        final Matcher m = p.matcher(one);
        final boolean isDigit = m.matches();

        // Any brand starting with a digit is grouped under "#", so names starting with 1 and with
        // 9 share one header.
        if (isDigit) {
          one = "#";
        }

        if (null != lastLeter) {
          if (!one.equalsIgnoreCase(lastLeter)) { // <-- new index character
            // sidx becomes the position the next header takes in entries. For example, if header
            // A, Apple and Avocado fill positions 0 to 2, then on reaching Banana eidx is 2 and
            // sidx is 3.
            eidx = this.tab.entries.size() - 1;

            final Object[] rowArray0 = {lastLeter.toUpperCase(Locale.UK), sidx, eidx};
            sidx = eidx + 1;
          }
        }

        // The comparison ignores case, so "apple" and "Avocado" share a header. The header text
        // and the letterIndex key are the initial of the first brand in the group, as written.
        if (!one.equalsIgnoreCase(lastLeter)) {
          this.tab.entries.add(new AlphabetHeader(one));

          final BrandItem headerItem = new BrandItem();
          headerItem.setBrandName("headerhere");
          this.tab.listItems.add(headerItem);

          // letterIndex maps each initial to its header's position in entries, such as B to 3 in
          // the example above. For the first header sidx is still 0.
          this.tab.letterIndex.put(one, sidx);
        }

        this.tab.entries.add(new BrandRow(name.getBrandName()));
        this.tab.listItems.add(name);
        lastLeter = one;
      }

      if (null != lastLeter) {
        eidx = this.tab.entries.size() - 1;
        final Object[] rowArray0 = {lastLeter.toUpperCase(Locale.UK), sidx, eidx};
      }

      this.tab.brandAdapter.setItems(this.tab.entries);


      this.tab.setListAdapter(this.tab.brandAdapter);

      this.tab.onBrandsLoaded();

    } catch (final Exception e) {
      Log.i("new juice brandd...look..", e.toString());

    }
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();
    progressDialog = new ProgressDialog(this.tab);
    progressDialog.setMessage("Loading...");
    // The dialog cannot be closed by the back key or by a touch outside it, so it stays until
    // onPostExecute dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();

    // userId is read here on the UI thread before doInBackground runs, and fetchBrands sends it as
    // user_id.
    this.userId = this.tab.getResources().getString(R.string.custom_id);



  }

  JuiceBrandsFetchTask(final JuiceBrandsTab tab) {
    super();
    this.inputStream = null;
    this.response = "";
    this.results = null;
    this.tab = tab;
  }

  private Void fetchBrands() {

    try {
      final String url =
          new StringBuilder(String.valueOf(ApiConfig.baseUrl)).append("task=getjuice")
              .append("&user_id=").append(this.userId).toString().replaceAll(" ", "%20");
      final HttpPost httppost = new HttpPost(url);
      Log.v(
          "response juicebrands api",
          new StringBuilder(String.valueOf(ApiConfig.baseUrl)).append("task=getjuice")
              .append("&user_id=").append(this.userId).toString().replaceAll(" ", "%20"));

      // Set the connection timeout
      final HttpParams params = new BasicHttpParams();
      // Bounds the connect phase and each read.
      HttpConnectionParams.setConnectionTimeout(params, 30000);
      HttpConnectionParams.setSoTimeout(params, 30000);
      final HttpClient httpclient = new DefaultHttpClient(params);

      final HttpResponse httpResponse = httpclient.execute(httppost);

      final HttpEntity entity = httpResponse.getEntity();
      this.inputStream = entity.getContent();

      // Decoded as UTF-8 through an 8-char buffer, the same as the other tasks.
      final BufferedReader reader =
          new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 8);
      final StringBuilder sb = new StringBuilder();

      String line = null;
      while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
      }
      this.inputStream.close();
      this.response = sb.toString();

      Log.e("log_tag", this.response.toString());


    } catch (final Exception e) {

    } finally {
      // The stream is closed again here on every path, which covers a read that failed before the
      // close inside the try block.
      if (this.inputStream != null) {
        try {
          this.inputStream.close();
        } catch (final IOException e) {
        }
      }
    }

    return null;
  }
}
