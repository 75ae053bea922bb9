/*
 * Sends the edited juice details from EditJuiceDescription to the server and acts on the reply.
 * onPreExecute shows a progress dialog. sendUpdateRequest percent-encodes each of the activity's
 * fields into the query string, posts it on the worker thread and keeps the reply body in
 * response. onPostExecute looks for a message key. The exact success text, ignoring case, stores a
 * resume marker in the activity's preferences and finishes the activity. Any other message is
 * shown as a toast, and a missing message or unreadable reply gives a generic retry toast.
 */
package com.ixtefen.localvape.brand;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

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

final class JuiceUpdateTask extends AsyncTask {
  ProgressDialog progressDialog;
  /**
   * Kept as a field so the catch in sendUpdateRequest can close a stream that a failed read left
   * open.
   */
  InputStream inputStream;
  String response;
  public JSONArray results;
  final EditJuiceDescription activity;
  @Override
  protected final Object doInBackground(final Object[] params) {
    return this.sendUpdateRequest();
  }

  @Override
  protected final void onPostExecute(final Object objecArr) {
    try {
      // response stays "" if the request failed. Parsing "" throws, and the catch below then
      // closes the dialog and shows the retry message.
      final JSONObject json_data = new JSONObject(this.response);
      if (json_data.has("message")) {
        // Only this text, compared ignoring case, counts as success, so "successfully updated
        // juice" also matches. Any other wording from the server is just displayed.
        if (json_data.getString("message").equalsIgnoreCase("Successfully Updated Juice")) {
          // Every branch dismisses the progress dialog itself, since no shared finally block does
          // it.
          this.progressDialog.dismiss();
          final SharedPreferences.Editor editor = this.activity.preferences.edit();
          editor.putString("resumebrandtype", "brandedit");
          // commit writes the value synchronously, so it is saved before finish closes the
          // activity.
          editor.commit();
          this.activity.finish();
        } else {
          this.progressDialog.dismiss();
          // The server's own message, such as a failure reason, is shown as it arrived.
          Toast.makeText(this.activity, json_data.getString("message"), 2000).show();
        }
      } else {

        this.progressDialog.dismiss();
        // A reply without a message key is treated as a failed edit.
        Toast.makeText(this.activity, "Juice brand not edit.Please try again.", 2000).show();
      }

    } catch (Exception e) {
      this.progressDialog.dismiss();
      Toast.makeText(this.activity, "Juice brand not edit.Please try again.", 2000).show();
    }
  }

  @Override
  protected final void onPreExecute() {
    // The dialog is left cancelable, so the user can close it while the update is still running.
    this.progressDialog = new ProgressDialog(this.activity);
    this.progressDialog.setMessage("Loading...");
    this.progressDialog.show();
    super.onPreExecute();
  }

  JuiceUpdateTask(final EditJuiceDescription activity) {
    super();
    this.inputStream = null;
    this.response = "";
    this.results = null;
    this.activity = activity;
  }

  private Void sendUpdateRequest() {
    try {
      // Each value is percent-encoded. For example, the text "Sweet & mix" is sent as
      // Sweet%20%26%20mix, so an & inside a value stays in it.
      final String url = new StringBuilder(
          String.valueOf(ApiConfig.baseUrl))
              .append("task=updatejuice")
              .append("&brand_id=")
              .append(NetworkUtil.encode(this.activity.brandId))
              .append("&type_id=")
              .append(NetworkUtil.encode(this.activity.typeId))
              .append("&PG_VG=")
              .append(NetworkUtil.encode(this.activity.pgVg))
              .append("&nic_levels=")
              .append(NetworkUtil.encode(this.activity.nicLevels))
              .append("&juice_description=")
              .append(NetworkUtil.encode(this.activity.juiceDescription))
              .append("&blog_review_1=")
              .append(NetworkUtil.encode(this.activity.blogReview1))
              .append("&blog_review_2=")
              .append(NetworkUtil.encode(this.activity.blogReview2))
              .append("&video_review_1=")
              .append(NetworkUtil.encode(this.activity.videoReview1))
              .append("&video_review_2=")
              .append(NetworkUtil.encode(this.activity.videoReview2))
              .append("&flavor_profile_1=")
              .append(NetworkUtil.encode(this.activity.flavorProfile1))
              .append("&flavor_profile_2=")
              .append(NetworkUtil.encode(this.activity.flavorProfile2))
              .append("&flavor_profile_3=")
              .append(NetworkUtil.encode(this.activity.flavorProfile3))
              .append("&blog_review_1_text=")
              .append(NetworkUtil.encode(this.activity.blogReview1Text))
              .append("&blog_review_2_text=")
              .append(NetworkUtil.encode(this.activity.blogReview2Text))
              .append("&video_review_1_text=")
              .append(NetworkUtil.encode(this.activity.videoReview1Text))
              .append("&video_review_2_text=")
              .append(NetworkUtil.encode(this.activity.videoReview2Text))
              .append("&user_id=")
              .append(NetworkUtil.encode(this.activity.userId)).toString()
              .replaceAll(" ", "%20");
      final HttpPost httppost = new HttpPost(url);
      // This string is built separately from url above, so edits to one do not carry over to the
      // other.
      Log.v(
          "response juicebrands api",
          new StringBuilder(String.valueOf(ApiConfig.baseUrl))
              .append("task=updatejuice")
              .append("&brand_id=")
              .append(this.activity.brandId)
              .append("&type_id=")
              .append(this.activity.typeId)
              .append("&PG_VG=")
              .append(this.activity.pgVg)
              .append("&nic_levels=")
              .append(this.activity.nicLevels)
              .append("&juice_description=")
              .append(this.activity.juiceDescription)
              .append("&blog_review_1=")
              .append(this.activity.blogReview1)
              .append("&blog_review_2=")
              .append(this.activity.blogReview2)
              .append("&video_review_1=")
              .append(this.activity.videoReview1)
              .append("&video_review_2=")
              .append(this.activity.videoReview2)
              .append("&flavor_profile_1=")
              .append(this.activity.flavorProfile1)
              .append("&flavor_profile_2=")
              .append(this.activity.flavorProfile2)
              .append("&flavor_profile_3=")
              .append(this.activity.flavorProfile3)
              .append("&blog_review_1_text=")
              .append(this.activity.blogReview1Text)
              .append("&blog_review_2_text=")
              .append(this.activity.blogReview2Text)
              .append("&video_review_1_text=")
              .append(this.activity.videoReview1Text)
              .append("&video_review_2_text=")
              .append(this.activity.videoReview2Text)
              .append("&user_id=")
              .append(this.activity.userId).toString()
              .replaceAll(" ", "%20"));


      final HttpParams params = new BasicHttpParams();
      // 30000 ms bounds the connect phase and each read.
      HttpConnectionParams.setConnectionTimeout(params, 30000);
      HttpConnectionParams.setSoTimeout(params, 30000);
      final HttpClient httpclient = new DefaultHttpClient(params);

      final HttpResponse httpResponse = httpclient.execute(httppost);
      final HttpEntity entity = httpResponse.getEntity();
      this.inputStream = entity.getContent();

      // The body is decoded as UTF-8. The buffer holds 8 chars.
      final BufferedReader reader =
          new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 8);
      final StringBuilder sb = new StringBuilder();

      String line = null;
      while ((line = reader.readLine()) != null) {
        // readLine drops line endings, so each one is put back as "\n" and the body keeps its line
        // breaks.
        sb.append(line + "\n");
      }
      this.inputStream.close();
      this.response = sb.toString();
      Log.v("Response Edit juice", this.response);
    } catch (final Exception e) {
      // Any failure, from building the URL to reading the reply, ends here with response still "",
      // which onPostExecute treats as a failed edit.
      Log.v("Response Edit juice", "Error in http connection " + e.toString());
      if (this.inputStream != null) {
        try {
          this.inputStream.close();
        } catch (final Exception closeError) {
        }
      }
    }
    return null;
  }

}
