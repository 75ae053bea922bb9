package com.ixtefen.localvape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.ixtefen.localvape.util1.ApiConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns an image name that the API returns into its URL on the API's host, beside the API
 * script in "images/". A full URL is returned as it is. Also reads a picked picture.
 */
public class ImageUrls {

	public static String resolve(String image) {
		if (image.startsWith("http://") || image.startsWith("https://")) {
			return image;
		}
		String base = ApiConfig.baseUrl;
		return base.substring(0, base.lastIndexOf('/') + 1) + "images/" + image;
	}

	/**
	 * The picture behind a picked Uri, read through the content resolver so it decodes whether or
	 * not the Uri has a local file path; null when it cannot be read.
	 */
	public static Bitmap decode(Context context, Uri uri) {
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			Log.e("ImageUrls", "Could not read picked picture", e);
			return null;
		}
	}
}
