/*
 * Pager adapter that serves fragments from a prebuilt list and gives each one, as its arguments,
 * the isSelf flag and the title of the topic at the same position.
 */
package com.example.memoryproject.home.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.memoryproject.model.TopicBean;

import java.util.List;

public class ClanTabApaper extends FragmentStatePagerAdapter {
    private List<Fragment> mList;
    private List<TopicBean> mTopicData;
    private boolean isSelf;

    public ClanTabApaper(FragmentManager fm, List<Fragment> list, List<TopicBean> topicData, boolean isSelf) {
        super(fm);
        mList = list;
        mTopicData = topicData;
        this.isSelf = isSelf;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment list and the topic list are paired by index, so topicData needs at least as
        // many entries as the fragment list.
        Fragment f = mList.get(position);
        Bundle bd = new Bundle();
        bd.putBoolean("isSelf", isSelf);
        bd.putString("tianqi_type", mTopicData.get(position).getTitle());
        f.setArguments(bd);
        return f;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
