// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter: a RecyclerView adapter laying out
// its sections one after another, each as one header row and then its item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    /**
     * The library numbers this 2, with footer, loading, failed and empty types beside it; here
     * only two kinds exist.
     */
    public static final int VIEW_TYPE_ITEM_LOADED = 1;

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    /** VIEW_TYPE_HEADER or VIEW_TYPE_ITEM_LOADED for the row at an adapter position. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % 2;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            // A header row is counted for every section, even one whose header layout was never
            // set, where the library would show none.
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    /** Two view types per section (2 * index for its header, 2 * index + 1 for its items). */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getContentItemsTotal();
            if (position < start + size) {
                return 2 * i + (position == start ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED);
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == VIEW_TYPE_HEADER;
        int layout = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = getItemViewType(position) / 2;
        int row = position;
        for (int i = 0; i < index; i++) {
            row -= 1 + sections.get(i).getContentItemsTotal();
        }
        if (row == 0) {
            sections.get(index).onBindHeaderViewHolder(holder);
        } else {
            sections.get(index).onBindItemViewHolder(holder, row - 1);
        }
    }
}
