/*
 * Shows every child category in a list as an image-and-name cell inside the category screen and
 * hands taps back to that screen. Binding loads the picture with Glide from host name plus
 * category image path and sets the name. A tap stores the tapped index in Util.ChildPos, then
 * either reloads the screen's grid for a child that has its own children, after raising
 * Util.iscategory, or opens products for it.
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

public class GridAdapterCat extends RecyclerView.Adapter<GridAdapterCat.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<HeaderListMain.HeaderList.HeaderListChild> imageModelArrayList;

    public GridAdapterCat(Context ctx, ArrayList<HeaderListMain.HeaderList.HeaderListChild> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public GridAdapterCat.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GridAdapterCat.MyViewHolder holder, final int position) {


        RequestOptions myOptions = new RequestOptions();
        // The same thumb drawable serves as placeholder while the image loads and as the error
        // image if the load fails.
        myOptions.placeholder(R.drawable.thumb);
        myOptions.error(R.drawable.thumb);
        System.out.println("Path   " + imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath());

        Glide.with(Util.util).setDefaultRequestOptions(myOptions).load(imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath()).into(holder.iv);
        holder.name.setText(imageModelArrayList.get(position).getCategoryname());

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Util.ChildPos is written before either CategoryView call, so both methods run
                // with the index available there as well as in their argument.
                int pos=holder.getAdapterPosition();
                Util.ChildPos=pos;
                // Null, not emptiness, chooses the branch: a child with an empty children list
                // still goes to callGrid.
                if(imageModelArrayList.get(pos).getHeaderListChildChildren()!=null)
                {
                    Util.iscategory=true;
                    CategoryView.categoryView.callGrid(pos);

                }
                else
                {
                    CategoryView.categoryView.callProductAct(pos);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the dashboard grid, there is no cap here; every child in the list gets a cell.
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
