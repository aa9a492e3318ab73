package com.example.alhuigou.ui.widget;

import android.widget.SectionIndexer;

import java.util.List;

/**
 * Sections given by their first positions, in ascending order: section i starts at
 * positions.get(i) and runs to the next section's start.
 */
public class RealSectionIndexer implements SectionIndexer {
    private List<Integer> mPositions;

    public RealSectionIndexer(List<Integer> positions) {
        mPositions = positions;
    }

    @Override
    public Object[] getSections() {
        return mPositions.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mPositions.isEmpty()) {
            return 0;
        }
        return mPositions.get(Math.max(0, Math.min(sectionIndex, mPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        for (int i = 0; i < mPositions.size() && mPositions.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }
}
