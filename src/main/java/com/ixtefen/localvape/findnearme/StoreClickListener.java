/*
 * Opens the action popup for one store row. It builds a custom untitled dialog showing the store
 * name, then wires Call, Get Directions, Store Info and Cancel to their own listeners. Each
 * listener gets this object for access to the adapter's activity and coordinates, and the dialog
 * so it can close it.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixtefen.localvape.R;

final class StoreClickListener implements View.OnClickListener {
    /**
     * Read by the child listeners through their outer field for adapter.activity, latitude and
     * longitude.
     */
    final StoreListAdapter adapter;
    private final StoreInfo store;

    StoreClickListener(StoreListAdapter adapter, StoreInfo store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built on each tap, so state is never carried between popups.
        Dialog dialog = new Dialog(adapter.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdialog);

        TextView textName = (TextView) dialog.findViewById(R.id.textcompname);
        TextView textCall = (TextView) dialog.findViewById(R.id.textcall);
        TextView textGetDirections = (TextView) dialog.findViewById(R.id.textgetdirections);
        TextView textStoreInfo = (TextView) dialog.findViewById(R.id.textstoreinfo);
        TextView textCancel = (TextView) dialog.findViewById(R.id.textcancel);

        textName.setText(store.getName());

        // All four listeners share the same dialog instance, so whichever runs can dismiss it.
        textCall.setOnClickListener(new CallClickListener(this, store, dialog));
        textGetDirections.setOnClickListener(new DirectionsClickListener(this, store, dialog));
        textStoreInfo.setOnClickListener(new ShowStoreClickListener(this, dialog, store));
        textCancel.setOnClickListener(new DialogCancelListener(this, dialog));

        dialog.show();
    }
}
