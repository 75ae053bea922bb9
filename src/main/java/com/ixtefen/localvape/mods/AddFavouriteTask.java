/*
 * Posts an addfavourite request for the item ModColorDescription shows, then reports the server's
 * answer in a dialog. onPreExecute shows a progress dialog, and doInBackground runs sendFavourite
 * off the UI thread. sendFavourite builds a query-string URL from the activity's fields and
 * today's date, then saves the whole response body in responseText. onPostExecute parses that text
 * as JSON and shows its message in a new dialog held in activity.dialog. After a success message,
 * pressing OK marks the favourite icon active and starts RefreshModDescriptionTask for the same
 * activity; otherwise OK only closes the dialog.
 */
package com.ixtefen.localvape.mods;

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
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

final class AddFavouriteTask extends AsyncTask {
    InputStream inputStream = null;
    /**
     * Set only after a complete read; it is the only way the outcome reaches onPostExecute,
     * because the background method returns null.
     */
    String responseText = "";
    ProgressDialog progressDialog;
    final ModColorDescription activity;

    AddFavouriteTask(ModColorDescription activity) {
        this.activity = activity;
    }

    private Void sendFavourite() {
        DefaultHttpClient httpClient = null;
        try {
            // Month, day and year with slashes, using two-digit month and day and the default
            // locale.
            String currentDate = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
            // Only spaces are replaced by %20 after concatenation, so the field values otherwise
            // go out as they are; the rating parameter carries the activity's mediaId.
            HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=addfavourite&type=" + this.activity.kind + "&typeid=" + this.activity.typeId + "&brand_id=" + this.activity.brandId + "&user_id=" + this.activity.userId + "&rating=" + this.activity.mediaId + "&date=" + currentDate).replaceAll(" ", "%20"));
            // The logged URL leaves out the date parameter, so it is not exactly the request sent.
            Log.v("response juicebrands api", (ApiConfig.baseUrl + "task=addfavourite&type=" + this.activity.kind + "&typeid=" + this.activity.typeId + "&brand_id=" + this.activity.brandId + "&user_id=" + this.activity.userId + "&rating=" + this.activity.mediaId).replaceAll(" ", "%20"));
            HttpParams params1 = new BasicHttpParams();
            // A connect or read taking longer than 30000 ms throws and lands in the catch below.
            HttpConnectionParams.setConnectionTimeout(params1, 30000);
            HttpConnectionParams.setSoTimeout(params1, 30000);
            httpClient = new DefaultHttpClient(params1);
            HttpResponse response = httpClient.execute(httppost);
            this.inputStream = response.getEntity().getContent();
            // readLine strips line terminators, so each line gets "\n" back and the body ends with
            // one extra newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.inputStream, "UTF-8"), 8);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    builder.append(line + "\n");
                } else {
                    this.inputStream.close();
                    this.responseText = builder.toString();
                    Log.i("Response Branddesc........ ", this.responseText);
                    return null;
                }
            }
        } catch (Exception e) {
            // On any failure responseText stays "", the parse in onPostExecute throws and the
            // network error appears.
            if (this.inputStream != null) {
                try {
                    this.inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // httpClient is still null if the failure came before the client was built.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return sendFavourite();
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            // Dismissed before parsing, so the spinner is gone even when the parse fails and the
            // catch runs.
            this.progressDialog.dismiss();
            // Kept on the activity so the click listener can dismiss this same dialog through
            // activity.dialog.
            this.activity.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
            this.activity.dialog.setContentView(R.layout.add_detail_dialog);
            TextView status = (TextView) this.activity.dialog.findViewById(R.id.ok);
            final TextView detialtext = (TextView) this.activity.dialog.findViewById(R.id.detailtext);
            JSONObject jObject123 = new JSONObject(this.responseText);
            // Without a message key, detailtext keeps its layout text.
            if (jObject123.has("message")) {
                detialtext.setText(jObject123.getString("message"));
            }
            status.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Success is read from the text on screen, trimmed and compared without case
                    // to one fixed phrase; any other message only closes the dialog.
                    if (detialtext.getText().toString().trim().equalsIgnoreCase("Successfully add favourite")) {
                        // Checked at click time because the refresh sends a new request; with no
                        // network the dialog stays open and the error shows.
                        if (NetworkUtil.isNetworkAvailable(AddFavouriteTask.this.activity)) {
                            AddFavouriteTask.this.activity.favoriteIcon.setImageResource(R.drawable.fav_active);
                            AddFavouriteTask.this.activity.dialog.dismiss();
                            new RefreshModDescriptionTask(AddFavouriteTask.this.activity).execute(new Void[0]);
                            return;
                        }
                        NetworkUtil.showNetworkError(AddFavouriteTask.this.activity);
                        return;
                    }
                    AddFavouriteTask.this.activity.dialog.dismiss();
                }
            });
            this.activity.dialog.show();
        } catch (Exception e) {
            // Covers an unparseable body and any failure while building the dialog, with one
            // generic network error.
            NetworkUtil.showNetworkError(this.activity);
        }
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before the background work, so progressDialog is set when
        // onPostExecute dismisses it.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        super.onPreExecute();
    }
}
