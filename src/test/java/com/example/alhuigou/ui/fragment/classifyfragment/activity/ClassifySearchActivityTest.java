/*
 * Robolectric tests that start ClassifySearchActivity with a searchName and cat extra, then read
 * the goods rows on its ViewPager pages. The helpers are used in order. start builds and sets up
 * the activity. rows selects a tab and waits until that page's RecyclerView has both adapter items
 * and laid-out children. title reads a laid-out child's title. The tests check the toolbar title
 * and tab labels, the rows on each sort tab, the toast when load-more runs past the end, the
 * detail intent, the back button, and that pages restored after recreation still load their own
 * category and sort.
 */
package com.example.alhuigou.ui.fragment.classifyfragment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.fragment.BlankClassifySearFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A category's goods, as SimpleArrayAdapter and HomeBlankFragment start them: searchName and cat. */
@RunWith(RobolectricTestRunner.class)
public class ClassifySearchActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so it comes before any activity is built below.
        TestSupport.startServer();
    }

    static ClassifySearchActivity start(String searchName, String cat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifySearchActivity.class)
                .putExtra("searchName", searchName).putExtra("cat", cat);
        // setup() drives the activity through create, start, resume and visible, so its views and
        // pager exist on return; the data may still be loading, which rows waits for.
        return Robolectric.buildActivity(ClassifySearchActivity.class, intent).setup().get();
    }

    static RecyclerView rows(ClassifySearchActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.vp_classify_search);
        // Selecting the tab makes the pager create that page's fragment, and idling the main
        // looper lets the fragment transaction run before the page is read.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // getView() is non-null only once the page's view has been created, which the idle above
        // allows.
        BlankClassifySearFragment page = (BlankClassifySearFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView rows = page.getView().findViewById(R.id.rv_search);
        // Waits on both counts, because the adapter can hold items before any child is laid out
        // and title reads children, not adapter items.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        return rows;
    }

    static String title(RecyclerView rows, int i) {
        // Index i counts laid-out children, so it matches the adapter position only while the list
        // sits at its top.
        return ((TextView) rows.getChildAt(i).findViewById(R.id.home_tv_title)).getText().toString();
    }

    @Test
    public void showsTheCategorysGoodsAndOpensOne() {
        ClassifySearchActivity activity = start("连衣裙", "10011");
        assertEquals("连衣裙", ((TextView) activity.findViewById(R.id.toolbar_title_sea)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_classify_search);
        assertEquals("价格", tabs.getTabAt(2).getText().toString());
        RecyclerView rows = rows(activity, 0);
        // This category has a single row, so the load-more below asks for a page past the end.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("新款连衣裙升级款", title(rows, 0));

        // load-more past the last page: the server's message, the rows stay
        ViewPager pager = activity.findViewById(R.id.vp_classify_search);
        ((BlankClassifySearFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).onLoadMore();
        // The load-more reply arrives asynchronously, so this waits for any toast, then checks its
        // text and that the one row was neither replaced nor cleared.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未查询到数据", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());

        rows.getChildAt(0).performClick();
        // Pops the intent that the row click recorded; numId identifies the goods in the clicked
        // row.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601000001", detail.getStringExtra("numId"));

        activity.findViewById(R.id.fan_classify_search).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSortBySalesOrByPrice() {
        ClassifySearchActivity activity = start("女装", "1001");
        RecyclerView bySales = rows(activity, 1);
        // Tab 1 (sales) holds six rows for this category; tab 2 is checked for the order of its
        // first two rows.
        assertEquals(6, bySales.getAdapter().getItemCount());
        assertEquals("加厚T恤升级款", title(bySales, 0));
        RecyclerView byPrice = rows(activity, 2);
        assertEquals("新款连衣裙升级款", title(byPrice, 0));
        assertEquals("轻薄外套2件装", title(byPrice, 1));
    }

    /** Re-created by the system (rotation, process death), the pages the pager restores keep their category and sort. */
    @Test
    public void recreatedPagesKeepTheirCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifySearchActivity.class)
                .putExtra("searchName", "女装").putExtra("cat", "1001");
        ActivityController<ClassifySearchActivity> controller = Robolectric.buildActivity(ClassifySearchActivity.class, intent).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp_classify_search)).setCurrentItem(2); // the 价格 page made
        // Idling lets page 2 be created before recreation, so it exists in the state that
        // recreate() saves and restores.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from saved state, so the pager's
        // page comes back through the fragment manager rather than through a fresh adapter.
        ClassifySearchActivity activity = controller.recreate().get();
        BlankClassifySearFragment byPrice = (BlankClassifySearFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_classify_search + ":2");
        RecyclerView rows = byPrice.getView().findViewById(R.id.rv_search);
        // Passes only if the restored price page loads the same first row that the price tab
        // showed before recreation.
        TestSupport.idleUntil(() -> rows.getChildCount() > 0 && "新款连衣裙升级款".equals(title(rows, 0)));
    }
}
