// A small working replacement for RollViewPager's RollPagerView, written for this app: a banner that
// holds a ViewPager, turns to the next page by itself and reports taps on the current page.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager viewPager;
    private GestureDetector tapDetector;
    private OnItemClickListener onItemClickListener;
    private int interval = 3000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public RollPagerView(Context context) {
        super(context);
        init(context);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * No page indicator dots are added, unlike RollPagerView, which shows a hint view over the
     * pager.
     */
    private void init(Context context) {
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return false;
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            adapter.notifyDataSetChanged();
        }
        startPlay();
    }

    /**
     * Here the value becomes the delay between automatic page turns. In RollViewPager this sets
     * how long the page-change animation lasts, and the delay comes from setPlayDelay.
     */
    public void setAnimationDurtion(int duration) {
        interval = duration;
        startPlay();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        PagerAdapter adapter = viewPager.getAdapter();
        if (onItemClickListener == null || adapter == null || adapter.getCount() == 0) {
            return false;
        }
        int position = viewPager.getCurrentItem();
        if (adapter instanceof LoopPagerAdapter) {
            position %= ((LoopPagerAdapter) adapter).getRealCount();
        }
        onItemClickListener.onItemClick(position);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void startPlay() {
        handler.removeCallbacks(turn);
        if (viewPager.getAdapter() != null && ViewCompat.isAttachedToWindow(this)) {
            handler.postDelayed(turn, interval);
        }
    }
}
