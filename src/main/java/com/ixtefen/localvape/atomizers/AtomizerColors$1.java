package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.view.View;

/**
 * Add button: clears the search, then opens AddAtomizerColorDetail with atomId under "brandyid"
 * and the brand name under "brandname".
 */
final class AtomizerColors$1 implements android.view.View.OnClickListener {

    final AtomizerColors activity;

    @Override
    public final void onClick(View view)
    {
        activity.searchInput.setText("");
        Intent intent = new Intent(activity, AddAtomizerColorDetail.class);
        intent.putExtra("brandyid", activity.atomId);
        intent.putExtra("brandname", activity.atomColor);
        intent.putExtra("page", "addatomizeritem");
        activity.startActivity(intent);
    }

    AtomizerColors$1(AtomizerColors colors)
    {
        activity = colors;
    }
}
