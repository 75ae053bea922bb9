package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * The comment button opens Comments for the loaded post, like "View All Comments". It is attached
 * in showPostDetail, after postList is filled.
 */
final class PostDetail$17
    implements android.view.View.OnClickListener
{
    final PostDetail outer;

    PostDetail$17(PostDetail detail)
    {
        outer = detail;
    }

    @Override
    public final void onClick(View view)
    {
        outer.intent = new Intent(outer, Comments.class);
        outer.intent.putExtra("post_id", (String)((HashMap)outer.postList.get(0)).get("post_id"));
        outer.startActivity(outer.intent);
    }

	
}
