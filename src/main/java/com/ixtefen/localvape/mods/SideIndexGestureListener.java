package com.ixtefen.localvape.mods;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ModTypes types;

	SideIndexGestureListener(ModTypes types) {
		this.types = types;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Adds up scroll offsets in the static fields. The list jumps only while both totals stay
		// non-negative.
		ModTypes.lastTouchX = ModTypes.lastTouchX - distanceX;
		ModTypes.lastTouchY = ModTypes.lastTouchY - distanceY;
		if ((ModTypes.lastTouchX >= 0f) && (ModTypes.lastTouchY >= 0f))
			types.scrollToSideIndexSection();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
