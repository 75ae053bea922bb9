// Stand-in for the support library's FragmentActivity (android.support.v4.app.FragmentActivity):
// an Activity whose getSupportFragmentManager() gives the fragment manager, handing on to
// Android's own.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
