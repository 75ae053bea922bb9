/*
 * Deletes one note on the server for the item a NotesAdapter points at, then reopens the
 * NotesItems list for that item's category. onPreExecute shows a modal progress dialog on the UI
 * thread. doInBackground builds a POST URL from the adapter's fields and reads the reply into
 * response. onPostExecute dismisses the dialog and restarts NotesItems. The dialog is created in
 * onPreExecute and read in onPostExecute, so it relies on AsyncTask calling them in that order.
 */
package com.ixtefen.localvape.viewnotes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.util1.ApiConfig;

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

/**
 * Reads owner's type, ids and activity for both the request and the navigation that follows.
 */
final class DeleteNoteTask extends AsyncTask<Object, Object, Object> {
	final NotesAdapter  owner;
	InputStream is 		= null;
	/**
	 * Reply body with a newline after each line; it stays empty if the request throws.
	 */
	String response		= "";
	public JSONArray notes = null;
	ProgressDialog progressDialog ;
	
	
	DeleteNoteTask(NotesAdapter adapter)
	{
		owner = adapter;
		
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return deleteNote();
	}
	/**
	 * Returns null on every path, so the caller cannot tell success from failure.
	 */
	private Void deleteNote() {
		
		

		HttpClient httpclient = null;
		HttpPost httppost;
		
			try {

				// Values are joined into the query without encoding; only spaces become %20, so a
				// type of "e juice" is sent as "e%20juice" and other reserved characters pass
				// through unchanged.
				httppost = new HttpPost((ApiConfig.baseUrl+"task=deletenote&type="+owner.type+"&user_id="+owner.whichType+"&brand_id="+owner.userId+"&type_id="+owner.customId+"").replaceAll(" ", "%20"));
    			Log.v("response modtypes api", (ApiConfig.baseUrl+"task=deletenote&type="+owner.type+"&user_id="+owner.whichType+"&brand_id="+owner.userId+"&type_id="+owner.customId+"").replaceAll(" ", "%20"));

		    	//get connection time and set them
		    	HttpParams httpParameters = new BasicHttpParams();
		    	// The connect and read timeouts are set, to 30000 ms (30 s).
		    	int timeoutConnection = 30000;
		    	HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		    	HttpConnectionParams.setSoTimeout(httpParameters, timeoutConnection);
		    	// Both the connect and socket read timeouts use the same 30000 ms value.
		    	httpclient = new DefaultHttpClient(httpParameters);
		    	HttpResponse httpResponse = httpclient.execute(httppost);
		    	HttpEntity entity = httpResponse.getEntity(); is = entity.getContent();
		    	
		    	
		        //convert response to string
		    	BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"),8);
		    	StringBuilder sb = new StringBuilder();
		    	String line = null;
		    	// readLine strips line endings and the loop adds "\n" back, so a one-line reply
		    	// "ok" is stored as "ok\n".
		    	while ((line = reader.readLine()) != null) 
		    	{
		    		sb.append(line + "\n");
		    	}
		    	
		        is.close();
		        response=sb.toString();
		        response = sb.toString();
		        Log.i("Response.......Delete notes...... ", response);
		    	
		    	
		    	
		    	
			} catch(Exception e) {

			} finally {
				// Closes the stream when an exception was thrown after getContent and before the
				// close in the try block.
				if (is != null) {
					try {
						is.close();
					} catch (Exception e) {
					}
				}
			}
			return null;}

	/**
	 * Runs after both success and failure, because deleteNote returns null either way.
	 */
	protected void onPostExecute(Object result) {
		
		
		try
		{
			progressDialog.dismiss();
		
		 // Matches ignore case. A type other than the three listed only dismisses the dialog.
		 // CLEAR_TOP removes any activities above an existing NotesItems in the task.
		 if(owner.type.equalsIgnoreCase("juice"))
		{
		Intent i=new Intent(owner.activity,NotesItems.class);
			i.putExtra("typees","juice");
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.activity.startActivity(i);}
		if(owner.type.equalsIgnoreCase("mods"))
		{
		Intent i=new Intent(owner.activity,NotesItems.class);
			i.putExtra("typees","mods");
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.activity.startActivity(i);}
		if(owner.type.equalsIgnoreCase("atomizers"))
		{
		Intent i=new Intent(owner.activity,NotesItems.class);
			i.putExtra("typees","atomizers");
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.activity.startActivity(i);}
	
		
	}catch(Exception ex)
	{
		
	}
		
		
	
	}

	
	
	
	
	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(owner.activity);
		
		progressDialog.setMessage("Loading...");
		
		// With both cancel paths off, the dialog stays up until onPostExecute dismisses it.
		progressDialog.setCancelable(false);	
		progressDialog.setCanceledOnTouchOutside(false);
			
		progressDialog.show();
		super.onPreExecute();
	}
	

	}
