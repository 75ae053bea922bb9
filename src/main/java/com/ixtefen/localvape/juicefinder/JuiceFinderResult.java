package com.ixtefen.localvape.juicefinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.TabBar;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.model.JuiceTypeItem;
import com.ixtefen.localvape.model.JuiceTypeListTask;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

/**
 * The juices whose PG/VG ratio is one of the "selected_items" that FindJuice picked (quoted, for
 * example "'70/30'"). A row opens the juice's TypeActivity.
 */
public class JuiceFinderResult extends Activity {

	ListView resultList;
	/** The JuiceTypeItem rows, in list order. */
	ArrayList items = new ArrayList();
	ArrayList selectedItems;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		((TextView) findViewById(R.id.textView1)).setText("Juice Finder");
		TabBar.join(this);

		selectedItems = (ArrayList) getIntent().getSerializableExtra("selected_items");
		resultList = (ListView) findViewById(R.id.listmyfavouriteitemss);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JuiceTypeItem item = (JuiceTypeItem) items.get(position);
				Intent intent = new Intent(JuiceFinderResult.this, TypeActivity.class);
				intent.putExtra("brandidd", item.getBrandId());
				intent.putExtra("typeidd", item.getTypeId());
				intent.putExtra("typename", item.getTypeName());
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		});

		if (NetworkUtil.isNetworkAvailable(this)) {
			// The quoted ratios go as one list, for example pgvg='70/30','50/50'.
			String pgvg = "";
			for (Object item : selectedItems) {
				pgvg = pgvg.equals("") ? item.toString() : pgvg + "," + item;
			}
			new JuiceTypeListTask(this, "task=findjuice&pgvg=" + pgvg, resultList, items).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}
}
