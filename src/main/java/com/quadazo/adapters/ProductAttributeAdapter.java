/*
 * Lists product attributes as rows, each with the attribute name as heading and its default value
 * beneath it. The adapter keeps a reference to the caller's list and reads it on every bind, so
 * the row count follows that list's size. Changes to the list show only after the adapter is
 * notified.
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
import com.quadazo.model.ProductDetail;

import java.util.ArrayList;

public class ProductAttributeAdapter extends RecyclerView.Adapter<ProductAttributeAdapter.MyViewHolder>
{
    private LayoutInflater inflater;
    private ArrayList<ProductDetail.ProductAttribute> imageModelArrayList;

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public ProductAttributeAdapter(Context ctx, ArrayList<ProductDetail.ProductAttribute> imageModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;

    }

    @Override
    public ProductAttributeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view;

        // Inflates with the parent but with attachToRoot false, so the layout params come from the
        // RecyclerView while the RecyclerView adds the view itself.
        view = inflater.inflate(R.layout.attribute_product,viewGroup, false);

        ProductAttributeAdapter.MyViewHolder holder = new ProductAttributeAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ProductAttributeAdapter.MyViewHolder myViewHolder, final int i)
    {
        // A null name or default value skips setText, so the TextView keeps its layout text, or on
        // a recycled holder the text of the row it last showed.
        if(imageModelArrayList.get(i).getName()!=null)
        myViewHolder.item_head.setText(imageModelArrayList.get(i).getName());
        if(imageModelArrayList.get(i).getDefaultvalue()!=null)
            myViewHolder.item_sub.setText(imageModelArrayList.get(i).getDefaultvalue());

    }

    @Override
    public int getItemCount()
    {
        return imageModelArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item_head;
        TextView item_sub;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_head = itemView.findViewById(R.id.item_head);
            item_sub = itemView.findViewById(R.id.item_sub);
        }

    }
}
