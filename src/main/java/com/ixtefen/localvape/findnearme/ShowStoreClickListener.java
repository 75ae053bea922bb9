/*
 * Handles the Store Info action in a store's popup by closing it and opening the store detail
 * screen for that store's id.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtefen.localvape.prefferedshops.PreferredShopsItemsDescription;

final class ShowStoreClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final StoreInfo store;
    final StoreClickListener outer;

    ShowStoreClickListener(StoreClickListener outer, Dialog dialog, StoreInfo store) {
        this.outer = outer;
        this.dialog = dialog;
        this.store = store;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(outer.adapter.activity, PreferredShopsItemsDescription.class);
        // The extra keys "storeidd" and "way", and the value "brands", have to match what the
        // detail screen reads; a store without an id sends null.
        intent.putExtra("storeidd", store.getId());
        intent.putExtra("way","brands");
        outer.adapter.activity.startActivity(intent);
    }
}
