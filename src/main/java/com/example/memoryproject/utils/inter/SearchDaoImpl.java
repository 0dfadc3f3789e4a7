/*
 * Keeps search history in one static list that every instance shares, newest first, with at most
 * one entry per search text. Reads return a copy, and each change holds the list's lock, so no
 * caller sees the list half-updated.
 */
package com.example.memoryproject.utils.inter;

import com.example.memoryproject.model.MySearchBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地搜索记录（MySearchBean），按搜索内容唯一，最近的在前。
 * Realm 的本地库在这里不可用，数据保存在进程内存里，所有实例共用同一份。
 */
public class SearchDaoImpl {
    private static final List<MySearchBean> searches = new ArrayList<>();

    public List<MySearchBean> getAllList() throws SQLException {
        synchronized (searches) {
            return new ArrayList<>(searches);
        }
    }

    //保存一条记录；搜过的内容移到最前并更新时间
    public void insert(MySearchBean bean) throws SQLException {
        synchronized (searches) {
            // Dropping any earlier entry with the same text before adding at index 0 moves a
            // repeated search to the front; for example, [b, a] plus a gives [a, b].
            remove(bean.getSearchCont());
            searches.add(0, bean);
        }
    }

    //删除一条记录
    public void deleteSure(String searchCont) throws SQLException {
        synchronized (searches) {
            remove(searchCont);
        }
    }

    public void closeRealm() {
    }

    /**
     * Callers must already hold the lock on the list.
     */
    private void remove(String searchCont) {
        // Walks from the end so that removing index i does not shift the entries still to be
        // checked; null text matches only null.
        for (int i = searches.size() - 1; i >= 0; i--) {
            String cont = searches.get(i).getSearchCont();
            if (cont == null ? searchCont == null : cont.equals(searchCont)) {
                searches.remove(i);
            }
        }
    }
}
