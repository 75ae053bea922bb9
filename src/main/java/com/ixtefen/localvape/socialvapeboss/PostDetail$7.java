package com.ixtefen.localvape.socialvapeboss;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.localvape.R;

import java.util.HashMap;

/**
 * Opens a bottom popup whose action depends on ownership.
 */
final class PostDetail$7
    implements android.view.View.OnClickListener
{
    final PostDetail outer;

    @Override
    public final void onClick(View view)
    {
        // Ownership is a case-insensitive match of the post's user_id against the stored userid.
        // The owner gets the delete popup, and anyone else gets the flag popup.
        if(((String)((HashMap)outer.postList.get(0)).get("user_id")).equalsIgnoreCase(outer.userId))
        {
            // A new dialog is made on every tap and kept in popupDialog, so the popup's listeners
            // dismiss this one. The translucent theme leaves the post visible behind it.
            outer.popupDialog = new Dialog(outer, android.R.style.Theme_Translucent_NoTitleBar);
            outer.popupDialog.setContentView(R.layout.delete_post_popup);
            outer.popupAnimation = AnimationUtils.loadAnimation(outer, R.anim.bottom_up);
            outer.popupDialog.show();
            outer.dialogLayout = (RelativeLayout)outer.popupDialog.findViewById(R.id.dialog_rel);
            TextView textview = (TextView)outer.popupDialog.findViewById(R.id.delete_text);
            TextView textview1 = (TextView)outer.popupDialog.findViewById(R.id.cancel_text);
            textview.setOnClickListener(new PostDetail$7$1(this));
            textview1.setOnClickListener(new PostDetail$7$2(this));
            outer.dialogLayout.startAnimation(outer.popupAnimation);
        } else
        {
            outer.popupDialog = new Dialog(outer, android.R.style.Theme_Translucent_NoTitleBar);
            outer.popupDialog.setContentView(R.layout.flag_post_popup);
            outer.popupAnimation = AnimationUtils.loadAnimation(outer, R.anim.bottom_up);
            outer.popupDialog.show();
            // Both popup layouts must contain dialog_rel, because the animation below starts on it
            // unconditionally.
            outer.dialogLayout = (RelativeLayout)outer.popupDialog.findViewById(R.id.dialog_rel);
            TextView textview2 = (TextView)outer.popupDialog.findViewById(R.id.flag_text);
            TextView textview3 = (TextView)outer.popupDialog.findViewById(R.id.cancel_text);
            textview2.setOnClickListener(new PostDetail$7$3(this));
            textview3.setOnClickListener(new PostDetail$7$4(this));
        }
        outer.dialogLayout.startAnimation(outer.popupAnimation);
    }

    PostDetail$7(PostDetail detail)
    {
        outer = detail;
    }
}
