/*
 * Feeds the found stores into a list view. It keeps its own reference to the store list and to the
 * user's coordinate strings, inflates one row per store showing the name and distance, and
 * attaches a StoreClickListener that opens the store's action popup. getCount and getView both
 * read the stores field rather than ArrayAdapter's internal storage.
 */
package com.ixtefen.localvape.findnearme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.R;

import java.util.ArrayList;

public final class StoreListAdapter extends ArrayAdapter
{

    /**
     * The same list object FetchStoresTask assigned to activity.stores, not a copy, so later
     * changes to it show up in getCount.
     */
    ArrayList stores;
    /**
     * The user's position, as strings, used as the start point of the directions URL.
     */
    String longitude;
    String latitude;
    final Activity activity;

    public StoreListAdapter(Activity activityOne, ArrayList storeListOne, String latitudeOne, String longitudeOne)
    {
        // No list is handed to ArrayAdapter, so its internal storage stays empty; the overrides of
        // getCount and getView are what make rows appear.
        super(activityOne, R.layout.findthisjuicelistdata);
        stores = storeListOne;
        activity = activityOne;
        latitude=latitudeOne;
        longitude=longitudeOne;
    }
    
    @Override
    public final int getCount()
    {
        return stores.size();
    } 
    

    @SuppressLint("ViewHolder")
    @Override
    public final View getView(int position, View view, ViewGroup viewGroup)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call and the recycled view argument is ignored, which is
        // the case the lint suppression covers.
        View rowView = inflater.inflate(R.layout.findthisjuicelistdata, null, true);

        StoreInfo storeInfo = (StoreInfo) stores.get(position);

        TextView textStoreName = (TextView) rowView.findViewById(R.id.textvapebosscompany);
        textStoreName.setText(storeInfo.getName());

        TextView distanceAway = (TextView) rowView.findViewById(R.id.textdistanceaway);
        // The distance string is shown as is, so "2.3" becomes "2.3 Miles Away" and a missing
        // distance shows "null Miles Away".
        distanceAway.setText(storeInfo.getDistance() + " Miles Away");

        ImageView iconThreeDots = (ImageView) rowView.findViewById(R.id.clickherefordirections);
        // Only the three-dots icon opens the popup; each new row gets its own listener bound to
        // that store.
        iconThreeDots.setOnClickListener(new StoreClickListener(this, storeInfo));

        return rowView;
    }


}
