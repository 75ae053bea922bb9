package com.ixtefen.localvape.socialvapeboss;

import android.view.MotionEvent;
import android.view.View;

final class PostDetail$4
    implements android.view.View.OnTouchListener
{
    final PostDetail outer;

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
    	// Non-video posts force the image visible on each touch. Every event still goes to
    	// gestureDetector, whose result decides consumption.
    	if(!(outer.postType.equalsIgnoreCase("video")))
		{
			outer.postImage.setVisibility(View.VISIBLE);
			
		}
        return outer.gestureDetector.onTouchEvent(event);
    }

    PostDetail$4(PostDetail detail)
    {
        outer = detail;
    }
}
