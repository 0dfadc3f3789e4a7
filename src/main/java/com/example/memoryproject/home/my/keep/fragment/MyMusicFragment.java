package com.example.memoryproject.home.my.keep.fragment;

import com.example.memoryproject.home.my.fragment.ConllectFragment;

/**
 * 我的音乐：我收藏的音乐（点选即作为背景音乐，可删除），与 MyMusicActivity 的收藏页相同
 */
public class MyMusicFragment extends ConllectFragment {
}
