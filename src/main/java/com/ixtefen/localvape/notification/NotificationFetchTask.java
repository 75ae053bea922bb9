/*
 * Loads notifications from the server and hands them to the Notification activity. onPreExecute
 * shows a blocking progress dialog and reads the user id. doInBackground POSTs the request and
 * stores the raw body in response. onPostExecute parses the body into NotificationItem objects,
 * then fills the activity's list, shows an empty-result dialog, or shows a toast on any error. The
 * id and the body pass between phases through fields, so the phases depend on AsyncTask's fixed
 * order.
 */
package com.ixtefen.localvape.notification;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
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

final class NotificationFetchTask extends AsyncTask<Object, Object, Object> {
    final Notification notification;
    /**
     * Set in onPreExecute on the UI thread and read when doInBackground builds the URL.
     */
    String userId;
    ProgressDialog progressDialog;
    /**
     * Kept as a field so the finally block can close it on every path the request takes.
     */
    InputStream inputStream = null;
    /**
     * Raw body, written on the worker thread and parsed in onPostExecute; AsyncTask makes this
     * write visible to the UI thread.
     */
    String response = "";
	public JSONArray responseArray = null; 

    NotificationFetchTask(Notification notification) {
        this.notification = notification;
    }

    /**
     * Always returns null. Errors are swallowed and leave response as it was, so success or
     * failure is judged only when onPostExecute parses it.
     */
    private Void fetchNotifications() {
        try {
            // The id is appended unescaped and only spaces are replaced; for example, an id of "a
            // b" gives ...task=getnotifications&user_id=a%20b.
            HttpPost httpPost = new HttpPost(
            		(ApiConfig.baseUrl + "task=getnotifications&user_id=" +userId).replaceAll(" ", "%20"));
			Log.v("response modtypes api",(ApiConfig.baseUrl + "task=getnotifications&user_id=" +userId).replaceAll(" ", "%20"));
	     
            HttpParams httpParams = new BasicHttpParams();
            // Set the timeout in milliseconds until a connection is established.
            int timeoutConnection = 30000;
            // The connect and read timeouts are set, 30000 ms = 30 s.
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
            HttpConnectionParams.setSoTimeout(httpParams, timeoutConnection);

            HttpClient httpClient = new DefaultHttpClient(httpParams);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();

             String line;
            // Reads as UTF-8 with an 8-character buffer. Each line gets "\n" appended because
            // readLine strips the line break.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
            		inputStream, "UTF-8"), 8);
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
            inputStream.close();
            response = stringBuilder.toString();

            response = stringBuilder.toString();
            Log.i("Response.......Mod colors..... ", response.toString());
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchNotifications();
    }

    @Override
    protected void onPostExecute(Object result) {

        try {
            // Dismissed first, so the progress dialog goes away even if the parsing below throws.
            progressDialog.dismiss();
            // A fresh list on each run, so a reload from onResume replaces the old items instead
            // of appending to them.
            notification.notifications = new ArrayList();
			
			JSONArray jsonArrayobj = new JSONArray(response);
			for (int i = 0; i < jsonArrayobj.length(); i++) {
				JSONObject jobj = (JSONObject) jsonArrayobj.get(i);
				NotificationItem item = new NotificationItem();
				// Each key is optional. A missing key leaves that field null, and the row's
				// TextView then shows empty text.
				if (jobj.has("message"))
					item.setMessage(jobj.getString("message"));

				if (jobj.has("event_id"))
					item.setEventId(jobj.getString("event_id"));
				
				if (jobj.has("notify_type"))
					item.setNotifyType(jobj.getString("notify_type"));
				
				if (jobj.has("sent_dtime"))
					item.setSentDtime(jobj.getString("sent_dtime"));
				
				
			
				notification.notifications.add(item);
			}

            if (notification.notifications.size() == 0) {
                notification.dialog = new Dialog(notification,
                        android.R.style.Theme_Translucent_NoTitleBar);
                notification.dialog.setContentView(R.layout.add_detail_dialog);
                TextView okBtn = (TextView) notification.dialog
                        .findViewById(R.id.ok);
                TextView detailTxt = (TextView) notification.dialog
                        .findViewById(R.id.detailtext);
                detailTxt.setText("no result found");
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        notification.dialog.dismiss();
                    }

                });
                notification.dialog.show();
            } else {
            	// Reverses the server order in place, so [A, B, C] is shown as C, B, A. The
            	// adapter receives this same list object.
            	Collections.reverse(notification.notifications);
            	NotificationAdapter adapter = new NotificationAdapter(
                        notification, notification.notifications);
            	notification.notificationList.setAdapter(adapter);
            }

        } catch (Exception e) {
            // Any parse or view failure lands here, including a body that is not a JSON array; in
            // that case no new adapter is set.
            Log.e("NotificationFetchTask", "Failed to load notifications", e);
            Toast.makeText(notification, "Unable to load notifications", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(notification);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        // Runs before doInBackground, so userId is ready when the URL is built; its value comes
        // from the custom_id string resource.
        userId = notification.getResources().getString(R.string.custom_id);
    }

}
