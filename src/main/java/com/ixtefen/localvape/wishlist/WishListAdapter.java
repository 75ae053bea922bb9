/*
 * Renders WishItem rows for the wish-list screen and starts deletions from them. getView inflates
 * a new row each time and fills in the brand name, the date and a second text chosen by type. It
 * loads the image with Picasso, or uses a placeholder when there is no URL. Tapping a row's delete
 * icon reveals its delete button. Tapping that button copies the item's brand and type ids into
 * the adapter's shared brandId and typeId fields and runs DeleteWishTask, which reads them back
 * along with type, userId and activity. Those two fields therefore hold whichever item was tapped
 * last.
 */
package com.ixtefen.localvape.wishlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.database.DatabaseHelper;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

public final class WishListAdapter extends ArrayAdapter {
DatabaseHelper db;
  /**
   * brandId and typeId are written only by the delete-button listener just before DeleteWishTask
   * runs.
   */
  String brandId;
  String typeId;

final Activity activity;
String showDelete;
String type;
String userId;

ArrayList items;
public WishListAdapter(Activity activity, ArrayList items, String type, String showDelete2, String userId) {
// The superclass is given no data, so getCount and getView work from items directly.
super(activity, R.layout.myfavouritelistitemsview);

this.items = items;
this.activity = activity;
showDelete=showDelete2;
this.type=type;
this.userId=userId;
db =new DatabaseHelper(activity);
}

public final int getCount() {
return items.size();
}

@SuppressLint("ViewHolder")
public final View getView(int position, View convertView, ViewGroup parent) {
LayoutInflater layoutInflater = activity.getLayoutInflater();
// convertView is not reused, so each call inflates a new row view.
View view = layoutInflater.inflate(R.layout.myfavouritelistitemsview, null,
		true);
final WishItem feed = (WishItem) items.get(position);

TextView txt = (TextView) view.findViewById(R.id.typetxtdet);

TextView txt1F = (TextView) view.findViewById(R.id.typetxtval);

TextView txtdate = (TextView) view.findViewById(R.id.typetxtdat);



txt.setText(feed.getBrandName());
txtdate.setText(feed.getDate());
// The type is compared case-insensitively. Juice shows the flavor, mods shows the mod color and
// atomizers shows the atomizer color. Any other type leaves the layout's own text.
if(type.equalsIgnoreCase("juice")){
	txt1F.setText(feed.getFlavorName());	
}
if(type.equalsIgnoreCase("mods")){
	txt1F.setText(feed.getModColor());	
}
if(type.equalsIgnoreCase("atomizers")){
	txt1F.setText(feed.getAtomizerColor());
}


ImageView imgg=(ImageView) view.findViewById(R.id.atomimage);

// A null or empty URL shows the "noimage" drawable. Any other URL is trimmed, passed through
// ImageUrls.resolve and fitted with a center crop.
if(feed.getImageUrl()==null || feed.getImageUrl().equals(""))
{
	imgg.setImageResource(R.drawable.noimage);	
}
else{
	// load the item image into the view
	Picasso.with(activity)
	.load(ImageUrls.resolve(feed.getImageUrl().trim().toString()))
	.fit().centerCrop().into(imgg);
	
}
ImageView delh=(ImageView) view.findViewById(R.id.atomdel);
// Only the exact strings "yes" and "no" change the icon, and any other value keeps the visibility
// set in the layout.
if (showDelete.equals("yes")) {
	delh.setVisibility(View.VISIBLE);	
}
else if (showDelete.equals("no")) {
	delh.setVisibility(View.GONE);
}
final Button Deletebutton = (Button) view.findViewById(R.id.deletebutton);
delh.setOnClickListener(new OnClickListener() {
	
@Override
public void onClick(View v) {
		
		Deletebutton.setVisibility(View.VISIBLE);
		
	}
});
Deletebutton.setOnClickListener(new OnClickListener() {
	
@Override
public void onClick(View v) {
// The ids are copied into the adapter fields right before execute, because DeleteWishTask reads
// them from the adapter, not from the row.
brandId=feed.getBrandId();
typeId=feed.getTypeId();
		// With no network, only the error is shown and no request is started.
		if (NetworkUtil.isNetworkAvailable(activity)) {
			new DeleteWishTask(WishListAdapter.this).execute();
			
		} else {
			NetworkUtil.showNetworkError(activity);
		}
		
	}
});

return view;
}
}
