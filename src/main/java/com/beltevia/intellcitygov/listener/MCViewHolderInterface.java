/*
 * Setters an adapter calls so that a holder's clicks report the right item and position.
 */
package com.beltevia.intellcitygov.listener;

/**
 * ViewHolder 绑定前由适配器设置的数据
 */
public interface MCViewHolderInterface<T> {
    void setItemViewListener(ItemViewListener<T> itemViewListener);

    void setItem(T item);

    void setPosition(int position);
}
