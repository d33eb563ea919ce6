package com.quadazo.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;

/**
 * Shared holder for section header rows: the title, the subtitle and the "more" button.
 */
final class HeaderViewHolder extends RecyclerView.ViewHolder {

    final TextView tvTitle;
    final TextView tvTitlesub;
    final Button btnMore;

    HeaderViewHolder(View view) {
        super(view);

        // Each id must exist in the inflated header layout, or findViewById returns null and the
        // final field stays null.
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitlesub = view.findViewById(R.id.tvTitlesub);
        btnMore = view.findViewById(R.id.btnMore);
    }
}
