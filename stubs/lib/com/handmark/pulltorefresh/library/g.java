// Replacement for the pull-to-refresh library's two-way refresh listener
// (com.handmark.pulltorefresh.library.g): a() when pulled down at the top, b() when pulled up at
// the bottom.
package com.handmark.pulltorefresh.library;

public interface g {
    void a();
    void b();
}
