/*
 * Holds the views of one product row: the root view used as the click target, a title and a
 * subtitle text view, and an image view. Each is looked up once, when the holder is created.
 */
package com.quadazo.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;

final class ItemViewHolder extends RecyclerView.ViewHolder {

    final View rootView;
    final TextView tvItem;
    final ImageView imgItem;
    final TextView tvSubItem;

    ItemViewHolder(View view) {
        super(view);

        rootView = view;
        tvItem = view.findViewById(R.id.tvItem);
        imgItem = view.findViewById(R.id.imgItem);
        tvSubItem = view.findViewById(R.id.tvSubItem);
    }
}
