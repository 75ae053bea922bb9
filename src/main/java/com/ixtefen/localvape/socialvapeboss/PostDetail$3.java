package com.ixtefen.localvape.socialvapeboss;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * "View All Comments" opens Comments for the loaded post, the same target as the comment button.
 */
final class PostDetail$3
    implements android.view.View.OnClickListener
{
    final PostDetail outer;

    @Override
    public final void onClick(View view)
    {
        outer.intent = new Intent(outer, Comments.class);
        outer.intent.putExtra("post_id", (String)((HashMap)outer.postList.get(0)).get("post_id"));
        outer.startActivity(outer.intent);
    }

    PostDetail$3(PostDetail detail)
    {
        outer = detail;
    }
}
