/*
 * Click callback carrying the item's position, its data, an int type and the clicked view.
 */
package com.beltevia.intellcitygov.listener;

import android.view.View;

/**
 * 列表项点击回调
 */
public interface ItemViewListener<T> {
    void onItemViewClick(int position, T data, int type, View view);
}
