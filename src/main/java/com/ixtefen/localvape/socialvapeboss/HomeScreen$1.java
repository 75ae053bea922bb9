package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.util.Log;

import com.ixtefen.localvape.util.TextClickListener;

import java.util.ArrayList;
import java.util.HashMap;

// Opens the explore search for hashtags and the user's profile for mentions
final class HomeScreen$1 implements TextClickListener {

    final HomeScreen screen;


	HomeScreen$1(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void onTextClick(String text){

	    // Text starting with # opens Explore with the tag, hash included, as the search extra.
	    if(text.startsWith("#"))
	    {
	    	screen.startActivity( new Intent(screen, Explore.class).putExtra("search", text)) ;
	    }
	    else
	    {
	    
	    // Every @ is removed, so "@joe" is compared as "joe" against user_name, ignoring case.
	    text = text.replace("@", "");
	    
	    // Only cached feed pages are searched; a name with no cached post opens nothing.
	    for(int i = 0 ; i < screen.app.getFeedPages().size();i++)
	    {
		screen.cachedFeeds = new ArrayList();
		screen.cachedFeeds = (ArrayList) screen.app.getFeedPages().get(i);
		for(int j= 0 ; j <screen.cachedFeeds.size();j++)
		{
		    Log.e("on Text click 2",""+text);
		
		    if(((String) ((HashMap)screen.cachedFeeds.get(j)).get("user_name")).equalsIgnoreCase(text))
		    {
			Log.e("on Text click -Inside condition",""+text);
		    	String userName = (String) ((HashMap)screen.cachedFeeds.get(j)).get("user_name");
		    	String userID = (String) ((HashMap)screen.cachedFeeds.get(j)).get("user_id");
		    	
		    	Log.e("clicked userId",userID);
		    	Log.e("clicked username",userName);
		    	
		    	
		        Intent mIntent = new Intent(screen,OtherUserProfile.class);
		        mIntent.putExtra("user_id", userID);
		        
		        Log.e("mIntent",""+mIntent.getExtras());
			screen.startActivity(mIntent);
			return;
			
		    }
		}
	    }
	}
    }
    	
    }
