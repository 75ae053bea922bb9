package com.ixtefen.localvape.util1;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connectivity check that screens make before calling the API, and the message they show
 * when there is no network.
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
}
