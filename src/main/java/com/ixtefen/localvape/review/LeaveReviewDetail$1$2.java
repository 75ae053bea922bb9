package com.ixtefen.localvape.review;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery button: dismisses the popup and opens the image picker. The result is handled under
 * requestCodeGallery in onActivityResult.
 */
final class  LeaveReviewDetail$1$2 implements View.OnClickListener {
	
	final LeaveReviewDetail$1 host;
	
	LeaveReviewDetail$1$2(LeaveReviewDetail$1 host){ 
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.imagePickerPopup.dismiss();

		Intent gallIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		host.activity.startActivityForResult(gallIntent, host.activity.requestCodeGallery);
	}
}
