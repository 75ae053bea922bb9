// Stand-in for AdMob's banner view (com.google.android.gms.ads.AdView): no ad network is
// reached, so loading a request leaves the banner empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
