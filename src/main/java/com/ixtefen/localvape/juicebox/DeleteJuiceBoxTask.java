/*
 * Deletes one juice box entry on the server with a POST whose query carries the adapter's brand,
 * type and user ids, then reports the outcome. onPreExecute shows a blocking progress dialog,
 * doInBackground sends the request and reads the body, and onPostExecute dismisses the dialog and
 * shows either a failure toast or a success toast followed by a return to the JuiceBoxItems
 * screen. The background and UI steps share state through the failed flag.
 */
package com.ixtefen.localvape.juicebox;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;

/**
 * AsyncTask allows each instance to execute only once, so the adapter builds a new task for every
 * delete press.
 */
final class DeleteJuiceBoxTask extends AsyncTask<Object, Object, Object> {
    final JuiceBoxAdapter adapter;
    InputStream inputStream;
    String response;
    ProgressDialog progressDialog;
    public JSONArray jsonArray = null;
    /**
     * Set only in the catch of deleteJuiceBox and read in onPostExecute to choose the failure
     * toast.
     */
    private boolean failed = false;

    DeleteJuiceBoxTask(JuiceBoxAdapter adapter) {
        super();
        inputStream = null;
        response = "";
        this.adapter = adapter;
    }

    private Void deleteJuiceBox() {
        DefaultHttpClient defaultHttpClient = null;
        try {
            String uri = "";
            HttpPost httppost;
            // The ids are read from the adapter when the task runs, so they must be set before
            // execute; only spaces are encoded, e.g. a brand id "12 a" becomes "12%20a".
            uri = (new StringBuilder((new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("task=deletejuicebox").append("&brand_id=").append(adapter.brandId).append("&type_id=").append(adapter.typeId).append("&user_id=").append(adapter.userId).toString())).toString().replaceAll(" ", "%20");
            httppost = new HttpPost(uri);
            Log.v("response modtypes api", (new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("task=deletejuicebox").append("&brand_id=").append(adapter.brandId).append("&type_id=").append(adapter.typeId).append("&user_id=").append(adapter.userId).toString().replaceAll(" ", "%20"));
            BasicHttpParams params = new BasicHttpParams();
            // The connect and read timeouts are set here, at 30000 ms (30 s).
            HttpConnectionParams.setConnectionTimeout(params, 30000);
            HttpConnectionParams.setSoTimeout(params, 30000);
            defaultHttpClient = new DefaultHttpClient(params);
            // Any exception from the request or the read, such as a timeout, lands in the catch
            // and marks the task failed.
            HttpResponse httpResponse = defaultHttpClient.execute(httppost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
            // The body is decoded as UTF-8 and each line is rejoined with "\n", so a
            // non-empty response always ends in a newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder strbuild = new StringBuilder();
            do {
                String line = reader.readLine();
                if (line == null)
                    break;
                strbuild.append(line + "\n");
            } while (true);
            inputStream.close();
            response = strbuild.toString();
            Log.i("Response.......Mod colors..... ", response);
            return null;
        } catch (Exception e) {
            failed = true;
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (defaultHttpClient != null)
                defaultHttpClient.getConnectionManager().shutdown();
        }
    }

    @Override
    protected final Object doInBackground(Object objects[]) {
        return deleteJuiceBox();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The dialog exists here because AsyncTask runs onPreExecute on the UI thread before
        // doInBackground.
        progressDialog.dismiss();
        if (failed) {
            Toast.makeText(adapter.activity, "Delete failed. Please try again.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(adapter.activity, "Successfully Deleted.",
                Toast.LENGTH_LONG).show();

        try {
            // CLEAR_TOP finishes activities above an existing JuiceBoxItems in the back stack and
            // brings that instance forward.
            Intent juiceBoxIntent = new Intent(adapter.activity, JuiceBoxItems.class);
            juiceBoxIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.activity.startActivity(juiceBoxIntent);
        } catch (Exception e) {
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(adapter.activity);
        progressDialog.setMessage("Loading...");
        // Neither back nor an outside touch closes the dialog, so only onPostExecute does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

}
