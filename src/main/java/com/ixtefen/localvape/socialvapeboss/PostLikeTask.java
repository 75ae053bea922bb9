/*
 * Sends a like for screen.postId, using likePostAction and userId, on a background thread. On the
 * UI thread it then restores the saved scroll position and reloads the feed through PostsLoadTask,
 * or shows an error toast. PostAdapter's like listener sets postId and savedListState before
 * calling execute.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.ixtefen.localvape.util.PasswordService;

final class PostLikeTask  extends AsyncTask{

    final HomeScreen screen;
    
	PostLikeTask(HomeScreen obj)
	{
           super();     
        screen = obj;    
        }
	
	
	
	@Override
	protected Object doInBackground(Object... arg0) {
		
		success=PasswordService.likePost(screen, screen.likePostAction, 
				screen.userId, screen.postId);
		
		return null;
	}
	
	
	protected void onPostExecute(Object obj)
    {
         super.onPostExecute((String)obj); 
         
         // success is written in doInBackground and read here; AsyncTask runs onPostExecute only
         // after doInBackground returns.
         if(success){
        	 
        		((ListView)screen.pullToRefreshList.getRefreshableView()).onRestoreInstanceState(screen.savedListState);

        	 PostsLoadTask newPost = new PostsLoadTask(screen);
        	 
        	 newPost.execute(new String[0]);

         }else{
         	Toast.makeText(screen, "Some Error Occured...", Toast.LENGTH_SHORT).show();

         }
         
    }
	
	
	
	protected void onPreExecute()
	{
		super.onPreExecute();
		
	}
	boolean success;
	
}
