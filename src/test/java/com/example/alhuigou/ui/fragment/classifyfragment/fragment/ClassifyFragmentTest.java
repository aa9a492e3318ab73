/*
 * Robolectric tests of the category screen that opens when the classify radio button in
 * Main3Activity is tapped. Once data arrives, its LinkedLayout has two children: a ListView of
 * category names at index 0 and a RecyclerView of category blocks at index 1. Each block holds its
 * own RecyclerView of sub-categories. The first test drives the link between the two lists in both
 * directions, then opens a sub-category and uses the search bar. The second test feeds
 * showClassifyData hand-written replies to check that one category, or none, still yields both
 * children.
 */
package com.example.alhuigou.ui.fragment.classifyfragment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.ui.LinkedLayout;
import com.example.alhuigou.ui.fragment.classifyfragment.activity.ClassifySearchActivity;
import com.example.alhuigou.ui.fragment.invitefragment.fragment.Invitefragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 分类 tab: the category names beside their blocks, linked both ways; a sub-category opens its goods. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {

    @Test
    public void categoryTreeLinksBothWaysAndOpensGoods() {
        TestSupport.startServer();
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // The click swaps the frame to the classify fragment; the idle below commits that fragment
        // transaction.
        activity.findViewById(R.id.ra_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LinkedLayout linked = activity.findViewById(R.id.linked_layout);
        // Two children means both lists have been built, and the content also needs laid-out rows
        // before any scroll is measured against them.
        TestSupport.idleUntil(() -> linked.getChildCount() == 2 && ((RecyclerView) linked.getChildAt(1)).getChildCount() > 0);
        ListView tabs = (ListView) linked.getChildAt(0);
        RecyclerView content = (RecyclerView) linked.getChildAt(1);
        LinearLayoutManager manager = (LinearLayoutManager) content.getLayoutManager();
        assertEquals("女装", tabs.getItemAtPosition(0));
        // There is one block per category name, so a list position and a content adapter position
        // name the same category.
        assertEquals(tabs.getCount(), content.getAdapter().getItemCount());
        assertEquals(0, tabs.getCheckedItemPosition());

        // left → right: the tapped category's block comes to the top
        tabs.performItemClick(null, 3, 3);
        // performItemClick passes position 3 and id 3 with no view; the wait is on the layout
        // manager because the scroll to block 3 only settles as the looper runs.
        TestSupport.idleUntil(() -> manager.findFirstVisibleItemPosition() == 3);
        assertEquals(3, tabs.getCheckedItemPosition());

        // right → left: scrolling the blocks marks the first one shown
        content.scrollBy(0, -content.getChildAt(0).getHeight() - content.getChildAt(1).getHeight() / 2);
        // Idling lets the scroll listener run. The upward scroll, sized by the heights of the two
        // topmost laid-out blocks, leaves block 1 first visible, and the asserts expect the list
        // to check position 1 to match.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.findFirstVisibleItemPosition());
        assertEquals(1, tabs.getCheckedItemPosition());

        // a sub-category of the block shown on top opens its goods
        RecyclerView block = content.getChildAt(0).findViewById(R.id.rv_block);
        // The inner list of the top block lays out its sub-categories separately, so the test
        // waits for its first item before tapping it.
        TestSupport.idleUntil(() -> block.getChildCount() > 0);
        block.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifySearchActivity.class.getName(), started.getComponent().getClassName());
        // The extras name the tapped sub-category: its display name as searchName and its own id
        // as cat.
        assertEquals("奶粉", started.getStringExtra("searchName"));
        assertEquals("10021", started.getStringExtra("cat"));

        // the search bar goes to the search tab
        activity.findViewById(R.id.lin_sea).performClick();
        // Idle commits the tab switch; after it, the frame must hold Invitefragment and the invite
        // radio button must be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof Invitefragment);
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.ra_invite)).isChecked());
    }

    /** A reply of one category, or none, still builds the two lists. */
    @Test
    public void oneOrNoCategoryStillBuildsTheLists() {
        TestSupport.startServer();
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        activity.findViewById(R.id.ra_classify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken from the frame so that showClassifyData is called on the very fragment whose views
        // are on screen.
        ClassifyFragment fragment = (ClassifyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        LinkedLayout linked = activity.findViewById(R.id.linked_layout);
        TestSupport.idleUntil(() -> linked.getChildCount() == 2); // the server's reply first
        // The first reply has one category with an empty chiledList, and the second has an empty
        // data array; each replaces what the fragment showed before.
        for (String data : new String[] {"[{\"categoryName\":\"女装\",\"cat\":\"1001\",\"chiledList\":[]}]", "[]"}) {
            // Gson parses a hand-written reply with code 0 into the same bean type the fragment
            // receives from its request.
            fragment.showClassifyData(new Gson().fromJson("{\"code\":0,\"data\":" + data + "}", ClassifyDataBean.class));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, linked.getChildCount());
            // data.length() > 2 tells the two cases apart: "[]" has length 2, so zero names are
            // expected, while the one-category array expects exactly one.
            assertEquals(data.length() > 2 ? 1 : 0, ((ListView) linked.getChildAt(0)).getCount());
        }
    }
}
