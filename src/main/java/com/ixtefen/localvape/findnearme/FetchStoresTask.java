/*
 * Loads nearby stores for a BookingAvailablity screen and shows them in its list. onPreExecute
 * shows a progress dialog on the UI thread. doInBackground then posts a query built from the
 * activity's task, brand, location, type and distance fields, and leaves the raw body in the
 * response field. onPostExecute parses that body as a JSON array of StoreInfo objects, replaces
 * activity.stores, and installs a new StoreListAdapter; an empty result opens a message dialog.
 * The background step passes no data through its return value, so response is the only link
 * between the two threads.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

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

public final class FetchStoresTask extends AsyncTask
{
    /**
     * Supplies the query parameters and receives the results: stores, listView and dialog.
     */
    final BookingAvailablity activity;
    public JSONArray jsonArray = null;

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is non-null by the time
     * results arrive.
     */
    ProgressDialog progressDialog;

    InputStream inputStream = null;
    /**
     * Written only by the background thread and read in onPostExecute after it; it stays "" unless
     * the whole body was read.
     */
    String response = "";

    public FetchStoresTask(BookingAvailablity activity) {
        this.activity = activity;
    }

    /**
     * Always returns null. On any failure response stays "", which later fails to parse, so the
     * adapter is not updated and an error message is shown.
     */
    private Void fetchStores()
    {
        try
        {
            // Parameters are concatenated without encoding, and only spaces are escaped, so a type
            // of "vape shop" becomes "vape%20shop" while characters such as "&" pass through
            // unchanged.
            HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=" + activity.task + "&brandid=" + activity.brandId + "&latitude=" + activity.latitude + "&longitude=" + activity.longitude + "&type=" + activity.type + "&distance=" + activity.distance).replaceAll(" ", "%20"));
            Log.v("response modtypes api", (ApiConfig.baseUrl + "task=" + activity.task + "&brandid=" + activity.brandId + "&latitude=" + activity.latitude + "&longitude=" + activity.longitude + "&type=" + activity.type + "&distance=" + activity.distance).replaceAll(" ", "%20"));

            HttpParams httpParameters = new BasicHttpParams();
            // The connect and read timeouts are 30000 ms, 30 seconds.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
            HttpConnectionParams.setSoTimeout(httpParameters, 30000);
            // A new client is built per fetch and shut down in the finally below, so no
            // connections outlive the call.
            HttpClient httpclient = new DefaultHttpClient(httpParameters);
            // The inner try/finally closes the stream and shuts down the connection manager even
            // when execute or the read throws; the exception then reaches the outer catch.
            try {

            // All parameters travel in the URL; the POST carries no body.
            HttpResponse httpResponse = httpclient.execute(httppost);
            HttpEntity httpEntity = httpResponse.getEntity();
            inputStream = httpEntity.getContent();
            // The body is decoded as UTF-8 with an 8-character buffer; each line gets "\n"
            // appended.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null)
            {
                sb.append(line + "\n");
            }
            // Closing here and again in the finally is harmless, because InputStream.close on an
            // already closed stream is expected to do nothing.
            inputStream.close();

            // Assigned only after the last line is read, so a read that fails partway leaves
            // response as "".
            response = sb.toString();
            Log.i("Response.......Find new by............. ", response);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                httpclient.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }


    @Override
    protected final Object doInBackground(Object... params)
    {
        // Runs on the worker thread; the returned null is ignored, and onPostExecute reads the
        // response field instead.
        return fetchStores();

    }

    @Override
    protected final void onPostExecute(Object result)
    {
        try
        {
            // Dismissed first so that the spinner closes even when parsing then fails.
            progressDialog.dismiss();
            // The activity's list is replaced before parsing; if parsing throws, activity.stores
            // is left as this empty list while the list view keeps its previous adapter.
            activity.stores = new ArrayList<StoreInfo>();

            // Expects a top-level JSON array of store objects; anything else throws and is
            // handled by the catch below.
            JSONArray objectsArray = new JSONArray(response);
            for (int i = 0; i < objectsArray.length(); i++)
            {
                // Each element must be a JSON object; any other element throws ClassCastException
                // and aborts the whole load, not just that entry.
                JSONObject jsonStoreObject = (JSONObject) objectsArray.get(i);

                StoreInfo storeInfo = new StoreInfo();
                // Every key is optional, and a missing key leaves that StoreInfo field null;
                // getString turns numeric values into text, so latitude 34.05 is stored as
                // "34.05".
                if (jsonStoreObject.has("id")) {
                    storeInfo.setId(jsonStoreObject.getString("id"));
                }
                if (jsonStoreObject.has("address")) {
                    storeInfo.setAddress(jsonStoreObject.getString("address"));
                }
                if (jsonStoreObject.has("aid")) {
                    storeInfo.setAid(jsonStoreObject.getString("aid"));
                }
                if (jsonStoreObject.has("android_Link")) {
                    storeInfo.setAndroidLink(jsonStoreObject.getString("android_Link"));
                }
                if (jsonStoreObject.has("city")) {
                    storeInfo.setCity(jsonStoreObject.getString("city"));
                }
                if (jsonStoreObject.has("description")) {
                    storeInfo.setDescription(jsonStoreObject.getString("description"));
                }
                // The distance is later shown as "<distance> Miles Away" and parsed as a double by
                // StoreInfo.compareTo.
                if (jsonStoreObject.has("distance")) {
                    storeInfo.setDistance(jsonStoreObject.getString("distance"));
                }
                if (jsonStoreObject.has("email")) {
                    storeInfo.setEmail(jsonStoreObject.getString("email"));
                }
                if (jsonStoreObject.has("facebook_link")) {
                    storeInfo.setFacebookLink(jsonStoreObject.getString("facebook_link"));
                }
                if (jsonStoreObject.has("iPad_Link")) {
                    storeInfo.setIpadLink(jsonStoreObject.getString("iPad_Link"));
                }
                if (jsonStoreObject.has("iPhone_Link")) {
                    storeInfo.setIphoneLink(jsonStoreObject.getString("iPhone_Link"));
                }
                if (jsonStoreObject.has("instagram_link")) {
                    storeInfo.setInstagramLink(jsonStoreObject.getString("instagram_link"));
                }
                // The latitude and longitude strings are later pasted unchanged into the
                // directions URL as the destination.
                if (jsonStoreObject.has("latitude")) {
                    storeInfo.setLatitude(jsonStoreObject.getString("latitude"));
                }
                if (jsonStoreObject.has("location")) {
                    storeInfo.setLocation(jsonStoreObject.getString("location"));
                }
                if (jsonStoreObject.has("logo")) {
                    storeInfo.setLogo(jsonStoreObject.getString("logo"));
                }
                if (jsonStoreObject.has("longitude")) {
                    storeInfo.setLongitude(jsonStoreObject.getString("longitude"));
                }
                if (jsonStoreObject.has("name")) {
                    storeInfo.setName(jsonStoreObject.getString("name"));
                }
                if (jsonStoreObject.has("phone")) {
                    storeInfo.setPhone(jsonStoreObject.getString("phone"));
                }
                if (jsonStoreObject.has("photos")) {
                    storeInfo.setPhotos(jsonStoreObject.getString("photos"));
                }
                if (jsonStoreObject.has("photos2")) {
                    storeInfo.setPhotos2(jsonStoreObject.getString("photos2"));
                }
                if (jsonStoreObject.has("photos3")) {
                    storeInfo.setPhotos3(jsonStoreObject.getString("photos3"));
                }
                if (jsonStoreObject.has("photos4")) {
                    storeInfo.setPhotos4(jsonStoreObject.getString("photos4"));
                }
                if (jsonStoreObject.has("rcc")) {
                    storeInfo.setRcc(jsonStoreObject.getString("rcc"));
                }
                if (jsonStoreObject.has("sales_line")) {
                    storeInfo.setSalesLine(jsonStoreObject.getString("sales_line"));
                }
                if (jsonStoreObject.has("state")) {
                    storeInfo.setState(jsonStoreObject.getString("state"));
                }
                if (jsonStoreObject.has("state_abr")) {
                    storeInfo.setStateAbbr(jsonStoreObject.getString("state_abr"));
                }
                if (jsonStoreObject.has("store_hours")) {
                    storeInfo.setStoreHours(jsonStoreObject.getString("store_hours"));
                }
                if (jsonStoreObject.has("twitter_link")) {
                    storeInfo.setTwitterLink(jsonStoreObject.getString("twitter_link"));
                }
                if (jsonStoreObject.has("website")) {
                    storeInfo.setWebsite(jsonStoreObject.getString("website"));
                }
                if (jsonStoreObject.has("zipcode")) {
                    storeInfo.setZipcode(jsonStoreObject.getString("zipcode"));
                }
                // Stores keep the order the server sent; nothing here sorts them.
                activity.stores.add(storeInfo);

            }

            // The activity's own latitude and longitude are passed in, and the directions feature
            // uses them as the route's start.
            StoreListAdapter adapter = new StoreListAdapter(activity, activity.stores, activity.latitude, activity.longitude);
            activity.listView.setAdapter(adapter);
            // An empty array still installs an empty adapter, then explains the empty result in a
            // dialog.
            if (activity.stores.size() == 0)
            {
                // Kept on the activity rather than locally so that FetchStoresDismissListener can
                // reach it through task.activity.dialog.
                activity.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                activity.dialog.setContentView(R.layout.findenearmedialog);

                TextView yes = (TextView) activity.dialog.findViewById(R.id.ok);

                TextView textmsg = (TextView) activity.dialog.findViewById(R.id.detailtext);
                textmsg.setText(R.string.message);
                TextView textheader = (TextView) activity.dialog.findViewById(R.id.detailhead);
                // Only the message text is shown; the header view of the shared layout is hidden.
                textheader.setVisibility(View.GONE);

                yes.setOnClickListener(new FetchStoresDismissListener(this));
                activity.dialog.show();
            }
        } catch (Exception e) {
            // Catches parse failures, including the empty response left by a failed fetch, as well
            // as any view lookup failure.
            Log.e("FetchStoresTask", "Could not load stores", e);
            Toast.makeText(activity, "Could not load stores.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void onPreExecute()
    {
        // Runs on the UI thread before doInBackground starts; onPostExecute relies on this dialog
        // existing.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        super.onPreExecute();
    }


}
