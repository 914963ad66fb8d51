// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): SwipeRefreshLayout's pull-down refresh, plus load more
// when the wrapped list, at its end, is pulled up or scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Real SmartRefreshLayout 1.x extends ViewGroup and draws its own header and footer, but this stub
 * extends SwipeRefreshLayout, so refresh shows the support library's spinner and load more shows
 * no footer.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final int touchSlop;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private float downY;
    private RecyclerView watched;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnChildScrollUpCallback((parent, child) -> {
            View list = scrollable(this);
            return list != null && list.canScrollVertically(-1);
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    // A pull-down that ends with the spinner refreshing calls onRefresh at release.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) downY = ev.getY();
        else if (action == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) loadMore();
        boolean wasRefreshing = isRefreshing(), handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !wasRefreshing && isRefreshing()) {
            if (refreshListener != null) refreshListener.onRefresh(this);
            else setRefreshing(false);
        }
        return handled;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View list = scrollable(this);
        if (list instanceof RecyclerView && list != watched) {
            watched = (RecyclerView) list;
            watched.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
    }

    private void loadMore() {
        View list = scrollable(this);
        if (loadMoreListener == null || loading || isRefreshing() || (list != null && list.canScrollVertically(1))) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    // The first shown list in the content (LoadSir may have put the list inside a container).
    private static View scrollable(View view) {
        if (view.getVisibility() != VISIBLE) return null;
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
