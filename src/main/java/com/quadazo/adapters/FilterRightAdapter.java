/*
 * Lists the values of the open filter group (Util.FilterLestPos) in the right pane. Rows of type 1
 * get a checkbox that adds or removes the value's entry in the shared Util.filterHeadLists and
 * sets its selected flag in Util.filterAttributeLists. Other rows get a radio button whose
 * listener rewrites the flags and rebinds. Binding a radio row also brings Util.filterHeadLists in
 * line with its flag and calls Filter.filter.callFilterText, so the chip row is redrawn from that
 * shared list after such binds.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.Filter;
import com.quadazo.model.FilterAttribute;
import com.quadazo.model.FilterHead;

import java.util.ArrayList;

public class FilterRightAdapter extends RecyclerView.Adapter<FilterRightAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<FilterAttribute.FilterAttributeList.Child> imageModelArrayList;
    private RadioButton lastCheckedRB = null;
    private int lastCheckedRBPos;
    /**
     * -1 means no row is highlighted until one is tapped and the rows are rebound.
     */
    int row_index = -1;

    public FilterRightAdapter(Context ctx, ArrayList<FilterAttribute.FilterAttributeList.Child> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.filter_right_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        View.OnClickListener radioListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are read and written in Util.filterAttributeLists for the open group and
                // mirrored into this adapter's list at the same index, so both lists must stay
                // aligned row for row.
                FilterAttribute.FilterAttributeList.Child child=Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().get(holder.getAdapterPosition());
                // Group 0 is exclusive: the loop leaves exactly the tapped value selected.
                // Example: with three values, tapping index 2 leaves the flags false, false, true.
                if(Util.FilterLestPos==0){
                    for (int i = 0; i < Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().size(); i++) {
                        FilterAttribute.FilterAttributeList.Child childs=Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().get(i);

                        if (i == holder.getAdapterPosition()) {
                            childs.setSelected(true);

                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), childs);
                            imageModelArrayList.set(holder.getAdapterPosition(), childs);

                        } else {
                            childs.setSelected(false);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(i, childs);
                            imageModelArrayList.set(i, childs);
                        }
                    }


                }else {
                    // Other groups are handled as a pair. Tapping index 0 flips it and sets index
                    // 1 to the opposite; tapping any other index k flips k and sets index 0 to the
                    // opposite, so these groups need at least two values. Example: with values A
                    // and B and A selected, tapping B selects B and clears A.
                    if (holder.getAdapterPosition() == 0) {
                        FilterAttribute.FilterAttributeList.Child onechild=Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().get(1);

                        // A selected radio that is tapped again is cleared rather than kept, and
                        // its partner becomes selected.
                        if (child.isSelected) {
                            child.setSelected(false);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), child);
                            imageModelArrayList.set(holder.getAdapterPosition(), child);

                            onechild.setSelected(true);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(1, onechild);
                        } else {
                            child.setSelected(true);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), child);
                            imageModelArrayList.set(holder.getAdapterPosition(), child);

                            onechild.setSelected(false);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(1, onechild);
                        }

                    } else {
                        FilterAttribute.FilterAttributeList.Child onechild=Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().get(0);
                        if (child.isSelected) {
                            child.setSelected(false);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), child);
                            imageModelArrayList.set(holder.getAdapterPosition(), child);

                            onechild.setSelected(true);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(0, onechild);
                        } else {
                            child.setSelected(true);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), child);
                            imageModelArrayList.set(holder.getAdapterPosition(), child);

                            onechild.setSelected(false);
                            Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(0, onechild);
                        }
                    }
                }

                // Rebinding runs the radio branch of onBindViewHolder for every row, which
                // rewrites the group's chip entries to match the new flags.
                notifyDataSetChanged();
            }
        };

        View.OnClickListener checkBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled when onClick runs, so isChecked is the new
                // state.
                boolean isChecked = ((CheckBox) v).isChecked();
                if (isChecked) {
                    // The new chip records the value text, its id, the open group index and this
                    // row's index, and callFilterText below redraws the chips from the shared
                    // list.
                    Util.filterHeadLists.add(new FilterHead.FilterHeadList(imageModelArrayList.get(holder.getAdapterPosition()).getAttributefiltervalue(), 0, imageModelArrayList.get(holder.getAdapterPosition()).getId(), 0,Util.FilterLestPos,holder.getAdapterPosition()));
                    FilterAttribute.FilterAttributeList.Child child=Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().get(holder.getAdapterPosition());
                    child.setSelected(true);
                    Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), child);
                    Filter.filter.callFilterText(Util.filterHeadLists);
                    holder.filer_r_text.setTextColor(Filter.filter.getResources().getColor(R.color.colorPrimary));


                } else {

                    // Unchecking removes entries whose name matches this value, ignoring case, and
                    // whose group is the open one; values with the same name in other groups stay.
                    for (int i = 0; i < Util.filterHeadLists.size(); i++) {


                        if(Util.filterHeadLists.get(i).getName().equalsIgnoreCase(imageModelArrayList.get(position).getAttributefiltervalue())){
                        if(Util.filterHeadLists.get(i).getParentID()==Util.FilterLestPos){

                            Util.filterHeadLists.remove(i);

                        }                    }


                    }
                    FilterAttribute.FilterAttributeList.Child child=Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().get(holder.getAdapterPosition());
                    child.setSelected(false);
                    Util.filterAttributeLists.get(Util.FilterLestPos).getChildren().set(holder.getAdapterPosition(), child);
                    Filter.filter.callFilterText(Util.filterHeadLists);
                    holder.filer_r_text.setTextColor(Filter.filter.getResources().getColor(R.color.black));


                }
            }
        };

        holder.filer_r_text.setText(imageModelArrayList.get(position).getAttributefiltervalue());
        // Type 1 values are shown with a checkbox that each row toggles on its own; any other type
        // uses a radio button. The checked state and text colour come from the stored isSelected
        // flag, because a recycled row may still show the previous value's state.
        if (imageModelArrayList.get(position).getType() == 1) {
            if (imageModelArrayList.get(position).isSelected) {
                holder.check_box.setChecked(true);
                holder.filer_r_text.setTextColor(Filter.filter.getResources().getColor(R.color.colorPrimary));

            } else {
                holder.check_box.setChecked(false);
                holder.filer_r_text.setTextColor(Filter.filter.getResources().getColor(R.color.black));

            }
            holder.check_box.setVisibility(View.VISIBLE);
            holder.radio_btn.setVisibility(View.GONE);
            holder.check_box.setOnClickListener(checkBoxListener);
        } else {

            if (imageModelArrayList.get(position).isSelected) {
                holder.radio_btn.setChecked(true);
                holder.filer_r_text.setTextColor(Filter.filter.getResources().getColor(R.color.colorPrimary));

                // Before this selected value's chip is added, entries with the same name in the
                // open group are removed, so a single earlier entry is replaced rather than
                // duplicated on each bind.
                for (int i = 0; i < Util.filterHeadLists.size(); i++) {


                    if(Util.filterHeadLists.get(i).getName().equalsIgnoreCase(imageModelArrayList.get(position).getAttributefiltervalue())){
                    if(Util.filterHeadLists.get(i).getParentID()==Util.FilterLestPos){

                        Util.filterHeadLists.remove(i);

                        }                    }


                }
                Util.filterHeadLists.add(new FilterHead.FilterHeadList(imageModelArrayList.get(position).getAttributefiltervalue(), 0, imageModelArrayList.get(position).getId(), 0,Util.FilterLestPos,position));


            } else {

                // An unselected radio value loses any chip of the same name in the open group.
                holder.filer_r_text.setTextColor(Filter.filter.getResources().getColor(R.color.black));


                for (int i = 0; i < Util.filterHeadLists.size(); i++) {


                    if(Util.filterHeadLists.get(i).getName().equalsIgnoreCase(imageModelArrayList.get(position).getAttributefiltervalue())){
                        if(Util.filterHeadLists.get(i).getParentID()==Util.FilterLestPos){

                            Util.filterHeadLists.remove(i);

                        }                    }


                }


                holder.radio_btn.setChecked(false);
            }
            // Every radio row bind, selected or not, pushes the whole shared list to the chip row.
            Filter.filter.callFilterText(Util.filterHeadLists);
            holder.check_box.setVisibility(View.GONE);
            holder.radio_btn.setVisibility(View.VISIBLE);
            holder.radio_btn.setOnClickListener(radioListener);
        }


        // A tap on the row only records row_index; the highlight appears when the rows are next
        // bound, for example after a radio tap calls notifyDataSetChanged.
        holder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos = holder.getAdapterPosition();
                row_index = pos;
            }

        });

        // The highlighted row gets a primary-colour background and every other row a white one.
        if(row_index==position){
            holder.lay.setBackgroundColor(Filter.filter.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.lay.setBackgroundColor(Filter.filter.getResources().getColor(R.color.white));

        }
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView filer_r_text;
        CheckBox check_box;
        RadioButton radio_btn;
        ImageView iv;
        LinearLayout lay;

        public MyViewHolder(View itemView) {
            super(itemView);
            lay = itemView.findViewById(R.id.lay);
            filer_r_text = itemView.findViewById(R.id.filer_r_text);
            check_box = itemView.findViewById(R.id.check_box);
            radio_btn = itemView.findViewById(R.id.radio_btn);

        }
    }
}
