/*
 * Shows the team's fans in two tabs whose titles carry counts taken from the user profile.
 * initView reads the saved tokens and the invite_name extra, wires the back image and binds the
 * tabs to the pager, but builds no pages. initData asks the presenter for the profile.
 * showMineInfo then, on code 0, appends the direct and other fan counts to the titles, creates one
 * BlankTeamFansFragment per title and attaches the adapter. The lists are created in initView, so
 * they must exist before that reply arrives.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.example.alhuigou.ui.fragment.minefragment.fragment.BlankTeamFansFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/*团队粉丝页面*/
public class TeamFansActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    String inviteNum;
    String invite_name;
    Toolbar toolbar_fans;
    TabLayout tab_teamFans;
    ViewPager vp_teamFans;
    String appToken;
    /**
     * Titles and pages start empty in initView and are filled only in showMineInfo, in matching
     * order for FragmentAdapter.
     */
    List<String> stringList;
    List<Fragment> fragmentList;
    /**
     * Scratch value for the loop in showMineInfo: "1" for the first tab, "2" for the second.
     */
    String fansType;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_team_fans;
    }
    @Override
    protected void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        // "123" is returned when no token was saved, and that value is what the profile request
        // sends.
        appToken = sharedPreferences.getString("appToken", "123");
        Intent intent = getIntent();
        // May be null if the caller omitted the extra; both fragments receive it as is.
        invite_name = intent.getStringExtra("invite_name");
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        toolbar_fans = findViewById(R.id.toolbar_fans);
        toolbar_fans.setTitle("");
        ImageView fans_team = findViewById(R.id.fan_team);
        fans_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        tab_teamFans = findViewById(R.id.tab_teamFans);
        vp_teamFans = findViewById(R.id.vp_teamFans);
        // No adapter exists yet, so the tabs stay empty until showMineInfo sets one.
        tab_teamFans.setupWithViewPager(vp_teamFans);
    }

    @Override
    protected void initData() {
        // The only request on this screen. Its reply is handled in showMineInfo, which is where
        // the tabs get built.
        presenter.getMineInfo(appToken);
    }
    //返回键点击事件监听
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

        // Any code other than 0 leaves the pager with no adapter, so no tabs appear. For example,
        // getDirectFans() returning 12 gives the title "专属粉丝12".
        if(mineInfoBean.getCode()==0){
            stringList.add("专属粉丝"+mineInfoBean.getData().getDirectFans());
            stringList.add("普通粉丝"+mineInfoBean.getData().getOtherFans());
            // The loop runs over the two titles just added. Index 0 maps to fansType "1" and index
            // 1 to "2", and each fragment also receives i itself.
            for(int i = 0; i < stringList.size(); i++){

                if (i==0){
                    fansType="1";
                }
                else if (i == 1){
                    fansType="2";
                }
                 BlankTeamFansFragment blankTeamFansFragment = new BlankTeamFansFragment(i,fansType,invite_name);
                fragmentList.add(blankTeamFansFragment);
            }
            // The adapter is built only after both lists hold two entries each, keeping titles and
            // pages paired by position.
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, stringList);
            vp_teamFans.setAdapter(fragmentAdapter);
        }
    }

    /**
     * The remaining MineContract.View callbacks are empty here.
     */
    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_maBean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean shengTiXianBean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean collect_listBean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }

    @Override
    public void showNotifySystem(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifyBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean zhuJiBean) {

    }
}
