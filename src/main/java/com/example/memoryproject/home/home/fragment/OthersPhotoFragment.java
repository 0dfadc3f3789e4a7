/*
 * Shows a static page: onCreateView inflates the fragment_others_photo layout without attaching it
 * to the container and adds no other logic.
 */
package com.example.memoryproject.home.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class OthersPhotoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_photo, container, false);
        return view;
    }

}
