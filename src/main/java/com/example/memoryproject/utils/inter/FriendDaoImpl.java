/*
 * In-memory store of FriendBean records kept unique by id. Every instance shares one static list,
 * and each public method holds that list's lock while it reads or writes, so calls on different
 * threads don't interleave. A save replaces the record with the same id in its place, otherwise it
 * appends.
 */
package com.example.memoryproject.utils.inter;

import com.example.memoryproject.model.FriendBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的家族成员（FriendBean），按 id 唯一。
 * Realm 的本地库在这里不可用，数据保存在进程内存里，所有实例共用同一份。
 */
public class FriendDaoImpl {
    private static final List<FriendBean> friends = new ArrayList<>();

    //保存一个成员，id 相同的旧记录被替换
    public void insertUserAsync(FriendBean bean) throws SQLException {
        synchronized (friends) {
            put(bean);
        }
    }

    //批量保存
    public void insert(List<FriendBean> list) throws SQLException {
        synchronized (friends) {
            for (FriendBean bean : list) {
                put(bean);
            }
        }
    }

    //某个角色下的成员
    public List<FriendBean> getTypeUser(int jobType) throws SQLException {
        List<FriendBean> list = new ArrayList<>();
        synchronized (friends) {
            for (FriendBean bean : friends) {
                if (bean.getJobType() == jobType) {
                    list.add(bean);
                }
            }
        }
        // A new list, so the caller may change it freely; the beans in it are the stored ones, so
        // changing a bean changes the store.
        return list;
    }

    //修改成员的角色
    public void updateUserAsync(int userId, int jobType) throws SQLException {
        synchronized (friends) {
            int index = indexOf(userId);
            if (index >= 0) {
                // Only the role changes; an unknown userId leaves everything as it was.
                friends.get(index).setJobType(jobType);
            }
        }
    }

    public void closeRealm() {
    }

    private void put(FriendBean bean) {
        int index = indexOf(bean.getId());
        if (index >= 0) {
            friends.set(index, bean);
        } else {
            friends.add(bean);
        }
    }

    /**
     * Matches ids by value with equals and treats two null ids as equal; returns -1 when none
     * matches.
     */
    private int indexOf(Integer id) {
        for (int i = 0; i < friends.size(); i++) {
            Integer other = friends.get(i).getId();
            if (other == null ? id == null : other.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
