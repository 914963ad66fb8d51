/*
 * Contract for an adapter's item list: replace, append, add, remove or clear items, read an item
 * by position, and hold one click listener.
 */
package com.beltevia.intellcitygov.listener;

import java.util.List;

/**
 * 适配器数据操作
 */
public interface MCAdapterInterface<T> {
    void setDatas(List<T> items);

    void addItems(List<T> items);

    void addItem(T item);

    void delItem(T item);

    void clearItems();

    T getItem(int position);

    ItemViewListener<T> getItemViewListener();

    void setItemViewListener(ItemViewListener<T> itemViewListener);
}
