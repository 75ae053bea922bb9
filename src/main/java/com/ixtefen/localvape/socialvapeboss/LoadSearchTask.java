package com.ixtefen.localvape.socialvapeboss;

/**
 * Loads Explore's grid with the posts carrying the #tag of its "search" extra.
 */
final class LoadSearchTask extends LoadFeedTask {

	LoadSearchTask(Explore explore) {
		super(explore, explore.getIntent().getStringExtra("search"));
	}
}
