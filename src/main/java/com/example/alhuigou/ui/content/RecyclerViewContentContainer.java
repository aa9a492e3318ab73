package com.example.alhuigou.ui.content;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.base.BaseScrollableContainer;

/**
 * The content list, one item a position, laid out by a LinearLayoutManager. Scrolling reports the
 * first visible position whenever it changes; selectItem brings a position to the top.
 */
public class RecyclerViewContentContainer extends BaseScrollableContainer {
    private RecyclerView mRecyclerView;
    private int mCurrent;

    public RecyclerViewContentContainer(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        mRecyclerView = recyclerView;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is 0 after a jump made by selectItem or a new layout: only real scrolling reports
                if (dy == 0) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION && first != mCurrent) {
                    mCurrent = first;
                    dispatchItemSelectedEvent(first, manager.findViewByPosition(first));
                }
            }
        });
    }

    @Override
    public void selectItem(int index) {
        mCurrent = index;
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
    }
}
