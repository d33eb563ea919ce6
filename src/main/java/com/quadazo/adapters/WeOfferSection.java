/*
 * Shows one category's child categories as one section of a sectioned RecyclerView: a header with
 * a title and a more button, then at most four rows with name, description and image. The title
 * holds two parts split on underscore; the first is displayed and the second goes to the listener.
 * Both click handlers write the current selection into static fields of Util before they call
 * ClickListener, so the code handling the callback reads that shared state.
 */
package com.quadazo.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.model.HeaderListMain;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class WeOfferSection extends Section {

    private final String title;
    public   int count = 0;
    private final List<HeaderListMain.HeaderList.HeaderListChild> list;
    private final ClickListener clickListener;
    /**
     * The index in Util.headerList of the top category whose children this section lists.
     */
    private final int pos;

    /**
     * The title needs at least one underscore, as in "Shoes_shoes". Header binding uses part 0 and
     * both click handlers use part 1, so a title with no underscore throws
     * ArrayIndexOutOfBoundsException on a click.
     */
    public WeOfferSection(final String title, final int pos, final List<HeaderListMain.HeaderList.HeaderListChild> list, final ClickListener clickListener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_ex5_item)
                .headerResourceId(R.layout.section_ex5_header)
                .build());

        this.title = title;
        this.pos = pos;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemsTotal() {
        // Caps the rows at four. With seven children, only positions 0 to 3 are bound and the
        // header's more button shows.
        if (list.size() > 4) {
            return 4;
        } else return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // position counts from zero within this section, so it indexes list directly.
        final HeaderListMain.HeaderList.HeaderListChild ch = list.get(position);
        itemHolder.tvItem.setText(ch.getCategoryname());
        itemHolder.tvSubItem.setText(ch.getCategorydesc());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.thumb);
        options.error(R.drawable.thumb);

        // The URL is imagehostname followed by categoryimagepath with nothing added between them.
        // The thumb drawable shows while the image loads and if loading fails.
        Glide.with(Util.util).setDefaultRequestOptions(options).
                load(ch.getImagehostname() + ch.getCategoryimagepath()).into(itemHolder.imgItem);
        itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This writes shared static state in Util before notifying the listener, so the
                // listener can read categoryname, urlkey, categoryID, pos and ChildPos when the
                // callback arrives.
                Util.categoryname = title.split("_")[1];
                Util.pos = pos;
                // ChildPos is the row's index in list. The listener gets getAdapterPosition
                // instead, which also counts headers and the rows of earlier sections.
                Util.ChildPos = position;

                Util.urlkey = ch.getUrlkey();
                Util.categoryID=ch.getCategoryid()+"";
                // The label joins the id and url key with two spaces, so id 12 and key "tops" give
                // "12  tops".
                clickListener.onItemRootViewClicked(Util.categoryID + "  " + ch.getUrlkey(), itemHolder.getAdapterPosition());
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

        final String[] s = title.split("_");
        headerHolder.tvTitle.setText(s[0]);

        // Uses the same limit of four as getContentItemsTotal. INVISIBLE keeps the button's layout
        // space.
        if (list.size() > 4) {
            headerHolder.btnMore.setVisibility(View.VISIBLE);
        } else {
            headerHolder.btnMore.setVisibility(View.INVISIBLE);
        }


        headerHolder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] s = title.split("_");
                // The next screens read the category from Util.pos and its first child.
                Util.pos = pos;
                Util.ChildPos = 0;
                clickListener.onHeaderRootViewClicked(s[1], WeOfferSection.this);
            }
        });
    }

    public interface ClickListener {
        void onItemRootViewClicked(final String itemTitle, final int itemAdapterPosition);

        /**
         * Gets the second title part and the section instance that was clicked.
         */
        void onHeaderRootViewClicked(String headerTitle, WeOfferSection weOfferSection);
    }

}
