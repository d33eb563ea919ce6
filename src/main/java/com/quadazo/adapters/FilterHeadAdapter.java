/*
 * Shows the chosen filter values as chips. Tapping a chip clears its flag in the shared
 * Util.filterAttributeLists, where getParentID picks the group and getChildID the value within it.
 * When that group is the one open (Util.FilterLestPos), it refreshes the right pane through
 * Filter.filter.callRightFilter. It then drops the chip's entries from the shared
 * Util.filterHeadLists and rebinds every row.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.Filter;
import com.quadazo.model.FilterAttribute;
import com.quadazo.model.FilterHead;

import java.util.ArrayList;

public class FilterHeadAdapter extends RecyclerView.Adapter<FilterHeadAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<FilterHead.FilterHeadList> imageModelArrayList;
    int row_index = 0;

    public FilterHeadAdapter(Context ctx, ArrayList<FilterHead.FilterHeadList> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_view_filter_cat, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText(imageModelArrayList.get(position).getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The position is read at click time rather than captured at bind time,
                    // because chips removed since then shift the rows. A detached holder gives -1,
                    // the get throws, and the empty catch below swallows it.
                    int pos = holder.getAdapterPosition();

                    System.out.println("sdjlkjaldjlakjd" + imageModelArrayList.get(pos).getParentID() + "    " + imageModelArrayList.get(pos).getChildID());
                  FilterAttribute.FilterAttributeList.Child child=Util.filterAttributeLists.get(imageModelArrayList.get(pos).getParentID()).getChildren().get(imageModelArrayList.get(pos).getChildID());
                  // The same child object is flagged and written back to its slot, so the right
                  // pane shows this value as unselected the next time it binds.
                  child.setSelected(false);
                  Util.filterAttributeLists.get(imageModelArrayList.get(pos).getParentID()).getChildren().set(imageModelArrayList.get(pos).getChildID(), child);
                  if(Util.FilterLestPos==imageModelArrayList.get(pos).getParentID()){

                      // Only the open group needs an immediate refresh; other groups pick up the
                      // cleared flag when the left pane opens them, because it reads the same
                      // children.
                      Filter.filter.callRightFilter(Util.filterAttributeLists.get(imageModelArrayList.get(pos).getParentID()).getChildren());

                  }
                    // Removes from Util.filterHeadLists by indices taken from imageModelArrayList,
                    // so the two lists are expected to be the same or aligned. The tapped chip is
                    // held apart and the loop runs backwards, so a removal shifts no index still
                    // to be compared; a chip of another group with the same name stays.
                    FilterHead.FilterHeadList tapped = imageModelArrayList.get(pos);
                    for (int i = imageModelArrayList.size() - 1; i >= 0; i--) {


                        // Names are compared ignoring case within one group: tapping "Red" in
                        // group 2 also removes a "red" chip of group 2.
                        if(tapped.getName().equalsIgnoreCase(imageModelArrayList.get(i).getName()) && tapped.getParentID() == imageModelArrayList.get(i).getParentID()){

                            Util.filterHeadLists.remove(i);

                        }


                    }
                }catch (Exception e){}

                // Runs even when the try block threw, so the list is redrawn from whatever its
                // contents now are.
                notifyDataSetChanged();


            }

        });

        // Either branch gives the circular background and black text, so row_index leaves every
        // chip looking alike.
        if (row_index == position){
            holder.name.setBackgroundResource(R.drawable.android_circle_textview);
            holder.name.setTextColor(Color.parseColor("#000000"));
        }
        else
        {
            holder.name.setBackgroundResource(R.drawable.android_circle_textview);
            holder.name.setTextColor(Color.parseColor("#000000"));

        }
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_top);

        }
    }
}
