/*
 * Renders work-menu buttons from string keys. The base adapter creates a HomeHolder per row and
 * calls bindViewHolder with each key string. bind maps the key to a fixed label and a top icon on
 * the item_home_botton text view, and eight keys are recognised. bind then attaches a click
 * listener that reports the key and position to itemViewListener, so the caller acts on the key
 * rather than on the displayed label.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

/**
 * Items are plain key strings, not beans. The set of keys this adapter understands is the case
 * list in HomeHolder.bind, and any other key gets no label or icon from it.
 */
public class WorkBottonAdapter extends BaseAdapter<String> {
    public WorkBottonAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new HomeHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String s, int position) {
        if (holder instanceof HomeHolder) {
            ((HomeHolder) holder).bind(position, s);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_home_botton;
    }

    class HomeHolder extends BaseViewHolder<String> {
        TextView textView;

        /**
         * Looks up the single text view once, which carries both the label and the icon.
         */
        public HomeHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item_home);
        }

        public void bind(int position, String item) {
            Drawable drawable;
            // item must be non-null, since a switch on a null String throws NullPointerException.
            // A key with no case leaves the text and icon as they were, which on a recycled row
            // means the previous button's.
            switch (item)
            {
                case "gz-rzsb":
                    textView.setText("日志上报");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_rizhishangbao);
                    // setCompoundDrawables draws with the drawable's own bounds, so these are set
                    // first to its minimum size. Without this the bounds stay empty and no icon
                    // appears. For example, an icon of 96 by 96 pixels gets bounds 0,0 to 96,96.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // Only the top slot is filled, which places the icon above the label with
                    // nothing on the other three sides.
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "gz-rzcx":
                    textView.setText("日志查询");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_rizhichaxun);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "gz-zbxx":
                    textView.setText("值班信息");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_zhibanxinxi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "gz-sphj":
                    textView.setText("应急呼叫");
                    drawable= mContext.getResources().getDrawable(R.mipmap.shipinhujiao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "gz-wgybf":
                    textView.setText("网格员拜访");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_renyuanx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "gz-wsbqr":
                    textView.setText("上报确认");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_sbconfirm);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "zhxxcx-ry":
                    textView.setText("人员对比");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_renyuanduibi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
                case "zhxxcx-zhss":
                    textView.setText("综合搜索");
                    drawable= mContext.getResources().getDrawable(R.mipmap.icon_zonghesousuo);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null,drawable,null,null);
                    break;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key string, not the label, goes to the listener, together with the bound
                    // position twice and the row view.
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
