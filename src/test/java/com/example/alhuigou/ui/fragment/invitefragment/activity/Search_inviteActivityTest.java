package com.example.alhuigou.ui.fragment.invitefragment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.QuietNetwork;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.invitefragment.fragment.Blank_searchFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Search results as the search tab starts them (extra sou): sort tabs, a new search, the coupon box, paging. */
@RunWith(RobolectricTestRunner.class)
public class Search_inviteActivityTest {

    Search_inviteActivity activity;

    Blank_searchFragment page(int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (Blank_searchFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    RecyclerView rows(int tab, int count) {
        RecyclerView rows = page(tab).getView().findViewById(R.id.rv_search);
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    static String title(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.home_tv_title)).getText().toString();
    }

    void search(String sou) {
        TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search_inviteActivity.class).putExtra("sou", sou);
        activity = Robolectric.buildActivity(Search_inviteActivity.class, intent).setup().get();
    }

    @Test
    public void searchesSortsFiltersAndPages() {
        search("女装");
        EditText box = activity.findViewById(R.id.et_sou_sou);
        assertEquals("女装", box.getText().toString());
        // 综合 by sales, 价格 by price, cheapest first
        assertEquals("加厚T恤升级款", title(rows(0, 6), 0));
        assertEquals("新款连衣裙升级款", title(rows(2, 6), 0));

        rows(0, 6).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601000002", detail.getStringExtra("numId"));

        // coupon only: the keyword stays, the one row without a coupon goes, and comes back
        CheckBox couponOnly = activity.findViewById(R.id.is_quan);
        couponOnly.setChecked(true);
        rows(0, 5);
        rows(2, 5);
        couponOnly.setChecked(false);
        rows(0, 6);

        box.setText("");
        activity.findViewById(R.id.tv_go_sou_sou).performClick();
        assertEquals("请先输入搜索关键字", ShadowToast.getTextOfLatestToast());
        box.setText("T恤");
        activity.findViewById(R.id.tv_go_sou_sou).performClick();
        assertEquals("加厚T恤升级款", title(rows(1, 1), 0));

        // a blank keyword finds everything: 50 a page, the next page appended
        box.setText(" ");
        activity.findViewById(R.id.tv_go_sou_sou).performClick();
        rows(0, 50);
        page(0).onLoadMore();
        rows(0, 84);
    }

    /** Tapping the shown tab again: 价格 dearest first, then cheapest first again; 销量's second tap least sold first. */
    @Test
    public void reselectingATabFlipsItsSort() {
        search("女装");
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        String[][] taps = {{"2", "新款连衣裙升级款"}, {"2", "经典半身裙"}, {"2", "新款连衣裙升级款"},
                {"1", "加厚T恤升级款"}, {"1", "加厚T恤升级款"}, {"1", "新款连衣裙升级款"}};
        int[] shown = {0}; // the pages' answers shown so far
        for (String[] tap : taps) {
            int tab = Integer.parseInt(tap[0]);
            boolean again = tabs.getSelectedTabPosition() == tab;
            int before = shown[0];
            tabs.getTabAt(tab).select();
            RecyclerView rows = page(tab).getView().findViewById(R.id.rv_search);
            if (!again) {
                rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        shown[0]++;
                    }
                });
            }
            // a tap again waits for its own answer, and every tap for the answers it set off, so none lands after the next tap's
            TestSupport.idleUntil(() -> (!again || shown[0] > before) && !QuietNetwork.busy() && rows.getChildCount() > 0 && tap[1].equals(title(rows, 0)));
        }
    }

    /** Re-created by the system (rotation, process death), the pages the pager restores keep their keyword and sort. */
    @Test
    public void recreatedPagesKeepTheirSearch() {
        TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Search_inviteActivity.class).putExtra("sou", "女装");
        activity = Robolectric.buildActivity(Search_inviteActivity.class, intent).setup().recreate().get();
        Blank_searchFragment byPrice = (Blank_searchFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        RecyclerView rows = byPrice.getView().findViewById(R.id.rv_search);
        TestSupport.idleUntil(() -> rows.getChildCount() > 0 && "新款连衣裙升级款".equals(title(rows, 0)));
    }

    /** A row, inflated with no parent as RecommentAdapter does, gives its title and price the width their text needs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aRowOnA360dpScreenHoldsItsTitleAndPrice() {
        search("女装");
        View row = rows(0, 6).getChildAt(0);
        for (int id : new int[] {R.id.home_tv_title, R.id.money}) {
            TextView text = row.findViewById(id);
            String s = text.getText().toString();
            assertTrue(s + " in " + text.getWidth() + " px", text.getWidth() >= text.getPaint().measureText(s));
        }
    }
}
