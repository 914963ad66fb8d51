/*
 * Base RecyclerView holder that stores the listener, item and position an adapter passes in
 * through MCViewHolderInterface, so subclasses can use them. bind is empty in this class.
 */
package com.beltevia.intellcitygov.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltevia.intellcitygov.listener.ItemViewListener;
import com.beltevia.intellcitygov.listener.MCViewHolderInterface;

/**
 * base ViewHolder，保存适配器传入的监听、数据和位置
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements MCViewHolderInterface<T> {
    protected ItemViewListener<T> itemViewListener;
    protected T item;
    /**
     * Holds whatever setPosition last received; the value does not change when rows move unless
     * the adapter sets it again.
     */
    protected int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(int position, T item) {
    }

    @Override
    public void setItemViewListener(ItemViewListener<T> itemViewListener) {
        this.itemViewListener = itemViewListener;
    }

    @Override
    public void setItem(T item) {
        this.item = item;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
