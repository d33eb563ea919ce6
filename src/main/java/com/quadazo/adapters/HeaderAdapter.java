/*
 * Shows the top-level categories on the dashboard as icon cards with a coloured circle and a name
 * wrapped over several lines. Binding loads the icon with Glide, colours the icon background from
 * the category's hex icon colour, and breaks the name into short lines. A tap stores the chosen
 * index, url key and category id in Util's static fields and then asks the dashboard to open the
 * category screen for that index. The tap reads those values from Util.headerList at the tapped
 * index, not from the adapter's own list.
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
import com.quadazo.activities.Dashboard;
import com.quadazo.model.HeaderListMain;

import java.util.ArrayList;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<HeaderListMain.HeaderList> imageModelArrayList;

    public HeaderAdapter(Context ctx, ArrayList<HeaderListMain.HeaderList> imageModelArrayList) {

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
        // The literal text "null" means no colour, so the row gets the layout's background back;
        // any other value is used as hex digits without the leading hash.
        if(!imageModelArrayList.get(position).getIconcolor().equalsIgnoreCase("null"))
        {
            // The icon background must be a GradientDrawable for this cast to succeed. mutate()
            // gives this row its own state, so the colour does not reach other rows' icons.
            GradientDrawable drawable = (GradientDrawable) holder.iv.getBackground().mutate();
            // Example: an icon colour of ff5722 becomes "#ff5722"; Color.parseColor throws
            // IllegalArgumentException for text it cannot parse.
            drawable.setColor(Color.parseColor("#"+imageModelArrayList.get(position).getIconcolor()));
        }
        else
        {
            // Setting the resource again replaces any tinted drawable left on a recycled holder by
            // an earlier row that had a colour.
            holder.iv.setBackgroundResource(R.drawable.icon_circle);
        }
        String categoryName=imageModelArrayList.get(position).getCategoryname();

        // Wrap the category name into lines of at most 16 characters
        String[] words = categoryName.split("\\s+");
        // Example: for "Industrial Power Supplies", "Industrial " fits at 11, adding "Power "
        // would give 17, so the first line closes and the result is "Industrial \nPower Supplies
        // "; the trailing space counts toward the 16.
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
        // The last line is never closed inside the loop, so it is appended here.
        if(line.length()>0)
        {
            wrapped.append(line);

        }
        holder.name.setText(wrapped);

        holder.headerMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Position is read at tap time, and Util.pos, categoryname and categoryIDFilter
                // are all set before callCategoryAct, so the dashboard call runs with them
                // updated.
                int pos=holder.getAdapterPosition();
                Util.pos=pos;
                Util.categoryname = Util.headerList.get(pos).getUrlkey();
                Util.categoryIDFilter = Util.headerList.get(pos).getCategoryid();
                Dashboard.dashboard.callCategoryAct(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every top-level category gets a card; there is no cap as in GridAdapter.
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
