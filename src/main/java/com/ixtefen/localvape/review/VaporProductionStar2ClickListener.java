/*
 * Sets the second rating row to two clouds when its second cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 2, second star: fills stars 1 and 2, empties stars 3 to 5 and sets rating2 to "2".
 */
final class  VaporProductionStar2ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	VaporProductionStar2ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * All five clouds are set on every tap, so going from four down to two also empties clouds
	 * three and four.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating2Star1.setImageResource(R.drawable.cloudfill);
		activity.rating2Star2.setImageResource(R.drawable.cloudfill);
		activity.rating2Star3.setImageResource(R.drawable.cloudempty);
		activity.rating2Star4.setImageResource(R.drawable.cloudempty);
		activity.rating2Star5.setImageResource(R.drawable.cloudempty);
		activity.rating2="2";
	}
}
