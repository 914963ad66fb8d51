/*
 * Lists people returned by a face search. Each row loads a photo with Glide, shows the person's
 * name and domicile, and formats the similarity string as a percentage. Row taps go to the item
 * listener with the person and their position.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.app.home.bean.FaceListBean;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

import java.text.DecimalFormat;

public class FaceAdapter extends BaseAdapter<FaceListBean.PeopleListBean> {

    public FaceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new FaceHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, FaceListBean.PeopleListBean data, int position) {
        if (holder instanceof FaceHolder) {
            ((FaceHolder) holder).bind(position, data);
        }
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_face;
    }

    class FaceHolder extends BaseViewHolder<FaceListBean.PeopleListBean> {
        ImageView ivFace;
        TextView tvName;
        TextView tvAdd;
        TextView tvLike;

        public FaceHolder(View itemView) {
            super(itemView);
            ivFace = itemView.findViewById(R.id.iv_face);
            tvName = itemView.findViewById(R.id.tv_name_face);
            tvAdd = itemView.findViewById(R.id.tv_address_face);
            tvLike = itemView.findViewById(R.id.tv_like);
        }

        @Override
        public void bind(final int position, final FaceListBean.PeopleListBean item) {

            // facePhoto is preferred and photo is the fallback. When both are empty, the default
            // image is loaded, so a recycled row does not keep its previous image.
            if (!TextUtils.isEmpty(item.getFacePhoto())) {
                // Photo paths are relative, so the server base address is prepended before
                // loading.
                Glide.with(mContext).load("https://smartcity-server.example/" + item.getFacePhoto()).into(ivFace);
            } else if (!TextUtils.isEmpty(item.getPhoto())) {
                Glide.with(mContext).load("https://smartcity-server.example/" + item.getPhoto()).into(ivFace);
            } else {
                Glide.with(mContext).load(R.mipmap.icon_null).into(ivFace);
            }
            tvName.setText(item.getName());
            tvAdd.setText(item.getDomicile());
            // The pattern keeps at most two decimal places and drops trailing zeros; for example,
            // "87.456" becomes "87.46" and "90.0" becomes "90".
            DecimalFormat format = new DecimalFormat("##.##");
            // similarity arrives as a string and must parse as a double. It is shown without
            // scaling by 100, so 87.46 displays as "87.46%".
            String like = format.format(Double.parseDouble(item.getSimilarity()));
            tvLike.setText(like + "%");

            // The listener is reset on every bind so that a recycled row reports its current
            // person and bind-time position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
