/*
 * Runs PasswordService.check for the HomeScreen on a background thread and stores the boolean
 * result in success; this class does not override onPostExecute, so nothing here acts on that
 * result.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.os.AsyncTask;
import android.util.Log;

import com.ixtefen.localvape.util.PasswordService;

final class PostCheckTask extends AsyncTask {

    final HomeScreen screen;

    PostCheckTask(HomeScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    protected Object doInBackground(Object... arg0) {

        String userId = screen.userId;
        success = PasswordService.check(screen);
        Log.i("chal raha hai..", "running");

        return null;
    }
    boolean success;
}
