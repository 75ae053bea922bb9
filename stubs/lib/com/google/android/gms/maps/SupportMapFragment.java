// Stand-in for Google Maps' map fragment (com.google.android.gms.maps.SupportMapFragment): no
// map tiles are fetched; A() gives the map stand-in, which draws its markers and routes.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private c map;

    public c A() {
        if (map == null) map = new c(getActivity());
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = A();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }
}
