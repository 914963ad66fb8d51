/*
 * Lists monitor channels in a RecyclerView: the base adapter inflates one fixed row layout for
 * each item, this class wraps it in a MonitorHolder, and the holder writes the channel name and
 * wires a click on the whole row to the item listener. Data arrives through the base adapter's
 * list methods, and binding runs from BaseAdapter.onBindViewHolder into bindViewHolder and then
 * MonitorHolder.bind.
 */
package com.beltevia.intellcitygov.app.monitor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.monitor.bean.SkyEyeInfoBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

import java.util.HashMap;

/**
 * Adapter for the monitor list; every row uses the same layout and a MonitorHolder, whatever the
 * view type.
 */
public class MonitorListAdapter extends BaseAdapter<SkyEyeInfoBean.DataBean> {

    private Context mContext;
    private HashMap<Integer, String> lTypeMap;

    public MonitorListAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the given map by reference, so later changes the caller makes to that map show through
     * this field.
     */
    public MonitorListAdapter(Context context, HashMap<Integer, String> lTypeMap) {
        super(context);
        this.lTypeMap = lTypeMap;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MonitorHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, SkyEyeInfoBean.DataBean item, int position) {
        // The guard is always true for holders built by createViewHolder, since every row is an
        // MonitorHolder.
        if (holder instanceof MonitorHolder) {
            ((MonitorHolder) holder).bind(position, item);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        return R.layout.fragment_channel_list_item;
    }

    /**
     * 空间视频list适配器
     */
    class MonitorHolder extends BaseViewHolder<SkyEyeInfoBean.DataBean> {

        private ImageView channelThumbnail;// 缩略图
        private TextView channelName;// 名称
        private TextView channelInfo;// 信息
        private TextView channelPlayback;// 回看

        /**
         * Looks up the four row views once per holder; they are reused each time RecyclerView
         * rebinds the holder to another item.
         */
        public MonitorHolder(View itemView) {
            super(itemView);
            channelThumbnail = (ImageView) itemView.findViewById(R.id.channelListChannel);
            channelName = (TextView) itemView.findViewById(R.id.channelListChannelName);
            channelInfo = (TextView) itemView.findViewById(R.id.channelListChannelInfo);
            channelPlayback = (TextView) itemView.findViewById(R.id.channelListPlayback);
        }

        /**
         * Only the name is written; the click listener is replaced on every bind so it carries the
         * current position and item. The item listener must be set before a row is clicked, and
         * position is passed both as the position and as the third argument.
         */
        public void bind(final int position, final SkyEyeInfoBean.DataBean item) {
            channelName.setText(item.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });


        }


    }
}
