/*
 * Turns scroll gestures into two running offsets kept as static fields of JuicesWeCarryTabs. The
 * tabs are repositioned only while both offsets are zero or above. The event is not consumed here;
 * the default result is returned.
 */
package com.ixtefen.localvape.juiceswecarry;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{

	final JuicesWeCarryTabs tabs;

	ScrollGestureListener(JuicesWeCarryTabs juicesWeCarryTabs)
	{
		super();
		tabs = juicesWeCarryTabs;
	}

	@Override
	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// Accumulate the scroll distance
		JuicesWeCarryTabs.scrollOffsetX = JuicesWeCarryTabs.scrollOffsetX - f;
		JuicesWeCarryTabs.scrollOffsetY = JuicesWeCarryTabs.scrollOffsetY - f1;
		
		// GestureDetector passes the previous position minus the current one, so subtracting adds
		// the finger's movement. A 10 px drag to the right gives f = -10 and raises scrollOffsetX
		// by 10.
		if (JuicesWeCarryTabs.scrollOffsetX >= 0.0F && JuicesWeCarryTabs.scrollOffsetY >= 0.0F)
		{
			tabs.updateTabPosition();
		}
		return super.onScroll(motionevent, motionevent1, f, f1);
	}

}
