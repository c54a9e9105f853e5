// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the layout class that the XML names.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Holds one scrolling child; pulling down while the child is at its top asks the listener to refresh. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // The flag is ignored and loading more never happens, unlike SmartRefreshLayout, which
        // loads more on pull-up while enabled.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return this;
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        boolean atTop = child == null || !child.canScrollVertically(-1);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && atTop && ev.getY() - downY > threshold() / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No header is shown and the child never moves; the refresh fires only on a release more
        // than 60dp below the touch-down.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > threshold() && !refreshing) {
            refreshing = true;
            if (listener != null) listener.onRefresh(this);
        }
        return true;
    }
}
