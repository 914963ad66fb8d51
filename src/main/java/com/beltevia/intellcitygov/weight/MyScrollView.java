/*
 * A ScrollView that takes vertical drags over from its children and drives a return-to-top button.
 * onInterceptTouchEvent records the press on ACTION_DOWN. On later moves it claims the gesture
 * once vertical travel passes the touch slop, unless the move is mostly horizontal. onOverScrolled
 * hides the button at offset 0 and shows it elsewhere, updating top and bottom flags.
 */
package com.beltevia.intellcitygov.weight;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private int downX;
    private int downY;
    private int mTouchSlop;
    private RecyclerView recyclerView;
    private ImageView iv;
    private float mDownPosX = 0;
    private float mDownPosY = 0;
    private Context context;
    private LinearLayoutManager manager;
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public void setRecyclerView(RecyclerView recyclerView,LinearLayoutManager manager)
    {
        this.recyclerView=recyclerView;
        this.manager=manager;
    }

    /**
     * Tapping iv jumps straight to offset 0 without animation. Until this is called,
     * onOverScrolled returns early and leaves visibility alone.
     */
    public void setReturnTop(final ImageView iv){
        this.iv=iv;
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyScrollView.this.scrollTo(0,0);
            }
        });
    }

    public MyScrollView(Context context) {
        super(context);
        // The minimum travel in pixels before a move counts as a drag, scaled for screen density.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.context=context;
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                // 横向滑动为主时不拦截
                if (Math.abs(x - mDownPosX) > Math.abs(y - mDownPosY)){
                    return false;
                }
                // The comparison is strict. Example with a slop of 16: down at raw y 500, a move
                // to 510 is not intercepted and a move to 520 returns true. From then on the
                // ScrollView handles the drag itself.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // 记录按下位置
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                mDownPosX = x;
                mDownPosY = y;
                break;
        }
        // Otherwise defers to ScrollView, which keeps its own record of the press from
        // ACTION_DOWN.
        return super.onInterceptTouchEvent(event);
    }


    /**
     * @param scrollX
     * @param scrollY
     * @param clampedX
     * @param clampedY
     * 上下滑动监听
     * clampedY为true时，是滑动到到顶部或者底部执行
     * clampedX 是左右到边
     * ScrollY为0时为顶部
     *
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // ScrollView applies each scroll step through onOverScrolled, so this runs on every
        // position change and not only at the edges.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.i("info", "clampedY===" + clampedY);
        Log.i("info", "scrollY===" + scrollY);
        if(iv == null)return;
        // At offset 0, the top flag follows clampedY. Any other offset shows the button and marks
        // the bottom only when clampedY is set.
        if (scrollY == 0) {
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;
            iv.setVisibility(View.GONE);
        } else {
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
            iv.setVisibility(View.VISIBLE);
        }

        notifyScrollChangedListeners();

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs only below GINGERBREAD, where onOverScrolled is not called. The bottom test adds
        // the offset to the visible height. Example: scrollY 600, height 1000, no padding and a
        // child 1600 tall counts as the bottom.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (this.getScrollY() == 0) {
                isScrolledToTop = true;
                isScrolledToBottom = false;
                iv.setVisibility(View.GONE);
            }
            else if ((this.getScrollY() + this.getHeight() - this.getPaddingTop() - this.getPaddingBottom() == (this.getChildAt(0).getHeight()))) {
                isScrolledToBottom = true;
                isScrolledToTop = false;
                iv.setVisibility(View.VISIBLE);
            }
            else {
                isScrolledToTop = false;
                isScrolledToBottom = false;
                iv.setVisibility(View.VISIBLE);
            }
            notifyScrollChangedListeners();
        }
    }

    private void notifyScrollChangedListeners() {
        Log.i("info", "isScrolledToBottom===" + isScrolledToBottom);
        Log.i("info", "isScrolledToTop===" + isScrolledToTop);
    }

}
