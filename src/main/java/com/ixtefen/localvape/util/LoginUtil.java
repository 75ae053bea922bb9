package com.ixtefen.localvape.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixtefen.localvape.LoginOptionsAndRegistration;

/**
 * The login state that the social screens check: "true" when a user id is stored in the
 * "VapeBoss" preferences, else "false"; and the prompt that takes a logged-out user to the login
 * options.
 */
public class LoginUtil {

	public static String getLoginStatus(Context context) {
		String userId = context.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE)
				.getString("userid", "");
		return userId.equals("") ? "false" : "true";
	}

	public static void promptLogin(final Context context) {
		new AlertDialog.Builder(context).setTitle("Login required")
				.setMessage("Please log in to continue.")
				.setPositiveButton("Login", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(context, LoginOptionsAndRegistration.class));
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
