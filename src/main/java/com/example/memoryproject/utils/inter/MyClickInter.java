/*
 * Single-method callback that hands a boxed user id, which may be null, and a juese_id to its
 * listener.
 */
package com.example.memoryproject.utils.inter;

public interface MyClickInter {
    //设置成员的角色
    void reqData(Integer user_id, int juese_id);
}
