package com.ixtefen.localvape.socialvapeboss;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtefen.localvape.util.TextClickListener;

public final class  LinkSpan extends ClickableSpan
{
	private String url;
        final TextClickListener listener;

	public LinkSpan(HomeScreen screen1, String T2)
	{
		this(screen1.linkClickListener, T2);
	}

	LinkSpan(PostDetail detail, String T2)
	{
		this(detail.textClickListener, T2);
	}

	LinkSpan(Comments comments, String T2)
	{
		this(comments.helper, T2);
	}

	LinkSpan(UserActivityRecord record, String T2)
	{
		this(record.loader, T2);
	}

	private LinkSpan(TextClickListener listener, String T2)
	{
		super();
                this.listener = listener;
		url = T2;
	
	}
	
	/**
	 * Passes the stored url to the screen's link listener, which must be set before the span is
	 * made.
	 */
	@Override
	public void onClick(View widget)
	{
			listener.onTextClick(url);
	}
}
