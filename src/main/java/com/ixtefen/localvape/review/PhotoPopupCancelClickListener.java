/*
 * Dismisses the photo picker popup without starting the camera or gallery, and leaves any earlier
 * photo untouched.
 */
package com.ixtefen.localvape.review;

import android.view.View;

final class  PhotoPopupCancelClickListener implements View.OnClickListener {
	
	final AddPhotoClickListener host;
	
	PhotoPopupCancelClickListener(AddPhotoClickListener host){ 
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.imagePickerPopup.dismiss();
	}
}
