package com.example.alhuigou.ui.tab;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.alhuigou.base.BaseScrollableContainer;

/**
 * The list of section names. The selected row is checked, so its view is activated.
 */
public class ListViewTabContainer extends BaseScrollableContainer {
    private ListView mListView;

    public ListViewTabContainer(Context context, ListView listView) {
        super(context, listView);
        mListView = listView;
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // a tap checks the row itself (single choice) and hands its index on
        mListView.setOnItemClickListener((parent, view, position, id) -> dispatchItemSelectedEvent(position, view));
        selectItem(0);
    }

    @Override
    public void selectItem(int index) {
        mListView.setItemChecked(index, true);
        mListView.smoothScrollToPosition(index);
    }
}
