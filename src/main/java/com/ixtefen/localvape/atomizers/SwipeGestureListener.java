package com.ixtefen.localvape.atomizers;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final AtomizerColors colors;

    SwipeGestureListener(AtomizerColors colors) {
        this.colors = colors;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Adds up scroll offsets in the static fields. The list jumps only while both totals stay
        // non-negative.
        AtomizerColors.touchX = AtomizerColors.touchX - distanceX;
        AtomizerColors.touchY = AtomizerColors.touchY - distanceY;
        if ((AtomizerColors.touchX >= 0f) && (AtomizerColors.touchY >= 0f))
            colors.scrollToSideIndex();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
