/*
 * Shows the top-level categories inside the category screen, using the same icon-card layout as
 * the dashboard's header row. Binding matches the dashboard version: a Glide icon, the hex icon
 * colour on a mutated GradientDrawable, and names wrapped at 16 characters. A tap clears
 * Util.iscategory, sets Util.pos to the tapped index, refreshes the screen's title and grid, and
 * only then stores that category's url key and category id, read from Util.headerList.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.CategoryView;
import com.quadazo.model.HeaderListMain;

import java.util.ArrayList;

public class HeaderAdapterCategory extends RecyclerView.Adapter<HeaderAdapterCategory.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<HeaderListMain.HeaderList> imageModelArrayList;

    public HeaderAdapterCategory(Context ctx, ArrayList<HeaderListMain.HeaderList> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_view, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.drawable.thumb);
        myOptions.error(R.drawable.thumb);
        System.out.println("Path   " + imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath());

        Glide.with(Util.util).setDefaultRequestOptions(myOptions).load(imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getCategoryimagepath()).into(holder.iv);
        // The text "null" gives the row the layout's background back; other values are hex
        // colour digits without the hash.
        if(!imageModelArrayList.get(position).getIconcolor().equalsIgnoreCase("null"))
        {
            // Requires the icon background drawable to be a GradientDrawable; mutate() keeps the
            // colour to this row.
            GradientDrawable drawable = (GradientDrawable) holder.iv.getBackground().mutate();
            // Example: an icon colour of 3f51b5 becomes "#3f51b5"; text Color.parseColor cannot
            // read makes it throw IllegalArgumentException.
            drawable.setColor(Color.parseColor("#"+imageModelArrayList.get(position).getIconcolor()));
        }
        else
        {
            // Putting the resource back undoes a tint left on a recycled holder by an earlier row
            // that had a colour.
            holder.iv.setBackgroundResource(R.drawable.icon_circle);
        }
        String categoryName=imageModelArrayList.get(position).getCategoryname();

        // Wrap the category name into lines of at most 16 characters
        String[] words = categoryName.split("\\s+");
        // Example: "Test and Measurement Equipment" gives "Test and " (9), then "Measurement "
        // because adding it would reach 21, then "Equipment ", three lines in all; a word too long
        // to join always starts a new line.
        StringBuffer wrapped= new StringBuffer();
        String line = "";
        for(String word:words)
        {
            if ((line + word + " ").length()> 16)
            {
                wrapped.append(line + "\n");
                line = word + " ";
            }
            else
            {
               line+=(word+ " ");
            }
        }
        if(line.length()>0)
        {
            wrapped.append(line);

        }
        holder.name.setText(wrapped);

        holder.headerMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Clears the true that GridAdapter and GridAdapterCat set when a child with its
                // own children is tapped.
                Util.iscategory=false;
                Util.pos=holder.getAdapterPosition();
                // settitile and callGrid see the new Util.pos, but Util.categoryname and
                // Util.categoryIDFilter still hold their earlier values during these calls, since
                // the two lines below set them afterwards.
                CategoryView.categoryView.settitile();
                CategoryView.categoryView.callGrid(Util.pos);
                Util.categoryname = Util.headerList.get(Util.pos).getUrlkey();
                Util.categoryIDFilter = Util.headerList.get(Util.pos).getCategoryid();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every top-level category gets a card, with no cap.
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CardView cardview;
        LinearLayout headerMain;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardview = itemView.findViewById(R.id.cardview);
            headerMain = itemView.findViewById(R.id.headerMain);
            name = itemView.findViewById(R.id.c_item_1);
            iv = itemView.findViewById(R.id.profilePicture);

        }

    }


}
