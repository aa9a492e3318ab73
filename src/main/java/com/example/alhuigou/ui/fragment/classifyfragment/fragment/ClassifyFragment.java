/*
 * A category screen with a search bar and a LinkedLayout that holds a tab list of category names
 * and a content list. initData asks the presenter for the category data and a first goods list.
 * When showClassifyData receives the categories, it builds the tab container and the content
 * container from the same names, then hands both to the LinkedLayout along with the shared section
 * indexer. The goods-list answer is only logged.
 */
package com.example.alhuigou.ui.fragment.classifyfragment.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.BaseScrollableContainer;
import com.example.alhuigou.base.interfaces.contract.classify.ClassifyContract;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.classify.ClassifyPresenter;
import com.example.alhuigou.ui.LinkedLayout;
import com.example.alhuigou.ui.content.RecyclerViewContentContainer;
import com.example.alhuigou.ui.tab.ListViewTabContainer;
import com.example.alhuigou.ui.widget.RealSectionIndexer;
import com.example.alhuigou.ui.widget.SimpleArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment<ClassifyPresenter> implements ClassifyContract.View {
    private BaseScrollableContainer mTabContainer;
    private BaseScrollableContainer mContentContainer;
    LinkedLayout mLinkedLayout;
    /**
     * The integers 0 to 499 in order, built once per fragment instance. They back mSectionIndexer
     * and do not depend on how many categories arrive.
     */
    List<Integer> mData = Stream.iterate(0, integer -> integer + 1).limit(500).collect(Collectors.toList());
    /**
     * One indexer is shared by the content adapter and the LinkedLayout, so both use the same
     * section mapping.
     */
    private SectionIndexer mSectionIndexer = new RealSectionIndexer(mData);

    private List<String> list;
    LinearLayout lin_sea;
    int[] num;

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initView(View view) {
        Log.i("hhh", "我是sharePreference中得到的数据--分类");
        mLinkedLayout = view.findViewById(R.id.linked_layout);
        lin_sea = view.findViewById(R.id.lin_sea);
        // A tap on the search bar hands off to the hosting activity, which must be a Main3Activity
        // or the cast in the handler fails.
        lin_sea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Main3Activity) getActivity()).toSearch();
            }
        });
    }

    private void initTabContainer(List<String> list) {
        Log.i("AAAAA2", "=========" + list.size());
        // The ListView is created here instead of being found in the layout. It is handed to
        // ListViewTabContainer, which mLinkedLayout later receives.
        ListView listView = new ListView(this.getContext());
        listView.setAdapter(new ArrayAdapter<String>(this.getContext(), R.layout.item_common, list));
        mTabContainer = new ListViewTabContainer(this.getContext(), listView);
    }

    private void initContentContainer(List<String> list, List<ClassifyDataBean.DataBean> data) {
        RecyclerView recyclerView = new RecyclerView(this.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The content adapter gets the names, the shared indexer and the full category beans, so
        // its rows line up by index with the tab rows built from the same list.
        recyclerView.setAdapter(new SimpleArrayAdapter<>(this.getContext(), list, mSectionIndexer, data));
        mContentContainer = new RecyclerViewContentContainer(this.getContext(), recyclerView);
    }


    private void initLinkedLayout() {
        mLinkedLayout.setContainers(mTabContainer, mContentContainer);
        // Both containers must exist before this runs, which is why showClassifyData calls it
        // last.
        mLinkedLayout.setSectionIndexer(mSectionIndexer);
    }

    @Override
    protected void initData() {
        presenter.getClassifyData();
        // Both requests start together; their answers arrive at showClassifyData and
        // showClassifyGoodList.
        presenter.getClassifyGoodListApi("android", "", "1", "1", "");
        list = new ArrayList<>();

    }


    @Override
    protected int getLayout() {
        return R.layout.layout_classify;
    }

    @Override
    public void showClassifyData(ClassifyDataBean classifyDataBean) {
        List<String> list = new ArrayList<>();
        Log.i("classifyDataBean", classifyDataBean.toString());
        // Logs the second category's name when there is one.
        Log.i("classifyDataBean", classifyDataBean.getData().size() > 1
                ? classifyDataBean.getData().get(1).getCategoryName() + "" : "");
        List<ClassifyDataBean.DataBean> data = classifyDataBean.getData();
        // Names keep the server's order, so tab i names data.get(i). An empty data list gives
        // empty tab and content lists.
        for (ClassifyDataBean.DataBean dataBean : data) {
            list.add(dataBean.getCategoryName());

        }

        Log.i("AAAAA1", "=========" + list.size());
        initTabContainer(list);
        initContentContainer(list, data);
        initLinkedLayout();

    }

    @Override
    public void showClassifyGoodList(ClassifyGoodListBean classifyGoodListBean) {
        Log.i("classifyGoodListBean", classifyGoodListBean.toString());

    }

    @Override
    public void showClassifyRecomment(SearchBean searchBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }
}
