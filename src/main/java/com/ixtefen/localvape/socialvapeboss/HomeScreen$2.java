package com.ixtefen.localvape.socialvapeboss;

import android.view.View;

/**
 * Hides the like overlay once the 2000 ms delay from onPostImageClick has passed.
 */
final class HomeScreen$2 implements Runnable {

    final HomeScreen screen;


	HomeScreen$2(HomeScreen screen) {
		this.screen = screen;
	}


	@Override
	public
	final
	void run() {
	    // This method will be executed once the timer is
	    // over
	    screen.likeOverlay.setVisibility(View.GONE);
	}
    }
