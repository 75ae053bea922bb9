package com.ixtefen.localvape.socialvapeboss;

import android.view.View;

 final class PostDetail$7$2
    implements android.view.View.OnClickListener
{
	final PostDetail$7 outer;

	PostDetail$7$2(PostDetail$7 post){
		
		this.outer = post;
	}
	
	
@Override
public final void onClick(View v) {
	// Cancel only closes the delete popup, and nothing is deleted.
	outer.outer.popupDialog.dismiss();					
	
}

  
}
