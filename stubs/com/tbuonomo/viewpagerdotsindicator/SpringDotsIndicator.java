// Stand-in for the viewpagerdotsindicator library's SpringDotsIndicator: a plain row of round dots,
// one per ViewPager page, with the current page's dot in another colour (no spring animation).
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class SpringDotsIndicator extends LinearLayout {
    /**
     * These colours are fixed; unlike the library, which styles its dots from XML attributes, this
     * stub never reads the AttributeSet passed to its constructor.
     */
    private static final int DOT_COLOR = Color.parseColor("#BDBDBD");
    private static final int SELECTED_DOT_COLOR = Color.parseColor("#E91E63");

    private ViewPager.OnPageChangeListener pageListener;

    public SpringDotsIndicator(Context context) {
        super(context);
        init();
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(8 * density);
        int margin = Math.round(4 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot);
        }
        markDot(pager.getCurrentItem());

        if (pageListener != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        };
        pager.addOnPageChangeListener(pageListener);
    }

    private void markDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) getChildAt(i).getBackground();
            shape.setColor(i == position ? SELECTED_DOT_COLOR : DOT_COLOR);
        }
    }
}
