package com.ixtefen.localvape.socialvapeboss;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Stores the list state on every scroll state change, so savedListState follows the user's
 * position between loads; onScroll does nothing.
 */
final class HomeScreen$9 implements AbsListView.OnScrollListener {

    final HomeScreen screen;


	HomeScreen$9(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
		void onScrollStateChanged(AbsListView view, int scrollState) {

	    screen.savedListState = ((ListView) screen.pullToRefreshList
			.getRefreshableView()).onSaveInstanceState();

		}

		@Override
		public
		final
		void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}
