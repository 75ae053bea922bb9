/*
 * Closes the "No user found" dialog: its OK tap dismisses whichever dialog the menu's dialog field
 * holds.
 */
package com.ixtefen.localvape;

import android.view.View;

final class FollowUsDialogOkListener
  implements View.OnClickListener
{
  final FollowUsClickListener owner;

  FollowUsDialogOkListener(FollowUsClickListener param20)
  {
    this.owner = param20;
  }

  public final void onClick(View paramView)
  {
    this.owner.owner.dialog.dismiss();
  }
}
