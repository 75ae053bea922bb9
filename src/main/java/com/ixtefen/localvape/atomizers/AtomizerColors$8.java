package com.ixtefen.localvape.atomizers;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stores the touch in the static touchX/touchY, then scrolls. Returns false, so the event is not
 * consumed.
 */
final class AtomizerColors$8
    implements android.view.View.OnTouchListener
{

    final AtomizerColors activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        AtomizerColors.touchX = motionevent.getX();
        AtomizerColors.touchY = motionevent.getY();
        activity.scrollToSideIndex();
        return false;
    }

    AtomizerColors$8(AtomizerColors colors)
    {
        activity = colors;
    }
}
