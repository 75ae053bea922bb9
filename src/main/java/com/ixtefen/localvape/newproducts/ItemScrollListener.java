/*
 * Turns scroll gestures into a running touch position kept in the static NewProductItems.touchX
 * and touchY. The screen jumps to the touched section only while both values are non-negative; for
 * example, touchX 10 with a scroll distance of 15 gives -5 and no jump.
 */
package com.ixtefen.localvape.newproducts;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ItemScrollListener extends GestureDetector.SimpleOnGestureListener {
    final NewProductItems items;

    ItemScrollListener(NewProductItems newproductitems)
    {
        super();
        items = newproductitems;
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        // accumulate the scroll distance and jump once both offsets are non-negative
        NewProductItems.touchX = NewProductItems.touchX - f;
        NewProductItems.touchY = NewProductItems.touchY - f1;
        if(NewProductItems.touchX >= 0.0F && NewProductItems.touchY >= 0.0F)
            items.scrollToTouchedSection();
        return super.onScroll(motionevent, motionevent1, f, f1);
    }
}
