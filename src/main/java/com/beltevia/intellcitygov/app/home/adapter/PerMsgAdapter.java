/*
 * Lists personal messages in item_per_msg rows. The base adapter creates a PerMsgHolder per row,
 * and bindViewHolder hands it each ListBean. The bean's user name, content and creation date fill
 * three text views. Unlike the other list adapters here, this one attaches no click listener to
 * its rows.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.PersionMsgBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class PerMsgAdapter extends BaseAdapter<PersionMsgBean.ListBean> {
    public PerMsgAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new PerMsgHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, PersionMsgBean.ListBean listBean, int position) {
        // createViewHolder only returns PerMsgHolder, so this check passes for every holder this
        // adapter makes.
        if (holder instanceof PerMsgHolder) {
            ((PerMsgHolder) holder).bind(listBean, position);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_per_msg;
    }

    /**
     * Looks up its three text views once, at construction, so bind only has to set text.
     */
    class PerMsgHolder extends BaseViewHolder<PersionMsgBean.ListBean> {
        TextView tvName;
        TextView tvDesc;
        TextView tvTime;

        public PerMsgHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_per_name);
            tvDesc = itemView.findViewById(R.id.tv_per_desc);
            tvTime = itemView.findViewById(R.id.tv_per_time);
        }

        /**
         * The position argument is not used, and each row's content depends only on its item.
         */
        public void bind(PersionMsgBean.ListBean item, int position) {
            tvName.setText(item.getUser_name());
            tvDesc.setText(item.getContent());
            tvTime.setText(item.getCreatedate());
        }
    }
}
