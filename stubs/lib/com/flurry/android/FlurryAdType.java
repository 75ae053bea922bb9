// Stand-in for Flurry's ad types (com.flurry.android.FlurryAdType).
package com.flurry.android;

public enum FlurryAdType { WEB_BANNER }
