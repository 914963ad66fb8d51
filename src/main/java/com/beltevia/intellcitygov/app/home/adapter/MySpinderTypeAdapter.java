/*
 * Feeds EventLTypeBean event names into an Android spinner. getCount sizes the list, and getItem
 * and getItemId give the entry and its index. getView inflates my_spin_item and shows the entry's
 * name in gray. The list is stored as given, without a copy, so later changes to it show up in the
 * spinner.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.EventLTypeBean;

import java.util.ArrayList;

public class MySpinderTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<EventLTypeBean.EventListBean> list;

    public MySpinderTypeAdapter() {
    }

    public MySpinderTypeAdapter(Context context, ArrayList<EventLTypeBean.EventListBean> list) {
        this.context = context;
        this.list=list;
    }
    @Override
    public int getCount() {
        // A null or empty list yields 0 rows, so the spinner draws nothing instead of reading the
        // list.
        int count=0;
        if ((list!=null)&&!list.isEmpty()){
            count=list.size();
        }

        return count;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the passed-in view is not reused.
        view= LayoutInflater.from(context).inflate(R.layout.my_spin_item,null);
        if (view!=null){
            CheckedTextView tv=(CheckedTextView)view.findViewById(R.id.tv_name);
             tv.setText(list.get(position).getName());
             tv.setTextColor(Color.GRAY);
        }
        return view;
    }
}
