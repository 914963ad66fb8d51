/*
 * Generic RecyclerView adapter over a list it owns: subclasses give a layout id, a holder and a
 * bind step, and this class inflates rows, feeds item, position and the click listener into
 * holders that implement MCViewHolderInterface, and then calls bindViewHolder. Every change to the
 * list calls notifyDataSetChanged, so any mutation rebinds all visible rows.
 */
package com.beltevia.intellcitygov.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltevia.intellcitygov.listener.ItemViewListener;
import com.beltevia.intellcitygov.listener.MCAdapterInterface;
import com.beltevia.intellcitygov.listener.MCViewHolderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * base 适配器 实现 MCAdapterInterface 方法
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter implements MCAdapterInterface<T> {

    public List<T> mItems;
    public Context mContext;
    public ItemViewListener<T> itemViewListener;

    public BaseAdapter(Context context) {
        mItems = new ArrayList<>();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // while leaving attachment to RecyclerView.
        return createViewHolder(LayoutInflater.from(mContext).inflate(getViewLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MCViewHolderInterface) {
            MCViewHolderInterface<T> viewHolder = (MCViewHolderInterface<T>) holder;
            // The holder gets listener, item and position before bindViewHolder, so subclass
            // binding can rely on them.
            viewHolder.setItemViewListener(itemViewListener);
            viewHolder.setItem(getItem(position));
            viewHolder.setPosition(position);
        }
        bindViewHolder(holder, getItem(position), position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // mItems is public and may be replaced; a null list counts as zero rows.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public void setDatas(List<T> items) {
        // Replaces the contents in place: with 5 items held and a list of 3 passed, the count
        // becomes 3. Passing mItems itself empties it, since clear runs before addAll.
        this.mItems.clear();
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<T> items) {
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T item) {
        this.mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void delItem(T item) {
        // Removes only the first element equal to item; an absent item leaves the list unchanged
        // but still triggers a refresh.
        this.mItems.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        this.mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public abstract int getViewLayoutId(int viewType);

    @Override
    public ItemViewListener<T> getItemViewListener() {
        return itemViewListener;
    }

    @Override
    public void setItemViewListener(ItemViewListener<T> itemViewListener) {
        this.itemViewListener = itemViewListener;
    }


}
