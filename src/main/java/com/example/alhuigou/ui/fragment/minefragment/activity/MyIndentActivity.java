/*
 * Builds a four-tab screen in which each page is a BlankMyIndentFragment created with its own
 * status string, shown in a ViewPager driven by a TabLayout. initView does all the setup: it wires
 * the back icon to close the activity, links the tab strip to the pager, builds a title list and a
 * parallel fragment list, and hands both to a FragmentAdapter. The presenter is created, but this
 * class sends it no request, so its contract callbacks have nothing to do.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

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
import com.example.alhuigou.ui.fragment.minefragment.fragment.BlankMyIndentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyIndentActivity extends BaseActivity<MinePresenter> implements MineContract.View{

    Toolbar toolbar_indent;
    TextView toolbar_title;
    ImageView fan_myindent;
    TabLayout tab_myindent;
    ViewPager vp_myindent;
    /**
     * This is a scratch value that the loop overwrites for each tab before passing it to that
     * tab's fragment, so after initView it only holds the last tab's status.
     */
    String tbStatus;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        toolbar_indent = findViewById(R.id.toolbar_indent);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("\u6211\u7684\u8ba2\u5355");
        fan_myindent = findViewById(R.id.fan_myindent);
        fan_myindent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon finishes the activity directly, because this class has no
                // onOptionsItemSelected handling of its own.
                finish();
            }
        });

        tab_myindent = findViewById(R.id.tab_myindent);
        vp_myindent = findViewById(R.id.vp_myindent);

        // Linking the tabs before setAdapter works because TabLayout follows the pager's adapter
        // changes and builds its tabs from the page titles once the adapter is set at the end of
        // initView.
        tab_myindent.setupWithViewPager(vp_myindent);
        // Tab titles in display order. The adapter gets these titles and the fragments
        // side by side, so both lists need the same length and order.
        List<String> list = new ArrayList<>();
        list.add("\u5168\u90e8");
        list.add("\u5df2\u4ed8\u6b3e");
        list.add("\u5df2\u7ed3\u7b97");
        list.add("\u5df2\u5931\u6548");

        List<Fragment> fragments = new ArrayList<>();


        // Index i picks the status for tab i: 0 gets an empty string, 1 gets "12", 2 gets "3" and
        // 3 gets "13". A fifth title would match no branch, and its fragment would receive the
        // previous value "13", because tbStatus keeps its last assignment.
        for (int i=0;i<list.size();i++){
            if (i==0){
                tbStatus = "";
            }else if (i ==1){
                tbStatus = "12";
            }else if (i==2){
                tbStatus ="3";
            }else if (i ==3){
                tbStatus ="13";
            }
            // One fragment is added per title in the same iteration, so index i of both lists
            // always refers to the same tab.
            fragments.add(new BlankMyIndentFragment(tbStatus));
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),fragments,list);
        vp_myindent.setAdapter(adapter);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_indent;
    }

    @Override
    protected void initData() {

    }

    /**
     * These are required by the shared view contract, but this class makes no presenter call, so
     * every callback from here down is left empty.
     */
    @Override
    public void showHaveNotify(HaveNotifyBean bean) {

    }

    @Override
    public void showTeamFans(TeamFansBean bean) {

    }

    @Override
    public void showMineInfo(MineInfoBean bean) {

    }

    @Override
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean bean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean bean) {

    }
    @Override
    public void showYuGuYongJin(YuYongJinBean bean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean bean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean bean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean bean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean bean) {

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
    public void showAboutAs(AboutUsBean bean) {

    }
}
