/*
 * Shows an RSS feed as a list of item titles and opens a tapped item's link. When a network is
 * available, onCreate starts FeedLoadTask. The task downloads the feed and walks it with a pull
 * parser, collecting a title and a link for each item. On the main thread it then swaps its lists
 * into titles and links and sets the adapter. The two lists stay index-aligned with the rows,
 * which onListItemClick relies on.
 */
package com.ixtefen.localvape.cigarnews;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtefen.localvape.buildguide.BuildGuide;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.io.StringReader;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;

/**
 * News and videos: lists the titles of the items of an RSS feed. A tapped item opens its link in
 * BuildGuide, as the menu's other link rows do.
 */
public class SimpleRSSReaderActivity extends ListActivity
{
	/**
	 * The feed's address. It is a setting: the start and the tests point it at a server on this
	 * machine.
	 */
	public static String feedUrl = "http://app.example/feed/";

	/**
	 * Empty until the task finishes, so no row exists to tap before then.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> links = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (NetworkUtil.isNetworkAvailable(this))
		{
			new FeedLoadTask().execute();
		} else
		{
			NetworkUtil.showNetworkError(this);
		}
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id)
	{
		Intent intent = new Intent(this, BuildGuide.class);
		intent.putExtra("linkurls", links.get(position));
		intent.putExtra("source", titles.get(position));
		intent.putExtra("way", "more");
		startActivity(intent);
	}

	/**
	 * Fetches the feed and keeps each item's title and link.
	 */
	private class FeedLoadTask extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog progressDialog;
		ArrayList<String> itemTitles = new ArrayList<String>();
		ArrayList<String> itemLinks = new ArrayList<String>();

		@Override
		protected void onPreExecute()
		{
			progressDialog = new ProgressDialog(SimpleRSSReaderActivity.this);
			progressDialog.setMessage("Loading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// The whole body is read into a string before parsing, and a response status of
				// 300 or above makes the handler throw into the catch below.
				String feed = new DefaultHttpClient().execute(new HttpGet(feedUrl), new BasicResponseHandler());
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(new StringReader(feed));
				String title = null, link = null;
				boolean inItem = false;
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
				{
					// The inItem flag makes the parser skip title and link tags outside an item,
					// such as the channel's own.
					if (event == XmlPullParser.START_TAG)
					{
						if (parser.getName().equalsIgnoreCase("item"))
						{
							// Both values are reset at the start of each item, so an item without
							// a title or link adds an empty string instead of the previous item's
							// value.
							inItem = true;
							title = "";
							link = "";
						} else if (inItem && parser.getName().equalsIgnoreCase("title"))
						{
							title = parser.nextText().trim();
						} else if (inItem && parser.getName().equalsIgnoreCase("link"))
						{
							link = parser.nextText().trim();
						}
					} else if (event == XmlPullParser.END_TAG && parser.getName().equalsIgnoreCase("item"))
					{
						inItem = false;
						// Both lists grow together at each item's end, which keeps them
						// index-aligned.
						itemTitles.add(title);
						itemLinks.add(link);
					}
				}
			} catch (Exception e)
			{
				// A failure keeps the items parsed up to that point, so the list shows only those,
				// or nothing.
				Log.e("rss", "feed not read", e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			progressDialog.dismiss();
			// The lists are replaced here on the main thread instead of being filled from the
			// background thread, so the adapter never sees them change during the load.
			titles = itemTitles;
			links = itemLinks;
			setListAdapter(new ArrayAdapter<String>(SimpleRSSReaderActivity.this,
					android.R.layout.simple_list_item_1, titles));
		}
	}
}
