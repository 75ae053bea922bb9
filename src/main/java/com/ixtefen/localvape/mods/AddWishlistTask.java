/*
 * Posts an addwishlist request for the item ModColorDescription shows and reports the answer in a
 * dialog. onPreExecute shows a progress dialog. sendWishlist runs off the UI thread, sends the
 * activity's kind, typeId, brandId, userId and today's date, and keeps the body in responseText.
 * onPostExecute parses that body as JSON and shows its message in activity.dialog. After the exact
 * success message, OK marks the wishlist icon active and starts RefreshModDescriptionTask; any
 * other message only closes the dialog.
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

final class AddWishlistTask extends AsyncTask {
    InputStream inputStream = null;
    /**
     * Filled only after the whole body is read, and read by onPostExecute as the task's real
     * result.
     */
    String responseText = "";
    ProgressDialog progressDialog;
    final ModColorDescription activity;

    AddWishlistTask(ModColorDescription activity) {
        this.activity = activity;
    }

    private Void sendWishlist() {
        try {
            String currentDate = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
            // Only spaces are escaped, so other characters in the values are sent as they are.
            HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=addwishlist&type=" + this.activity.kind + "&typeid=" + this.activity.typeId + "&brand_id=" + this.activity.brandId + "&user_id=" + this.activity.userId + "&date=" + currentDate).replaceAll(" ", "%20"));
            // The logged URL fixes type to juice and leaves out the date, so it can differ from
            // the request actually sent.
            Log.v("response juicebrands api", (ApiConfig.baseUrl + "task=addwishlist&type=juice&typeid=" + this.activity.typeId + "&brand_id=" + this.activity.brandId + "&user_id=" + this.activity.userId).replaceAll(" ", "%20"));
            HttpParams params1 = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params1, 30000);
            HttpConnectionParams.setSoTimeout(params1, 30000);
            HttpResponse response = new DefaultHttpClient(params1).execute(httppost);
            this.inputStream = response.getEntity().getContent();
            // readLine drops line terminators, so each appended line gets "\n" back.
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
            if (this.inputStream != null) {
                try {
                    this.inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // On failure responseText stays "", so the parse below throws and the catch shows the
            // network error.
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Always null; onPostExecute reads responseText instead of this value.
        return sendWishlist();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Dismissed before the try, so the spinner goes away whatever the parse does.
        this.progressDialog.dismiss();
        try {
            this.activity.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
            this.activity.dialog.setContentView(R.layout.add_detail_dialog);
            TextView status = (TextView) this.activity.dialog.findViewById(R.id.ok);
            final TextView detialtext = (TextView) this.activity.dialog.findViewById(R.id.detailtext);
            JSONObject jObject123 = new JSONObject(this.responseText);
            // Without a message key, detailtext keeps whatever text the layout gives it.
            if (jObject123.has("message")) {
                detialtext.setText(jObject123.getString("message"));
            }
            status.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Compares the shown text, trimmed and without case, to one fixed phrase.
                    if (detialtext.getText().toString().trim().equalsIgnoreCase("Successfully add product in wish list")) {
                        // Rechecked at click time because the refresh sends another request; with
                        // no network the dialog stays open and the error shows.
                        if (NetworkUtil.isNetworkAvailable(AddWishlistTask.this.activity)) {
                            // The icon changes only when the user confirms a success message while
                            // online.
                            AddWishlistTask.this.activity.wishlistIcon.setImageResource(R.drawable.wishlist_active);
                            AddWishlistTask.this.activity.dialog.dismiss();
                            new RefreshModDescriptionTask(AddWishlistTask.this.activity).execute(new Void[0]);
                            return;
                        }
                        NetworkUtil.showNetworkError(AddWishlistTask.this.activity);
                        return;
                    }
                    // Any other message, including server errors, just closes the dialog with
                    // nothing else changed.
                    AddWishlistTask.this.activity.dialog.dismiss();
                }
            });
            this.activity.dialog.show();
        } catch (Exception e) {
            // Reached when the body is empty or not JSON, or when building the dialog fails.
            NetworkUtil.showNetworkError(this.activity);
        }
    }

    @Override
    protected final void onPreExecute() {
        // Created on the UI thread before doInBackground, so onPostExecute always finds it set.
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        super.onPreExecute();
    }
}
