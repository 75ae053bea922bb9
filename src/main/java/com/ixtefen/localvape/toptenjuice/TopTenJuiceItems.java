package com.ixtefen.localvape.toptenjuice;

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
 * The shop's top ten juices (those flagged top_10_juice). A row opens the juice's TypeActivity.
 */
public class TopTenJuiceItems extends Activity {

	ListView juiceList;
	/** The JuiceTypeItem rows, in list order. */
	ArrayList items = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		((TextView) findViewById(R.id.textView1)).setText("Top Ten Juices");
		TabBar.join(this);

		juiceList = (ListView) findViewById(R.id.listmyfavouriteitemss);
		juiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JuiceTypeItem item = (JuiceTypeItem) items.get(position);
				Intent intent = new Intent(TopTenJuiceItems.this, TypeActivity.class);
				intent.putExtra("brandidd", item.getBrandId());
				intent.putExtra("typeidd", item.getTypeId());
				intent.putExtra("typename", item.getTypeName());
				intent.putExtra("way", "more");
				startActivity(intent);
			}
		});

		if (NetworkUtil.isNetworkAvailable(this)) {
			new JuiceTypeListTask(this, "task=gettoptenjuice", juiceList, items).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}
}
