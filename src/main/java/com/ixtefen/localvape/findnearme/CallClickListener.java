/*
 * Handles the Call action in a store's popup. If the store has a phone number, it closes the popup
 * and starts a direct dial through the adapter's activity. Otherwise it shows a translucent "not
 * available" dialog whose OK button is wired to CallFailureDismissListener. Any exception, such as
 * a refused call intent, ends in a long toast.
 */
package com.ixtefen.localvape.findnearme;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.R;

final class CallClickListener implements View.OnClickListener {
    private final StoreInfo store;
    private final Dialog dialog;
    /**
     * Gives access to adapter.activity, which launches the call intent and hosts the dialogs.
     */
    final StoreClickListener outer;

    CallClickListener(StoreClickListener outer, StoreInfo store, Dialog dialog) {
        this.outer = outer;
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try
        {
            // A null or empty phone goes to the explanation dialog instead of building an unusable
            // "tel:" URI.
            if (store.getPhone() != null && !store.getPhone().equals(""))
            {
                // The popup is closed before the call starts so that it is gone when the user
                // returns.
                dialog.dismiss();
                String number = "tel:" + store.getPhone();
                // ACTION_CALL dials at once rather than opening the dialer; without call
                // permission startActivity throws SecurityException, which the catch below turns
                // into the toast.
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
                outer.adapter.activity.startActivity(callIntent);
            }
            else
            {
                Dialog detaildialog = new Dialog(outer.adapter.activity, android.R.style.Theme_Translucent_NoTitleBar);
                detaildialog.setContentView(R.layout.add_detail_dialog);

                TextView cancel = (TextView) detaildialog.findViewById(R.id.ok);

                TextView textheader = (TextView) detaildialog.findViewById(R.id.detailtext);
                textheader.setText("This action is not available");

                // The OK view only dismisses this dialog; the store popup stays open behind it.
                cancel.setOnClickListener(new CallFailureDismissListener(this, detaildialog));
                detaildialog.show();
            }
        } catch (Exception ex) {
            Toast.makeText(outer.adapter.activity, "Your call has failed...", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
