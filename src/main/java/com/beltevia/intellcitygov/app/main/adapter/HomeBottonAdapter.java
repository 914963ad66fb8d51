/*
 * Binds a list of module key strings to grid items, each showing a fixed label with an icon drawn
 * above the text. createViewHolder and getViewLayoutId give the base adapter the HomeHolder and
 * the item_home_botton layout. bindViewHolder passes each position and key to HomeHolder.bind,
 * which also reports clicks through the base class's itemViewListener.
 */
package com.beltevia.intellcitygov.app.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class HomeBottonAdapter extends BaseAdapter<String> {
    public HomeBottonAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new HomeHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, String item, int position) {
        // The instanceof check would skip holders of any other type, but createViewHolder here
        // only ever returns HomeHolder.
        if (holder instanceof HomeHolder) {
            ((HomeHolder) holder).bind(position, item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_home_botton;
    }

    class HomeHolder extends BaseViewHolder<String> {
        TextView textView;

        public HomeHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_item_home);
        }

        public void bind(final int position, final String item) {
            // Five keys are recognised. An unknown key leaves the label and icon untouched, so a
            // recycled view keeps what its previous item set.
            switch (item) {
                case "xxcj-bj":
                    textView.setText("部件信息");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_bujianxinxi);
                    // setCompoundDrawables draws with the bounds already on the drawable, unlike
                    // setCompoundDrawablesWithIntrinsicBounds. The bounds are therefore set first
                    // from its minimum size; with the default empty bounds the icon would not
                    // show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // Filling only the second, top slot places the icon above the label.
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case "xxcj-sf":
                    textView.setText("商贩信息");
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_shangbanxinxi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case "xxcj-ry":
                    textView.setText("人员信息");
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_renyuanx);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case "xxcj-xq":
                    textView.setText("小区信息");
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_fangwuxinxi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case "xxcj-dc":
                    textView.setText("车辆信息");
                    drawable = mContext.getResources().getDrawable(R.mipmap.diandonche);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
            }
            // Each bind replaces the previous listener, so a recycled view reports its current
            // position and key. The position is passed in two of the argument slots.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
