// Stand-in for com.smarteist:autoimageslider: a FrameLayout with a ViewPager showing the adapter's
// pages, a row of indicator dots, and auto-cycling every setScrollTimeInSec seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {

    /**
     * The library's other directions, right (0) and left (1), have no constant here, and left does
     * not cycle backwards as it does in the library.
     */
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final LinearLayout dots;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.LTGRAY;
    private boolean backAndForth;
    private int step = 1;
    private long periodMillis = 2000;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count < 2) {
                return;
            }
            int current = pager.getCurrentItem();
            int next;
            if (backAndForth) {
                if (current + step < 0 || current + step >= count) {
                    step = -step;
                }
                next = current + step;
            } else {
                next = (current + 1) % count;
            }
            pager.setCurrentItem(next, true);
            postDelayed(this, periodMillis);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintDots();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        dots.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(new View(getContext()), params);
        }
        paintDots();
        restartCycle();
    }

    /** The dots switch colour on a page change; no indicator animation is drawn. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    /** Pages slide as ViewPager slides them, which is SIMPLETRANSFORMATION. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    /** BACK_AND_FORTH runs to the last page and back; any other value wraps round to the first. */
    public void setAutoCycleDirection(int direction) {
        backAndForth = direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        paintDots();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        paintDots();
    }

    public void setScrollTimeInSec(int seconds) {
        periodMillis = Math.max(1, seconds) * 1000L;
        restartCycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private void restartCycle() {
        removeCallbacks(cycle);
        if (isAttachedToWindow()) {
            postDelayed(cycle, periodMillis);
        }
    }

    private void paintDots() {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
