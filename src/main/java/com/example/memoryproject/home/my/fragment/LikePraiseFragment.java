/*
 * Shows a fixed layout and holds no state or logic of its own; onCreateView only inflates
 * fragment_like_praise without attaching it to the container.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class LikePraiseFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_like_praise, container, false);
    }
}
