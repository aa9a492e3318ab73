/*
 * Hosts a bottom radio-group tab bar that swaps five fragments in one frame, and on each resume
 * scans the clipboard for a product code. A found code goes to the presenter's getTaoKou, and the
 * answer is handled in showTaoKou, which fills a popup with price, coupon and reward. The popup's
 * buttons either open DetailActivity or, through getQuId and showQuId, open a trade page for the
 * coupon URL saved earlier. The "data" preferences supply the tokens in initView. The popup view
 * fields, couponClickUrl and tk_numId are shared state that showPop and showTaoKou must set before
 * the button handlers read them. Of the many HomeView callbacks, only showTaoKou and showQuId do
 * anything.
 */
package com.example.alhuigou;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.bumptech.glide.Glide;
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
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.fragment.ClassifyFragment;
import com.example.alhuigou.ui.fragment.discoverfragment.fragment.DiscoverFragment;
import com.example.alhuigou.ui.fragment.homefragment.fragment.HomeFragment;
import com.example.alhuigou.ui.fragment.homefragment.fragment.SouYeFragment;
import com.example.alhuigou.ui.fragment.invitefragment.fragment.Invitefragment;
import com.example.alhuigou.ui.fragment.minefragment.fragment.MineFragment;
import com.example.alhuigou.ui.login.LoginWayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main3Activity extends BaseActivity<HomePresenter> implements HomeContract.HomeView, RadioGroup.OnCheckedChangeListener {
    FrameLayout frameLayout;
    RadioGroup rg_main;
    RadioButton ra_home;
    RadioButton ra_classify;
    RadioButton ra_discover;
    RadioButton ra_invite;
    RadioButton ra_mine;
    RelativeLayout go_classify;
    private FragmentManager fmanager1;
    private FragmentTransaction ftransaction1;
    HomeFragment homeFragment;
    ClassifyFragment classifyFragment;
    DiscoverFragment discoverFragment;
    MineFragment mineFragment;
    Invitefragment invitefragment;
    SouYeFragment souYeFragment;
    ImageView img_tk_header, img_tk_close;
    TextView tv_tk_title,tv_tk_money,tv_tk_quan,tv_tk_return,hot_more,clean_more;
    Button bt_tk_xiang,bt_tk_go;
    /**
     * Built in showQuId from the pid and ad zone id in the server's answer, then passed to the
     * trade call.
     */
    AlibcTaokeParams taoke;
    AlibcShowParams params;
    /**
     * Carries the same pid and ad zone id as taoke, plus an empty subId, as extra trade arguments.
     */
    Map<String, String> extras;
    ClipboardManager clipboard;
    /**
     * The single coupon popup; showPop dismisses the previous one before replacing it, so at most
     * one is open.
     */
    PopupWindow popupWindow;
    /**
     * Loaded in initView, "888888" when the preference is absent, and forwarded to DetailActivity.
     */
    String inviteNum;
    /**
     * tk_str is the code cut from the clipboard; tk_numId and couponClickUrl are saved by
     * showTaoKou and read later by the detail button and by showQuId.
     */
    String tk_numId, tk_str, appToken,couponClickUrl;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        // "123" is the placeholder for no saved token; bt_tk_go sends the user to the login screen
        // when it sees it.
        appToken = sharedPreferences.getString("appToken", "123");
        // Fragments are created before initView_2 because checking ra_home there fires
        // onCheckedChanged, which commits homeFragment straight away.
        initFragment();
        initView_2();
        // A "status" extra of "111" switches to the invite tab after the home tab has been set.
        String status = getIntent().getStringExtra("status");
        if (status != null && status.equals("111")){
            gotoDownloadFragment();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is checked on every resume, so copied text is picked up when the user
        // returns to the app.
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            if (item.getText() != null){
                String text = item.getText().toString();
                List<String> listOne = new ArrayList<>();
                // A match is one character outside the negated class, then a run of ASCII letters
                // and digits, then one more such character; matches do not overlap.
                String regEx="[^\\\\d\\\\i%%u][A-Za-z0-9]+[^\\\\d\\\\i%%u]";//正则表达式
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(text);
                while (m.find()) {
                    listOne.add(m.group(0));//把匹配到的字符串添加到集合中
                }
                tk_str = null;
                for (String item2:listOne){
                    // Only a match of 13 characters counts, a later one overwrites an earlier one,
                    // and the two edge characters are dropped. For example, in "copy ¥AbC12dEf34G¥
                    // now" the match "¥AbC12dEf34G¥" has length 13, so tk_str becomes
                    // "AbC12dEf34G".
                    if (item2.length() == 13){
                        tk_str = item2.substring(1, item2.length()-1);
                    }
                }
                // If no match had length 13, nothing is looked up.
                if (tk_str != null) {
                    // The presenter's answer to this request is handled in showTaoKou.
                    presenter.getTaoKou(tk_str, "android",appToken);
                }
            }
        }
    }

    public void gotoDownloadFragment(){
        // This uses a fresh Invitefragment rather than the shared field. Checking ra_invite
        // afterwards also runs onCheckedChanged, which commits a replace with the shared
        // invitefragment.
        fmanager1 = this.getSupportFragmentManager();
        ftransaction1 = fmanager1.beginTransaction();
        Invitefragment fragment = new Invitefragment();
        ftransaction1.replace(R.id.frameLayout, fragment);
        ftransaction1.commit();
        ra_invite.setChecked(true);
    }

    private void initFragment() {
        // Each tab keeps one instance for the activity's life, so switching tabs reuses the same
        // fragment object.
        homeFragment = new HomeFragment();
        classifyFragment = new ClassifyFragment();
        discoverFragment = new DiscoverFragment();
        mineFragment = new MineFragment();
        invitefragment = new Invitefragment();
        souYeFragment = new SouYeFragment();
    }

    private void initView_2() {
        frameLayout = findViewById(R.id.frameLayout);
        rg_main = findViewById(R.id.rg_main);
        ra_home = findViewById(R.id.ra_home);
        ra_classify = findViewById(R.id.ra_classify);
        ra_invite = findViewById(R.id.ra_invite);
        ra_discover = findViewById(R.id.ra_discover);
        ra_mine = findViewById(R.id.ra_mine);

        // The listener is set before setChecked so that checking ra_home commits homeFragment as
        // the first content.
        rg_main.setOnCheckedChangeListener(this);
        ra_home.setChecked(true);

        View v = LayoutInflater.from(this).inflate(R.layout.layout_home, null);
        go_classify = v.findViewById(R.id.go_classify);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case replaces the frame's content with that tab's shared fragment; an id not listed
        // leaves the frame unchanged.
        switch (checkedId) {
            case R.id.ra_home:
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, homeFragment).commit();
                break;
            case R.id.ra_classify:
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, classifyFragment).commit();
                break;
            case R.id.ra_invite:
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, invitefragment).commit();
                break;
            case R.id.ra_discover:
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, discoverFragment).commit();
                break;
            case R.id.ra_mine:
                getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,mineFragment).commit();
                break;
        }
    }

    public void toClassify() {
        // Checking the button already runs onCheckedChanged for classifyFragment, and the next
        // line commits the same replace again.
        ra_classify.setChecked(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, classifyFragment).commit();
    }

    public void toSearch() {
        // Follows the same pattern as toClassify, for the invite tab.
        ra_invite.setChecked(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, invitefragment).commit();
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_main3;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showGuess(GuessBean guessBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showHotSell(TopBean topBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGouBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {

    }

    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {
        // Any code other than 0 shows nothing. showPop must run first because it creates the views
        // that the following lines fill.
        if (taoKouBean.getCode() == 0){
            showPop();

            List<String> listOne = new ArrayList<>();
            // Kept in a field because showQuId opens this URL later, after the buy button's
            // request is answered.
            couponClickUrl = taoKouBean.getData().getProduct().getCouponClickUrl();
            tk_numId = taoKouBean.getData().getData().getNum_iid();
            String rebateAmount = taoKouBean.getData().getProduct().getCommissionRate();
            String title = taoKouBean.getData().getProduct().getTitle();
            String couponAfterPrice = taoKouBean.getData().getProduct().getCouponAfterPrice();
            String couponPrice = taoKouBean.getData().getProduct().getZkFinalPrice();
            String couponInfo = taoKouBean.getData().getProduct().getCouponInfo();
            // The amount is the piece after the last "减". For "满20元减5元" the split gives ["满20元",
            // "5元"], so couponAmount is "5元". Without any "减" the whole string is used.
            String[] split = couponInfo.split("减");
            for (String item2:split){
                listOne.add(item2);
            }
            String couponAmount = listOne.get(listOne.size() - 1);

            Glide.with(this).load(taoKouBean.getData().getProduct().getPicUrl()).into(img_tk_header);
            tv_tk_title.setText(title);
            // The after-coupon price is shown when present, otherwise the final price.
            if (couponAfterPrice != null){
                tv_tk_money.setText("￥" + couponAfterPrice);
            }else {
                tv_tk_money.setText("￥" + couponPrice);
            }

            tv_tk_quan.setText(" 券" + couponAmount);
            tv_tk_return.setText("  奖" + rebateAmount);
            bt_tk_go.setText("购买省￥"+couponAmount);
            // Only the detail button is wired here; bt_tk_go's handler is set in showPop. This
            // listener reads tk_numId at click time, so a later showTaoKou changes what it sends.
            bt_tk_xiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Main3Activity.this, DetailActivity.class);
                    intent.putExtra("appToken_detail", appToken);
                    intent.putExtra("rebateAmount", "123");
                    intent.putExtra("numId", tk_numId);
                    intent.putExtra("pictUrl", taoKouBean.getData().getProduct().getPicUrl());
                    intent.putExtra("inviteNum", inviteNum);
                    startActivity(intent);
                    // The popup closes and the clipboard is cleared so that the same code does not
                    // reopen the popup on the next onResume.
                    popupWindow.dismiss();
                    clearClipboard();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            });


        }
    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showRecomment(SearchBean searchBean) {

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {
        // Code 0 fills params, taoke and extras and opens the trade page with them when
        // checkPackage reports the package. Any other code opens the login screen.
        if (quIdBean.getCode() == 0){
            // pId and adZoneId fill both taoke and extras, with an empty subId.
            String pId = quIdBean.getData().getPId();
            String adZoneId = quIdBean.getData().getAdzoneId();
            params = new AlibcShowParams(OpenType.Native);
            taoke = new AlibcTaokeParams(pId, adZoneId, "");
            extras = new HashMap<String, String>();
            extras.put("pid", pId);
            extras.put("adzoneId", adZoneId);
            extras.put("subId", "");
            if (checkPackage("com.taobao.taobao")) {
                // couponClickUrl is the value showTaoKou saved, so this opens the coupon page of
                // the last product shown.
                AlibcTrade.openByUrl(Main3Activity.this, "", couponClickUrl, null,
                        new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                AlibcLogger.i("", "request success");
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                AlibcLogger.e("", "code=" + code + ",message:" + msg);
                            }
                        });
            }
        }else {
            startActivity(new Intent(Main3Activity.this, LoginWayActivity.class));
        }
    }


    /**
     * Inflates the coupon popup, dims the window behind it, and wires close, buy and dismiss
     * handlers. The view fields are reassigned on every call, after an earlier popup is dismissed.
     */
    public void showPop() {
        // Dismissing runs the old popup's dismiss listener, which restores alpha before the new
        // popup dims the window again.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        View view = LayoutInflater.from(this).inflate(R.layout.item_pop_tk, null);
        img_tk_header = view.findViewById(R.id.img_tk_header);
        img_tk_close = view.findViewById(R.id.img_tk_close);
        tv_tk_title = view.findViewById(R.id.tv_tk_title);
        tv_tk_money = view.findViewById(R.id.tv_tk_money);
        tv_tk_quan = view.findViewById(R.id.tv_tk_quan);
        tv_tk_return = view.findViewById(R.id.tv_tk_return);
        bt_tk_xiang = view.findViewById(R.id.bt_tk_xiang);
        bt_tk_go = view.findViewById(R.id.bt_tk_go);

        //创建popwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示popupwindow
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);//默认居中显示
        popupWindow.showAsDropDown(view, Gravity.CENTER, 0, 0);
        //刷新状态
        popupWindow.update();
        // 0.618 lowers the window's alpha while the popup shows; on every path that dismisses the
        // popup, the dismiss listener returns it to 1.0.
        setBackgroundAlpha(0.618f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//添加背景虚化

        img_tk_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearClipboard();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setBackgroundAlpha(1.0f);
                popupWindow.dismiss();
            }
        });


        bt_tk_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "123" is the default from initView when no token is saved, so the user is sent
                // to log in instead of fetching trade ids.
                if (appToken.equals("123")){
                    Intent intent1 = new Intent(Main3Activity.this, LoginWayActivity.class);
                    startActivity(intent1);
                }else {
                    // showQuId opens the trade page once the answer is there; either way the popup
                    // closes and the clipboard is cleared below.
                    presenter.getQuId(appToken,"android");
                }

                popupWindow.dismiss();
                clearClipboard();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });


        //pop消失监听,使当前activity背景恢复正常
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismiss, including those caused by the close, buy and detail
                // buttons and by showPop itself.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just a background layer.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Replacing the clip with null text removes the copied code, so the null-text
                // check in onResume skips it on later resumes. Any exception is only logged.
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText(null);//这样就要替换当前的提切板内容了
            } catch (Exception e) {
                Log.i("e", e.getMessage());
            }
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean checkPackage(String packageName) {
        // Installation is judged by whether the package manager knows the package.
        try {
            // Flags 0 request no extra details; an unknown package throws NameNotFoundException,
            // which becomes false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
