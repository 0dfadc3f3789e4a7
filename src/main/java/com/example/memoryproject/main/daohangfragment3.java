/*
 * Fragment that inflates a single static layout and returns it, holding no fields or logic.
 */
package com.example.memoryproject.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class daohangfragment3 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false keeps inflation from adding the view to container, which the fragment
        // manager does later.
        View view = inflater.inflate(R.layout.fragment_daohangfragment3, container, false);
        return view;
    }
}
