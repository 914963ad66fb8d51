/*
 * Displays event records in a RecyclerView. Each row shows the type name, creation time and
 * description of an EventBean.EventListBean, and row taps go to the item listener.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.EventBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class EventAdapter extends BaseAdapter<EventBean.EventListBean> {

    public EventAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // There is only one row layout, so viewType is ignored both here and in getViewLayoutId.
        return new EventHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, EventBean.EventListBean data, int position) {
        if (holder instanceof EventHolder) {
            ((EventHolder) holder).bind(position, data);
        }
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_event;
    }

    class EventHolder extends BaseViewHolder<EventBean.EventListBean> {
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
        public void bind(final int position, final EventBean.EventListBean item) {

            // Values are written straight into the text views without formatting, so the creation
            // time appears exactly as the bean holds it.
            tvTitlt.setText(item.getTypeName());
            tvNDate.setText(item.getCreate_time());
            tvDesc.setText(item.getEvent_describe());

            // The listener is replaced on every bind so that a recycled row reports its current
            // item, with the bind-time position sent as both position arguments.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
