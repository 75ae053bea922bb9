package com.ixtefen.localvape.socialvapeboss;

import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.util.PasswordService;

/**
 * Likes PostDetail's post, or takes the like back, then reloads the post to show the new flag and
 * count.
 */
final class LikeTask extends AsyncTask<Object, Object, Object> {

	final PostDetail detail;
	boolean success;

	LikeTask(PostDetail detail) {
		this.detail = detail;
	}

	@Override
	protected Object doInBackground(Object... params) {
		success = PasswordService.likePost(detail, detail.addLikeTask, detail.userId, detail.postId);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (success) {
			new LoadPostTask(detail).execute();
		} else {
			Toast.makeText(detail, "Some Error Occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
