// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter: one section of a
// SectionedRecyclerViewAdapter, a header row followed by getContentItemsTotal() item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {

    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    /** Number of item rows below the header; asked afresh on every layout. */
    public abstract int getContentItemsTotal();

    /** Holder for a view inflated from the item layout. */
    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds the item at position (0-based within this section). */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Holder for a view inflated from the header layout. */
    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    /**
     * This is abstract here, while the library gives it an empty default body.
     */
    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);
}
