// Stand-in for Flurry ads (com.flurry.android.FlurryAds): no ad network is reached, so every
// fetch tells the listener that no ad was received and the banner layout stays empty.
package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

public final class FlurryAds {
    private static FlurryAdListener listener;

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    public static void fetchAd(Context context, String adSpace, ViewGroup banner, FlurryAdSize size) {
        if (listener != null) listener.spaceDidFailToReceiveAd(adSpace);
    }

    public static void displayAd(Context context, String adSpace, ViewGroup banner) {
    }

    public static void removeAd(Context context, String adSpace, ViewGroup banner) {
        banner.removeAllViews();
    }
}
