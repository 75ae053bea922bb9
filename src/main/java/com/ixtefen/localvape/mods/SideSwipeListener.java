package com.ixtefen.localvape.mods;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SideSwipeListener extends GestureDetector.SimpleOnGestureListener {
	final ModColors colors;

	SideSwipeListener(ModColors colors) {
		this.colors = colors;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Adds up scroll offsets in the static fields. The list jumps only while both totals stay
		// non-negative.
		ModColors.touchX = ModColors.touchX - distanceX;
		ModColors.touchY = ModColors.touchY - distanceY;
		if ((ModColors.touchX >= 0f) && (ModColors.touchY >= 0f))
			colors.scrollToSideIndex();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
