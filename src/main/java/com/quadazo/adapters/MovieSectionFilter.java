/*
 * Defines a section of a sectioned RecyclerView that shows every product in its list under a
 * header, with no row cap. Item binding and item clicks work as in MovieSection. The header's
 * subtitle is only the first product's category name, and its More button is always invisible. The
 * More handler sets Util.categoryID and Util.seriesID, then passes the listener the category part
 * of title joined to productId by a space.
 */
package com.quadazo.adapters;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.model.ProductModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class MovieSectionFilter extends Section {

    private final String title;
    private final String color;
    private final List<ProductModel.ProductList> list;
    private final String productId;
    private final ClickListener clickListener;

    public MovieSectionFilter(String productId, String color, String title, List<ProductModel.ProductList> list, final ClickListener clickListener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_ex5_item)
                .headerResourceId(R.layout.section_ex5_header)
                .build());

        this.title = title;
        this.color=color;
        this.list = list;
        this.productId=productId;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemsTotal() {

            // Every product becomes a row, so 7 products give 7 rows.
            return list.size();

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        final ProductModel.ProductList product = list.get(position);
        itemHolder.tvItem.setText(product.getModelnumber());
        itemHolder.tvSubItem.setText(product.getShortdescription());
        // The thumb drawable serves as both the placeholder and the error image.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(com.quadazo.R.drawable.thumb);
        requestOptions.error(com.quadazo.R.drawable.thumb);
        Glide.with(Util.util)
                .setDefaultRequestOptions(requestOptions).load(product.getImagehostname()+product.getShortimagepath())
                .into(itemHolder.imgItem);

        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Util.ProductID is written before the listener is called, so the listener can
                // read it.
                Util.ProductID=product.getProductid()+"";
                clickListener.onItemRootViewClicked(product.getModelnumber(),itemHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // title is split on underscores: value[0] becomes the header text, and value[1] must exist
        // for the More handler to work.
        String value[]=title.split("_");

        headerHolder.tvTitle.setText(value[0]);
        if(!Util.isWeOffer) {
            // Reads the first product, so the list must be non-empty whenever Util.isWeOffer is
            // false.
            headerHolder.tvTitlesub.setText(list.get(0).getCategoryname());
        }
        if(!color.isEmpty())
        {
            // color holds hex digits without the #; an empty string leaves the layout's color.
            headerHolder.tvTitle.setTextColor(Color.parseColor("#"+color));
        }

        // Hidden whatever the list size, because all products are already listed; INVISIBLE still
        // keeps the button's space in the header.
        headerHolder.btnMore.setVisibility(View.INVISIBLE);

        System.out.println("COLOR"+color);
        headerHolder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value[]=title.split("_");
                Util.categoryID=value[1];
                Util.seriesID=productId;

                // For title "Phones_12" and productId "7", the listener receives "12 7".
                clickListener.onHeaderRootViewClicked(value[1]+" "+productId, MovieSectionFilter.this);
            }
        });
    }

    /**
     * The same callbacks as MovieSection.ClickListener, but typed to this section class.
     */
    public interface ClickListener {
        void onItemRootViewClicked(@NonNull final String title, final int itemAdapterPosition);

        void onHeaderRootViewClicked(@NonNull final String value, @NonNull final MovieSectionFilter section);
    }
}
