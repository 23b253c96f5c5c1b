// Stands in for MZBannerView's com.zhouwei.mzbanner.MZBannerView (not served by any registry): a
// banner that pages through the pages its MZHolderCreator makes, with a row of dots under them,
// page clicks, and an auto-scroll that start() runs and pause() stops. With looping on, the pages
// go round without end; with it off, the first and last page are the ends.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    private static final long SCROLL_DELAY = 3000;
    /** Rounds a looping banner offers each way before it runs out of positions. */
    private static final int LOOP_ROUNDS = 500;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> pages = new ArrayList<>();
    private MZHolderCreator<?> creator;
    private BannerPageClickListener clickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    private boolean running;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            if (!running || pages.size() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            boolean wrapped = next >= viewPager.getAdapter().getCount();
            viewPager.setCurrentItem(wrapped ? startPosition() : next, !wrapped);
            handler.postDelayed(this, SCROLL_DELAY);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Attributes only reach FrameLayout here, so this stub reads none of the banner's own XML
     * attributes, such as its loop switch, its indicator alignment or its mode that shows parts of
     * the neighbouring pages. The MZBannerView library reads all of these from attrs.
     */
    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setPages(List<T> data, MZHolderCreator creator) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        this.creator = creator;
        showPages();
    }

    private void showPages() {
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(startPosition(), false);
        buildIndicator();
        restartScroll();
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicator.setVisibility(visible && pages.size() > 1 ? VISIBLE : GONE);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (creator != null) {
            showPages();
        }
    }

    /** Starts (or resumes) the auto-scroll. */
    public void start() {
        running = true;
        restartScroll();
    }

    /** Stops the auto-scroll. */
    public void pause() {
        running = false;
        handler.removeCallbacks(scroller);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }

    private void restartScroll() {
        handler.removeCallbacks(scroller);
        if (running && pages.size() > 1) {
            handler.postDelayed(scroller, SCROLL_DELAY);
        }
    }

    private boolean looping() {
        return canLoop && pages.size() > 1;
    }

    /** With looping on, starts in the middle at page 0 so there is room to go either way. */
    private int startPosition() {
        return looping() ? pages.size() * (LOOP_ROUNDS / 2) : 0;
    }

    private int pageIndex(int position) {
        return pages.isEmpty() ? 0 : position % pages.size();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        indicator.setVisibility(indicatorVisible && pages.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int selected = pageIndex(viewPager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? Color.WHITE : Color.parseColor("#80000000"));
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? pages.size() * LOOP_ROUNDS : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int index = pageIndex(position);
            MZViewHolder<T> holder = (MZViewHolder<T>) creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), index, pages.get(index));
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(v, index);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
