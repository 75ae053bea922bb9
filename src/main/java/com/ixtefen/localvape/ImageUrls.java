package com.ixtefen.localvape;

import com.ixtefen.localvape.util1.ApiConfig;

/**
 * Turns an image name that the API returns into its URL on the API's host, beside the API
 * script in "images/". A full URL is returned as it is.
 */
public class ImageUrls {

	public static String resolve(String image) {
		if (image.startsWith("http://") || image.startsWith("https://")) {
			return image;
		}
		String base = ApiConfig.baseUrl;
		return base.substring(0, base.lastIndexOf('/') + 1) + "images/" + image;
	}
}
