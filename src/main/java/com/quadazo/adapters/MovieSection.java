/*
 * Defines one section of a sectioned RecyclerView that shows at most four products under a header.
 * The header shows the part of title before the first underscore, an optional subtitle from the
 * first product and an optional hex color, and it shows a More button only when products are
 * hidden. Taps write ids into static fields on Util and then notify the ClickListener. An item tap
 * sets Util.ProductID. A More tap sets Util.categoryID and Util.seriesID, and sets the url keys
 * too when productId has two underscore-separated parts.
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

public class MovieSection extends Section {

    private final String title;
    private final String color;
    /**
     * The full product list: only the first four products are shown, but its size decides whether
     * More is visible.
     */
    private final List<ProductModel.ProductList> list;
    private final String productId;
    private final ClickListener clickListener;

    /**
     * title is expected as "name_key"; productId as "category_child" in sections by child category.
     */
    public MovieSection(String productId,String color,String title, List<ProductModel.ProductList> list, final ClickListener clickListener) {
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
        // Caps the section at four rows: 7 products give 4 rows, and 3 products give 3 rows.
        if(list.size()>4)
        {
            return 4;
        }
        else
        {
            return list.size();
        }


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
        // Placeholder and error both use the thumb drawable, so a loading or failed image still
        // shows a thumbnail.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(com.quadazo.R.drawable.thumb);
        requestOptions.error(com.quadazo.R.drawable.thumb);
        Glide.with(Util.util)
                .setDefaultRequestOptions(requestOptions).load(product.getImagehostname()+product.getShortimagepath())
                .into(itemHolder.imgItem);

        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes into the static field before the listener runs, so the listener can
                // read it there; appending "" turns the id into a String.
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

        // For title "Phones_12", value[0] is "Phones" and becomes the header text, and value[1]
        // "12" is used as the category id when More is tapped.
        String value[]=title.split("_");

        headerHolder.tvTitle.setText(value[0]);
        if(!Util.isWeOffer)
        {
            // Reads the first product, so the list must be non-empty whenever Util.isWeOffer is
            // false.
            headerHolder.tvTitlesub.setText(list.get(0).getCategoryname()+" -"+list.get(0).getParentcategory());
        }

        if(!color.isEmpty())
        {
            // color holds hex digits without the leading #, so "ed3237" becomes "#ed3237"; an
            // empty string keeps the layout's color.
            headerHolder.tvTitle.setTextColor(Color.parseColor("#"+color));
        }
        // Uses the same limit of four as getContentItemsTotal, so More appears exactly when some
        // products are not shown.
        if(list.size()>4) {
            headerHolder.btnMore.setVisibility(View.VISIBLE);
        }
        else
        {
            headerHolder.btnMore.setVisibility(View.INVISIBLE);
        }
        System.out.println("COLOR"+color);
        headerHolder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value[]=title.split("_");
                Util.categoryID=value[1];
                Util.seriesID=productId;
                String prodUrl[]=productId.split("_");
                // Keys are set only when productId has both parts, as the sections by child
                // category give it; a series id leaves the previous static values.
                if(prodUrl.length>=2)
                {
                    // For productId "mobiles_smart" this stores "mobiles" and "smart".
                    Util.categoryurlkey=prodUrl[0];
                    Util.childurlkey=prodUrl[1];
                }
                // The listener receives the category part of title, with every static field for
                // this tap already written.
                clickListener.onHeaderRootViewClicked(value[1], MovieSection.this);
            }
        });
    }

    /**
     * Callbacks to the hosting screen; each one runs after the Util fields for its tap have been
     * set.
     */
    public interface ClickListener {
        void onItemRootViewClicked(@NonNull final String title, final int itemAdapterPosition);

        void onHeaderRootViewClicked(@NonNull final String value, @NonNull final MovieSection section);
    }
}
