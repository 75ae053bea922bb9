/*
 * Loads the latest reviews of one kind from the server and shows them in the screen's ListView.
 * AsyncTask fixes the order of calls. First, onPreExecute shows a blocking progress dialog on the
 * UI thread. Next, doInBackground runs getAllReviews off that thread and leaves the raw reply in
 * responseBody. Finally, onPostExecute, back on the UI thread, dismisses the dialog, parses the
 * reply as a JSON array according to reviewScreen.typeName, stores the list on reviewScreen and
 * attaches a ReviewAdapter. The task shares state with NewAllLatestReview through that screen's
 * typeName, list fields, reviewListView and dialog.
 */
package com.ixtefen.localvape.latestreviews;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.review.ReviewEntry;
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

final class ReviewLoadTask extends AsyncTask {
	
	/**
	 * Supplies typeName and receives the parsed list, the adapter and the dialogs; it also serves
	 * as the Context for the progress dialog and the toast.
	 */
	final NewAllLatestReview reviewScreen;
	/**
	 * Kept as a field so the finally block can close it whichever step failed.
	 */
	InputStream responseStream=null;
	/**
	 * Starts empty and stays empty if the request fails; onPostExecute's new JSONArray("") then
	 * throws, which ends in the "Unable to load reviews" toast.
	 */
	String responseBody="";
    public JSONArray parsedReviews=null;
	ProgressDialog loadingDialog;
	
	
	ReviewLoadTask(NewAllLatestReview review)
	{
		reviewScreen=review;
		
	}
	
	private Void getAllReviews() {
		try {
			
			// The parameters travel in the URL and the POST has no body. Only spaces are escaped;
			// a typeName of "juice" gives baseUrl + "task=getrating&type=juice".
			HttpPost httppost = new HttpPost((ApiConfig.baseUrl +"task=getrating&type=" + reviewScreen.typeName).replaceAll(" ", "%20"));
			Log.v("response modtypes api", (ApiConfig.baseUrl +"task=getrating&type=" + reviewScreen.typeName).replaceAll(" ", "%20"));
			HttpParams httpParams = new BasicHttpParams();
			// 30000 ms is 30 s and covers establishing the connection and each wait while reading
			// the response.
			int millis = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParams, millis);
			HttpConnectionParams.setSoTimeout(httpParams, millis);
			HttpClient httpclient = new DefaultHttpClient(httpParams);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			responseStream = entity.getContent();
			// Bytes are decoded as UTF-8 through an 8-char buffer.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					responseStream, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine strips line terminators, so "\n" is appended again; the JSON parser skips
			// this whitespace.
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			// Closed here on success; the finally block closes it a second time and swallows any
			// error from that close.
			responseStream.close();
			responseBody = sb.toString();
			Log.i("Response.......Mod colors..... ", responseBody);

		} catch (Exception e) {
			// Connection, timeout and read errors are only logged, and responseBody keeps its
			// previous value.
			Log.e("ReviewLoadTask", "Review request failed", e);
			

		} finally {
			try {
				if (responseStream != null) {
					responseStream.close();
				}
			} catch (Exception closeError) {
			}
		}
		// Always returns null; onPostExecute reads responseBody instead of this result.
		return null;
	}
	@Override
	protected Object doInBackground(Object... params) {
		
		// Runs on a background thread, so no view may be touched from here.
		return getAllReviews();
	}

	
	@Override
	protected void onPostExecute(Object result) {
		try {
		
			// Dismissed first, inside the try, so the dialog closes on success and on a parse
			// failure alike.
			loadingDialog.dismiss();

			// Create our list and custom adapter

			if (reviewScreen.typeName.equalsIgnoreCase("juice")) 
			{
				// Juice is matched without regard to case, while "mods" and "atomizers" below need
				// exact lowercase text; a typeName that matches no branch only dismisses the
				// dialog. The list is replaced before parsing, so a bad reply leaves it empty.
				reviewScreen.juiceReviews =new ArrayList<ReviewEntry>();
				
				JSONArray parsedReviews = new JSONArray(responseBody);
				
				for(int i=0;i<parsedReviews.length();i++)
				{
					// An element that is not an object throws ClassCastException, which is caught
					// below, so one bad element drops the whole list.
					JSONObject juiceJSON=(JSONObject)parsedReviews.get(i);
					
					// JSON keys land in ReviewEntry under setters with other names: user_id via
					// setReviewId, brand_name via setDate, type_name via setFlavor, rating via
					// setVaporProduction, date via setValue, image via setBrandId and image_url
					// via setCategory. ReviewAdapter's juice branch reads them back through the
					// matching getters, so both sides must change together.
					ReviewEntry review=new ReviewEntry();
					// A missing key skips its setter, so that property keeps whatever value
					// ReviewEntry starts with. getString also turns non-string values into text;
					// for example, a numeric rating 4 becomes "4".
					if (juiceJSON.has("user_id"))
					{
						review.setReviewId(juiceJSON.getString("user_id"));
					}
					
					if (juiceJSON.has("user_name"))
					{
						review.setUserName(juiceJSON.getString("user_name"));
					}
					
					if (juiceJSON.has("juice_id"))
					{
						review.setImageUrl(juiceJSON.getString("juice_id"));
					}
					if (juiceJSON.has("image_url"))
					{
						review.setCategory(juiceJSON.getString("image_url"));
					}
					if (juiceJSON.has("brand_name"))
					{
						review.setDate(juiceJSON.getString("brand_name"));
					}
					if (juiceJSON.has("type_id"))
					{
						review.setRating(juiceJSON.getString("type_id"));
					}
					if (juiceJSON.has("type_name"))
					{
						review.setFlavor(juiceJSON.getString("type_name"));
					}
					if (juiceJSON.has("rating"))
					{
						review.setVaporProduction(juiceJSON.getString("rating"));
					}
					if (juiceJSON.has("note"))
					{
						review.setThroatHit(juiceJSON.getString("note"));
					}
					if (juiceJSON.has("date"))
					{
						review.setValue(juiceJSON.getString("date"));
					}
					if (juiceJSON.has("strength"))
					{
						review.setStrength(juiceJSON.getString("strength"));
					}
					if (juiceJSON.has("vapor_production"))
					{
						// Both vapor_production and steeptime go to setSteepTime; steeptime is
						// applied later, so it wins when both keys are present.
						review.setSteepTime(juiceJSON.getString("vapor_production"));
					}
					if (juiceJSON.has("flavor"))
					{
						review.setNote(juiceJSON.getString("flavor"));
					}
					if (juiceJSON.has("throat_hit"))
					{
						review.setType(juiceJSON.getString("throat_hit"));
					}
					if (juiceJSON.has("value"))
					{
						review.setTypeId(juiceJSON.getString("value"));
					}
					if (juiceJSON.has("image"))
					{
						review.setBrandId(juiceJSON.getString("image"));
					}
					if (juiceJSON.has("steeptime"))
					{
						review.setSteepTime(juiceJSON.getString("steeptime"));
					}
					
					reviewScreen.juiceReviews.add(review);
				}

				Log.i("Response.......Mod colors..... ", reviewScreen.juiceReviews.size() + "");
				// Juice overload, with the activity first; the argument order decides which list
				// field the adapter fills.
				ReviewAdapter listAdapter = new ReviewAdapter(reviewScreen,reviewScreen.juiceReviews,"juice");
				reviewScreen.reviewListView.setAdapter(listAdapter);

			} 
			
		else 	if (reviewScreen.typeName.equals("mods")) 
 		    {

            // This branch maps keys onto setters of the same names. An empty array still sets an
            // adapter, which shows no rows.
            reviewScreen.modReviews =new ArrayList<ModReview>();
				
				JSONArray parsedReviews = new JSONArray(responseBody);
				
				for(int i=0;i<parsedReviews.length();i++)
				{
					JSONObject juiceJSON=(JSONObject)parsedReviews.get(i);
					
					ModReview review=new ModReview();
					// Any key that is absent leaves the matching ModReview field null.
					if (juiceJSON.has("user_id"))
					{
						review.setUserId(juiceJSON.getString("user_id"));
					}
					
					if (juiceJSON.has("user_name"))
					{
						review.setUserName(juiceJSON.getString("user_name"));
					}
					
					if (juiceJSON.has("mods_id"))
					{
						review.setModId(juiceJSON.getString("mods_id"));
					}
					if (juiceJSON.has("brand_name"))
					{
						review.setBrandName(juiceJSON.getString("brand_name"));
					}
					if (juiceJSON.has("image_url"))
					{
						review.setImageUrl(juiceJSON.getString("image_url"));
					}
					if (juiceJSON.has("type_id"))
					{
						review.setTypeId(juiceJSON.getString("type_id"));
					}
					if (juiceJSON.has("type_name"))
					{
						review.setTypeName(juiceJSON.getString("type_name"));
					}
				
					if (juiceJSON.has("rating"))
					{
						review.setRating(juiceJSON.getString("rating"));
					}
					if (juiceJSON.has("note"))
					{
						review.setNote(juiceJSON.getString("note"));
					}
					if (juiceJSON.has("date"))
					{
						review.setDate(juiceJSON.getString("date"));
					}
					if (juiceJSON.has("strength"))
					{
						review.setStrength(juiceJSON.getString("strength"));
					}
					if (juiceJSON.has("vapor_production"))
					{
						review.setVaporProduction(juiceJSON.getString("vapor_production"));
					}
					if (juiceJSON.has("flavor"))
					{
						review.setFlavor(juiceJSON.getString("flavor"));
					}
					if (juiceJSON.has("throat_hit"))
					{
						review.setThroatHit(juiceJSON.getString("throat_hit"));
					}
					if (juiceJSON.has("value"))
					{
						review.setValue(juiceJSON.getString("value"));
					}
					if (juiceJSON.has("image"))
					{
						review.setImage(juiceJSON.getString("image"));
					}
				
					
					reviewScreen.modReviews.add(review);
				}

				Log.i("Response.......Mod colors..... ", reviewScreen.modReviews.size() + "");
				// Mods overload: the list, then the activity, then the type.
				ReviewAdapter listAdapter = new ReviewAdapter(reviewScreen.modReviews,reviewScreen,"mods");
				Log.i("Response.......Mod colors..... ", reviewScreen.modReviews.size() + "");
				reviewScreen.reviewListView.setAdapter(listAdapter);

			} 
			
		else 	if (reviewScreen.typeName.equals("atomizers")) 
			{

            // Uses the same mapping as the mods branch, with atom_id in place of mods_id.
            reviewScreen.atomizerReviews =new ArrayList<AtomizerReview>();
				
				JSONArray parsedReviews = new JSONArray(responseBody);
				
				for(int i=0;i<parsedReviews.length();i++)
				{
					JSONObject juiceJSON=(JSONObject)parsedReviews.get(i);
					
					AtomizerReview review=new AtomizerReview();
					if (juiceJSON.has("user_id"))
					{
						review.setUserId(juiceJSON.getString("user_id"));
					}
					
					if (juiceJSON.has("user_name"))
					{
						review.setUserName(juiceJSON.getString("user_name"));
					}
					
					if (juiceJSON.has("atom_id"))
					{
						review.setAtomId(juiceJSON.getString("atom_id"));
					}
					if (juiceJSON.has("brand_name"))
					{
						review.setBrandName(juiceJSON.getString("brand_name"));
					}
					if (juiceJSON.has("image_url"))
					{
						review.setImageUrl(juiceJSON.getString("image_url"));
					}
					if (juiceJSON.has("type_id"))
					{
						review.setTypeId(juiceJSON.getString("type_id"));
					}
					if (juiceJSON.has("type_name"))
					{
						review.setTypeName(juiceJSON.getString("type_name"));
					}
				
					if (juiceJSON.has("rating"))
					{
						review.setRating(juiceJSON.getString("rating"));
					}
					if (juiceJSON.has("note"))
					{
						review.setNote(juiceJSON.getString("note"));
					}
					if (juiceJSON.has("date"))
					{
						review.setDate(juiceJSON.getString("date"));
					}
					if (juiceJSON.has("strength"))
					{
						review.setStrength(juiceJSON.getString("strength"));
					}
					if (juiceJSON.has("vapor_production"))
					{
						review.setVaporProduction(juiceJSON.getString("vapor_production"));
					}
					if (juiceJSON.has("flavor"))
					{
						review.setFlavor(juiceJSON.getString("flavor"));
					}
					if (juiceJSON.has("throat_hit"))
					{
						review.setThroatHit(juiceJSON.getString("throat_hit"));
					}
					if (juiceJSON.has("value"))
					{
						review.setValue(juiceJSON.getString("value"));
					}
					if (juiceJSON.has("image"))
					{
						review.setImage(juiceJSON.getString("image"));
					}
				
					
					reviewScreen.atomizerReviews.add(review);
				}

				Log.i("Response.......Mod colors..... ", reviewScreen.atomizerReviews.size() + "");
				// Only this branch treats an empty result specially: it shows a translucent "no
				// result found" dialog and sets no adapter, so the ListView keeps whatever adapter
				// it already had.
				if(reviewScreen.atomizerReviews.size() == 0)
				{
					// Stored on reviewScreen so the OK listener can reach the dialog through that
					// field and dismiss it.
					reviewScreen.dialog = new Dialog(reviewScreen,android.R.style.Theme_Translucent_NoTitleBar);
					reviewScreen.dialog.setContentView(R.layout.add_detail_dialog);
					TextView ok=(TextView)reviewScreen.dialog.findViewById(R.id.ok);
					TextView text = (TextView)reviewScreen.dialog.findViewById(R.id.detailtext);
					text.setText("no result found");
					ok.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
						
							reviewScreen.dialog.dismiss();
						}
					});
					reviewScreen.dialog.show();
				}
				else
				{
				// Atomizers overload: the list, then the type, then the activity.
				ReviewAdapter listAdapter = new ReviewAdapter(reviewScreen.atomizerReviews,"atomizers",reviewScreen);
				reviewScreen.reviewListView.setAdapter(listAdapter);
				}

			} 
		} catch (Exception e) {
			// Any parse or cast error in the branches above ends here; the user sees a short
			// toast, and the ListView keeps its previous adapter.
			Log.e("ReviewLoadTask", "Could not load reviews", e);
			Toast.makeText(reviewScreen, "Unable to load reviews", Toast.LENGTH_SHORT).show();
			

		}
	}

	@Override
	protected void onPreExecute() {
		

		// Runs on the UI thread before doInBackground starts.
		loadingDialog = new ProgressDialog(reviewScreen);
		loadingDialog.setMessage("Loading...");
		// Neither the back button nor a touch outside closes the dialog, so it stays up until
		// onPostExecute dismisses it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();

		super.onPreExecute();
	}  
}
