// Stand-in for Google Play services' connection failure listener (com.google.android.gms.common.d).
package com.google.android.gms.common;

public interface d {
    void a(a result);
}
