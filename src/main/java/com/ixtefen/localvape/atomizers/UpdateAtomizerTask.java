/*
 * Sends the edited atomizer fields of an EditAtomizerDescription screen to the server and closes
 * that screen on success. onPreExecute shows a progress dialog. doInBackground builds a query URL
 * from the screen's fields, posts it, and stores the body in responseText. onPostExecute parses
 * the body as a JSON object and checks "message". Only "Successfully Updated atomizer", with case
 * ignored, counts as success. On success it stores "atomedit" under "resumeatomtype" in the
 * screen's prefs and finishes the activity. Any other message is shown as a toast, and a missing
 * message or unreadable body shows a generic retry toast.
 */
package com.ixtefen.localvape.atomizers;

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

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class UpdateAtomizerTask extends AsyncTask {
    ProgressDialog dialog;
    final EditAtomizerDescription description;
    InputStream stream = null;
    /**
     * Starts as "", so a failed request fails JSON parsing and ends in the generic toast.
     */
    String responseText = "";
    public JSONArray responseArray = null;

    UpdateAtomizerTask(EditAtomizerDescription description) {
        this.description = description;
    }

    /**
     * Exceptions are swallowed and leave responseText unchanged. The method always returns null,
     * and onPostExecute reads only responseText.
     */
    private Void sendUpdate() {
        try {
            // Each field is URL-encoded, and any spaces left afterwards become %20. All values go
            // in the query string of a POST that has no body.
            String url = (new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("task=updateatom&brand_id=").append(NetworkUtil.encode(description.brandId)).append("&mod_desc=").append(NetworkUtil.encode(description.modDescription)).append("&type_id=").append(NetworkUtil.encode(description.typeId)).append("&blog_review_1=").append(NetworkUtil.encode(description.blogReview1)).append("&blog_review_2=").append(NetworkUtil.encode(description.blogReview2)).append("&video_review_1=").append(NetworkUtil.encode(description.videoReview1)).append("&video_review_2=").append(NetworkUtil.encode(description.videoReview2)).append("&blog_review_1_text=").append(NetworkUtil.encode(description.blogReview1Text)).append("&blog_review_2_text=").append(NetworkUtil.encode(description.blogReview2Text)).append("&video_review_1_text=").append(NetworkUtil.encode(description.videoReview1Text)).append("&video_review_2_text=").append(NetworkUtil.encode(description.videoReview2Text)).append("&user_id=").append(NetworkUtil.encode(description.userId)).toString().replaceAll(" ", "%20");
            HttpPost request = new HttpPost(url);
            Log.v("response juicebrands api", url);
            BasicHttpParams httpParams = new BasicHttpParams();
            // 30000 ms is the limit for opening the connection and for each read.
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 30000);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpResponse response = httpClient.execute(request);
            stream = response.getEntity().getContent();
            // The body is decoded as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            stream.close();
            responseText = sb.toString();
            Log.i("Response........ ", responseText);
        } catch (Exception E) {
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return sendUpdate();
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            // A response that is not a JSON object, including the "" left by a failed request,
            // throws before any branch runs. In that case the catch dismisses the dialog.
            JSONObject juicingtostat = new JSONObject(responseText);
            // A JSON object without "message" is treated as a failure, just like an unparsable
            // body.
            if (juicingtostat.has("message")) {
                if (juicingtostat.getString("message").equalsIgnoreCase("Successfully Updated atomizer")) {
                    dialog.dismiss();
                    SharedPreferences.Editor ed = description.prefs.edit();
                    ed.putString("resumeatomtype", "atomedit");
                    // commit writes synchronously, so the value is stored before finish() closes
                    // the screen.
                    ed.commit();
                    description.finish();
                } else {
                    dialog.dismiss();
                    // The server's own message text is shown to the user as is.
                    Toast.makeText(description, juicingtostat.getString("message"), 2000).show();
                }
            } else {
                dialog.dismiss();
                Toast.makeText(description, "Atomizer brand not updated.Please try again.", 2000).show();
            }
        } catch (Exception E) {
            dialog.dismiss();
            Toast.makeText(description, "Atomizer brand not updated.Please try again.", 2000).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        dialog = new ProgressDialog(description);
        dialog.setMessage("Loading...");
        dialog.show();
        super.onPreExecute();
    }
}
