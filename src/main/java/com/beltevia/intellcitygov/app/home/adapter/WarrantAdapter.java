/*
 * Lists wanted-person entries in item_warrant rows, each with a name, a subtitle and a photo
 * loaded by Glide. The base adapter gets a WarrantHolder from createViewHolder and passes each
 * WantedListBean through bindViewHolder to bind. bind also attaches a click listener that reports
 * the row to itemViewListener. bind takes the position first and the item second, the reverse of
 * bindViewHolder's argument order.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.WarrantListBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class WarrantAdapter extends BaseAdapter<WarrantListBean.WantedListBean> {
    public WarrantAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new WarrantHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, WarrantListBean.WantedListBean wantedListBean, int position) {
        // createViewHolder only returns WarrantHolder, so this check passes for every holder this
        // adapter makes.
        if (holder instanceof WarrantHolder) {
            ((WarrantHolder) holder).bind(position, wantedListBean);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_warrant;
    }

    class WarrantHolder extends BaseViewHolder<WarrantListBean.WantedListBean> {
        ImageView ivHead;
        TextView tvName;
        TextView tvDesc;
        TextView tvLev;

        /**
         * Resolves the row's views once per holder, so each bind only updates content.
         */
        public WarrantHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head_warrant);
            tvName = itemView.findViewById(R.id.tv_name_warrant);
            tvDesc = itemView.findViewById(R.id.tv_desc_warrant);
            tvLev = itemView.findViewById(R.id.tv_lev_warrant);
        }

        public void bind(int position, WarrantListBean.WantedListBean item) {
            tvName.setText(item.getName());
            tvDesc.setText(item.getSubtitle());
            // A photo is loaded only when the file name is non-empty; the image URL is the fixed
            // prefix plus that name. Otherwise the default image replaces a recycled row's photo.
            if (item.getWantphone()!=null&&!TextUtils.isEmpty(item.getWantphone())){
                // icon_null is displayed while the remote photo loads, replacing whatever the
                // recycled row last showed.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_null);
                Glide.with(mContext).load("https://images.example/" + item.getWantphone()).apply(options).into(ivHead);
            } else {
                // The default image is loaded through Glide rather than set directly. This also
                // cancels any photo request still pending for this ImageView, so a late download
                // cannot overwrite it.
                Glide.with(mContext).load(R.mipmap.icon_null).into(ivHead);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is sent twice, along with the item and
                    // the row view.
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
