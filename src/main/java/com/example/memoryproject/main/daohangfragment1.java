/*
 * Fragment whose only work is to inflate its fixed layout and return it unchanged.
 */
package com.example.memoryproject.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class daohangfragment1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_daohangfragment1, container, false);


        return view;
    }
}
