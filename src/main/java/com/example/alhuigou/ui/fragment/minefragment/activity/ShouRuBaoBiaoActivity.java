/*
 * Shows an income report as three swipeable tabs, one per shop platform code, each page a
 * BlankShouYiFragment. initView reads the saved appToken and the rebateAmount extra from the
 * launching Intent, and wires the back image. It then binds the TabLayout to the ViewPager, builds
 * the tab titles and the fragments in matching order, and hands both lists to a FragmentAdapter.
 * initData sends no request, and every MineContract.View callback is empty, so presenter results
 * never change this screen.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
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
import com.example.alhuigou.ui.fragment.minefragment.fragment.BlankShouYiFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/*收入报表页面*/
public class ShouRuBaoBiaoActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_baobiao;
    TabLayout tab_baobiao;
    ViewPager vp_baobiao;
    /**
     * Scratch value for the fragment loop in initView. After that loop it keeps the last code
     * written, "3".
     */
    String feeType; //1：淘宝  2：拼多多 3：京东
    String appToken;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_shou_ru_bao_biao;
    }
    @Override
    protected void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // "123" comes back when no token was saved, and it is passed on to the fragments like any
        // real token.
        appToken = sharedPreferences.getString("appToken", "123");
        Log.i("hhh","我是sharePreference中得到的数据--收入报表");
        Intent intent = getIntent();
        // Null when the caller put no such extra; the same value goes unchanged to all three
        // fragments.
        String rebateAmount = intent.getStringExtra("rebateAmount");
        toolbar_baobiao = findViewById(R.id.toolbar_baobiao);
        // The toolbar is never made the action bar here. Closing the screen is handled by the
        // fan_shouru image instead.
        toolbar_baobiao.setTitle("");
        ImageView fan_shouru = findViewById(R.id.fan_shouru);
        fan_shouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        tab_baobiao = findViewById(R.id.tab_baobiao);
        vp_baobiao = findViewById(R.id.vp_baobiao);
        // The tabs are bound before any adapter exists, so the TabLayout stays empty until
        // setAdapter below supplies the page titles.
        tab_baobiao.setupWithViewPager(vp_baobiao);
        // Tab titles. They are passed side by side with fragmentList to FragmentAdapter, so both
        // lists must keep the same length and order.
        List<String> stringList=new ArrayList<>();
        stringList.add("淘宝");
        stringList.add("拼多多");
        stringList.add("京东");
        List<Fragment> fragmentList=new ArrayList<>();
        for(int i = 0; i < stringList.size(); i++){

            // Index to platform code: 0 → "1", 1 → "2", 2 → "3". A fourth title would reuse "3",
            // because feeType is not reset between passes.
            if (i==0){
                feeType="1";
            }
            else if (i == 1){
                feeType="2";
            }
            else if (i == 2){
                feeType="3";
            }
           // Each fragment receives the current code as a constructor argument. Later writes to
           // feeType therefore do not change fragments already built.
           BlankShouYiFragment blankShouYiFragment = new BlankShouYiFragment(appToken,feeType,rebateAmount);
            fragmentList.add(blankShouYiFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, stringList);
        vp_baobiao.setAdapter(fragmentAdapter);
    }

    @Override
    protected void initData() {

    }
    //返回键点击事件监听
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The home id finishes the activity, and the call still falls through to super, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * This and the following callbacks exist only to satisfy MineContract.View and do nothing on
     * this screen.
     */
    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_maBean) {

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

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
