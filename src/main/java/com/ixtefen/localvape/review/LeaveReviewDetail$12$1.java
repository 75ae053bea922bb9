package com.ixtefen.localvape.review;

import android.view.View;

/**
 * OK button on the "Please add rating" dialog. It only dismisses the dialog, and nothing is sent.
 */
final class LeaveReviewDetail$12$1 implements View.OnClickListener {
	
	final LeaveReviewDetail$12 host;
	
	LeaveReviewDetail$12$1(LeaveReviewDetail$12 host){
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.reviewDialog.dismiss();
	}
}
