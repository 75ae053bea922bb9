// Replacement for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library):
// a frame around a list or grid that tells its listener of a pull down at the top
// (onPullDownToRefresh) or a pull up at the bottom (onPullUpToRefresh), and shows "Loading..."
// until onRefreshComplete() says the refresh is complete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pulls are judged only on release: one longer than 60 dp, with the list at that end, shows
 * "Loading..." and calls the listener, and no indicator follows the finger as the library's does;
 * getRefreshableView gives the list as AbsListView rather than as the library's typed view.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout {
    private static final float PULL_DISTANCE_DP = 60;
    final T view;
    private final TextView header;
    private OnRefreshListener2<T> listener;
    private float downY = -1;

    PullToRefreshBase(Context context, AttributeSet attrs, T view) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.view = view;
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("Loading...");
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public AbsListView getRefreshableView() {
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> refreshListener) {
        listener = refreshListener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        view.setOnScrollListener(scrollListener);
    }

    /** The refresh is complete. */
    public void onRefreshComplete() {
        header.setVisibility(GONE);
    }

    private boolean atTop() {
        return view.getChildCount() == 0 || (view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= view.getPaddingTop());
    }

    private boolean atBottom() {
        int count = view.getChildCount();
        return count == 0 || (view.getLastVisiblePosition() == view.getCount() - 1
                && view.getChildAt(count - 1).getBottom() <= view.getHeight() - view.getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && downY >= 0) {
            float dy = event.getY() - downY;
            return (dy > 0 && atTop()) || (dy < 0 && atBottom());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            float dy = event.getY() - downY;
            float distance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
            downY = -1;
            if (listener != null && dy > distance && atTop()) {
                header.setVisibility(VISIBLE);
                listener.onPullDownToRefresh(this);
            } else if (listener != null && -dy > distance && atBottom()) {
                header.setVisibility(VISIBLE);
                listener.onPullUpToRefresh(this);
            }
        }
        return true;
    }

    /** Told of a pull down at the top and of a pull up at the bottom. */
    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
