/*
 * Feeds an image slider with one page for each string in data, and Glide loads each string into
 * that page's image view. The page's caption gets a numbered label and is then hidden, so only the
 * image shows.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quadazo.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    private ArrayList<String> data;

    public SliderAdapterExample(Context context, ArrayList<String> data) {
        this.context = context;
        this.data=data;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so the root's layout_width and layout_height from the XML
        // are not applied as layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_image_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // A label such as "This is slider item 2" is set, but GONE removes the caption from both
        // view and layout.
        viewHolder.textViewDescription.setText("This is slider item " + position);
        viewHolder.textViewDescription.setVisibility(View.GONE);

        // Each string is handed to Glide as the image source, with no placeholder or error image
        // set.
        Glide.with(viewHolder.itemView)
                .load(data.get(position))
                .into(viewHolder.imageViewBackground);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
