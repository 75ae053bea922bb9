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
        new LikesLoadTask(outer, (String)((HashMap)outer.postList.get(0)).get("post_id")).execute();
    }

    PostDetail$2(PostDetail detail)
    {
        outer = detail;
    }
}
