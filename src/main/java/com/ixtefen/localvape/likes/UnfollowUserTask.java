/*
 * Sends an unfollow request for one listed user off the main thread while a blocking progress
 * dialog is shown. doInBackground stores the API result in success. onPostExecute then either
 * marks the row at the activity's selectedPosition as not followed and rebuilds the list adapter,
 * or shows an error toast.
 */
package com.ixtefen.localvape.likes;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.util.ApiClient;

final class UnfollowUserTask extends AsyncTask
	{
		/**
		 * Written on the worker thread in doInBackground and read on the main thread in
		 * onPostExecute, which runs after it.
		 */
		boolean success;
		final LikeItems likeItems;
		ProgressDialog progressDialog;
		String targetUserId;

		public UnfollowUserTask(LikeItems likeItems, String targetUserId)
			{
				this.likeItems = likeItems;
				this.targetUserId = targetUserId;
			}
		
		protected final Object doInBackground(Object... params)
			{
				// Sends the activity's unfollowAction string, the viewer's id taken from
				// preferences and the id of the user in the tapped row.
				success = ApiClient.unfollowUser(this.likeItems, this.likeItems.unfollowAction, this.likeItems.userId, targetUserId);
				return null;
			}
		
			 protected void onPreExecute() 
			 {
				    super.onPreExecute();
					progressDialog = new ProgressDialog(likeItems);
				    progressDialog.setMessage("Loading...");
					// Neither back nor an outside touch closes the dialog, so it stays up until
					// onPostExecute dismisses it.
					progressDialog.setCancelable(false);
					progressDialog.setCanceledOnTouchOutside(false);
				    progressDialog.show();
			}
			
		
			 protected final void onPostExecute(Object re)
				{
	 							super.onPostExecute((String) re);
								progressDialog.dismiss();
								if(success)
								{	
									((LikeItemsBean) this.likeItems.likes.get(this.likeItems.selectedPosition)).setIsFollowing("0");
									LikeItemsAdapter adapter = new LikeItemsAdapter(this.likeItems, this.likeItems, this.likeItems.likes);
									this.likeItems.listView.setAdapter(adapter);
								}
								else
									Toast.makeText(likeItems, "Some Error Occured...", Toast.LENGTH_SHORT).show();
				}
			 
		     
	}
