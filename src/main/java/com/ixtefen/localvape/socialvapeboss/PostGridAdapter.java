/*
 * Turns a list of post maps into square-cropped thumbnail cells for a GridView. Each cell is an
 * ImageView created here and then reused. Posts without a thumbnail get a bundled placeholder, and
 * the rest load through Picasso.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each post of a grid, in the order of its list, by its post_thumbnail: Explore's posts and
 * a profile's posts.
 */
final class PostGridAdapter extends BaseAdapter {

	final Context context;
	final ArrayList posts;

	PostGridAdapter(Context context, ArrayList posts) {
		this.context = context;
		this.posts = posts;
	}

	public int getCount() {
		return posts.size();
	}

	public Object getItem(int position) {
		return posts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast works only because every recycled view came from this method.
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			// The height is 100 dp in pixels. At a density of 2.0 a cell is 200 px tall and as
			// wide as its column.
			int size = (int) (100 * context.getResources().getDisplayMetrics().density);
			image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		String thumbnail = (String) ((HashMap) posts.get(position)).get("post_thumbnail");
		// A null or empty thumbnail shows R.drawable.noimage instead of starting a load.
		if (thumbnail == null || thumbnail.equals("")) {
			image.setImageResource(R.drawable.noimage);
		} else {
			// Spaces become %20 before ImageUrls.resolve sees the path.
			com.squareup.picasso.Picasso.with(context).load(ImageUrls.resolve(thumbnail.replace(" ", "%20"))).into(image);
		}
		return image;
	}
}
