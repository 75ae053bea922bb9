package com.ixtefen.localvape.review;

import android.view.View;

/**
 * Cancel button: only dismisses the popup, so any photo already chosen stays attached.
 */
final class  LeaveReviewDetail$1$3 implements View.OnClickListener {
	
	final LeaveReviewDetail$1 host;
	
	LeaveReviewDetail$1$3(LeaveReviewDetail$1 host){ 
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.imagePickerPopup.dismiss();
	}
}
