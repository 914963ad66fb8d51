/*
 * Shows notice entries in item_msg rows of a RecyclerView. The base adapter gets a MsgHolder from
 * createViewHolder, then passes each NoticeListBean through bindViewHolder to bind. bind fills the
 * time, title and subtitle and picks the type icon from msgType. msgType is fixed when the adapter
 * is built and applies to every row, so one adapter instance shows only one icon kind. Row taps go
 * to itemViewListener.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.MsgListBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class MsgAdapter extends BaseAdapter<MsgListBean.NoticeListBean>{
    /**
     * Selects the row icon. Only 0 and 1 have icons, and any other value leaves iv_type as the
     * layout or a recycled row set it. The one-argument constructor leaves it at 0, so that form
     * shows the case-0 icon.
     */
    private int msgType;
    public MsgAdapter(Context mContext) {
        super(mContext);
    }

    public MsgAdapter(Context mContext, int type) {
        super(mContext);
        this.msgType=type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MsgHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, MsgListBean.NoticeListBean noticeListBean, int position) {
        // createViewHolder only returns MsgHolder, so this check passes for every holder this
        // adapter makes.
        if(holder instanceof MsgHolder) {
            ((MsgHolder) holder).bind(noticeListBean,position);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_msg;
    }
    class MsgHolder extends BaseViewHolder<MsgListBean.NoticeListBean>{
        TextView tv_title;
        TextView tv_desc;
        TextView tv_time;
        ImageView iv_type;
        public MsgHolder(View view) {
            super(view);
            iv_type=view.findViewById(R.id.iv_type);
            tv_title=view.findViewById(R.id.tv_title);
            tv_desc=view.findViewById(R.id.tv_desc);
            tv_time=view.findViewById(R.id.tv_time);
        }
        public void bind(MsgListBean.NoticeListBean item,int position){
            switch (msgType){
                case 0:iv_type.setImageResource(R.mipmap.tonggao);break;
                case 1:iv_type.setImageResource(R.mipmap.shequ);break;
            }
            tv_time.setText(item.getCreate_time());
            tv_title.setText(item.getNotice_title());
            tv_desc.setText(item.getNotice_subtitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured when the row was last bound is sent as both position
                    // arguments, together with the item and the row view.
                    itemViewListener.onItemViewClick(position, item,position,itemView);
                }
            });
        }
    }
}
