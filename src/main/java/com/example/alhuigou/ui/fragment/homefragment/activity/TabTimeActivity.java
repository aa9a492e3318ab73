/*
 * Shows a timed-sale screen with five time-slot tabs, each backed by a BlankTabFragment, and
 * highlights the slot whose hour window contains the current time. initView builds the tab titles
 * and fragments as parallel lists and hands both to FragmentAdapter on the ViewPager. Only then
 * does getView give each tab a custom two-line view, since the tabs exist only once the adapter is
 * set. Each tab is then styled from isCurrentInTimeScope: an open window selects its tab and shows
 * it black and large, while the others stay gray. A selection listener keeps that black/gray
 * styling in step when the user switches tabs, and of the HomeView callbacks only showQiangGou
 * acts, by logging the response message.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.home.HomeContract;
import com.example.alhuigou.model.bean.AddZuJiBean;
import com.example.alhuigou.model.bean.BaiCaiBean;
import com.example.alhuigou.model.bean.BaiCaiJiaBean;
import com.example.alhuigou.model.bean.CheckCollBean;
import com.example.alhuigou.model.bean.CollecttionBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.model.bean.GuessBean;
import com.example.alhuigou.model.bean.HomeBean;
import com.example.alhuigou.model.bean.JiuBaoBean;
import com.example.alhuigou.model.bean.LunBoBean;
import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.model.bean.QianGouBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.SellPersonBean;
import com.example.alhuigou.model.bean.TaoBaoShouBean;
import com.example.alhuigou.model.bean.TaoKouBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.bean.XianBean;
import com.example.alhuigou.presenter.home.HomePresenter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.example.alhuigou.ui.fragment.homefragment.fragment.BlankTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间标签
 */
public class TabTimeActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {

    /**
     * Linked to mypager by setupWithViewPager, so its tabs mirror the adapter's pages.
     */
    private TabLayout tab;
    private ViewPager mypager;
    /**
     * Tab labels; index i lines up with fragmentList index i and with tab position i.
     */
    private List<String> tabList;
    private List<Fragment> fragmentList;
    Toolbar toolbar_xianshi;
    ImageView fan;
    /**
     * Scratch value overwritten on each loop pass in initView just before it is handed to a new
     * fragment.
     */
    String type;
    String inviteNum;
    String appToken;
    /**
     * Position of the most recently selected tab, written by the selection listener in initView.
     */
    int num;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initView() {

        // Both values come from the private "data" preferences; a missing key yields the fixed
        // default given here.
        SharedPreferences data = getSharedPreferences("data",Context.MODE_PRIVATE);
        inviteNum = data.getString("inviteNum","888888");
        appToken = data.getString("appToken","123");

        toolbar_xianshi = findViewById(R.id.toolbar_xianshi);
        toolbar_xianshi.setTitle("");
        fan = findViewById(R.id.fan);
        // The back image closes the screen, as does the toolbar home item handled in
        // onOptionsItemSelected.
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        isCurrentInTimeScope(8,0,11,0);
        tab = (TabLayout) findViewById(R.id.tab);
        mypager = (ViewPager) findViewById(R.id.mypager);
        //1、关联
        tab.setupWithViewPager(mypager);
        //2.数据源
        tabList = new ArrayList<>();
        // The order of these five labels fixes tab positions 0 to 4, which every getTabAt call
        // below depends on.
        tabList.add("0:00");
        tabList.add("10:00");
        tabList.add("12:00");
        tabList.add("15:00");
        tabList.add("20:00");

        fragmentList = new ArrayList<>();
        // Maps each position to a type string: 0 gives "6", 1 gives "7", up to 4 giving "10", so
        // type is always the position plus six; the fragment receives both.
        for(int i=0;i<tabList.size();i++){

            if(i == 0 ){
                type = "6";
            }else if(i == 1){
                type = "7";
            }else if(i == 2){
                type = "8";
            }else if(i == 3){
                type = "9";
            }else if(i == 4){
                type = "10";
            }


                fragmentList.add(new BlankTabFragment(i,type));

        }
        //3、FragmentAdapter
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        //4、设置适配器
        mypager.setAdapter(fragmentAdapter);
        // Must come after setAdapter: the tabs are created from the adapter, and the status blocks
        // below read getCustomView(), which only getView sets.
        getView();

        // Each block asks whether now is inside (1), before (2) or after (3) one window and styles
        // that tab; the else-if repeats the call, so the clock is read a second time. Example: at
        // 09:30 the window 00:00–10:00 gives 1, so tab 0 is selected and shown black at 16sp with
        // 抢购中.
        if(isCurrentInTimeScope(0,0,10,0)==1){
            // select() runs before the listener below is attached, so the styling here is applied
            // by hand rather than by onTabSelected.
            tab.getTabAt(0).select();
            TextView tv_status = tab.getTabAt(0).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(0).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(16);
            tv.setTextColor(Color.BLACK);
            tv_status.setTextColor(Color.BLACK);
            tv_status.setText("抢购中");

        }else if(isCurrentInTimeScope(0,0,10,0)==2){
            TextView tv_status = tab.getTabAt(0).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(0).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("即将开始");
        }else{
            TextView tv_status = tab.getTabAt(0).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(0).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("已开抢");
        }

        // Tab 1 covers 10:00–12:00; at 09:30 now is before the start, so it gets 2 and shows 即将开始
        // in gray. During the minute 10:00 both this and the previous window report 1, because
        // both ends are inclusive, and this later select() wins.
        if(isCurrentInTimeScope(10,0,12,0)==1){
            tab.getTabAt(1).select();
            TextView tv_status = tab.getTabAt(1).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(1).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(16);
            tv.setTextColor(Color.BLACK);
            tv_status.setTextColor(Color.BLACK);
            tv_status.setText("抢购中");

        }else if(isCurrentInTimeScope(10,0,12,0)==2){
            TextView tv_status = tab.getTabAt(1).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(1).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("即将开始");
        }else{
            TextView tv_status = tab.getTabAt(1).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(1).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("已开抢");
        }

        // Tab 2 covers 12:00–15:00.
        if(isCurrentInTimeScope(12,0,15,0)==1){
            tab.getTabAt(2).select();
            TextView tv_status = tab.getTabAt(2).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(2).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(16);
            tv.setTextColor(Color.BLACK);
            tv_status.setTextColor(Color.BLACK);
            tv_status.setText("抢购中");

        }else if(isCurrentInTimeScope(12,0,15,0)==2){
            TextView tv_status = tab.getTabAt(2).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(2).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("即将开始");
        }else{
            TextView tv_status = tab.getTabAt(2).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(2).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("已开抢");
        }
        // Tab 3 checks 15:00–19:00 and tab 4 below checks 20:00–21:00; from 19:01 to 19:59 and
        // from 21:01 onward no block returns 1, so no select() runs and the pager keeps its
        // current page.
        if(isCurrentInTimeScope(15,0,19,0)==1){
            tab.getTabAt(3).select();
            TextView tv_status = tab.getTabAt(3).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(3).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(16);
            tv.setTextColor(Color.BLACK);
            tv_status.setTextColor(Color.BLACK);
            tv_status.setText("抢购中");

        }else if(isCurrentInTimeScope(15,0,19,0)==2){
            TextView tv_status = tab.getTabAt(3).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(3).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("即将开始");
        }else{
            TextView tv_status = tab.getTabAt(3).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(3).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("已开抢");
        }
        if(isCurrentInTimeScope(20,0,21,0)==1){
            tab.getTabAt(4).select();
            TextView tv_status = tab.getTabAt(4).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(4).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(16);
            tv.setTextColor(Color.BLACK);
            tv_status.setTextColor(Color.BLACK);
            tv_status.setText("抢购中");

        }else if(isCurrentInTimeScope(20,0,21,0)==2){
            TextView tv_status = tab.getTabAt(4).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(4).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("即将开始");
        }else{
            TextView tv_status = tab.getTabAt(4).getCustomView().findViewById(R.id.tv_status);
            TextView tv = tab.getTabAt(4).getCustomView().findViewById(R.id.tv);
            tv.setTextSize(12);
            tv.setTextColor(Color.GRAY);
            tv_status.setTextColor(Color.GRAY);
            tv_status.setText("已开抢");
        }


        // Attached after the initial styling, so it reacts only to later selections; it changes
        // colour and size but leaves the status text set above untouched.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                num = position;

                View viewon = tab.getCustomView();
                TextView textView = viewon.findViewById(R.id.tv);
                textView.setTextColor(Color.BLACK);
                textView.setTextSize(16);
                TextView textView2 = viewon.findViewById(R.id.tv_status);
                textView2.setTextColor(Color.BLACK);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab losing selection goes back to gray at 12sp, the same look the status
                // blocks give non-current slots.
                View viewoff = tab.getCustomView();
                TextView textView1 = viewoff.findViewById(R.id.tv);
                //未选中的选项卡
                textView1.setTextColor(Color.GRAY);
                textView1.setTextSize(12);

                TextView textView3 = viewoff.findViewById(R.id.tv_status);
                textView3.setTextColor(Color.GRAY);
            }

            // Selecting the current tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    @RequiresApi(api = Build.VERSION_CODES.O)
    private void getView() {
        // Builds one tab_layout view per tab with its slot label and a default 即将开始 status;
        // tabList is read by tab position, so the tab count must not exceed its five entries.
        for (int i = 0; i < tab.getTabCount(); i++) {
            //获取item的布局文件
            View view = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(tabList.get(i));
            TextView tv_status= (TextView) view.findViewById(R.id.tv_status);
            tv_status.setText("即将开始");
            //设置进去
            tab.getTabAt(i).setCustomView(view);
        }
        TextView textView4 = tab.getTabAt(0).getCustomView().findViewById(R.id.tv_status);
        textView4.setText("hahahahaha");
    }

    /**
     * Returns 1 when now lies in today's begin–end window, both ends inclusive, 2 when now is
     * still before begin, and 3 otherwise. start and end are copies of now with only hour and
     * minute replaced, so they keep today's date and the current seconds.
     */
    public static int isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
        long currentTimeMillis = System.currentTimeMillis();
        Time curTime = new Time();
        curTime.set(currentTimeMillis);

        Time start = new Time();
        start.set(currentTimeMillis);
        start.hour = beginHour;
        start.minute = beginMin;

        Time end = new Time();
        end.set(currentTimeMillis);
        end.hour = endHour;
        end.minute = endMin;

        boolean result = false;
        // One day in milliseconds: 1000*60*60*24 = 86,400,000, which fits in an int.
        final long aDayInMillis = 1000 * 60 * 60 * 24;
        // A window whose start is not before its end, such as 22:00–02:00 or equal times, is
        // treated as crossing midnight: start moves back a day, and now matches if it lies between
        // that start and today's end, or at or after today's start. Example: 23:00 with
        // 22:00–02:00 misses the first test but passes the second, giving 1.
        if (!start.before(end)) {
            start.set(start.toMillis(true) - aDayInMillis);
            result = !curTime.before(start) && !curTime.after(end);
            Time startTime2 = new Time();
            startTime2.set(start.toMillis(true) + aDayInMillis);
            result = result || !curTime.before(startTime2);
        } else {
            // Ordinary same-day window. Example: (10,0,12,0) at 11:30 gives 1.
            result = !curTime.before(start) && !curTime.after(end);
        }
        if (result == true) {
            return 1;
        } else if(result == false){
            // Reached only when now is outside the window: 09:00 against 10:00–12:00 returns 2,
            // while 13:00 falls through to 3.
            if(curTime.before(start)==true&&curTime.after(end)==false){
                return 2;
            }
        }

        return 3;
    }





    /**
     * The toolbar home item closes the screen, and the event is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tab_time;
    }

    @Override
    protected void initData() {

    }

    /**
     * Empty HomeView callback, as are all the others here except showQiangGou.
     */
    @Override
    public void showLunBo(LunBoBean bean) {

    }

    @Override
    public void showHomeList(HomeBean bean) {

    }

    @Override
    public void showXian(XianBean bean) {

    }

    @Override
    public void showTop(TopBean bean) {

    }

    @Override
    public void showRecomment(SearchBean bean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean bean) {

    }

    @Override
    public void showCheckColl(CheckCollBean bean) {

    }

    @Override
    public void showTaoKou(TaoKouBean bean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean bean) {

    }

    @Override
    public void showSellPerson(SellPersonBean bean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean bean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean bean) {

    }

    @Override
    public void showQuId(QuIdBean bean) {

    }

    @Override
    public void showQiangGou(QianGouBean bean) {
        // Logs only the response message, so bean must not be null.
        Log.i("qianGouBean",bean.getMessage());
    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean bean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean bean) {

    }

    @Override
    public void showDetailList(GoodDetailBean bean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean bean) {

    }

    @Override
    public void showGuess(GuessBean bean) {

    }

    @Override
    public void showHotSell(TopBean bean) {

    }



}
