/*
 * Builds one list row per juice box item, showing brand, flavor, date and image, and lets the user
 * delete an item. deleteMode decides whether rows show a delete icon; tapping it reveals a delete
 * button, which copies the item's ids into the adapter and starts a DeleteJuiceBoxTask when the
 * network is available. The task reads those ids and the constructor's userId from the adapter.
 */
package com.ixtefen.localvape.juicebox;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

public final class JuiceBoxAdapter extends ArrayAdapter<Object> {
    final Activity activity;
    ArrayList<JuiceBoxItem> items;
    DatabaseHelper database;
    /**
     * brandId and typeId hold the ids of the row whose delete button was pressed last.
     */
    String deleteMode, brandId, typeId, userId;

    public JuiceBoxAdapter(Activity activity, ArrayList<JuiceBoxItem> items, String userId, String deleteMode) {
        super(activity, R.layout.juiceboxlistitems);
        this.items = items;
        this.activity = activity;
        this.database = new DatabaseHelper(activity);
        this.userId = userId;
        this.deleteMode = deleteMode;
    }

    /**
     * The superclass receives no data list, so its own count would be zero; this reports items
     * instead.
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the listeners below bind to this position's
        // item.
        final View rowView = activity.getLayoutInflater().inflate(R.layout.juiceboxlistitems, null);

        final JuiceBoxItem item = items.get(position);

        TextView textTitle = (TextView) rowView.findViewById(R.id.typetxtdet);
        TextView textTitle2 = (TextView) rowView.findViewById(R.id.texttypee);
        TextView dateTxt = (TextView) rowView.findViewById(R.id.texxtdate);
        final ImageView deleteImg = (ImageView) rowView.findViewById(R.id.atomdel);
        final TextView arrow = (TextView) rowView.findViewById(R.id.textarrow);

        // Only "yes" and "no" change visibility; any other value keeps the layout defaults.
        if (deleteMode.equals("yes")) {
            deleteImg.setVisibility(View.VISIBLE);
        }
        if (deleteMode.equals("no")) {
            deleteImg.setVisibility(View.GONE);
            arrow.setVisibility(View.VISIBLE);
        }

        final Button deleteButton = (Button) rowView.findViewById(R.id.deletebutton);
        deleteImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteButton.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brandId = item.getBrandId();
                typeId = item.getTypeId();

                if (NetworkUtil.isNetworkAvailable(activity)) {
                    new DeleteJuiceBoxTask(JuiceBoxAdapter.this).execute();
                } else {

                    NetworkUtil.showNetworkError(activity);
                }
            }
        });

        ImageView thePic = (ImageView) rowView.findViewById(R.id.atomimage);
        rowView.findViewById(R.id.progress);

        // Null or empty URLs show the noimage drawable; otherwise Picasso loads the trimmed,
        // resolved URL and center-crops it to fill the view.
        if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
            com.squareup.picasso.Picasso.with(activity).load(ImageUrls.resolve(item.getImageUrl().toString().trim())).fit().centerCrop().into(thePic);

        } else {
            thePic.setImageResource(R.drawable.noimage);
        }

        textTitle.setText(item.getBrandName());
        textTitle2.setText(item.getFlavorName());
        dateTxt.setText(item.getDate());
        return rowView;
    }
}
