// Stand-in for XRecyclerView of the XRecyclerView library (com.jcodecraeer.xrecyclerview), written from the app's callers.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks its listener for a refresh when pulled down at the top, and for more
 * rows when a scroll stops with the last row in sight. Neither is asked again until the matching
 * complete call. The adapter is not wrapped: positions stay those of the data.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final float refreshDistance = 60 * getResources().getDisplayMetrics().density;
    private LoadingListener mLoadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY;
    private float pull;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** Ends a refresh: the list moves back up and a pull can ask again. */
    public void refreshComplete() {
        refreshing = false;
        setTranslationY(0);
    }

    /** Ends a load: reaching the end can ask again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A pull down at the top moves the list with half the finger's travel instead of scrolling it.
        float y = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                lastY = y;
                if (mLoadingListener != null && !refreshing && (pull > 0 || dy > 0 && !canScrollVertically(-1))) {
                    pull = Math.max(0, pull + dy / 2);
                    setTranslationY(pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull > 0) {
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && pull >= refreshDistance;
                    pull = 0;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    if (refresh) {
                        // Held down by the pull distance while refreshing.
                        refreshing = true;
                        setTranslationY(refreshDistance);
                        mLoadingListener.onRefresh();
                    } else {
                        setTranslationY(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && !loadingMore && !refreshing
                && lm instanceof LinearLayoutManager && lm.getItemCount() > 0
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == lm.getItemCount() - 1) {
            loadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }
}
