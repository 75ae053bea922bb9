/*
 * Shows the top ten juices in the shared list layout with its own title, handing juiceList and the
 * query "task=gettoptenjuice" to a JuiceTypeListTask when a network is present.
 */
package com.ixtefen.localvape.toptenjuice;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.TabBar;
import com.ixtefen.localvape.model.JuiceTypeListTask;
import com.ixtefen.localvape.util1.NetworkUtil;

/**
 * The shop's top ten juices (those flagged top_10_juice); a row opens its flavour.
 */
public class TopTenJuiceItems extends Activity {

	ListView juiceList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		((TextView) findViewById(R.id.textView1)).setText("Top Ten Juices");
		TabBar.join(this);

		juiceList = (ListView) findViewById(R.id.listmyfavouriteitemss);

		// The list loads only in onCreate; without a connection just the message shows, and the
		// screen must be reopened to try again.
		if (NetworkUtil.isNetworkAvailable(this)) {
			new JuiceTypeListTask(this, "task=gettoptenjuice", juiceList).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
	}
}
