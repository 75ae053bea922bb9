/*
 * Adds up scroll movement in JuiceBrandsTab's static scrollX and scrollY fields, and notifies the
 * tab while both totals are zero or more.
 */
package com.ixtefen.localvape.brand;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
  final JuiceBrandsTab tab;
  ScrollGestureListener(final JuiceBrandsTab juiceBrandsTab) {
    super();
    this.tab = juiceBrandsTab;
  }

  @Override
  public final boolean onScroll(final MotionEvent e1, final MotionEvent e2,
      final float distanceX, final float distanceY) {
    // Distances are subtracted, so starting from zero, a distanceY of -10 and then 4 gives totals
    // of 10 and then 6.
    JuiceBrandsTab.scrollX = JuiceBrandsTab.scrollX - distanceX;
    JuiceBrandsTab.scrollY = JuiceBrandsTab.scrollY - distanceY;
    if (JuiceBrandsTab.scrollX >= 0.0f && JuiceBrandsTab.scrollY >= 0.0f) {
      this.tab.onScrollGesture();

    }
    return super.onScroll(e1, e2, distanceX, distanceY);
  }


}
