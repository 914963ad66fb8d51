/*
 * Adds a gap of space pixels below every item, including the last one. RecyclerView zeroes outRect
 * before each call, so the other sides stay 0.
 */
package com.beltevia.intellcitygov.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项下方留出 space 像素的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
