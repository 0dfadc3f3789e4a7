/*
 * Function that derives a grouping key of type K from a value V.
 */
package com.example.memoryproject.home.my.Deletepop;

public interface KeySort<K,V> {

    public K getKey(V v);

}
