/*
 * Shows up to six child categories of one top-level category as image-and-name cells, and turns a
 * tap on a cell into navigation from the dashboard. Each cell loads its picture with Glide from
 * the child's host name joined to its image path, using the thumb drawable while loading and on
 * failure. A tap writes the chosen top category, its url key and the child index into static
 * fields on Util before calling Dashboard, so those fields are already set when the dashboard
 * method runs. Children that carry their own child list open the category screen; the rest open
 * the product screen.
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
import com.quadazo.activities.Dashboard;
import com.quadazo.model.HeaderListMain;

import java.util.ArrayList;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    /**
     * Stored by reference from the constructor, so the adapter reads whatever the caller's list
     * holds at bind and tap time.
     */
    private ArrayList<HeaderListMain.HeaderList.HeaderListChild> imageModelArrayList;
    /**
     * The index in Util.headerList of the top category whose children this grid shows.
     */
    private int categoryPos;

    public GridAdapter(Context ctx, int categoryPos, ArrayList<HeaderListMain.HeaderList.HeaderListChild> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.categoryPos = categoryPos;
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public GridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GridAdapter.MyViewHolder holder, final int position) {


        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.drawable.thumb);
        myOptions.error(R.drawable.thumb);
        System.out.println("Path   " + imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath());

        // No separator is inserted between host name and image path; the two strings are joined
        // exactly as they come.
        Glide.with(Util.util).setDefaultRequestOptions(myOptions).load(imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath()).into(holder.iv);
        holder.name.setText(imageModelArrayList.get(position).getCategoryname());

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The position is taken when the tap happens, not from the bind-time argument, so
                // it follows the holder if items shift after binding.
                int pos=holder.getAdapterPosition();
                // Other screens move Util.pos, so the cell sets its own top category again.
                Util.pos=categoryPos;
                Util.categoryname=Util.headerList.get(categoryPos).getUrlkey();
                Util.ChildPos=pos;
                // Only null decides this: a child whose children list exists but is empty still
                // goes to the category screen.
                if(imageModelArrayList.get(pos).getHeaderListChildChildren()!=null)
                {
                    Util.iscategory=true;
                    Dashboard.dashboard.callCategoryAct(pos);
                }
                else
                {
                    Dashboard.dashboard.callProductAct(pos);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
         // Caps the grid at six cells: a list of 9 children shows indices 0 to 5, while a list of
         // 4 shows all 4.
         if(imageModelArrayList.size()>6)
            return 6;
        else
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
