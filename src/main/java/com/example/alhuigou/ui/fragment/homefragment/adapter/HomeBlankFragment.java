/*
 * One page of the home screen, built for a category picked by type and cat_str. initView restores
 * those values from the arguments, reads appToken and inviteNum from the "data" preferences, and
 * sets up a three-column grid and a vertical list. initData then asks ClassifyPresenter for the
 * category tree and for recommended goods. The presenter answers through showClassifyData, which
 * fills the grid with the children of category type - 1, and through showClassifyRecomment, which
 * fills the list. Grid tiles open ClassifySearchActivity or hand off to Main3Activity, and a
 * tapped good opens DetailActivity with its fields as extras.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.classify.ClassifyContract;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.classify.ClassifyPresenter;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.activity.ClassifySearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeBlankFragment extends BaseFragment<ClassifyPresenter> implements ClassifyContract.View, HomeImageAdapter.JieKou, RecommentAdapter.JieKou {

    RecyclerView rv_souye_img;
    RecyclerView rv_souye_item;
    /**
     * Set only in showClassifyData; onImageClick reads it, so tile clicks rely on that callback
     * having run.
     */
    List<ClassifyDataBean.DataBean> data;
    /**
     * The recommended goods shown in rv_souye_item; OnItemC reads the tapped entry from it.
     */
    List<SearchBean.DataBean> data_list;
    List<SearchBean.DataBean> mid=new ArrayList<>();
    String cat_str;
    int type;
    int page = 1;
    String searchName;
    /**
     * Read from preferences in initView and forwarded to DetailActivity in OnItemC.
     */
    String appToken,inviteNum;

    @Override
    protected int getLayout() {
        return R.layout.layout_home_blank;
    }

    /**
     * Required for fragment recreation by the system. type, cat_str and searchName then come back
     * from the arguments in initView, as showClassifyData needs type of at least 1.
     */
    public HomeBlankFragment() {

    }

    public HomeBlankFragment(String searchName, int type, String cat_str) {
        this.searchName = searchName;
        this.type = type;
        this.cat_str= cat_str;
        // The same three values also go into the arguments, so a recreated fragment gets them back
        // in initView.
        Bundle bundle = new Bundle();
        bundle.putString("searchName", searchName);
        bundle.putInt("type", type);
        bundle.putString("cat_str", cat_str);
        setArguments(bundle);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initView(View view) {
        // Without arguments the fields keep their current values.
        if (getArguments() != null) {
            searchName = getArguments().getString("searchName");
            type = getArguments().getInt("type");
            cat_str = getArguments().getString("cat_str");
        }
        SharedPreferences sp_login = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Missing keys fall back to "888888" and "123".
        inviteNum=sp_login.getString("inviteNum","888888");
        appToken=sp_login.getString("appToken", "123");
        Log.i("hhh","我是sharePreference中得到的数据--首页");

        rv_souye_img = (RecyclerView) view.findViewById(R.id.rv_souye_img);
        // Three columns, so HomeImageAdapter's tiles (six at most) form up to two rows.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_souye_img.setLayoutManager(layoutManager);

        rv_souye_item = (RecyclerView) view.findViewById(R.id.rv_souye_item);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_souye_item.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The two requests are independent; each result arrives in its own show callback, in
        // whatever order the presenter delivers them.
        presenter.getClassifyData();

        // Only cat_str changes between instances; every other argument is a fixed literal.
        presenter.getClassifyRecomment("android", "", "1", 200 + "", "", "total_sales_des", "", "", "1", false, false,this.cat_str, false);

    }

    @Override
    public void showClassifyData(ClassifyDataBean bean) {
        List<ClassifyDataBean.DataBean> beanData = bean.getData();
        // Only code 0 fills the grid; any other code leaves it empty without a message.
        if (bean.getCode() == 0) {
            data = bean.getData();
            Log.i("TTTTTTS", "============>"+(type-1));
            // type is 1-based: type 1 picks data.get(0), and type 3 picks data.get(2).
            ClassifyDataBean.DataBean dataBean = data.get(type-1);
            HomeImageAdapter adapter = new HomeImageAdapter(beanData.get(type-1).getChiledList(), getContext(), dataBean);
            rv_souye_img.setAdapter(adapter);
            // Registering the fragment makes tile clicks arrive in onImageClick and OnClick.
            adapter.OnItem(HomeBlankFragment.this);
        }

    }

    @Override
    public void showClassifyGoodList(ClassifyGoodListBean bean) {

    }

    @Override
    public void showClassifyRecomment(SearchBean bean) {
        // Code 0 replaces data_list and sets a new RecommentAdapter; any other code shows the
        // server message as a long toast.
        if (bean.getCode() == 0) {
            data_list = bean.getData();
            RecommentAdapter adapter=new RecommentAdapter(data_list, getContext());
            adapter.setOnClick(this);
            rv_souye_item.setAdapter(adapter);

        } else {
            Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showHaveNotify(HaveNotifyBean bean) {

    }

    /**
     * Called for the last grid tile; the host activity is cast to Main3Activity, so this fragment
     * has to live in that activity.
     */
    @Override
    public void OnClick(int position) {
        ((Main3Activity)getActivity()).toClassify();

    }

    @Override
    public void onImageClick(int position, String name) {
        // the image list shows the children of category type - 1
        if ((data.get(type - 1).getChiledList().get(position).getCat()) != null) {
            // The tapped child's name and cat value travel to ClassifySearchActivity as searchName
            // and cat.
            Intent intent = new Intent(getContext(), ClassifySearchActivity.class);
            intent.putExtra("searchName", name);
            intent.putExtra("cat",data.get(type - 1).getChiledList().get(position).getCat());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ClassifySearchActivity.class);
            intent.putExtra("searchName", name);
            intent.putExtra("cat",data.get(type - 1).getChiledList().get(position).getCat());
            startActivity(intent);
        }
    }

    /**
     * Called by RecommentAdapter with the tapped row's position, which indexes data_list.
     */
    @Override
    public void OnItemC(int position) {
        //传递的数据
        long numIid = data_list.get(position).getNumIid();
        String pictUrl = data_list.get(position).getPictUrl();
        String rebateAmount = data_list.get(position).getRebateAmount();
        int volume = data_list.get(position).getVolume();
        String title = data_list.get(position).getTitle();
        int userType = data_list.get(position).getUserType();
        String shopTitle = data_list.get(position).getShopTitle();
        List<String> smallImages = data_list.get(position).getSmallImages();
        // smallImages is copied into an ArrayList because putStringArrayListExtra takes an
        // ArrayList.
        ArrayList list=new ArrayList();
        for(String s:smallImages){
            list.add(s);
        }

        // The long id goes out as text, so 123 becomes "123".
        String numId = numIid + "";
        Log.i("goodDetailBean",rebateAmount+numId+"=====>");
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("numId", numId);
        intent.putExtra("rebateAmount", rebateAmount);
        // Sales go out already labelled, so 350 becomes "月销350"; userType is likewise sent as
        // text.
        intent.putExtra("volume", "月销" + volume);
        intent.putExtra("title",title);
        intent.putStringArrayListExtra("smallList", list);
        intent.putExtra("userType", userType + "");
        intent.putExtra("shopTitle", shopTitle);
        // The token goes out under the key appToken_detail.
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("pictUrl", pictUrl);
        getContext().startActivity(intent);
    }
}
