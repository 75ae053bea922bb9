// Stand-in for Google Play services' connection callbacks (com.google.android.gms.common.c):
// e() on connect, f() on disconnect.
package com.google.android.gms.common;

public interface c {
    void e();
    void f();
}
