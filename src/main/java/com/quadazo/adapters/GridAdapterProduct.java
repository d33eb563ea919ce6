/*
 * Renders products as cells showing a short image, the model number and a short description, using
 * the product layout instead of the category one. Images load with Glide from the product's host
 * name plus short image path, with the thumb drawable as placeholder and error image. Binding also
 * looks up the product's series id in Util.groupedProductList and logs the series names of the
 * products grouped under it. A tap only records the tapped index in Util.ChildPos and starts no
 * screen.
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
import com.quadazo.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class GridAdapterProduct extends RecyclerView.Adapter<GridAdapterProduct.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ProductModel.ProductList> imageModelArrayList;

    public GridAdapterProduct(Context ctx, ArrayList<ProductModel.ProductList> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public GridAdapterProduct.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // grid_item_product is used because product cells carry a description view that the
        // category layout lacks.
        View view = inflater.inflate(R.layout.grid_item_product, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GridAdapterProduct.MyViewHolder holder, final int position) {


        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(R.drawable.thumb);
        myOptions.error(R.drawable.thumb);
        System.out.println("Path   " + imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getShortimagepath());

        // Product cells load getShortimagepath, whereas the category grids load
        // getCategoryimagepath.
        Glide.with(Util.util).setDefaultRequestOptions(myOptions).load(imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getShortimagepath()).into(holder.iv);
        holder.name.setText(imageModelArrayList.get(position).getModelnumber());
        holder.des.setText(imageModelArrayList.get(position).getShortdescription());


        // containsKey guards the get, so a product whose series id has no group binds without
        // entering the loop.
        if (Util.groupedProductList.containsKey(imageModelArrayList.get(position).getSeriesid()) ) {
           List<ProductModel.ProductList> list=Util.groupedProductList.get(imageModelArrayList.get(position).getSeriesid());

            for (ProductModel.ProductList p : list) {
                System.out.println("Key"+ p.getSeriesname()+"  "+Util.groupedProductList.size());

            }
        }
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The position is read when tapped, so it matches the current item even after the
                // list has shifted.
                int pos=holder.getAdapterPosition();
                Util.ChildPos=pos;
            }
        });
    }

    @Override
    public int getItemCount() {
        return Util.groupedProductList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView des;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv);
            // des has to exist in grid_item_product; onBindViewHolder sets its text on every bind.
            des = itemView.findViewById(R.id.des);
            iv = itemView.findViewById(R.id.iv);

        }

    }


}
