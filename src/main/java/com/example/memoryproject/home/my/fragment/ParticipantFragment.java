/*
 * Only inflates the participant layout; it has no state, listeners or network calls.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.memoryproject.R;

public class ParticipantFragment extends Fragment {

    public ParticipantFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_participant, container, false);
    }
}
