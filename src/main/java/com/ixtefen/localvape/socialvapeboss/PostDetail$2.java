package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * Opens the Likes list for the loaded post. It is attached in showPostDetail, so postList entry 0
 * exists.
 */
final class PostDetail$2
    implements android.view.View.OnClickListener
{
	final PostDetail outer;
	
    @Override
    public final void onClick(View view)
    {
        outer.intent = new Intent(outer, Likes.class);
        outer.intent.putExtra("post_id", (String)((HashMap)outer.postList.get(0)).get("post_id"));
        outer.startActivity(outer.intent);
    }

    PostDetail$2(PostDetail detail)
    {
        outer = detail;
    }
}
