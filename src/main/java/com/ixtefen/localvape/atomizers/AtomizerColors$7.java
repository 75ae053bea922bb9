package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AtomizerColors$7
    implements android.widget.AdapterView.OnItemClickListener
{

    final AtomizerColors activity;

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes listEntries, which must stay aligned one-to-one with the adapter
        // rows.
        AtomizerItem atomizeritem = (AtomizerItem)activity.listEntries.get(i);
        // Header rows hold a "headerhere" placeholder and are skipped. So is any item with that
        // name, in any case.
        if(!atomizeritem.getName().equalsIgnoreCase("headerhere"))
        {
            Intent intent = new Intent(activity, AtomizerColorDescription.class);
            intent.putExtra("atombrandidd", atomizeritem.getBrandId().toString().trim());
            intent.putExtra("atomtypeidd", atomizeritem.getTypeId().toString().trim());
            intent.putExtra("atomtypename", atomizeritem.getName().toString().trim());
            intent.putExtra("way", "brands");
            activity.startActivity(intent);
        }
    }

    AtomizerColors$7(AtomizerColors colors)
    {
        activity = colors;
    }
}
