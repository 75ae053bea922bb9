package com.ixtefen.localvape.socialvapeboss;

import android.view.MotionEvent;
import android.view.View;

final class PostDetail$5
    implements android.view.View.OnTouchListener
{
    final PostDetail outer;

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // Lets the parent intercept touches again. Returning false leaves the event unconsumed, so
        // scrolling still works over the comments.
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    PostDetail$5(PostDetail detail)
    {
        outer = detail;
    }
}
