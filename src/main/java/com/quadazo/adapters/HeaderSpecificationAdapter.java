/*
 * Shows a list of strings as selectable chips with one highlighted row. A tap stores the tapped
 * row's adapter position in row_index and rebinds every row, so only that row gets the selected
 * background and red text. It then calls ProductSpecification.productSpecification.callLay with
 * the same position, so that static ProductSpecification instance must be set before any tap.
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
import com.quadazo.activities.ProductSpecification;

import java.util.ArrayList;

public class HeaderSpecificationAdapter extends RecyclerView.Adapter<HeaderSpecificationAdapter.MyViewHolder>
{
    private LayoutInflater inflater;
    private ArrayList<String> imageModelArrayList;
    /**
     * Index of the highlighted row; it starts at 0, so the first chip looks selected before any
     * tap.
     */
    int row_index=0;
    public HeaderSpecificationAdapter(Context ctx, ArrayList<String> imageModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;

    }


    @Override
    public HeaderSpecificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view;

        view = inflater.inflate(R.layout.item_view_top_cat,viewGroup, false);

        HeaderSpecificationAdapter.MyViewHolder holder = new HeaderSpecificationAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(HeaderSpecificationAdapter.MyViewHolder myViewHolder, final int i)
    {

        myViewHolder.name.setText(imageModelArrayList.get(i));

        myViewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bound index i,
                // because the holder may since have been rebound to another row.
                int pos = myViewHolder.getAdapterPosition();
                row_index = pos;
                // Every row is rebound because the previously selected row must also lose its
                // highlight, not just the new row gain it.
                notifyDataSetChanged();

                // The rebind request is queued first, so the highlight change is pending before
                // the screen reacts to the new position.
                ProductSpecification.productSpecification.callLay(pos);


            }
        });
        // Both branches set background and text color, so a recycled holder never keeps the style
        // of the row it showed before.
        if (row_index==i) {
            myViewHolder.name.setBackgroundResource(R.drawable.android_circle_textview_selected_spe);
            myViewHolder.name.setTextColor(Color.parseColor("#ed3237"));
        }
        else
        {
            myViewHolder.name.setBackgroundResource(R.drawable.android_circle_textview_s);
            myViewHolder.name.setTextColor(Color.parseColor("#FFFFFF"));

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
