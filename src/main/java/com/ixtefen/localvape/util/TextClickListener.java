package com.ixtefen.localvape.util;

/**
 * Hears a tap on a #hashtag or @mention link in a post or comment; the text includes its sign.
 */
public interface TextClickListener {

	void onTextClick(String text);
}
