// A small working replacement for XRefreshView, written for this app: wraps one list, calls
// onRefresh when the list is pulled down from its top and onLoadMore when its last item is reached.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * XRefreshView draws header and footer views for the refresh and load states; this stub draws
 * neither and only moves the wrapped child.
 */
public class XRefreshView extends LinearLayout {

    private static final int PULL_DISTANCE_DP = 80;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean moveHeadWhenDisablePullRefresh = true;
    private XRefreshViewListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private float downY;
    private int touchSlop;
    private int pullDistance;

    public XRefreshView(Context context) {
        super(context);
        init(context);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Load more is hooked up only when the first child is an AbsListView, whereas XRefreshView
     * also drives children such as RecyclerView or ScrollView; here those never get onLoadMore.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = getChildAt(0);
        if (child instanceof AbsListView) {
            ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    if (pullLoadEnable && !loading && listener != null && totalItemCount > 0
                            && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        loading = true;
                        listener.onLoadMore(false);
                    }
                }
            });
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setMoveHeadWhenDisablePullRefresh(boolean moveHead) {
        moveHeadWhenDisablePullRefresh = moveHead;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    private boolean canPull() {
        View child = getChildAt(0);
        return child != null && !refreshing && (pullRefreshEnable || moveHeadWhenDisablePullRefresh)
                && !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && canPull()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling && ev.getY() - downY > touchSlop && canPull()) {
                    pulling = true;
                }
                if (pulling) {
                    // The child itself slides down by half the finger's travel, standing in for
                    // the header that XRefreshView pulls into view.
                    getChildAt(0).setTranslationY(Math.max(0, ev.getY() - downY) / 2);
                }
                return pulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    return false;
                }
                pulling = false;
                getChildAt(0).setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnable
                        && ev.getY() - downY >= pullDistance && listener != null) {
                    refreshing = true;
                    listener.onRefresh(true);
                }
                return true;
            default:
                return pulling;
        }
    }

    public interface XRefreshViewListener {

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
