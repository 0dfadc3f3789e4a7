package com.example.memoryproject.home.my.bean;

import com.example.memoryproject.model.LineageBean;

// A clan/myclanList row: the same clan record (id, avatar, clan_name, clan_type...) as LineageBean.
public class MyClanListBean extends LineageBean {
}
