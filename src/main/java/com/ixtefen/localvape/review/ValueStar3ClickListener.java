/*
 * Sets the fifth rating row to three clouds when its third cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 5, third star: fills stars 1 to 3, empties stars 4 and 5 and sets rating5 to "3".
 */
final class  ValueStar3ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	ValueStar3ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * Each tap rewrites the whole row, so the picture depends only on this cloud. From one, it
	 * fills two and three; from five, it empties four and five.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating5Star1.setImageResource(R.drawable.cloudfill);
		activity.rating5Star2.setImageResource(R.drawable.cloudfill);
		activity.rating5Star3.setImageResource(R.drawable.cloudfill);
		activity.rating5Star4.setImageResource(R.drawable.cloudempty);
		activity.rating5Star5.setImageResource(R.drawable.cloudempty);
		activity.rating5="3";
	}
}
