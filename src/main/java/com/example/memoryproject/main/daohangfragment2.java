/*
 * Fragment that only inflates its own fixed layout and returns it, with no state or listeners.
 */
package com.example.memoryproject.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class daohangfragment2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager places it into container.
        View view = inflater.inflate(R.layout.fragment_daohangfragment2, container, false);
        return view;
    }
}
