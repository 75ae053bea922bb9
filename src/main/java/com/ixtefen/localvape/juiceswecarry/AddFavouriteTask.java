/*
 * Adds the current juice type to the user's favourites on the server, then shows the server's
 * reply in a dialog. onPreExecute runs on the UI thread: it shows a progress dialog and clears
 * owner.favouriteMap. doInBackground calls fetchBrands, which records today's date on the owner
 * and sends all request values in the URL query. It stores the raw reply body in responseText.
 * onPostExecute closes the progress dialog, parses responseText as JSON and opens the result
 * dialog. All request values and UI targets are fields of the owner activity, so those fields must
 * be set before execute() is called.
 */
package com.ixtefen.localvape.juiceswecarry;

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
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

final class AddFavouriteTask extends AsyncTask
{

	/**
	 * The activity that supplies typeId, brandId, userId and rating, and that receives
	 * favouriteDate, favouriteMap, resultDialog and the favourite icon change.
	 */
	final JuicesWeCarryTypeActivity owner;
	
	InputStream inputStream = null;
	
	/**
	 * Starts empty and is only replaced after a full read. If the request fails it stays "", so
	 * the JSON parse in onPostExecute throws and the error path runs.
	 */
	String responseText = "";
	ProgressDialog progressDialog ;
	
	AddFavouriteTask(JuicesWeCarryTypeActivity juicescarrytypeactivity)
	{
		super();
		owner = juicescarrytypeactivity;
	}
	
	/**
	 * Runs on the background thread. Any exception during the request or the read is swallowed, so
	 * failure shows only as an unchanged responseText. It always returns null.
	 */
	private Void fetchBrands(){
        try {

        	// The pattern gives a two-digit month, a two-digit day and a four-digit year,
        	// separated by slashes. The result is stored on the owner and also sent as the date
        	// parameter.
        	SimpleDateFormat builder = new SimpleDateFormat("MM/dd/yyyy");
    		Calendar cal = Calendar.getInstance();
    		owner.favouriteDate = builder.format(cal.getTime());
    		
                // Every value goes into the query string. Only spaces are replaced with %20 (a
                // rating of "4 5" is sent as "4%205"), and all other characters are passed through
                // unchanged.
                HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=addfavourite&type=juice&typeid="+owner.typeId+"&brand_id="+owner.brandId+"&user_id="+owner.userId+"&rating="+owner.rating+"&date="+owner.favouriteDate).replaceAll(" ", "%20"));

                Log.v("response juicebrands api",(ApiConfig.baseUrl + "task=addfavourite&type=juice&typeid="+owner.typeId+"&brand_id="+owner.brandId+"&user_id="+owner.userId+"&rating="+owner.rating+"&date="+owner.favouriteDate).replaceAll(" ", "%20"));

                HttpParams httpParams = new BasicHttpParams();

                // The limit is 30000 ms, which is 30 seconds, for connecting and 30 seconds for
                // each socket read.
                int timeoutConnection = 30000;
                HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
                HttpConnectionParams.setSoTimeout(httpParams, timeoutConnection);

                DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);
                
                HttpResponse response = httpclient.execute(httppost);

                HttpEntity entity = response.getEntity();

                inputStream = entity.getContent();
                // The body is read line by line, and "\n" is appended after each line so that line
                // breaks survive in responseText. The 8 is the reader's buffer size in characters.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                }

                inputStream.close();
                responseText = sb.toString();
                Log.i("Response Branddesc........ ", responseText);
        }
        catch (Exception e) {
        }
        finally {
                // Closes the stream on the failure path too, for example when readLine throws
                // before the close inside the try is reached.
                if (inputStream != null) {
                        try {
                                inputStream.close();
                        } catch (Exception e) {
                        }
                }
        }
        return null;
}
	
	 @Override
	    protected Object doInBackground(Object... params) {
		return fetchBrands();
	 }
	
	 @Override
	    protected void onPostExecute(Object result) {
		 try {
				// If the response is empty or not JSON, the constructor below throws and no result
				// dialog appears. The progress dialog closes and an error is shown instead.
				progressDialog.dismiss();
				owner.resultDialog = new Dialog(owner, android.R.style.Theme_Translucent_NoTitleBar);
				owner.resultDialog.setContentView(R.layout.add_detail_dialog);

				TextView ok = (TextView) owner.resultDialog.findViewById(R.id.ok);

				final TextView detailText = (TextView) owner.resultDialog.findViewById(R.id.detailtext);

				JSONObject jsonObject = new JSONObject(responseText);

				// Without a "message" key, detailText keeps whatever text the layout gives it, and
				// pressing OK then only closes the dialog.
				if(jsonObject.has("message"))
				{
					String message = jsonObject.getString("message");

					detailText.setText(message);
				}

				ok.setOnClickListener(new View.OnClickListener()
				{
						@Override
						public void onClick(View v) 
						{
							// Success is recognised only by this exact message, compared after
							// trimming and ignoring case. With a network connection, it marks the
							// favourite icon active, closes the dialog and reloads the favourites
							// list. Without one, it shows a network error and leaves the dialog
							// open. Any other message just closes the dialog.
							if(detailText.getText().toString().trim().equalsIgnoreCase("Successfully add favourite"))
							{
								if(NetworkUtil.isNetworkAvailable(owner))
								{
									owner.favouriteImage.setImageResource(R.drawable.fav_active);
									owner.resultDialog.dismiss();
									new FavouritesLoader(owner).execute();
								}
								else
								{
									NetworkUtil.showNetworkError(owner);
								}
							}
							else
							{
								owner.resultDialog.dismiss();
							}
						}
    				});
				owner.resultDialog.show();
			} catch (Exception e) {
				Log.e("AddFavouriteTask", "Could not read add favourite response", e);
				NetworkUtil.showNetworkError(owner);
			}

		    }
	 
	 @Override
		protected void onPreExecute() {
			// Must be created here, before the background work starts, because onPostExecute
			// dismisses it unconditionally.
			progressDialog = new ProgressDialog(owner);
			progressDialog.setMessage("Loading...");	 
			progressDialog.show();
			// Replaced with an empty map on every run, before the request is sent.
			owner.favouriteMap = new HashMap<String, String>();
			super.onPreExecute();
		}
	
}
