/*
 * Adds up scroll gestures into the static AtomizerTypes.scrollX and scrollY by subtracting each
 * step's distance. It calls scrollChanged on the held screen only while both totals are zero or
 * more. It returns the default gesture result, so the event is not consumed.
 */
package com.ixtefen.localvape.atomizers;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final AtomizerTypes types;

    ScrollGestureListener(AtomizerTypes types) {
        this.types = types;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        AtomizerTypes.scrollX = AtomizerTypes.scrollX - distanceX;
        AtomizerTypes.scrollY = AtomizerTypes.scrollY - distanceY;
        if ((AtomizerTypes.scrollX >= 0f) && (AtomizerTypes.scrollY >= 0f))
            types.scrollChanged();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
