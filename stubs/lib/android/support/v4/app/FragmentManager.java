// Stand-in for the support library's FragmentManager (android.support.v4.app.FragmentManager):
// findFragmentById(id) finds a fragment by id, handing on to Android's own FragmentManager.
package android.support.v4.app;

import android.app.Fragment;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
