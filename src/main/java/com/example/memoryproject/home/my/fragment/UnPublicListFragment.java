/*
 * Fragment that only inflates its list layout, with no bound views or logic.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class UnPublicListFragment extends Fragment {

    public UnPublicListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_un_public_list, container, false);
        return inflate;
    }
}
