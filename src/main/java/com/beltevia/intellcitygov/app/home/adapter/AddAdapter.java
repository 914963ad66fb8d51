/*
 * Lists geocoded addresses in a RecyclerView, one row per GeocodeAddress, and reports row taps to
 * the item listener along with the tapped address.
 */
package com.beltevia.intellcitygov.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.beltevia.intellcitygov.R;
import com.beltevia.intellcitygov.base.BaseAdapter;
import com.beltevia.intellcitygov.base.BaseViewHolder;

public class AddAdapter extends BaseAdapter<GeocodeAddress> {

    public AddAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new AddHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, GeocodeAddress data, int position) {
        if (holder instanceof AddHolder) {
            ((AddHolder) holder).bind(position, data);
        }
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_address;
    }

    class AddHolder extends BaseViewHolder<GeocodeAddress> {
        TextView tvAdd;

        public AddHolder(View itemView) {
            super(itemView);
            tvAdd = itemView.findViewById(R.id.tv_address_item);
        }

        @Override
        public void bind(final int position, final GeocodeAddress item) {

            // Shows the city and the formatted address joined by a dash; a city X with address Y
            // shows as "X - Y".
            tvAdd.setText(item.getCity() + " - " + item.getFormatAddress());

            // A new listener is set on each bind, replacing the one left from the row's previous
            // item. It reports the position captured at bind time as both the first and third
            // argument.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewListener.onItemViewClick(position, item, position, itemView);
                }
            });
        }
    }
}
