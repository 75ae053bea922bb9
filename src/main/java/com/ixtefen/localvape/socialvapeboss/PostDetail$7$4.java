package com.ixtefen.localvape.socialvapeboss;

import android.view.View;

		final class PostDetail$7$4
    implements android.view.View.OnClickListener
{

	final PostDetail$7 outer;

	PostDetail$7$4(PostDetail$7 post){
		
		this.outer = post;
	}
	
@Override
public final void onClick(View v) {
	// Cancel only closes the flag popup, and the post is not flagged.
	outer.outer.popupDialog.dismiss();					
}
}
