package com.example.alhuigou.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseScrollableContainer;

/**
 * Puts a tab container (a narrow column on the left) beside a content container and links them:
 * a section picked in the tabs scrolls the content to its first position, and the content's
 * position marks its section in the tabs. The section indexer maps between the two.
 */
public class LinkedLayout extends LinearLayout {
    private SectionIndexer mSectionIndexer;

    public LinkedLayout(Context context) {
        this(context, null);
    }

    public LinkedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setContainers(BaseScrollableContainer tab, BaseScrollableContainer content) {
        removeAllViews();
        addView(tab.getView(), new LayoutParams(getResources().getDimensionPixelSize(R.dimen.classify_tab_width), LayoutParams.MATCH_PARENT));
        addView(content.getView(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setEventReceiver(section -> content.selectItem(mSectionIndexer.getPositionForSection(section)));
        content.setEventReceiver(position -> tab.selectItem(mSectionIndexer.getSectionForPosition(position)));
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        mSectionIndexer = sectionIndexer;
    }
}
