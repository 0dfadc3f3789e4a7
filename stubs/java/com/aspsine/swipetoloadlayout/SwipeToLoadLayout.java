// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): hosts a target view; pulling it down past the header refreshes, pulling it up at the end loads more.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private final int touchSlop;
    private final int minDistance;
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private int completeDelay;
    /** How far the target is moved: above 0 pulled down, below 0 pulled up. */
    private int offset;
    private float downY;
    private boolean dragging;
    private boolean pullDown;

    private final Runnable reset = new Runnable() {
        @Override
        public void run() {
            offset = 0;
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onReset();
            }
            requestLayout();
        }
    };

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeaderView(View header) {
        this.header = header;
        if (header.getParent() == null) {
            addView(header, 0);
        }
        requestLayout();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        completeDelay = duration;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            removeCallbacks(reset);
            // In this stub the offset jumps straight to the refresh distance and the listener runs
            // at once, with no scroll animation. The library's SwipeToLoadLayout instead scrolls
            // the header into place first and calls onRefresh when that scroll ends.
            offset = refreshDistance();
            requestLayout();
            if (header instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) header).onRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onComplete();
            }
            postDelayed(reset, completeDelay);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        if (loadingMore) {
            removeCallbacks(reset);
            offset = -minDistance;
            requestLayout();
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (!refreshing) {
            postDelayed(reset, completeDelay);
        }
    }

    private int refreshDistance() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : minDistance;
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        View target = target();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == target) {
                child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        int bottom = top + (target == null ? 0 : target.getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                child.layout(left, top - h, left + w, top);
            } else if (child == target) {
                child.layout(left, top, left + w, bottom);
            } else {
                child.layout(left, bottom, left + w, bottom + h);
            }
        }
    }

    /** Starts a drag when the target is at its top (pulling down) or its end (pulling up). */
    private boolean startDrag(float y) {
        View target = target();
        float dy = y - downY;
        if (refreshing || loadingMore || target == null) {
            return false;
        }
        if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
            pullDown = true;
        } else if (dy < -touchSlop && loadMoreListener != null && !target.canScrollVertically(1)) {
            pullDown = false;
        } else {
            return false;
        }
        dragging = true;
        if (pullDown && header instanceof SwipeTrigger) {
            ((SwipeTrigger) header).onPrepare();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            startDrag(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev.getY())) {
                    int distance = (int) ((ev.getY() - downY) / 2);
                    offset = pullDown ? Math.max(0, distance) : Math.min(0, distance);
                    if (pullDown && header instanceof SwipeTrigger) {
                        ((SwipeTrigger) header).onMove(offset, false, false);
                    }
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                if (pullDown && header instanceof SwipeTrigger) {
                    ((SwipeTrigger) header).onRelease();
                }
                if (pullDown && offset >= refreshDistance()) {
                    setRefreshing(true);
                } else if (!pullDown && -offset >= minDistance) {
                    setLoadingMore(true);
                } else {
                    post(reset);
                }
                return true;
            default:
                return true;
        }
    }
}
