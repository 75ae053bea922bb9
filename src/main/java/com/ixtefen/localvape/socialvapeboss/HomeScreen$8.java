package com.ixtefen.localvape.socialvapeboss;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.ixtefen.localvape.util.LoginUtil;

final class HomeScreen$8 implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final HomeScreen screen;


	HomeScreen$8(HomeScreen screen) {
		this.screen = screen;
	}


	/**
	 * Saves the scroll state, then asks for one page back, never below 1: page 3 becomes 2, page 2
	 * becomes 1.
	 */
	@Override
	public
	final
		void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			
			screen.savedListState = ((ListView) screen.pullToRefreshList
				.getRefreshableView()).onSaveInstanceState();
		if(screen.pageNumber > 2)
		{
		    screen.pageNumber--; 
		    
		}
		else
		{
		    screen.pageNumber = 1;
		}
		   
		    if(LoginUtil.getLoginStatus(screen).equalsIgnoreCase("true"))
		    {
			//load post from server
			new PostsLoadTask(screen).execute();
		    }
		    else
		    {
			LoginUtil.promptLogin(screen);
		    }
		    
		
		}

		/**
		 * Asks for the next page. pageNumber is raised before the load starts and has no upper
		 * limit here.
		 */
		@Override
		public
		final
		void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			
		
		    screen.pageNumber++;
			// add the scroll position into the saved list state
		    screen.savedListState = ((ListView) screen.pullToRefreshList
			.getRefreshableView()).onSaveInstanceState();

			if(LoginUtil.getLoginStatus(screen).equalsIgnoreCase("true"))
			    {
				//load post from server
				new PostsLoadTask(screen).execute();
			    }
			    else
			    {
				LoginUtil.promptLogin(screen);
			    }

		}
	}
