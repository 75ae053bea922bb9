/*
 * Turns a double tap on a post image into a like, for either the HomeScreen feed or a PostDetail,
 * depending on which constructor was used; the other field stays null. With detail set, the tap
 * runs its like animation; otherwise it calls onPostImageClick at the selectedPostIndex that
 * PostAdapter's touch listener stored just before.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

// ===== double tap image listener ====
final class PostGestureListener extends GestureDetector.SimpleOnGestureListener {

	
	PostGestureListener(HomeScreen screen) {
            super();
            this.screen = screen;
            this.detail = null;
	}

	// PostDetail's double tap likes its one post
	PostGestureListener(PostDetail detail) {
            super();
            this.screen = null;
            this.detail = detail;
	}

	/**
	 * Returning true from onDown makes the detector keep tracking the gesture, which it needs to
	 * report a double tap.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;

	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
	
		float x = e.getX();
		float y = e.getY();
		if (detail != null) {
			detail.showLikeAnimation();
			return true;
		}
                
                ImageView likeOverlay = screen.likeOverlay;
                screen.onPostImageClick(screen.selectedPostIndex);
		Log.d("Double Tap", "Tapped at: (" + x + "," + y + ")");
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

		return super.onSingleTapConfirmed(e);
	}
        
        final HomeScreen screen;
        final PostDetail detail;
}
