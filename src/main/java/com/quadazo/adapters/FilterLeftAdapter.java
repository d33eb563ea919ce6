/*
 * Lists the filter groups in the left pane. Tapping a group stores its index in row_index, which
 * drives the highlight, and in the shared Util.FilterLestPos, which FilterRightAdapter and
 * FilterHeadAdapter read as the open group. It then passes that group's values from
 * Util.filterAttributeLists to Filter.filter.callRightFilter and rebinds so the highlight moves.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.Filter;
import com.quadazo.model.FilterAttribute;

import java.util.ArrayList;

public class FilterLeftAdapter extends RecyclerView.Adapter<FilterLeftAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<FilterAttribute.FilterAttributeList> imageModelArrayList;
    /**
     * Starts at 0, so the first group is highlighted before any tap.
     */
    int row_index = 0;

    public FilterLeftAdapter(Context ctx, ArrayList<FilterAttribute.FilterAttributeList> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filter_left_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.filer_l_text.setText(imageModelArrayList.get(position).getAttributefiltername());
        holder.filer_l_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                row_index = pos;
                Util.FilterLestPos=pos;

                // The children come from Util.filterAttributeLists at the tapped index, not from
                // this adapter's own list, so the two lists must be in the same order.
                Filter.filter.callRightFilter(Util.filterAttributeLists.get(pos).getChildren());
                // Rebinding every row repaints the old and the new highlight in one pass.
                notifyDataSetChanged();
            }

        });

        // The open group gets a white background with primary-colour text, and the others a
        // trendColor background with black text. Colours are read through the static Filter.filter
        // activity, which must be set before any row binds.
        if (row_index == position){
            holder.filer_l_text.setBackgroundColor(Filter.filter.getResources().getColor(R.color.white));
            holder.filer_l_text.setTextColor(Filter.filter.getResources().getColor(R.color.colorPrimary));
        }
        else
        {
            holder.filer_l_text.setBackgroundColor(Filter.filter.getResources().getColor(R.color.trendColor));
            holder.filer_l_text.setTextColor(Filter.filter.getResources().getColor(R.color.black));

        }
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView filer_l_text;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            filer_l_text = itemView.findViewById(R.id.filer_l_text);

        }
    }
}
