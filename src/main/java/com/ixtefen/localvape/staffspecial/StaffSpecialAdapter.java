/*
 * Binds a list of StaffSpecialItem objects to rows of the specials layout for one product type.
 * StaffSpecialLoader builds it with the sorted list and the type string, and the list view then
 * calls getCount and getView. The type decides which colour name fills each row's subtext, and
 * Picasso loads the row image from the item's URL.
 */
package com.ixtefen.localvape.staffspecial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;

import java.util.ArrayList;

public final class StaffSpecialAdapter extends ArrayAdapter{
	private final Activity activity;
	DatabaseHelper db;
	ArrayList items;
	String type;
	/**
	 * The items list is kept here as given rather than handed to the superclass, so getCount and
	 * getView both read from this field.
	 */
	public StaffSpecialAdapter(Activity activity, ArrayList items, String type) {
		super(activity, R.layout.juiceboxlistitems);
		this.items=items;
		this.activity = activity;
		db=new DatabaseHelper(activity);
		this.type=type;

	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.specials, null);
		StaffSpecialItem item=((StaffSpecialItem)items.get(position));
		
		TextView typetxtdet = (TextView) rowView.findViewById(R.id.typetxtdet);
		TextView typesubtext=(TextView) rowView.findViewById(R.id.typesubtext);
		TextView usernametext=(TextView) rowView.findViewById(R.id.usernametext);

		ImageView imgproduct = (ImageView) rowView.findViewById(R.id.imgproduct);
		ProgressBar progress=(ProgressBar)rowView.findViewById(R.id.progress);
		
		typetxtdet.setText(item.getName());
		// Only "juice", "mods" and "atomizers" set the subtext; any other type leaves it as the
		// layout defines it.
		if(type.equals("juice"))
			typesubtext.setText(item.getColorName());
		if(type.equals("mods"))
			typesubtext.setText(item.getModColorName());
		if(type.equals("atomizers"))
			typesubtext.setText(item.getAtomColorName());
		
		usernametext.setText(item.getSpecialsContents());

		// A null or empty URL shows the noimage drawable. Otherwise the trimmed URL goes through
		// ImageUrls.resolve and Picasso scales it to fill the view. The spinner is hidden in both
		// branches, before any image has loaded.
		if(item.getImageUrl()!=null && (!(item.getImageUrl().equals("")))){
			Picasso.with(activity).load(ImageUrls.resolve(item.getImageUrl().toString().trim())).fit().centerCrop().into(imgproduct);
			progress.setVisibility(View.GONE);
		}
		else{
			imgproduct.setImageResource(R.drawable.noimage);
			progress.setVisibility(View.GONE);
		}
		return rowView;

	}

}
