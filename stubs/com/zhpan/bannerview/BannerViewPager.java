// Stand-in for zhpan BannerViewPager, not served here: a ViewPager2 over a BaseBannerAdapter with an
// IndicatorView at the bottom, turning pages every interval while auto-play is on and the
// registered lifecycle is resumed.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

/**
 * XML attributes such as bvp_interval or bvp_auto_play are passed only to FrameLayout and never
 * read here, unlike the real BannerViewPager, which applies them; the interval stays at 3000 ms
 * and auto-play stays off unless the setters change them.
 */
public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private final ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay;
    private int interval = 3000;
    private boolean resumed = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        params.setMargins(0, 0, 0, margin);
        addView(indicatorView, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.onPageSelected(position);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartLoop();
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Uses the given indicator (placed elsewhere in the layout) instead of the built-in one. */
    public BannerViewPager<T> setIndicatorView(IndicatorView indicator) {
        removeView(indicatorView);
        indicatorView = indicator;
        if (adapter != null) indicator.setPageSize(adapter.getListSize());
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        if (indicatorView.getLayoutParams() instanceof MarginLayoutParams && indicatorView.getParent() == this) {
            ((MarginLayoutParams) indicatorView.getLayoutParams()).setMargins(left, top, right, bottom);
            indicatorView.requestLayout();
        }
        return this;
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (lifecycle != null) lifecycle.addObserver(this);
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        viewPager.setAdapter(adapter);
        if (data != null) refreshData(data);
        else indicatorView.setPageSize(adapter.getListSize());
    }

    /** Ignored until an adapter is set (a pager that create() never set up shows nothing). */
    public void refreshData(List<T> data) {
        if (adapter == null) return;
        adapter.setData(data);
        indicatorView.setPageSize(adapter.getListSize());
        indicatorView.onPageSelected(viewPager.getCurrentItem());
        restartLoop();
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    private void restartLoop() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && resumed) handler.postDelayed(turnPage, interval);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        resumed = true;
        restartLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        resumed = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        resumed = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
