/*
 * Sets the first rating row to two clouds when its second cloud is tapped, and stores the choice
 * on the shared screen.
 */
package com.ixtefen.localvape.review;

import android.view.View;

import com.ixtefen.localvape.R;

/**
 * Row 1, second star: fills stars 1 and 2, empties stars 3 to 5 and sets rating1 to "2".
 */
final class  RatingStar2ClickListener implements View.OnClickListener {
	
	final LeaveReviewDetail activity;
	
	RatingStar2ClickListener(LeaveReviewDetail activity){ 
		this.activity = activity;
	}
	
	/**
	 * All five clouds are set on every tap, so the row never keeps clouds left over from an
	 * earlier choice.
	 */
	@Override
	public final void onClick(View v) {
		activity.rating1Star1.setImageResource(R.drawable.cloudfill);
		activity.rating1Star2.setImageResource(R.drawable.cloudfill);
		activity.rating1Star3.setImageResource(R.drawable.cloudempty);
		activity.rating1Star4.setImageResource(R.drawable.cloudempty);
		activity.rating1Star5.setImageResource(R.drawable.cloudempty);
		// Once rating1 is no longer "0", PostReviewClickListener sends the review instead of
		// showing the "Please add rating" dialog.
		activity.rating1="2";
	}
}
