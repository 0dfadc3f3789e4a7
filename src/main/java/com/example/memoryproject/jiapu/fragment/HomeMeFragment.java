package com.example.memoryproject.jiapu.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.memoryproject.utils.DataHelper;

/**
 * My own family trees: the created-trees list of the signed-in user; a tap opens one for editing.
 */
public class HomeMeFragment extends HomeCreateFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setUid(String.valueOf(DataHelper.getIntergerSF(getActivity(), "current_user_id")));
        super.onViewCreated(view, savedInstanceState);
    }
}
