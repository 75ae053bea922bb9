/*
 * Runs a password change for the ChangePassword screen off the UI thread. It shows a cancelable
 * progress dialog, then passes that screen's action, user id, new password and current password to
 * PasswordService. Afterwards it dismisses the dialog and, on success, shows the global response
 * message and closes the screen.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.util.PasswordService;

final class PasswordUpdateTask extends AsyncTask<String, String, String> {

	final ChangePassword passwordScreen;
	/**
	 * Set on the background thread and read in onPostExecute, where AsyncTask makes the write
	 * visible. A false result only dismisses the dialog and leaves the screen open.
	 */
	boolean updated;

	PasswordUpdateTask(ChangePassword changePassword) {
		this.passwordScreen = changePassword;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		passwordScreen.progressDialog = ProgressDialog.show(passwordScreen, "", "Updating Password.Please wait...");
		passwordScreen.progressDialog.setCancelable(true);
	}

	@Override
	protected String doInBackground(String... params) {

		updated = PasswordService.updatePassword(passwordScreen, passwordScreen.updatePasswordAction, passwordScreen.userId, passwordScreen.newPassword,
				passwordScreen.currentPassword);

		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		passwordScreen.progressDialog.dismiss();
		if (updated) {
			Toast.makeText(passwordScreen, passwordScreen.global.getResponseMessage(), Toast.LENGTH_LONG).show();
			passwordScreen.finish();
		}
	}

}
