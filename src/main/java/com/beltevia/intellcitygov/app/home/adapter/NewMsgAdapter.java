/*
 * Shows NoticeBean notice entries in item_msg rows and also marks each row's status. The base
 * adapter creates a MsgHolder per row and passes each item to bindViewHolder. bind sets the type
 * icon from msgType, shows or hides the iv_isRead image by the item's status, and fills the time,
 * title and subtitle. msgType is set once per adapter and applies to every row. Taps are reported
 * to itemViewListener.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.NoticeBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class NewMsgAdapter extends BaseAdapter<NoticeBean.NoticeListBean> {
    /**
     * Only 0 and 1 select an icon, and other values change no icon. The one-argument constructor
     * leaves it at 0.
     */
    private int msgType;
    public NewMsgAdapter(Context mContext) {
        super(mContext);
    }

    public NewMsgAdapter(Context mContext, int type) {
        super(mContext);
        this.msgType=type;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MsgHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, NoticeBean.NoticeListBean noticeListBean, int position) {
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
    class MsgHolder extends BaseViewHolder<NoticeBean.NoticeListBean>{
        TextView tv_title;
        TextView tv_desc;
        TextView tv_time;
        ImageView iv_type;
        ImageView iv_isRead;
        public MsgHolder(View view) {
            super(view);
            iv_type=view.findViewById(R.id.iv_type);
            iv_isRead=view.findViewById(R.id.iv_jiantou);
            tv_title=view.findViewById(R.id.tv_title);
            tv_desc=view.findViewById(R.id.tv_desc);
            tv_time=view.findViewById(R.id.tv_time);
        }
        public void bind(NoticeBean.NoticeListBean item,int position){
            switch (msgType){
                case 0:iv_type.setImageResource(R.mipmap.tonggao);break;
                case 1:iv_type.setImageResource(R.mipmap.shequ);break;
            }
            // Status 1 shows the indicator and every other status hides it. Both branches are
            // needed because a recycled row may still carry the previous item's visibility.
            if (item.getStatus()==1){
                iv_isRead.setVisibility(View.VISIBLE);
            }else {
                iv_isRead.setVisibility(View.GONE);
            }
            tv_time.setText(item.getCreate_time());
            tv_title.setText(item.getNotice_title());
            tv_desc.setText(item.getNotice_subtitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the bound position twice, then the item and the row view.
                    itemViewListener.onItemViewClick(position, item,position,itemView);
                }
            });
        }
    }
}
