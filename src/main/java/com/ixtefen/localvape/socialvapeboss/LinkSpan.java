package com.ixtefen.localvape.socialvapeboss;

import android.text.style.ClickableSpan;
import android.view.View;

public final class  LinkSpan extends ClickableSpan
{
	private String url;
        final HomeScreen screen;

	public LinkSpan(HomeScreen screen1, String T2)
	{
		super();
                screen = screen1;
		url = T2;
	
	}
	
	/**
	 * Passes the stored url to screen.linkClickListener, which must be set before any click.
	 */
	@Override
	public void onClick(View widget)
	{
			screen.linkClickListener.onTextClick(url);
	}
}
