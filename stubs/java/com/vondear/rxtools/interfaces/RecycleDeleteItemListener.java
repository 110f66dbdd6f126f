package com.vondear.rxtools.interfaces;

/**
 * Stand-in for RxTools' RecycleDeleteItemListener: taps and deletes on list rows.
 */
public interface RecycleDeleteItemListener<T> {

    void onItemClick(T item);

    void deleteItem(T item);

    void deleteItem(T item, int position);
}
