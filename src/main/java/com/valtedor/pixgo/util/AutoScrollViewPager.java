/*
 * Keeps a Runnable that reposts itself on the view's message queue: startAutoScroll schedules it,
 * each run advances one page and schedules the next run, and stopAutoScroll removes it.
 */
package com.valtedor.pixgo.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page on every interval while started, wrapping from the last
 * page to the first.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 3000;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // The modulo wraps around: with 4 pages, item 3 moves to (3 + 1) % 4 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposted even while there are no pages, so scrolling begins once the adapter has
            // items.
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from queuing several runnables, which would skip
        // pages.
        removeCallbacks(scroll);
        postDelayed(scroll, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scroll);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
