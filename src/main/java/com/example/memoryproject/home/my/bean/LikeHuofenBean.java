package com.example.memoryproject.home.my.bean;

import com.example.memoryproject.model.FollowBean;

public class LikeHuofenBean {
    public static class DataBeanX {
        // A user_fans/huoFen row has the same fields as a follow-list row (id, avatar, nickname, fans_type).
        public static class DataBean extends FollowBean {
        }
    }
}
