// Stand-in for Facebook's request listener (com.facebook.a.b): a(String) receives the response.
package com.facebook.a;

public interface b {
    void a(String response);
}
