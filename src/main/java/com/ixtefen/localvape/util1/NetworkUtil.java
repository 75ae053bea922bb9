package com.ixtefen.localvape.util1;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The connectivity check that screens make before calling the API, the message they show when
 * there is no network, and the API requests of the tasks: a url read as text, or a form posted.
 */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showNetworkError(Context context) {
		new AlertDialog.Builder(context).setTitle("No network")
				.setMessage("Please check your internet connection and try again.")
				.setPositiveButton("OK", null).show();
	}

	/**
	 * Percent-encodes a query value so user text cannot add or break parameters. URLEncoder turns
	 * spaces into "+"; they are swapped to "%20", as a literal "+" was already "%2B". Example:
	 * "a b&c" becomes "a%20b%26c". A null value becomes the text "null".
	 */
	public static String encode(Object value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
	}

	/**
	 * POSTs to an API url, its spaces escaped, with 30 seconds to connect and to read, and returns the body read
	 * as UTF-8, each line ended by "\n", or "" when the request fails.
	 */
	public static String fetch(String url) {
		try {
			url = url.replaceAll(" ", "%20");
			Log.v("api request", url);
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			HttpResponse response = new DefaultHttpClient(params).execute(new HttpPost(url));
			try (InputStream inputStream = response.getEntity().getContent()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				return sb.toString();
			}
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * POSTs a form, UTF-8 encoded, to an API task and returns the answer; throws when the request
	 * fails.
	 */
	public static String post(String action, List<NameValuePair> form) throws Exception {
		HttpPost httppost = new HttpPost(ApiConfig.baseUrl + "task=" + action);
		httppost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
		String response = new DefaultHttpClient().execute(httppost, new BasicResponseHandler());
		Log.i("response " + action, response);
		return response;
	}
}
