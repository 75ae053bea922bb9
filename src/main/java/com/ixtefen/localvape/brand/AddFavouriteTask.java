/*
 * Sends an add-favourite request for the item shown in TypeActivity and shows the server's reply
 * in a dialog. onPreExecute shows a progress dialog on the UI thread. postFavourite then builds
 * the request URL from the activity's ids and today's date on the worker thread, and reads the
 * whole reply into response. onPostExecute parses that reply and builds the result dialog. The
 * task writes into the activity's dialog, details and pendingName fields. When the reply confirms
 * success, it also changes the favourite icon and starts a FavouriteRefreshTask.
 */
package com.ixtefen.localvape.brand;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

final class AddFavouriteTask extends AsyncTask {
  ProgressDialog progressDialog;
  /**
   * Kept as a field so the catch in postFavourite can close a stream that a failed read left open.
   */
  InputStream inputStream;
  String response;
  final TypeActivity activity;
  @Override
  protected final Object doInBackground(final Object[] params) {
    return this.postFavourite();
  }

  @Override
  protected final void onPostExecute(final Object objecArr) {
    try {
      this.progressDialog.dismiss();
      // The dialog is stored on the activity so that the OK listener created below can dismiss it
      // later through the same field.
      this.activity.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
      this.activity.dialog.setContentView(R.layout.add_detail_dialog);
      final TextView ok = (TextView) this.activity.dialog.findViewById(R.id.ok);

      final TextView detail = (TextView) this.activity.dialog.findViewById(R.id.detailtext);
      final JSONObject json_data = new JSONObject(this.response);
      // Without a message key the text view keeps whatever the layout gives it, so the success
      // check below does not match and OK only closes the dialog.
      if (json_data.has("message")) {
        detail.setText(json_data.getString("message"));
      }

      ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View v1) {
          // Success is judged only by this text, compared after trimming and ignoring case, so a
          // reply of " successfully ADD favourite " still counts.
          if (detail.getText().toString().trim()
              .equalsIgnoreCase("Successfully add favourite")) {
            if (NetworkUtil.isNetworkAvailable(AddFavouriteTask.this.activity)) {
              AddFavouriteTask.this.activity.favIcon
                  .setImageResource(R.drawable.fav_active);

              AddFavouriteTask.this.activity.dialog.dismiss();
              new FavouriteRefreshTask(AddFavouriteTask.this.activity).execute(new Void[0]);
            } else {
              // With no network the dialog stays open, so the user can press OK again once
              // connected.
              NetworkUtil.showNetworkError(AddFavouriteTask.this.activity);
            }

          } else {
            AddFavouriteTask.this.activity.dialog.dismiss();
          }


        }
      });
      this.activity.dialog.show();

    } catch (Exception e) {
      Log.e("AddFavouriteTask", "could not show favourite result", e);
      NetworkUtil.showNetworkError(this.activity);
    }
  }

  @Override
  protected final void onPreExecute() {
    this.progressDialog = new ProgressDialog(this.activity);
    this.progressDialog.setMessage("Loading...");
    this.progressDialog.show();
    // Starts the activity's details map afresh each time a favourite is requested.
    this.activity.details = new HashMap<String, String>();


    super.onPreExecute();
  }
  AddFavouriteTask(final TypeActivity activity) {
    super();
    this.inputStream = null;
    this.response = "";
    this.activity = activity;
  }

  private Void postFavourite() {

    try {
      final DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
      final Calendar cal = Calendar.getInstance();
      // The formatted date is a two-digit month, a two-digit day and a four-digit year joined by
      // slashes. It is kept on the activity and also sent as the date parameter.
      this.activity.pendingName = dateFormat.format(cal.getTime());


      // Values are appended as they are and only spaces are turned into %20, so a value "a b" goes
      // out as a%20b.
      final String url =
          new StringBuilder(String.valueOf(ApiConfig.baseUrl))
          .append("task=addfavourite")
          .append("&type=juice")
          .append("&typeid=").append(this.activity.typeId)
          .append("&brand_id=").append(this.activity.brandId)
          .append("&user_id=").append(this.activity.userId)
          .append("&rating=").append(this.activity.lastSource)
          .append("&date=").append(this.activity.pendingName)
          .toString().replaceAll(" ", "%20");

      final HttpPost httppost = new HttpPost(url);

      Log.v(
          "response juicebrands api",
          new StringBuilder(String.valueOf(ApiConfig.baseUrl))
              .append("task=addfavourite")
              .append("&type=juice")
              .append("&typeid=").append(this.activity.typeId)
              .append("&brand_id=").append(this.activity.brandId)
              .append("&user_id=").append(this.activity.userId)
              .append("&rating=").append(this.activity.lastSource)
              .append("&date=").append(this.activity.pendingName)
              .toString().replaceAll(" ", "%20"));

      final HttpParams params = new BasicHttpParams();
      // Bounds the connect phase and each read.
      HttpConnectionParams.setConnectionTimeout(params, 30000);
      HttpConnectionParams.setSoTimeout(params, 30000);
      final HttpClient httpclient = new DefaultHttpClient(params);

      final HttpResponse httpResponse = httpclient.execute(httppost);

      final HttpEntity entity = httpResponse.getEntity();
      this.inputStream = entity.getContent();
      // Decoded as UTF-8 through an 8-char buffer; "\n" is re-added per line.
      final BufferedReader reader =
          new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 8);
      final StringBuilder sb = new StringBuilder();

      String line = null;
      // readLine drops line endings, so each one is put back as "\n" to keep the body's line
      // structure.
      while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
      }
      this.inputStream.close();
      this.response = sb.toString();
      Log.i("Response Branddesc........ ", this.response);

    } catch (final Exception e) {
      Log.e("AddFavouriteTask", "favourite request failed", e);
      if (this.inputStream != null) {
        try {
          this.inputStream.close();
        } catch (final Exception closeError) {
        }
      }
    }
    // On failure response stays "", so the JSON parse in onPostExecute throws and the network
    // error is shown.
    return null;
  }
}
