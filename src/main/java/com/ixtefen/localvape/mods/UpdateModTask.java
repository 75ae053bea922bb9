/*
 * Saves the edits made in EditModDescription by posting them to the updatemods task, then closes
 * that screen on success. onPreExecute shows a progress dialog. sendUpdate runs off the UI thread,
 * passes each activity field through NetworkUtil.encode, joins them into the query string and
 * keeps the response body in responseText. onPostExecute parses that body as JSON. The message
 * "Successfully Updated atomizer" stores resumemodtype as modedit in the activity's shared
 * preferences and finishes the activity. Any other message appears as a toast, and a missing
 * message or unreadable body gives a fixed retry toast.
 */
package com.ixtefen.localvape.mods;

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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class UpdateModTask extends AsyncTask {
    InputStream inputStream = null;
    /**
     * Set only after the whole body is read; onPostExecute parses it, since the background method
     * returns null.
     */
    String responseText = "";
    public JSONArray jsonResult = null;
    ProgressDialog progressDialog;
    /**
     * Supplies every request field and the shared preferences, and is finished on success.
     */
    final EditModDescription activity;

    UpdateModTask(EditModDescription activity) {
        this.activity = activity;
    }

    private Void sendUpdate() {
        try {
            // Every value passes through NetworkUtil.encode before joining; the space replacement
            // afterwards applies to the whole URL, including the base.
            HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=updatemods&brand_id=" + NetworkUtil.encode(this.activity.brandId) + "&atom_desc=" + NetworkUtil.encode(this.activity.atomDesc) + "&type_id=" + NetworkUtil.encode(this.activity.typeId) + "&blog_review_1=" + NetworkUtil.encode(this.activity.blogReview1) + "&blog_review_2=" + NetworkUtil.encode(this.activity.blogReview2) + "&video_review_1=" + NetworkUtil.encode(this.activity.videoReview1) + "&video_review_2=" + NetworkUtil.encode(this.activity.videoReview2) + "&blog_review_1_text=" + NetworkUtil.encode(this.activity.blogReview1Text) + "&blog_review_2_text=" + NetworkUtil.encode(this.activity.blogReview2Text) + "&video_review_1_text=" + NetworkUtil.encode(this.activity.videoReview1Text) + "&video_review_2_text=" + NetworkUtil.encode(this.activity.videoReview2Text) + "&user_id=" + NetworkUtil.encode(this.activity.userId)).replaceAll(" ", "%20"));
            // Logs the same URL the request uses.
            Log.v("response juicebrands api", (ApiConfig.baseUrl + "task=updatemods&brand_id=" + NetworkUtil.encode(this.activity.brandId) + "&atom_desc=" + NetworkUtil.encode(this.activity.atomDesc) + "&type_id=" + NetworkUtil.encode(this.activity.typeId) + "&blog_review_1=" + NetworkUtil.encode(this.activity.blogReview1) + "&blog_review_2=" + NetworkUtil.encode(this.activity.blogReview2) + "&video_review_1=" + NetworkUtil.encode(this.activity.videoReview1) + "&video_review_2=" + NetworkUtil.encode(this.activity.videoReview2) + "&blog_review_1_text=" + NetworkUtil.encode(this.activity.blogReview1Text) + "&blog_review_2_text=" + NetworkUtil.encode(this.activity.blogReview2Text) + "&video_review_1_text=" + NetworkUtil.encode(this.activity.videoReview1Text) + "&video_review_2_text=" + NetworkUtil.encode(this.activity.videoReview2Text) + "&user_id=" + NetworkUtil.encode(this.activity.userId)).replaceAll(" ", "%20"));
            HttpParams params1 = new BasicHttpParams();
            // 30000 ms bounds connecting and each read.
            HttpConnectionParams.setConnectionTimeout(params1, 30000);
            HttpConnectionParams.setSoTimeout(params1, 30000);
            HttpResponse response = new DefaultHttpClient(params1).execute(httppost);
            this.inputStream = response.getEntity().getContent();
            // readLine strips line terminators, so each line gets "\n" back and the body ends with
            // an extra newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 8);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    builder.append(line + "\n");
                } else {
                    this.inputStream.close();
                    this.responseText = builder.toString();
                    Log.i("Response........ ", this.responseText);
                    return null;
                }
            }
        } catch (Exception e) {
            if (this.inputStream != null) {
                try {
                    this.inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // Any failure leaves responseText as "", so the parse in onPostExecute throws and its
            // catch shows a retry toast.
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Always null; the outcome travels in responseText.
        return sendUpdate();
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            // Dismissed before parsing, so the spinner is gone even when the catch shows its
            // toast.
            this.progressDialog.dismiss();
            JSONObject jObject = new JSONObject(this.responseText);
            if (jObject.has("message")) {
                // Compared without case but not trimmed, so a message with surrounding spaces
                // takes the toast path instead.
                if (jObject.getString("message").equalsIgnoreCase("Successfully Updated atomizer")) {
                    this.progressDialog.dismiss();
                    SharedPreferences.Editor edit = this.activity.sharedPreferences.edit();
                    // commit writes synchronously, so the value is stored before finish closes the
                    // screen.
                    edit.putString("resumemodtype", "modedit");
                    edit.commit();
                    // Returning here skips the toasts below.
                    this.activity.finish();
                    return;
                }
                this.progressDialog.dismiss();
                // Other server messages are shown as received, and the editor stays open for
                // another try.
                Toast.makeText(this.activity, jObject.getString("message"), 2000).show();
            } else {
                this.progressDialog.dismiss();
                // Valid JSON without a message key counts as a failed update.
                Toast.makeText(this.activity, "Mod brand not updated.Please try again.", 2000).show();
            }
        } catch (Exception e1) {
            // Reached for an empty or malformed body, which is what any failed request leaves.
            Toast.makeText(this.activity, "Mod brand not updated.Please try again.", 2000).show();
        }
    }

    @Override
    protected final void onPreExecute() {
        // Built on the UI thread before doInBackground, so onPostExecute always finds it set.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        super.onPreExecute();
    }
}
