// Stand-in for the support library's FragmentManager (shrunken android.support.v4.app.n):
// a(id) finds a fragment by id, handing on to Android's own FragmentManager.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;

public class n {
    private final FragmentManager manager;

    n(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
