/*
 * Builds a four-tab ViewPager whose pages are BlankIndentFragment instances, one per order status,
 * and binds the tab strip to it. The title and the order type come from the launching Intent and
 * stay fixed for the life of the screen. The activity itself sends no request: initData and every
 * MineContract.View callback are empty, so each tab's fragment does its own loading. The back
 * image closes the screen.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.mine.MineContract;
import com.example.alhuigou.model.bean.AboutUsBean;
import com.example.alhuigou.model.bean.ChangePictureBean;
import com.example.alhuigou.model.bean.Collect_ListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.IndentBean;
import com.example.alhuigou.model.bean.Invite_MaBean;
import com.example.alhuigou.model.bean.MineInfoBean;
import com.example.alhuigou.model.bean.NotifyBean;
import com.example.alhuigou.model.bean.ReadNotifyBean;
import com.example.alhuigou.model.bean.ShengTiXianBean;
import com.example.alhuigou.model.bean.TeamFansBean;
import com.example.alhuigou.model.bean.YuYongJinBean;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;
import com.example.alhuigou.model.bean.ZhuJiBean;
import com.example.alhuigou.presenter.mine.MinePresenter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.example.alhuigou.ui.fragment.minefragment.fragment.BlankIndentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fan orders: the same four status tabs as MyIndentActivity, each a BlankIndentFragment asking
 * customer/orders with the "orderType" extra ("2" from MineFragment), rows drawn by IndentAdapter.
 * The toolbar shows the "title" extra.
 */
public class IndentActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_indent;
    TextView toolbar_title;
    ImageView fan_indent;
    TabLayout tab_indent;
    ViewPager vp_indent;
    String title;
    String orderType;
    /**
     * Reused by the loop in initView. Each fragment gets the value it holds at its own constructor
     * call, so later iterations do not change earlier tabs.
     */
    String tbStatus;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        // The layout's view ids carry the myindent names (fan_myindent, tab_myindent,
        // vp_myindent), so renaming them in that layout breaks this screen.
        return R.layout.activity_my_indent;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        orderType = intent.getStringExtra("orderType");

        toolbar_indent = findViewById(R.id.toolbar_indent);
        toolbar_title = findViewById(R.id.toolbar_title);
        // A missing "title" extra gives null, which the TextView shows as empty text.
        toolbar_title.setText(title);
        fan_indent = findViewById(R.id.fan_myindent);
        fan_indent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tab_indent = findViewById(R.id.tab_myindent);
        vp_indent = findViewById(R.id.vp_myindent);
        // Binding before the adapter is set works because setupWithViewPager listens for adapter
        // changes and rebuilds the tabs when vp_indent gets its FragmentAdapter.
        tab_indent.setupWithViewPager(vp_indent);

        // Same titles and tbStatus values as MyIndentActivity: "", "12", "3", "13".
        List<String> list = new ArrayList<>();
        list.add("\u5168\u90e8");
        list.add("\u5df2\u4ed8\u6b3e");
        list.add("\u5df2\u7ed3\u7b97");
        list.add("\u5df2\u5931\u6548");

        // Fragments are added in the same order as the titles, so index i of both lists is one
        // tab. A new title needs a matching branch below; otherwise, for i = 4, no branch runs and
        // the new tab reuses the "13" left from i = 3.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                tbStatus = "";
            } else if (i == 1) {
                tbStatus = "12";
            } else if (i == 2) {
                tbStatus = "3";
            } else if (i == 3) {
                tbStatus = "13";
            }
            // For example, i = 2 sets tbStatus to "3", so the third tab's fragment gets (2,
            // orderType, "3", "").
            fragments.add(new BlankIndentFragment(i, orderType, tbStatus, ""));
        }
        // FragmentAdapter gets the support fragment manager plus both lists, pairing each fragment
        // with the title at the same index.
        vp_indent.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, list));
    }

    @Override
    protected void initData() {

    }

    /**
     * Required by MineContract.View; this screen handles none of the callbacks.
     */
    @Override
    public void showMineInfo(MineInfoBean bean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean bean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean bean) {

    }

    @Override
    public void showAboutAs(AboutUsBean bean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean bean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean bean) {

    }

    @Override
    public void showTeamFans(TeamFansBean bean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean bean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean bean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean bean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean bean) {

    }

    @Override
    public void showNotifySystem(NotifyBean bean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean bean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean bean) {

    }

    @Override
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }
}
