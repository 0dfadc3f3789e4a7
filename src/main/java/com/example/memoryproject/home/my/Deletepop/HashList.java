/*
 * Groups values under a key computed by KeySort. keyArr keeps the group order and map holds each
 * group's members. add creates a group on the first value with a new key, and sortKeyComparator
 * reorders the groups only.
 */
package com.example.memoryproject.home.my.Deletepop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 分组列表：每个值由 KeySort 算出所属的 key（如拼音首字母），同一 key 的值放在一组，
 * 组按 key 第一次出现的顺序排列，可用 sortKeyComparator 排序。
 */
public class HashList<K, V> {
    private final KeySort<K, V> keySort;
    private final List<K> keyArr = new ArrayList<>();
    /**
     * map and keyArr always hold the same keys, and each key appears once in keyArr.
     */
    private final HashMap<K, List<V>> map = new HashMap<>();

    public HashList(KeySort<K, V> keySort) {
        this.keySort = keySort;
    }

    public K getKey(V v) {
        return keySort.getKey(v);
    }

    //按 key 排序分组
    public void sortKeyComparator(Comparator<K> comparator) {
        // Only the group order changes. Values inside a group keep their insertion order.
        Collections.sort(keyArr, comparator);
    }

    //第 key 组的 key
    public K getKeyIndex(int key) {
        return keyArr.get(key);
    }

    //第 key 组的全部值
    public List<V> getValueListIndex(int key) {
        // The index must be between 0 and size()-1, otherwise keyArr throws
        // IndexOutOfBoundsException.
        return map.get(keyArr.get(key));
    }

    public V getValueIndex(int key, int value) {
        return getValueListIndex(key).get(value);
    }

    //某个 key 所在的组，没有时为 -1
    public int indexOfKey(K k) {
        // Matches keys with equals.
        return keyArr.indexOf(k);
    }

    //组数
    public int size() {
        return keyArr.size();
    }

    public void clear() {
        keyArr.clear();
        map.clear();
    }

    /**
     * For example, adding Li, Liu and Wang with first-letter keys gives keyArr [L, W] and map
     * L→[Li, Liu], W→[Wang]. The return value is ArrayList.add's result.
     */
    public boolean add(V v) {
        K key = getKey(v);
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
            keyArr.add(key);
        }
        return list.add(v);
    }
}
