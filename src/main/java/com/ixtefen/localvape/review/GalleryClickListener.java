/*
 * Dismisses the picker popup and opens the system image picker on external media. The chosen image
 * comes back to the activity's result handler under requestCodeGallery.
 */
package com.ixtefen.localvape.review;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class  GalleryClickListener implements View.OnClickListener {
	
	final AddPhotoClickListener host;
	
	GalleryClickListener(AddPhotoClickListener host){ 
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.imagePickerPopup.dismiss();

		Intent gallIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		host.activity.startActivityForResult(gallIntent, host.activity.requestCodeGallery);
	}
}
