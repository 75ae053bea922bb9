package com.ixtefen.localvape;

import android.view.View;

final class MenuOption$20$1
  implements View.OnClickListener
{
  final MenuOption$20 owner;

  MenuOption$20$1(MenuOption$20 param20)
  {
    this.owner = param20;
  }

  /**
   * Dismisses whatever dialog the menu's dialog field holds at click time.
   */
  public final void onClick(View paramView)
  {
    this.owner.owner.dialog.dismiss();
  }
}
