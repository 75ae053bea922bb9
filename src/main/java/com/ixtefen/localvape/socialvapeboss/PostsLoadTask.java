/*
 * Fetches feed page screen.pageNumber in the background, with a "Loading..." dialog shown before
 * the fetch and dismissed afterwards. On success it builds a new PostAdapter over app.getPosts(),
 * sets it on listView and restores savedListState so the scroll position survives the reload. On
 * failure it lowers pageNumber by one and shows a toast.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtefen.localvape.util.PasswordService;

final class PostsLoadTask extends AsyncTask {

    final HomeScreen screen;

    PostsLoadTask(HomeScreen screen) {
        super();
        this.screen = screen;
    }

    protected Object doInBackground(Object... arg0) {
        // The page number is sent as a decimal string, e.g. 3 becomes "3".
        success = PasswordService.loadFeeds(screen, screen.getFeedsAction, screen.userId, new StringBuilder("").append(screen.pageNumber).toString());

        return null;

    }

    protected void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
        // 8 is the value of View.GONE.
        screen.feedsProgressBar.setVisibility(8);
        screen.progressDialog.dismiss();

        if (success) {
            screen.adapter = new PostAdapter(screen, screen, screen.app
                    .getPosts());
            screen.listView.setAdapter(screen.adapter);
            ((ListView) screen.pullToRefreshList.getRefreshableView()).onRestoreInstanceState(screen.savedListState);
        } else {
            // For example, a failed load of page 3 leaves pageNumber at 2.
            screen.pageNumber--;

            Toast.makeText(screen, "Some error occured...", Toast.LENGTH_SHORT)
                    .show();

        }

    }

    protected void onPreExecute() {
        super.onPreExecute();
        screen.progressDialog = ProgressDialog.show(screen, "", "Loading...");
    }
    boolean success;
}
