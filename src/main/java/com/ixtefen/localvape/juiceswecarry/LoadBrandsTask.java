/*
 * Loads the brands carried for tabs.brandId and turns them into an alphabetically sectioned list
 * for the JuiceBrandsTab screen. onPreExecute shows a progress dialog. doInBackground downloads
 * the reply body into responseText. onPostExecute parses the "juice_brand_name" array into
 * BrandItem objects and sorts them with BrandNameComparator. It then builds two parallel lists,
 * entries (headers and rows) and listItems (placeholders and items), records the position of each
 * section's header in letterIndex, installs the adapter and calls onBrandsLoaded. All results are
 * written into fields of tabs.
 */
package com.ixtefen.localvape.juiceswecarry;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.localvape.brand.AlphabetHeader;
import com.ixtefen.localvape.brand.BrandRow;
import com.ixtefen.localvape.brand.JuiceBrandsTab;
import com.ixtefen.localvape.model.BrandItem;
import com.ixtefen.localvape.model.BrandNameComparator;
import com.ixtefen.localvape.util1.ApiConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadBrandsTask extends AsyncTask
{

	final JuiceBrandsTab tabs;
	InputStream inputStream = null;
	String responseText = "";
	public JSONArray brands = null;
	ProgressDialog progressDialog;
	
	public LoadBrandsTask(JuiceBrandsTab juicewecarrytabs)
	{
		super();
		tabs = juicewecarrytabs;
	}
	 /**
	  * Runs on the background thread. Exceptions are swallowed, so after a failure responseText is
	  * still "" and onPostExecute's parse goes to the toast path.
	  */
	 private Void fetchBrands(){
         // Declared outside the try so that the finally block can shut down the connection manager
         // even when execute or the read throws.
         DefaultHttpClient httpclient = null;
         try {

                 HttpPost httppost = new HttpPost((ApiConfig.baseUrl + "task=getbrandscarry&id="+tabs.brandId).replaceAll(" ", "%20"));

                 Log.v("response juicebrands api",(ApiConfig.baseUrl + "task=getbrandscarry&id="+tabs.brandId).replaceAll(" ", "%20"));

                 HttpParams httpParams = new BasicHttpParams();

                 // 30000 ms is a 30-second limit on connecting and on each read.
                 int timeoutConnection = 30000;
                 HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
                 HttpConnectionParams.setSoTimeout(httpParams, timeoutConnection);

                 httpclient = new DefaultHttpClient(httpParams);

                 HttpResponse response = httpclient.execute(httppost);

                 HttpEntity entity = response.getEntity();

                 inputStream = entity.getContent();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                 StringBuilder sb = new StringBuilder();
                 String line = null;
                 while ((line = reader.readLine()) != null) {
                         sb.append(line + "\n");
                 }

                 inputStream.close();
              
                 responseText = sb.toString();
                 Log.e("log_tag", "Error in http connection "+responseText);
         }
         catch (Exception e) {
         }
         finally {
                 if (inputStream != null) {
                         try { inputStream.close(); } catch (Exception e) { }
                 }
                 if (httpclient != null) {
                         httpclient.getConnectionManager().shutdown();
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
				// Dismissed first, so the dialog closes even when the parsing below fails. On
				// failure brands is left empty and the adapter is not updated.
				progressDialog.dismiss();
				Log.e("log_tag", "Error in http connection "+responseText);
		 
				tabs.brands = new ArrayList();
				
				JSONObject json_data = new JSONObject(responseText);
				// A missing "juice_brand_name" key throws, which skips everything below and shows
				// the toast.
				JSONArray topMovies = json_data.getJSONArray("juice_brand_name");
				Log.i("new juice brandd....ssss",""+topMovies.length());
				for (int i=0;i<topMovies.length();i++){
					
					BrandItem brandItem = new BrandItem();
					
					JSONObject jb = topMovies.getJSONObject(i);
					
					// Each key is optional, and a missing key leaves that BrandItem field unset.
					// An item without brand_name is later dropped during grouping.
					if(jb.has("brand_name"))
					{
						String brandname = jb.getString("brand_name");
						brandItem.setBrandName(brandname);
						
					}
					
					if(jb.has("brand_id"))
					{
						String brandid = jb.getString("brand_id");
						brandItem.setBrandId(brandid);
					
					}
					
					if(jb.has("image_url"))
					{
						String imgurl = jb.getString("image_url");
						brandItem.setImageUrl(imgurl);
					
					}
					
					if(jb.has("custom_id"))
					{
						String customid = jb.getString("custom_id");
						brandItem.setCustomId(customid);
					
					}
					
					tabs.brands.add(brandItem);
				}
				
				// Grouping below assumes that names in the same section sit next to each other, so
				// the sort must happen before the loop.
				Collections.sort(tabs.brands, new BrandNameComparator());
				tabs.entries = new ArrayList();
				// Matches exactly one digit. It is applied only to a name's first character.
				Pattern num = Pattern.compile("[0-9]");
				
				String currentSection = null;
				tabs.listItems = new ArrayList();
				int index = 0;
				
				// Group brands under alphabet headers; names starting with a digit go under "#"
				for (Iterator iterator =tabs.brands.iterator(); iterator.hasNext();) 
				{
					BrandItem item = (BrandItem) iterator.next();
					String brandName = item.getBrandName();
					// An entry with an empty or missing brand name is skipped.
					if (brandName == null || brandName.length() == 0)
					{
						continue;
					}
					// The section key is the first character with its case kept. Comparisons
					// ignore case, so "apple" and "Avo" share one section, and the header uses the
					// casing of the first name in it.
					String nextSection = brandName.substring(0, 1);

					Matcher m = num.matcher(nextSection);
					
					if (m.matches())
					{
						nextSection = "#";
					}
					
					if (currentSection != null && !nextSection.equalsIgnoreCase(currentSection))
					{
						Object sectionObject[] = {
								currentSection.toUpperCase(Locale.UK), Integer.valueOf(index), Integer.valueOf(tabs.entries.size() - 1)};
						// Set to entries.size() before the new header is added, so it equals the
						// header's position. After A, Apple and Avo it becomes 3, which is where
						// the B header goes.
						index = tabs.entries.size();
					}
					
					// For example, "Apple", "Avo", "Berry" give the rows [A, Apple, Avo, B, Berry]
					// and map A to 0 and B to 3. listItems gets a "headerhere" placeholder at
					// each header, so it stays aligned index for index with entries.
					if (!nextSection.equalsIgnoreCase(currentSection))
					{
						tabs.entries.add(new AlphabetHeader(nextSection));
						
						BrandItem items = new BrandItem();
						items.setBrandName("headerhere");
						
						tabs.listItems.add(items);
						// The key is the section text as found, so a lowercase first letter yields
						// a lowercase key. put replaces any earlier position stored for the same
						// key.
						tabs.letterIndex.put(nextSection, Integer.valueOf(index));
					}
					
					tabs.entries.add(new BrandRow(item.getBrandName()));
					tabs.listItems.add(item);
					currentSection = nextSection;
				
				}

				if (currentSection != null)
				{
					Object sectionObject[] = {
							currentSection.toUpperCase(Locale.UK), Integer.valueOf(index), Integer.valueOf(tabs.entries.size() - 1)};
					 
				}
				 
				// The adapter gets the new entries before it is attached, and onBrandsLoaded runs
				// only after the list is in place.
				tabs.brandAdapter.setItems(tabs.entries);
				tabs.setListAdapter(tabs.brandAdapter);
				tabs.onBrandsLoaded();
		  } 

		    catch (Exception e) {
		    	Log.e("log_tag", "Could not load brands", e);
		    	Toast.makeText(tabs, "Could not load brands.", Toast.LENGTH_SHORT).show();
		    }

		 
	 }
	 
	 @Override
	  protected void onPreExecute() {
		 // Tied to the tabs activity, and it must exist before onPostExecute, which dismisses it.
		 progressDialog = new ProgressDialog(tabs);
		 progressDialog.setMessage("Loading...");
		 progressDialog.show();
		 super.onPreExecute();
	  }
}
