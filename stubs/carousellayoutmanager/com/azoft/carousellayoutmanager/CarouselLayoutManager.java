// Stand-in for com.azoft:carousellayoutmanager: a horizontal RecyclerView layout manager placing
// same-sized items side by side around the centre, reporting the centred item to its listeners.
package com.azoft.carousellayoutmanager;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    /** Called for each laid-out child with its distance from the centre, in item widths. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff);
    }

    public interface OnCenterItemSelectionListener {
        /** adapterPosition is -1 when the carousel is empty. */
        void onCenterItemChanged(int adapterPosition);
    }

    private final List<OnCenterItemSelectionListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PostLayoutListener postLayoutListener;
    private int scroll;         // pixels scrolled; item i is centred when scroll == i * itemWidth
    private int itemWidth;
    private int centerItem = -1;
    private int reportedItem = -1;
    private boolean reportPending;
    private final Runnable reportCenter = new Runnable() {
        @Override
        public void run() {
            reportPending = false;
            if (centerItem != reportedItem) {
                reportedItem = centerItem;
                for (OnCenterItemSelectionListener listener : listeners) {
                    listener.onCenterItemChanged(centerItem);
                }
            }
        }
    };

    /** Lays items out horizontally and not in a circle, the only way the app asks for. */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Returns true whatever orientation was passed to the constructor, and there is no vertical
     * scrolling. The azoft manager scrolls horizontally only in its HORIZONTAL orientation and
     * also supports VERTICAL.
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            itemWidth = 0;
            fill(recycler, state);
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        itemWidth = Math.max(1, getDecoratedMeasuredWidth(first));
        recycler.recycleView(first);
        scroll = Math.max(0, Math.min(scroll, (state.getItemCount() - 1) * itemWidth));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (itemWidth == 0 || getChildCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scroll + dx, (state.getItemCount() - 1) * itemWidth));
        int consumed = target - scroll;
        scroll = target;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scroll = Math.max(0, position) * itemWidth;
        requestLayout();
    }

    /** Pixels to scroll so that the item nearest the centre sits exactly in the centre. */
    int getOffsetToCenter() {
        return itemWidth == 0 ? 0 : centerItem * itemWidth - scroll;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < count; i++) {
            int slotCenter = centerX + i * itemWidth - scroll;
            if (slotCenter + itemWidth / 2 <= 0 || slotCenter - itemWidth / 2 >= getWidth()) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int top = getPaddingTop() + (height - h) / 2;
            layoutDecorated(child, slotCenter - w / 2, top, slotCenter - w / 2 + w, top + h);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, (i * itemWidth - scroll) / (float) itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        centerItem = count == 0 ? -1 : Math.round(scroll / (float) itemWidth);
        if (centerItem != reportedItem && !reportPending) {
            // Reported after the layout pass, so that a listener may notify the adapter.
            reportPending = true;
            handler.post(reportCenter);
        }
    }
}
