/*
 * Lists product features as one text row each, showing the feature's description. It keeps a
 * reference to the caller's list and reports that list's size as the row count.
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

public class ProductSpecificationAdapter extends RecyclerView.Adapter<ProductSpecificationAdapter.MyViewHolder>
{
    private LayoutInflater inflater;
    private ArrayList<ProductDetail.ProductFeature> imageModelArrayList;

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public ProductSpecificationAdapter(Context ctx, ArrayList<ProductDetail.ProductFeature> imageModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;

    }

    @Override
    public ProductSpecificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view;

        // attachToRoot false lets the RecyclerView add the row while the parent still supplies the
        // layout params.
        view = inflater.inflate(R.layout.specification_item_product,viewGroup, false);

        ProductSpecificationAdapter.MyViewHolder holder = new ProductSpecificationAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ProductSpecificationAdapter.MyViewHolder myViewHolder, final int i)
    {
        // A null description leaves the TextView unchanged, which for a recycled holder means the
        // previous row's text.
        if(imageModelArrayList.get(i).getDescription()!=null)
        myViewHolder.item.setText(imageModelArrayList.get(i).getDescription());

    }

    @Override
    public int getItemCount()
    {
        return imageModelArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView item;

        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }

    }
}
