/*
 * Starts the camera app to take the review photo. It dismisses the picker popup, makes sure a
 * folder under the public Pictures directory exists, and asks the camera to write to a fixed file
 * there.
 */
package com.ixtefen.localvape.review;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class  CameraClickListener implements View.OnClickListener {
	
	final AddPhotoClickListener host;
	
	CameraClickListener(AddPhotoClickListener host){ 
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {
		host.activity.imagePickerPopup.dismiss();
		
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"VapeBoss");

		// If creating the folder fails, a toast is shown, but the capture intent is still sent.
		if (!folder.exists()) {
			if (!folder.mkdirs()) {
				Toast.makeText(host.activity,"Failed to create directory VapeBoss.", Toast.LENGTH_LONG).show();
				Log.d("MyCameraVideo","Failed to create directory VapeBoss.");
			}
		}

		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File photo = new File(folder.getAbsolutePath(),"imagetemp.jpg");
		
		// Both values are saved in the activity's instance state, so the result handler can find
		// the file even if the activity is recreated while the camera runs.
		host.activity.photoPath = photo.getAbsolutePath();
		host.activity.imageUri =  Uri.fromFile(photo);
		
		Uri outputFileUri = Uri.fromFile(photo);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		host.activity.startActivityForResult(takePictureIntent, host.activity.requestCodeCamera);
	}
}
