/*
 * Shows top categories as selectable chips with one highlighted row. A tap writes the position to
 * Util.pos and the chosen category's url key to Util.categoryname. It then rebinds all rows so the
 * highlight moves, and asks the static Dashboard.dashboard to callGrid for that position. The url
 * key comes from Util.headerList, not from this adapter's list, so both lists must hold the
 * categories in the same order.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.Dashboard;
import com.quadazo.model.HeaderListMain;

import java.util.ArrayList;

public class TopCatAdapter extends RecyclerView.Adapter<TopCatAdapter.MyViewHolder>
{
    private LayoutInflater inflater;
    private ArrayList<HeaderListMain.HeaderList> imageModelArrayList;
    /**
     * Starts at 0, so the first category is highlighted until a tap.
     */
    int row_index=0;
    public TopCatAdapter(Context ctx, ArrayList<HeaderListMain.HeaderList> imageModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;

    }

    @Override
    public TopCatAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view;

        view = inflater.inflate(R.layout.item_view_top_cat,viewGroup, false);

        TopCatAdapter.MyViewHolder holder = new TopCatAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(TopCatAdapter.MyViewHolder myViewHolder, final int i)
    {

        myViewHolder.name.setText(imageModelArrayList.get(i).getCategoryname());

        myViewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the bound i can be stale after rows
                // move.
                int pos = myViewHolder.getAdapterPosition();
                Util.pos=pos;
                row_index = pos;
                // Util.headerList must hold at least pos+1 entries; tapping the third chip reads
                // headerList.get(2).
                Util.categoryname=Util.headerList.get(Util.pos).getUrlkey();
                // Rebinding every row clears the old highlight as well as drawing the new one.
                notifyDataSetChanged();

               Dashboard.dashboard.callGrid(pos);


            }
        });
        // Both branches set background and text color, so recycled holders never carry another
        // row's style.
        if (row_index==i) {
            myViewHolder.name.setBackgroundResource(R.drawable.android_circle_textview_selected);
            myViewHolder.name.setTextColor(Color.parseColor("#ffffff"));
        }
        else
        {
            myViewHolder.name.setBackgroundResource(R.drawable.android_circle_textview);
            myViewHolder.name.setTextColor(Color.parseColor("#000000"));

        }

    }

    @Override
    public int getItemCount()
    {
        return imageModelArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_top);
        }

    }
}
