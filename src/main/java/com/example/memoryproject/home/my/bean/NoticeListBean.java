package com.example.memoryproject.home.my.bean;

import com.example.memoryproject.model.NoticeBean;

// A clan notice (content, create_time), as in NoticeBean.
public class NoticeListBean extends NoticeBean {
}
