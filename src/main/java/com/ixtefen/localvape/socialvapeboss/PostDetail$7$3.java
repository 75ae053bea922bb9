package com.ixtefen.localvape.socialvapeboss;

import android.view.View;

 final class PostDetail$7$3
    implements android.view.View.OnClickListener
{
	final PostDetail$7 outer;

	PostDetail$7$3(PostDetail$7 post){
		
		this.outer = post;
	}
	
@Override
public final void onClick(View v) {
	// Closes the popup, then starts FlagPostTask for the shown post.
	outer.outer.popupDialog.dismiss();
    (new FlagPostTask(outer.outer)).execute(new String[0]);
}
}
