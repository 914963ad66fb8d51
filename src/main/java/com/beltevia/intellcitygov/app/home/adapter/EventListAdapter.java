/*
 * Displays event list entries in a RecyclerView. A row's title line is not taken from the entry;
 * it is looked up by event type id in a map supplied at construction. The entry's creation time
 * and its own title appear beneath that line.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.EventListBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

import java.util.HashMap;

public class EventListAdapter extends BaseAdapter<EventListBean.DataBean> {

    /**
     * Maps an event type id to the name shown as the row's title; only the two-argument
     * constructor sets it.
     */
    private HashMap<Integer,String>lTypeMap;
    private Context mContext;
    public EventListAdapter(Context context) {
        super(context);
    }

    public EventListAdapter(Context context, HashMap<Integer,String> map) {
        super(context);
        this.lTypeMap = map;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new EventHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, EventListBean.DataBean data, int position) {
        if (holder instanceof EventHolder) {
            ((EventHolder) holder).bind(position, data);
        }
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_event_layout;
    }

    class EventHolder extends BaseViewHolder<EventListBean.DataBean> {
        TextView tvTitlt;
        TextView tvNDate;
        TextView tvDesc;

        public EventHolder(View itemView) {
            super(itemView);
            tvTitlt = itemView.findViewById(R.id.tv_title_event);
            tvNDate = itemView.findViewById(R.id.tv_date_event);
            tvDesc = itemView.findViewById(R.id.tv_desc_event);
        }

        @Override
        public void bind(final int position, final EventListBean.DataBean item) {

            // An id with no entry in the map yields null here, which the text view shows as empty
            // text.
            String eventType = lTypeMap.get(item.getEventLtypeId());

            tvTitlt.setText(eventType);
            tvNDate.setText(item.getCreateTime());
            // The description line shows the entry's title, while the title line shows the type
            // name.
            tvDesc.setText(item.getTitle());

            // Each bind replaces the row's listener, which sends the item and its bind-time
            // position to the item listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
