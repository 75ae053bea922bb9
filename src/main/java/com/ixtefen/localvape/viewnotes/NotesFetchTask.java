/*
 * Background loader for the notes list: it sends a POST to the viewnote endpoint with the owner's
 * note type, user id and a custom id from resources, collects the body as text, and then on the UI
 * thread parses it as a JSON array of NoteItem objects. The order of steps matters. onPreExecute
 * shows a blocking progress dialog and reads customId before doInBackground builds the URL.
 * onPostExecute replaces the owner's notesList and installs a non-edit NotesAdapter on the owner's
 * list view. An empty array also puts up a "no result found" dialog, and any parse or network
 * failure ends in a toast.
 */
package com.ixtefen.localvape.viewnotes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

final class NotesFetchTask extends AsyncTask 
{
      InputStream responseStream = null;
	  /**
	   * Starts as empty text, so if the request fails this stays "", the JSONArray parse in
	   * onPostExecute throws, and the user sees the failure toast.
	   */
	  String responseText = "";
	  public JSONArray notesJson=null;
	  ProgressDialog progressDialog;
	  String customId;
	  /**
	   * Activity that supplies noteType, userId and listView, and that receives notesList and
	   * dialog.
	   */
	  final NotesItems owner;
	  
	  NotesFetchTask(NotesItems notesItems)
	  {
		owner=notesItems;
		
	  }
      public Void doInBackground( final Object[] objects )
      {
    	  
    	  try 
          { 
			  // All parameters travel in the query string and the POST has no body; only spaces
			  // are escaped (as %20), and no other character is encoded.
			  HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=viewnote&type="+owner.noteType+"&user_id="+owner.userId+"&custom_id="+customId+"").replaceAll(" ", "%20"));
			  Log.v("response modtypes api",(ApiConfig.baseUrl + "task=viewnote&type="+owner.noteType+"&user_id="+owner.userId+"&custom_id="+customId+"").replaceAll(" ", "%20"));
    	      
            	HttpParams httpParameters = new BasicHttpParams();
              	// 30 * 1000 = 30000 ms, used both for connecting and for waiting on socket reads.
              	int timeout = 30*1000;
      		  	HttpConnectionParams.setConnectionTimeout(httpParameters, timeout);
      		  	HttpConnectionParams.setSoTimeout(httpParameters, timeout);
      		  	
                final HttpResponse response=new DefaultHttpClient(httpParameters).execute(httppost);
                HttpEntity entity = response.getEntity();
              	responseStream = entity.getContent();
              	BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
				StringBuilder sb = new StringBuilder();
                String line = null;

                    while ((line = reader.readLine()) != null) 
                    {
                        // Each line gets "\n" put back, so the text ends with a newline, which the
                        // JSON parser treats as whitespace.
                        sb.append(line + "\n");
                    }
                    responseStream.close();
                    
                    responseText = sb.toString();
                    Log.i("Response.......Mod colors..... ",responseText);  
          } catch ( final Exception lException ) 
          {
              // Any failure is only logged, and responseText stays as it was before the failing
              // step, so onPostExecute decides the outcome.
              Log.e("NotesFetchTask", "Notes fetch failed", lException);
          }
          finally
          {
              try
              {
                  // The stream may already have been closed in the try block; a failure while
                  // closing it again is ignored.
                  if (responseStream != null) responseStream.close();
              }
              catch ( final Exception closeException )
              {
              }
          }
          return null;
      }
      
      @Override
      public void onPreExecute() {
          super.onPreExecute();
          // Cannot be dismissed by the user; onPostExecute dismisses it first thing, so it closes
          // on success and on failure alike.
          progressDialog = new ProgressDialog(owner);
	        progressDialog.setMessage("Loading...");
	        progressDialog.setCancelable(false);  
	        progressDialog.setCanceledOnTouchOutside(false);
	        progressDialog.show();
	        // Read here on the UI thread because onPreExecute finishes before doInBackground
	        // starts, and the URL needs this value.
	        customId = owner.getResources().getString(R.string.custom_id);
          
      }
    @Override
      public void onPostExecute( final Object o )
      {
		try
		{
				progressDialog.dismiss();
				// A new list replaces the old reference, so the edit toggle in NotesItems, which
				// reads the field at click time, picks up the latest results.
				owner.notesList=new ArrayList();
					
					JSONArray ja=new JSONArray(responseText); 
					 for(int i=0;i<ja.length();i++)
					 { 
						 // An array element that is not an object throws here, which sends the
						 // whole load to the failure toast.
						 JSONObject json=(JSONObject)ja.get(i);
						 NoteItem item=new NoteItem();
						 
						 if(json.has("id"))
						 {
							 item.setId(json.getString("id"));
						 }
						 if(json.has("user_id"))
						 {
							 item.setUserId(json.getString("user_id"));
						 }
						 if(json.has("brand_id"))
						 {
							 item.setBrandId(json.getString("brand_id"));
						 }
						 if(json.has("type_id"))
						 {
							 item.setTypeId(json.getString("type_id"));
						 }
						 if(json.has("brand_name"))
						 {
							 item.setBrandName(json.getString("brand_name"));
						 }
						
						 if(json.has("type_name"))
						 {
							 item.setTypeName(json.getString("type_name"));
						 }
						 if(json.has("note"))
						 {
							 item.setNote(json.getString("note"));
						 }
						 if(json.has("date"))
						 {
							 item.setDate(json.getString("date"));
						 }
						 if(json.has("type_image"))
						 {
							 item.setTypeImage(json.getString("type_image"));
						 }
						
						 owner.notesList.add(item);
					 }

					 // For an empty result the adapter is still set, which clears rows from an
					 // earlier load, and the dialog is kept on the owner so its OK button can
					 // dismiss it; the return skips the second setAdapter.
					 if(owner.notesList.size()==0)
					 {
							 	owner.dialog=new Dialog(owner,android.R.style.Theme_Translucent_NoTitleBar);
								owner.dialog.setContentView(R.layout.add_detail_dialog);
								
								TextView okButton=(TextView) owner.dialog.findViewById(R.id.ok);
								TextView detailText=(TextView) owner.dialog.findViewById(R.id.detailtext);
								detailText.setText("no result found");
								okButton.setOnClickListener(new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										owner.dialog.dismiss();
									}
								});
								owner.listView.setAdapter(new NotesAdapter(owner, owner.notesList,owner.noteType,"no"));
								owner.dialog.show();
						 	return;
					 }
					 // Built in non-edit mode, which matches NotesItems resetting editMode to 0 in
					 // onResume before this result arrives.
					 NotesAdapter adapter=new NotesAdapter(owner, owner.notesList,owner.noteType,"no");
				    owner.listView.setAdapter(adapter);
		          	
		}
		catch(Exception e)
		{
			// Reached for unparsable text, including the empty text left by a failed request; the
			// list view keeps its previous adapter.
			Toast.makeText(owner, "Unable to load notes", Toast.LENGTH_LONG).show();
			
		}
      }
}
