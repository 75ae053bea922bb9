// Stand-in for Facebook's sign-in dialog listener (com.facebook.a.e): a() on completion.
package com.facebook.a;

public interface e {
    void a();
}
