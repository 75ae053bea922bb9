/*
 * Deletes one wish-list entry on the server and then reopens the matching list screen.
 * onPreExecute shows a blocking progress dialog. doInBackground runs sendDeleteRequest, which
 * reads brandId, typeId, userId and type from the owning adapter, posts them as a query string and
 * sets requestFailed on any exception. onPostExecute dismisses the dialog, shows a toast for the
 * outcome and, on success, starts WishListItems for the same type. The adapter must store the
 * tapped item's brandId and typeId before calling execute, because this task reads them only when
 * it runs.
 */
package com.ixtefen.localvape.wishlist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;

import com.ixtefen.localvape.util1.ApiConfig;

final class DeleteWishTask extends AsyncTask {

	/**
	 * Adapter that supplies the query values and the Activity used for the dialog, toasts and
	 * navigation.
	 */
	final WishListAdapter owner;
	ProgressDialog progressDialog;
	InputStream input;
	String response;
	public JSONArray jsonResult;
	/**
	 * Defaults to false. It is written on the background thread and read in onPostExecute, and
	 * nothing else sets it.
	 */
	boolean requestFailed;

	DeleteWishTask(WishListAdapter wishlistadapter) {
		owner = wishlistadapter;
		input = null;
		response = "";
		jsonResult = null;
	}

	private Void sendDeleteRequest() {
	    HttpClient httpclient = null;
	    try
	    {
	    	// The query text is appended directly to ApiConfig.baseUrl, with no separator added
	    	// here. Only spaces are percent-encoded. Example: brandId "7", typeId "3", userId "42"
	    	// and type "juice" give
	    	// "task=deletewishlist&brand_id=7&type_id=3&user_id=42&type=juice". The parameters
	    	// travel in the URL, and the POST has no body.
	    	HttpPost httpPost = new HttpPost((new StringBuilder(String
					.valueOf(ApiConfig.baseUrl)))
					.append("task=deletewishlist&brand_id=").append(owner.brandId).append("&type_id=")
					.append(owner.typeId).append("&user_id=").append(owner.userId).append("&type=").append(owner.type).toString()
					.replaceAll(" ", "%20"));
	    	
						
	    	// Logs a second copy of the same URL, built independently, so any change to the query
	    	// must be made in both places.
	    	Log.v("response modtypes api", (new StringBuilder(String
					.valueOf(ApiConfig.baseUrl)))
					.append("task=deletewishlist&brand_id=").append(owner.brandId).append("&type_id=")
					.append(owner.typeId).append("&user_id=").append(owner.userId).append("&type=").append(owner.type).toString()
					.replaceAll(" ", "%20"));
	    	HttpParams httpparameters = new BasicHttpParams();            
		    // 30000 ms is used for both the connect timeout and the socket read timeout.
		    HttpConnectionParams.setConnectionTimeout(httpparameters, 30000);
		    HttpConnectionParams.setSoTimeout(httpparameters, 30000);
		    
		    // The client is held in the outer variable so that the finally block can shut down its
		    // connection manager on both success and failure.
		    httpclient = new DefaultHttpClient(httpparameters);
		    HttpResponse httpResponse = httpclient.execute(httpPost);
		    HttpEntity httpEntity = httpResponse.getEntity();
		    input = httpEntity.getContent(); 
		    
		    // The body is decoded as UTF-8, and every line read gets "\n" appended back.
		    BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(input, "UTF-8"), 8);
            StringBuilder stringbuilder = new StringBuilder();
          String line = null;
            do
            {
                line = bufferedreader.readLine();
                if(line == null)
                    break;
                stringbuilder.append(line + "\n");
            } while(true);
            input.close();
            // response is assigned only after the whole body has been read, so after an exception
            // it keeps its initial empty string.
            response = stringbuilder.toString();
            Log.i("Response.......Mod colors..... ", response);
	    
	    }
	    catch(Exception exception){
	    	// Any exception, such as a timeout, an I/O error or a bad encoding, marks the request
	    	// as failed. The body's content is never checked, so any reply that arrives without an
	    	// exception counts as success.
	    	requestFailed = true;
	    }
	    finally {
	    	if (input != null) {
	    		try {
	    			input.close();
	    		} catch (IOException ignored) {
	    		}
	    	}
	    	if (httpclient != null) {
	    		httpclient.getConnectionManager().shutdown();
	    	}
	    }
	    // The task's result is unused, and onPostExecute reads only the fields.
	    return null;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return sendDeleteRequest();
	}

	@Override
	protected void onPostExecute(final Object result) {
		
		try {
			
			
			// progressDialog is non-null here because AsyncTask runs onPreExecute before the
			// background work starts.
			progressDialog.dismiss();
			if (requestFailed) {
				Toast.makeText(owner.activity, "Delete failed. Please try again.", Toast.LENGTH_LONG).show();
				return;
			}
			
			Toast.makeText(owner.activity, "Successfully Deleted.", Toast.LENGTH_LONG).show();
			

			// The type is matched case-insensitively and passed on in lowercase. A type that is
			// not juice, mods or atomizers still gets the success toast but opens no screen.
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing WishListItems in the back stack forward
			// and removes the activities above it.
			if (owner.type.equalsIgnoreCase("juice")) {
				Intent i = new Intent(owner.activity, WishListItems.class);
				i.putExtra("typees", "juice");
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				owner.activity.startActivity(i);
			

			}

			if (owner.type.equalsIgnoreCase("mods")) {
				Intent i = new Intent(owner.activity, WishListItems.class);
				i.putExtra("typees", "mods");
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				owner.activity.startActivity(i);

			}

			if (owner.type.equalsIgnoreCase("atomizers")) {
				Intent i = new Intent(owner.activity, WishListItems.class);

				i.putExtra("typees", "atomizers");
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				owner.activity.startActivity(i);

			}

		} catch (Exception e) {
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is bound to the adapter's Activity. It cannot be cancelled by the back key or
		// by an outside touch, so it stays until onPostExecute dismisses it.
		progressDialog = new ProgressDialog(owner.activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

	}
}
