package com.ixtefen.localvape.juicefinder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.TabBar;
import com.ixtefen.localvape.model.JuiceTypeListTask;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

/**
 * The juices whose PG/VG ratio is one of the "selected_items" that FindJuice picked (quoted, for
 * example "'70/30'"); a row opens its flavour.
 */
public class JuiceFinderResult extends Activity {

	ListView resultList;
	ArrayList selectedItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		((TextView) findViewById(R.id.textView1)).setText("Juice Finder");
		TabBar.join(this);

		selectedItems = (ArrayList) getIntent().getSerializableExtra("selected_items");
		resultList = (ListView) findViewById(R.id.listmyfavouriteitemss);

		if (NetworkUtil.isNetworkAvailable(this)) {
			// The quoted ratios go as one list, for example pgvg='70/30','50/50'.
			String pgvg = "";
			for (Object item : selectedItems) {
				pgvg = pgvg.equals("") ? item.toString() : pgvg + "," + item;
			}
			new JuiceTypeListTask(this, "task=findjuice&pgvg=" + pgvg, resultList).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}
}
