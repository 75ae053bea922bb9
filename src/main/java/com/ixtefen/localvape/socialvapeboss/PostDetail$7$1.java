package com.ixtefen.localvape.socialvapeboss;

import android.view.View;

		final class PostDetail$7$1
    implements android.view.View.OnClickListener
{

	PostDetail$7$1(PostDetail$7 post){
		
		this.outer = post;
	}
	
  final PostDetail$7 outer;


@Override
public final void onClick(View v) {
	// Closes the popup, then starts DeletePostTask for the shown post.
	outer.outer.popupDialog.dismiss();		
    (new DeletePostTask(outer.outer)).execute(new String[0]);
	
}

}
