package com.ixtefen.localvape.localvapeshops;

import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the directions JSON for the given URL and draws each route on the map as a line
 * through the start of every leg and the end of each of its steps.
 */
public class DirectionsTask extends AsyncTask<String, Void, String> {

	/**
	 * The directions service that GetGooglePathActivity asks. It is a setting: the start and the
	 * tests point it at a server on this machine.
	 */
	public static String directionsUrl = "https://maps.googleapis.com/maps/api/directions/";

	final com.google.android.gms.maps.GoogleMap map;

	DirectionsTask(com.google.android.gms.maps.GoogleMap map) {
		this.map = map;
	}

	@Override
	protected String doInBackground(String... url) {
		String data = "";
		try {
			// A "|" is not allowed in a URI as it is.
			HttpGet httpget = new HttpGet(url[0].replaceAll("\\|", "%7C"));
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);
			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			HttpResponse httpResponse = httpclient.execute(httpget);
			try (InputStream inputStream = httpResponse.getEntity().getContent()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				data = sb.toString();
			}
		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}
		return data;
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			JSONArray routes = new JSONObject(result).getJSONArray("routes");
			for (int i = 0; i < routes.length(); i++) {
				PolylineOptions lineOptions = new PolylineOptions();
				JSONArray legs = routes.getJSONObject(i).getJSONArray("legs");
				for (int j = 0; j < legs.length(); j++) {
					lineOptions.add(toLatLng(legs.getJSONObject(j).getJSONObject("start_location")));
					JSONArray steps = legs.getJSONObject(j).getJSONArray("steps");
					for (int k = 0; k < steps.length(); k++) {
						lineOptions.add(toLatLng(steps.getJSONObject(k).getJSONObject("end_location")));
					}
				}
				lineOptions.width(6.0f);
				lineOptions.color(Color.BLUE);
				map.addPolyline(lineOptions);
			}
		} catch (Exception e) {
			Log.d("Directions", e.toString());
		}
	}

	private static LatLng toLatLng(JSONObject location) throws Exception {
		return new LatLng(location.getDouble("lat"), location.getDouble("lng"));
	}
}
