/*
 * Shows trending products as tiles with an image and a title. Each row loads its image from the
 * product's image host name joined to its short image path, shows the thumb drawable while loading
 * and on failure, and shows the website title as its text. A tap stores the product id in
 * Util.ProductID before calling Dashboard.dashboard.callProductDetailAct, so that static Dashboard
 * instance must be set before any tap.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.Dashboard;
import com.quadazo.model.Trending;

import java.util.ArrayList;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<Trending.TrandingList> imageModelArrayList;

    public TrendingAdapter(Context ctx, ArrayList<Trending.TrandingList>
                                   imageModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;

    }

    @Override
    public TrendingAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;

        view = inflater.inflate(R.layout.header_item,viewGroup, false);

        TrendingAdapter.MyViewHolder holder = new TrendingAdapter.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(TrendingAdapter.MyViewHolder myViewHolder, final int i) {

        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(com.quadazo.R.drawable.thumb);
        requestOptions.error(com.quadazo.R.drawable.thumb);
        // Prints the full image address to standard output on every bind.
        System.out.println("Path   "+imageModelArrayList.get(i).getImagehostname()+imageModelArrayList.get(i).getShortimagepath());
        // The address is plain concatenation: host "img/" and path "a.jpg" give "img/a.jpg", so
        // any separator must already be in one of the two parts.
        Glide.with(Util.util)
                .setDefaultRequestOptions(requestOptions)
                .load(imageModelArrayList.get(i).getImagehostname()+imageModelArrayList.get(i).getShortimagepath())
                .into(myViewHolder.iv);
        myViewHolder.name.setText(imageModelArrayList.get(i).getWebsitetitle());

        // The listener sits on the whole tile layout, so a tap on either the image or the title
        // opens the product.
        myViewHolder.trendLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and used to index the list again, so the tap
                // acts on the item now in that row, not on the one first bound.
                int pos = myViewHolder.getAdapterPosition();
                Util.ProductID=imageModelArrayList.get(pos).getProductid()+"";
                Dashboard.dashboard.callProductDetailAct();

            }
        });

    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView iv;
        LinearLayout trendLay;
        public MyViewHolder(View itemView) {
            super(itemView);
            trendLay=itemView.findViewById(R.id.trendLay);
            name = itemView.findViewById(R.id.tv);
            iv=itemView.findViewById(R.id.iv);
        }

    }
}
