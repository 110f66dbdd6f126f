/*
 * HashMap whose put stores an empty string in place of a null value.
 */
package com.core.sxtx.zsw.wrapUtils;

import java.util.HashMap;

public class MyHashMap<K, V> extends HashMap<K, V> {

    @Override
    public V put(K key, V value) {
        return super.put(key, value == null ? (V) "" : value);
    }

}
