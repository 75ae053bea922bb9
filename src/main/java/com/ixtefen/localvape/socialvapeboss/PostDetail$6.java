package com.ixtefen.localvape.socialvapeboss;

import android.view.View;

import com.ixtefen.localvape.R;

import java.util.HashMap;

final class PostDetail$6
    implements android.view.View.OnClickListener
{
    final PostDetail outer;

    @Override
    public final void onClick(View v)
    {
        // Flips the button image from the flag as loaded, so the tap shows before LikeTask runs.
        // Tapping repeatedly before a reload shows the same image each time.
        if(((HashMap)outer.postList.get(0)).get("like_Postflag").toString().equalsIgnoreCase("1"))
        {
            outer.likeButton.setImageResource(R.drawable.like_button);
        } else
        {
            outer.likeButton.setImageResource(R.drawable.like_selected);
        }
        (new LikeTask(outer)).execute(new String[0]);
    }

    PostDetail$6(PostDetail detail)
    {
        outer = detail;
    }
}
