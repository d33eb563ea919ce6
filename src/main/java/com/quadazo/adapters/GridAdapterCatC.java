/*
 * Shows the third level of categories, the children of a child category, as image-and-name cells
 * in the category screen. Binding matches the other category grids: Glide loads host name plus
 * category image path, with the thumb drawable as placeholder and error image. Every tap leads
 * straight to the product screen without checking for deeper entries, after recording the index in
 * Util.CChildPos and raising Util.iscategoryChild.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.CategoryView;
import com.quadazo.model.HeaderListMain;

import java.util.ArrayList;

public class GridAdapterCatC extends RecyclerView.Adapter<GridAdapterCatC.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<HeaderListMain.HeaderList.HeaderListChild.HeaderListChildChild> imageModelArrayList;

    public GridAdapterCatC(Context ctx, ArrayList<HeaderListMain.HeaderList.HeaderListChild.HeaderListChildChild> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public GridAdapterCatC.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GridAdapterCatC.MyViewHolder holder, final int position) {


        RequestOptions myOptions = new RequestOptions();
        // Placeholder shows while loading and error shows if the request fails; both use the same
        // thumb drawable.
        myOptions.placeholder(R.drawable.thumb);
        myOptions.error(R.drawable.thumb);
        System.out.println("Path   " + imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath());

        Glide.with(Util.util).setDefaultRequestOptions(myOptions).load(imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath()).into(holder.iv);
        holder.name.setText(imageModelArrayList.get(position).getCategoryname());

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Read at tap time so the index matches the item under the finger even if the list
                // shifted after binding.
                int pos=holder.getAdapterPosition();
                // Both flags are written before callProductAct runs; this adapter leaves
                // Util.ChildPos untouched, so it keeps whatever index the child-level grid last
                // stored.
                Util.CChildPos=pos;
                Util.iscategoryChild=true;
                CategoryView.categoryView.callProductAct(pos);

            }
        });
    }

    @Override
    public int getItemCount() {
        // No cap on the count; every entry in the list gets a cell.
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv);
            iv = itemView.findViewById(R.id.iv);

        }

    }


}
