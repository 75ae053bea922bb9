/*
 * Feeds a ListView a mixed list of ModItem rows and AlphabetHeader separators. setData supplies
 * the list and the activity, and it must run before the list calls getCount, which reads items
 * directly. getItemViewType sorts each position into one of two types, so getView inflates and
 * fills the matching layout. Picasso loads the thumbnails of entry rows.
 */
package com.ixtefen.localvape.mods;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;

import java.util.List;

public final class ModListAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements must each be a ModItem or an AlphabetHeader; any other element fails
	 * the cast in getView.
	 */
	private List items;
	Activity activity;
	DatabaseHelper dbHelper;

	public ModListAdapter() {
	}

	/**
	 * These values also index ListView's recycling pools, so they must stay within 0 to
	 * getViewTypeCount() - 1.
	 */
	private static final int typeEntry    = 0; 
	private static final int typeAlphabetHeader = 1;
	
	private ListEntry getEntry(int position)
	{
	    return (ListEntry)items.get(position);
	}

	public void setData(List list,Activity activity) {
		this.items = list;
		this.activity=activity;
		this.dbHelper = new DatabaseHelper(activity);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getEntry(position);
	}

	public long getItemId(int position) {
		return position;
	}

	//Alphabet headers and mod entries use different row layouts
	public int getItemViewType(int position) 
	{
	    return getEntry(position) instanceof AlphabetHeader ? typeAlphabetHeader : typeEntry;
	}

	//we have two different row types
	public int getViewTypeCount()
	{
	    return 2;
	}
	
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		
		// The list hands back only a recycled row of the same view type, so a reused convertView
		// here was inflated from newrows and has these child views.
		if(type == typeEntry)
		{
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.newrows, parent, false);
			}

			final ModItem item = (ModItem)getEntry(position);

			TextView title = (TextView) convertView.findViewById(R.id.textviewname);
			ImageView thumbImg = (ImageView) convertView.findViewById(R.id.imgviuw);
			
			title.setText(item.name);

			// For example, null or "" shows the placeholder, while " a.jpg " is trimmed to "a.jpg"
			// before it is passed to ImageUrls.resolve.
			if (item.imageUrl == null || item.imageUrl.equals("")) {
				thumbImg.setImageResource(R.drawable.noimage);
			}

			else {
				Picasso.with(activity)
				.load(ImageUrls.resolve(item.imageUrl.toString().trim()).toString().trim())
				.fit().centerCrop()
				.into(thumbImg);
			}
		}
		
		else
		{
			
			if(convertView == null)
			{
				LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    convertView = inflater.inflate(R.layout.alphabetheader, parent, false);
			}
			
			// Only header positions reach this branch, so the cast matches getItemViewType.
			AlphabetHeader entry = (AlphabetHeader)getEntry(position);
			
TextView alphabetindex = (TextView) convertView.findViewById(R.id.alphabetletter);
alphabetindex.setText(((AlphabetHeader) entry).letter);

		}
		return convertView;
	}

}
