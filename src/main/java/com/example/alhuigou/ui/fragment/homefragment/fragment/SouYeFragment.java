/*
 * Shows a page of product lists: initView finds the views and gives each RecyclerView its layout
 * manager, and initData then sends every HomePresenter request and reads the clipboard for an
 * 11-character code. The HomeContract.HomeView methods below receive those results. Each stores
 * its list in a field and attaches an adapter whose JieKou callback returns a row position to this
 * fragment. The item callbacks look that position up in the stored list and start DetailActivity
 * with the item's id, picture, appToken and inviteNum. Outbound links go through
 * AlibcTrade.openByUrl with the params, taoke and extras that showQuId builds, and those three are
 * null until that result arrives with code 0.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.bumptech.glide.Glide;
import com.example.alhuigou.App;
import com.example.alhuigou.CleanActivity;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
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
import com.example.alhuigou.ui.fragment.homefragment.activity.BaiCaiActivity;
import com.example.alhuigou.ui.fragment.homefragment.activity.DianTypeActivity;
import com.example.alhuigou.ui.fragment.homefragment.activity.HotSellActivity;
import com.example.alhuigou.ui.fragment.homefragment.activity.JiuBaoActivity;
import com.example.alhuigou.ui.fragment.homefragment.activity.TabTimeActivity;
import com.example.alhuigou.ui.fragment.homefragment.adapter.GuessLikeAdapter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.HotSellAdapter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.QianAdapter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.QingCanAdapter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.RecommentAdapter;
import com.example.alhuigou.ui.fragment.invitefragment.activity.Search_inviteActivity;
import com.example.alhuigou.util.Glideimage;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SouYeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, View.OnClickListener, GuessLikeAdapter.JieKou, QingCanAdapter.JieKou, HotSellAdapter.JieKou, QianAdapter.JieKou, RecommentAdapter.JieKou {
    /**
     * Rows of the guess list: showGuess replaces this list and hands it to the adapter, and
     * OnItemGuess indexes it by that adapter's positions, so the two always refer to the same
     * rows.
     */
    List<GuessBean.DataBean> guess_mid = new ArrayList<>();
    /**
     * Hot-sale rows set by showHotSell and indexed by OnItemHotSell.
     */
    List<TopBean.DataBean> topBeans_mid = new ArrayList<>();
    Banner mBanner;
    RecyclerView rv_like;
    /**
     * Flash-sale rows set by showXian and indexed by OnItemQian; null until showXian gets code 0.
     */
    List<XianBean.DataBean> data;
    TextView clean_more;
    TextView hot_more;
    ImageView img_top, img_top2;
    ImageView miaosha, img_baicai1, img_baicai2, img_xianliang;
    RecyclerView rv_xian;
    LinearLayout linear_baicai;
    RecyclerView rv_hotSell;
    private ArrayList<SearchBean.DataBean> list;
    RecyclerView rv_recommend;
    RecyclerView rv_ping_clear;
    /**
     * Brand-clearance rows. showPingPai first resets this to an empty list, then on code 0
     * replaces it with the data that OnItemQingC indexes.
     */
    List<PingPaiClearBean.DataBean> pingpai_list;
    private FragmentManager fmanager;
    private FragmentTransaction ftransaction;
    LinearLayout line_top;
    //顶部分类点击
    TextView name3, name4, name5, name6, name7;
    /**
     * For chaoshi, taobao, tianmao, juhuasuan and douhuiyou, initView registers this fragment as
     * the listener, but showLunBo replaces those listeners with ones that call toTao.
     */
    ImageView chaoshi, taobao, tianmao, juhuasuan, jiu, pdd, jingdong, douhuiyou, ziying;
    /**
     * Read from preferences in initView, with "123" when the key is missing; sent with several
     * requests and passed to every detail screen.
     */
    String appToken;
    TextView tv_xian_change, tv_xianliang_name;
    String inviteNum;
    /**
     * pId and adzoneId are set only by showQuId and feed the taoke parameters and extras map.
     */
    String pId;
    /**
     * The 11 characters cut out of the clipboard text in initData; keeps its previous value when
     * no match qualifies.
     */
    String tk_str;
    String tk_numId;
    String adzoneId;
    //判断是否安装了淘宝
    boolean taobaoInstalled = checkPackage("com.taobao.taobao");
    /**
     * Recommendation rows from showRecomment, indexed by OnItemC.
     */
    List<SearchBean.DataBean> data_recom;
    /**
     * params, taoke and extras are built together in showQuId and passed to every openByUrl call
     * in this class; until then each call receives them as null.
     */
    AlibcShowParams params;
    AlibcTaokeParams taoke;
    Map<String, String> extras;
    int page = 1;
    /**
     * Kept from initView so initData can read the current clip.
     */
    ClipboardManager clipboard;

    /**
     * The presenter that every request in initData goes through.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Layout whose views initView looks up by id.
     */
    @Override
    protected int getLayout() {
        return R.layout.layout_souye;
    }

    /**
     * Only looks up views and wires listeners; no data is loaded here. initData depends on
     * appToken, inviteNum and clipboard having been set here first.
     */
    @Override
    protected void initView(View view) {
        // Preferences file "data": a missing inviteNum falls back to "888888" and a missing
        // appToken to "123".
        SharedPreferences data = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        //获取保存的值
        inviteNum = data.getString("inviteNum", "888888");
        appToken = data.getString("appToken", "123");
        clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        Log.i("hhh", appToken + "我是sharePreference中得到的数据--首页");
        tv_xian_change = view.findViewById(R.id.tv_xian_change);
        tv_xian_change.setOnClickListener(this);
        miaosha = view.findViewById(R.id.miaosha);
        clean_more = view.findViewById(R.id.clean_more);
        rv_xian = view.findViewById(R.id.rv_xian);
        // Every list except rv_recommend scrolls horizontally; each gets its own
        // LinearLayoutManager because a layout manager can serve only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        rv_xian.setLayoutManager(linearLayoutManager);
        hot_more = view.findViewById(R.id.hot_more);
        miaosha.setOnClickListener(this);
        clean_more.setOnClickListener(this);
        hot_more.setOnClickListener(this);
        line_top = view.findViewById(R.id.line_top);
        name3 = view.findViewById(R.id.name3);
        name4 = view.findViewById(R.id.name4);
        name5 = view.findViewById(R.id.name5);
        name6 = view.findViewById(R.id.name6);
        name7 = view.findViewById(R.id.name7);
        //顶部分类的跳转监听
        line_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分类的跳转
                Intent intent = new Intent(getContext(), DianTypeActivity.class);
                getContext().startActivity(intent);
            }
        });
        // Opens BaiCaiActivity with no extras.
        linear_baicai = view.findViewById(R.id.linear_baicai);
        linear_baicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BaiCaiActivity.class);
                getContext().startActivity(intent);
            }
        });
        rv_hotSell = view.findViewById(R.id.rv_hotSell);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        rv_hotSell.setLayoutManager(linearLayoutManager1);
        rv_ping_clear = view.findViewById(R.id.rv_ping_clear);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        rv_ping_clear.setLayoutManager(linearLayoutManager2);
        // The five category icons found below are filled with images and names later, in
        // showLunBo.
        mBanner = view.findViewById(R.id.banner);
        pdd = view.findViewById(R.id.pdd);
        pdd.setOnClickListener(this);
        jingdong = view.findViewById(R.id.jingdong);
        jingdong.setOnClickListener(this);
        chaoshi = view.findViewById(R.id.chaoshi);
        chaoshi.setOnClickListener(this);
        taobao = view.findViewById(R.id.taobao);
        taobao.setOnClickListener(this);
        tianmao = view.findViewById(R.id.tianmao);
        tianmao.setOnClickListener(this);
        juhuasuan = view.findViewById(R.id.juhuasuan);
        juhuasuan.setOnClickListener(this);
        jiu = view.findViewById(R.id.jiu);
        jiu.setOnClickListener(this);
        douhuiyou = view.findViewById(R.id.douhuiyou);
        douhuiyou.setOnClickListener(this);
        ziying = view.findViewById(R.id.ziying);
        ziying.setOnClickListener(this);
        // The loader must be in place before showLunBo calls setImages and start, so it is set
        // here rather than when the data arrives.
        mBanner.setImageLoader(new Glideimage());

        img_top = view.findViewById(R.id.img_top);
        img_top2 = view.findViewById(R.id.img_top2);
        img_baicai1 = view.findViewById(R.id.img_baicai1);
        img_baicai2 = view.findViewById(R.id.img_baicai2);
        img_xianliang = view.findViewById(R.id.img_xianliang);
        tv_xianliang_name = view.findViewById(R.id.tv_xianliang_name);
        // Guess list, filled by showGuess.
        rv_like = view.findViewById(R.id.rv_like);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getContext());
        linearLayoutManager4.setOrientation(RecyclerView.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        rv_like.setLayoutManager(linearLayoutManager4);
        // Recommendations are the one vertical list here.
        rv_recommend = view.findViewById(R.id.rv_recommend);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);//设置 recyclerview 布局方式为纵向布局
        rv_recommend.setLayoutManager(linearLayoutManager3);
    }

    /**
     * Sends every request the page needs in one pass, then parses the clipboard. The HomeView
     * methods below receive the results, and the item callbacks only work for lists whose result
     * has arrived with code 0.
     */
    @Override
    protected void initData() {
        presenter.getLunBo();//首页轮播图
        // Sends appToken as read in initView, so initView must already have run.
        presenter.getTop(appToken, "2", "0", "1", "10");
        presenter.getBaiCaiJia("android", appToken, "1", "50", "total_sales", "\"\"", false, "", "", true);
        presenter.getBaiCai("android", "", "1", "1", "0", "", "2", "0");
        //获取当前的时间
        Time t = new Time();
        // setToNow takes the device's local time; the slot choice below depends only on hour,
        // which runs from 0 to 23.
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month;
        int date = t.monthDay;
        int hour = t.hour; // 0-23
        // Each slot starts at the hour of its tab on the flash-sale screen (0:00, 10:00, 12:00,
        // 15:00, 20:00). Hours 0-9 send "6", 10-11 send "7", 12-14 send "8", 15-19 send "9" and
        // 20-23 send "10". For example, at 12:30 the hour is 12 and "8" is sent.
        if (hour < 10) {
            presenter.getXian("android", "", "1", "6");
        } else if (hour >= 10 && hour < 12) {
            presenter.getXian("android", "", "1", "7");
        } else if (hour >= 12 && hour < 15) {
            presenter.getXian("android", "", "1", "8");
        } else if (hour >= 15 && hour < 20) {
            presenter.getXian("android", "", "1", "9");
        } else {
            presenter.getXian("android", "", "1", "10");
        }
        presenter.getGuess("");
        presenter.getRecommendList("android", "", "1", "200", "\"\"", "total_sales_des", "", "", "1", false, true, "", false);
        presenter.getPingPaiClear("9660", "1", "10");
        presenter.getHotSell(appToken, "1", "0", "1", "10");
        //复制淘口令

        if (clipboard.hasPrimaryClip()) {
            // Only plain-text clips are parsed. Any other clip type, or an empty clipboard, skips
            // both the parse and the getTaoKou request.
            if (clipboard.getPrimaryClipDescription().hasMimeType(
                    ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // 获取 剪贴板的剪贴数据集
                ClipData clipData = clipboard.getPrimaryClip();
                ClipData.Item item = clipData.getItemAt(0);//得到第一个Item
                // A clip item holding only an intent or a URI has null text, and then no request
                // is sent.
                if (item.getText() != null) {

                    String defaultValue = item.getText().toString();
                    Pattern p = null;
                    List<String> list_str = null;
                    Matcher m = null;
                    //要截取的字符串
                    String str = defaultValue;
                    //构造函数中的正则表达式
                    p = Pattern.compile("[^\\\\d\\\\i%%u][A-Za-z0-9]+[^\\\\d\\\\i%%u]");

                    // Each match is a run of ASCII letters and digits with one character on each
                    // side that lies outside the negated class.
                    m = p.matcher(str);
                    list_str = new ArrayList<String>();

                    // Collects every match first; the loop after it picks among them.
                    while (m.find()) {
                        list_str.add(m.group(0));
                    }
                    // Only a 13-character match counts, because dropping its first and last
                    // characters leaves 11. For example, '#' followed by 11 letters or digits and
                    // another '#' yields those 11 characters. When several matches qualify the
                    // last one wins. When none qualifies, tk_str keeps its earlier value, null on
                    // the first run, and that value is still sent.
                    for (String s : list_str) {
                        if (s.length() == 13) {
                            tk_str = s.substring(1, s.length() - 1);
                        }
                    }

                    //根据淘口令获取所需数据-----首页
                    presenter.getTaoKou(tk_str, "android", appToken);
                }
            }
        }
        //获取渠道id
        presenter.getQuId(appToken, "android");

    }

    /**
     * Fills the banner and the five category icons from one list.
     */
    @Override
    public void showLunBo(LunBoBean lunBoBean) {
        // Any non-zero code leaves the banner empty and keeps the icon listeners that initView
        // set.
        if (lunBoBean.getCode() == 0) {
            List<LunBoBean.DataBean> data = lunBoBean.getData();
            ArrayList<String> images = new ArrayList<>();
            for (LunBoBean.DataBean item : data) {
                //筛选 证明是首页轮播图
                if (item.getLevel().equals("0")) {
                    images.add(item.getImgUrl());
                }
            }
            // setImages must come before start, which begins showing and cycling the images.
            mBanner.setImages(images);
            mBanner.start();
            // Indexes 3 to 7 are read from the unfiltered list whatever their level: 3 fills
            // chaoshi and name3, 4 taobao, 5 tianmao, 6 juhuasuan and 7 douhuiyou. The list needs
            // at least eight entries, or an IndexOutOfBoundsException is thrown after the banner
            // has already started.
            String name3str = lunBoBean.getData().get(3).getName();
            String img3 = lunBoBean.getData().get(3).getImgUrl();
            final String to3 = lunBoBean.getData().get(3).getToUrl();
            Glide.with(getContext()).load(img3).into(chaoshi);
            name3.setText(name3str);
            // Replaces the listener initView set, so a tap now opens this entry's link through
            // toTao.
            chaoshi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTao(to3);
                }
            });
            String name4str = lunBoBean.getData().get(4).getName();
            String img4 = lunBoBean.getData().get(4).getImgUrl();
            final String to4 = lunBoBean.getData().get(4).getToUrl();
            name4.setText(name4str);
            Glide.with(getContext()).load(img4).into(taobao);
            taobao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTao(to4);
                }
            });
            String name5str = lunBoBean.getData().get(5).getName();
            String img5 = lunBoBean.getData().get(5).getImgUrl();
            final String to5 = lunBoBean.getData().get(5).getToUrl();
            name5.setText(name5str);
            Glide.with(getContext()).load(img5).into(tianmao);
            tianmao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTao(to5);
                }
            });
            String name6str = lunBoBean.getData().get(6).getName();
            String img6 = lunBoBean.getData().get(6).getImgUrl();
            final String to6 = lunBoBean.getData().get(6).getToUrl();
            name6.setText(name6str);
            Glide.with(getContext()).load(img6).into(juhuasuan);
            juhuasuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTao(to6);
                }
            });
            String name7str = lunBoBean.getData().get(7).getName();
            String img7 = lunBoBean.getData().get(7).getImgUrl();
            final String to7 = lunBoBean.getData().get(7).getToUrl();
            name7.setText(name7str);
            Glide.with(getContext()).load(img7).into(douhuiyou);
            // After this, onClick's douhuiyou case no longer runs for this view; the entry-7 link
            // replaces that fixed link.
            douhuiyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTao(to7);
                }
            });
        }
    }

    /**
     * Loads the pictures of the first two entries into img_top and img_top2. The data needs at
     * least two entries, or get(1) throws.
     */
    @Override
    public void showTop(TopBean topBean) {
        if (topBean.getCode() == 0) {
            List<TopBean.DataBean> data = topBean.getData();
            String img1 = data.get(0).getPictUrl();
            Log.i("pictUrl", img1);


            String img2 = data.get(1).getPictUrl();
            // Glide.with(this) ties both loads to this fragment's lifecycle.
            Glide.with(this).load(img1).into(img_top);
            Glide.with(this).load(img2).into(img_top2);

        }
    }

    /**
     * Required by HomeContract.HomeView; this screen does nothing with the result.
     */
    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGouBean) {

    }

    /**
     * Stores the list in data before building the adapter, so OnItemQian indexes the same rows the
     * adapter shows. A failure code keeps the previous adapter and list.
     */
    @Override
    public void showXian(XianBean xianBean) {
        if (xianBean.getCode() == 0) {
            data = xianBean.getData();
            QianAdapter qianAdapter = new QianAdapter(data, getContext());
            qianAdapter.setOnClick(this);
            rv_xian.setAdapter(qianAdapter);

        }
    }

    /**
     * A failure code shows nothing and keeps the previous guess list.
     */
    @Override
    public void showGuess(GuessBean guessBean) {
        if (guessBean.getCode() == 0) {
            Log.i("guessBean", guessBean.toString());
            Log.i("guessBean", guessBean.getMessage());
            guess_mid = guessBean.getData();
            GuessLikeAdapter guessLikeAdapter = new GuessLikeAdapter(guess_mid, getContext());
            guessLikeAdapter.setOnClick(this);
            rv_like.setAdapter(guessLikeAdapter);
        }
    }

    /**
     * A new adapter replaces the old one on every success, and data_recom is updated with it so
     * OnItemC positions match. A failure shows the server message in a toast.
     */
    @Override
    public void showRecomment(SearchBean searchBean) {
        int code = searchBean.getCode();
        if (code == 0) {
            data_recom = searchBean.getData();
            RecommentAdapter recommentAdapter = new RecommentAdapter(searchBean.getData(), getContext());
            recommentAdapter.setOnClick(this);
            rv_recommend.setAdapter(recommentAdapter);


        } else {
            Toast.makeText(getContext(), searchBean.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Because pingpai_list is reset before the code check, a failure leaves it empty while the
     * earlier adapter stays attached.
     */
    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {
        pingpai_list = new ArrayList<>();
        Log.i("pingPaiClearBean", pingPaiClearBean.getMessage());
        if (pingPaiClearBean.getCode() == 0) {
            pingpai_list = pingPaiClearBean.getData();
            QingCanAdapter qingCanAdapter = new QingCanAdapter(pingpai_list, getContext());
            qingCanAdapter.setOnClick(this);
            rv_ping_clear.setAdapter(qingCanAdapter);
        } else {
            Toast.makeText(getContext(), pingPaiClearBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The hot-sale result uses the same TopBean type as showTop but fills rv_hotSell and
     * topBeans_mid.
     */
    @Override
    public void showHotSell(TopBean hotSellBean) {
        Log.i("hotSell", hotSellBean.getMessage());
        Log.i("hotSell", hotSellBean.getCode() + "");
        if (hotSellBean.getCode() == 0) {
            topBeans_mid = hotSellBean.getData();
            HotSellAdapter hotSellAdapter = new HotSellAdapter(topBeans_mid, getContext());
            hotSellAdapter.setOnClick(this);
            rv_hotSell.setAdapter(hotSellAdapter);
        } else {
            Toast.makeText(getContext(), hotSellBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    /**
     * Shows only the first two entries' pictures; the data needs at least two entries.
     */
    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiBean) {
        if (baiCaiBean.getCode() == 0) {
            String img1 = baiCaiBean.getData().get(0).getPictUrl();
            String img2 = baiCaiBean.getData().get(1).getPictUrl();
            Glide.with(this).load(img1).into(img_baicai1);
            Glide.with(this).load(img2).into(img_baicai2);

        }
    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean collecttionBean) {

    }

    /**
     * Stores pId and adzoneId. From them it builds the Native open type, taoke parameters with an
     * empty third value, and an extras map whose keys are pid, adzoneId and an empty subId.
     */
    @Override
    public void showQuId(QuIdBean quIdBean) {
        // Code 0 fills the parameters every openByUrl here passes.
        if (quIdBean.getCode() == 0) {
            pId = quIdBean.getData().getPId();
            adzoneId = quIdBean.getData().getAdzoneId();
            params = new AlibcShowParams(OpenType.Native);
            taoke = new AlibcTaokeParams(pId, adzoneId, "");
            extras = new HashMap<String, String>();
            extras.put("pid", pId);
            extras.put("adzoneId", adzoneId);
            extras.put("subId", "");
        }
    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    /**
     * The popup's views; showPop assigns them again from a fresh inflation each time it runs.
     */
    ImageView img_tk_header, img_tk_close;

    TextView tv_tk_title, tv_tk_money, tv_tk_quan, tv_tk_return;
    Button bt_tk_xiang, bt_tk_go;

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    /**
     * Inflates the popup, shows it centered over the window, and dims the background by lowering
     * the window alpha and adding FLAG_DIM_BEHIND. Both the close icon and any other dismissal
     * undo the dim.
     */
    public void showPop() {

        // Inflating with a null parent ignores the root's layout parameters; the PopupWindow sets
        // its own size to wrap the content.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_tk, null);
        img_tk_header = contentView.findViewById(R.id.img_tk_header);
        img_tk_close = contentView.findViewById(R.id.img_tk_close);
        tv_tk_title = contentView.findViewById(R.id.tv_tk_title);
        tv_tk_money = contentView.findViewById(R.id.tv_tk_money);
        tv_tk_quan = contentView.findViewById(R.id.tv_tk_quan);
        tv_tk_return = contentView.findViewById(R.id.tv_tk_return);
        bt_tk_xiang = contentView.findViewById(R.id.bt_tk_xiang);
        bt_tk_go = contentView.findViewById(R.id.bt_tk_go);
        // 设置悬浮框的高度和宽度
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored on the activity's decor view, so horizontal centering is measured against the
        // whole window.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(contentView, 17, 0, 0);
        popupWindow.update();
        // 0.618 dims the window, and 1.0 restores it in both close paths.
        setBackgroundAlpha(0.618f);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //我要买
        bt_tk_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks installation again at tap time instead of using taobaoInstalled.
                if (checkPackage("com.taobao.taobao")) {
                    // Passes empty strings for the two text arguments, together with params, taoke
                    // and extras from showQuId; both callbacks only log. When the package check
                    // fails, the tap does nothing.
                    AlibcTrade.openByUrl(getActivity(), "", "", null, new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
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
            }
        });
        //关闭
        img_tk_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the clipboard leaves a clip with null text, so a later initData skips
                // the parse and the request.
                clearClipboard();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setBackgroundAlpha(1.0f);
                // dismiss also fires the OnDismissListener below, which repeats the restore;
                // setting alpha to 1.0 twice has no further effect.
                popupWindow.dismiss();
            }
        });

        // Catches dismissal by any path, so the dim and the alpha are undone even when the close
        // icon is not used.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setBackgroundAlpha(1.0f);
            }
        });
    }


    /**
     * 设置窗口透明度
     */
    public void setBackgroundAlpha(float bg_alpha) {
        // alpha runs from 0, fully transparent, to 1, opaque. Changing the returned attributes has
        // no effect until they are passed back through setAttributes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bg_alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Does the same as setBackgroundAlpha: it sets the window alpha to f and writes the attributes
     * back.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = f;
        getActivity().getWindow().setAttributes(attributes);
    }

    /**
     * Fetches the manager again instead of using the clipboard field, so it works even if initView
     * has not run.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                ClipData clipData = clipboardManager.getPrimaryClip();
                // Writes the current clip back, then setText(null) replaces it with a plain-text
                // clip whose text is null. Any exception is caught and logged, so the caller never
                // sees it.
                clipboardManager.setPrimaryClip(clipData);

                clipboardManager.setText(null);
            } catch (Exception e) {
                Log.i("e", e.getMessage());
            }
        }
    }

    /**
     * Handles the views registered with this in initView. Views whose listener showLunBo later
     * replaced no longer reach here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_xian_change and miaosha both start TabTimeActivity with appToken under the key
            // "app".
            case R.id.tv_xian_change:
                Intent tab = new Intent(getContext(), TabTimeActivity.class);
                tab.putExtra("app", appToken);
                getContext().startActivity(tab);
                break;
            case R.id.clean_more:
                startActivity(new Intent(getContext(), CleanActivity.class));
                break;
            case R.id.hot_more:
                startActivity(new Intent(getContext(), HotSellActivity.class));

                break;
            case R.id.miaosha:
                Intent intent = new Intent(getContext(), TabTimeActivity.class);
                intent.putExtra("app", appToken);
                getContext().startActivity(intent);
                break;
            // pdd and jingdong both open Search_inviteActivity and differ only in the fixed search
            // word sent under "sou".
            case R.id.pdd:
                Intent intent2 = new Intent(getContext(), Search_inviteActivity.class);
                intent2.putExtra("sou", "便宜");
                getContext().startActivity(intent2);
                break;
            case R.id.jingdong:
                Intent intent1 = new Intent(getContext(), Search_inviteActivity.class);
                intent1.putExtra("sou", "京东");
                getContext().startActivity(intent1);
                break;
            // Reached for douhuiyou only until showLunBo replaces its listener.
            case R.id.douhuiyou:
                // The fixed link opens only when taobaoInstalled is true; otherwise a toast asks
                // for the install.
                if (taobaoInstalled) {
                    AlibcTrade.openByUrl(getActivity(), "", "https://m.tb.cn/h.eKZyatF?sm=40f1b3", null, new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            AlibcLogger.i("", "request success");

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("", "code=" + code + ",message:" + msg);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), "请先安装淘宝", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.jiu:
                startActivity(new Intent(getContext(), JiuBaoActivity.class));
                break;
            // Same as douhuiyou with a different fixed link; showLunBo never replaces ziying's
            // listener, so this case stays reachable.
            case R.id.ziying:
                if (taobaoInstalled) {
                    AlibcTrade.openByUrl(getActivity(), "", "https://m.tb.cn/h.epftCFl?sm=e6d164", null, new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            AlibcLogger.i("", "request success");

                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("", "code=" + code + ",message:" + msg);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), "请先安装淘宝", Toast.LENGTH_LONG).show();
                }
                break;
            // chaoshi, taobao, tianmao and juhuasuan have no case here, so taps on them do nothing
            // until showLunBo sets their own listeners.
            default:
                break;
        }
    }

    /**
     * position comes from GuessLikeAdapter and indexes guess_mid. The toast is shown before the
     * detail screen starts.
     */
    @Override
    public void OnItemGuess(int position) {
        Toast.makeText(getContext(), "lallalallalla", Toast.LENGTH_LONG).show();

        // The numeric id travels as its decimal text; for example, 123456 becomes "123456".
        long nummId = guess_mid.get(position).getNumIid();
        String rebateAmount = guess_mid.get(position).getRebateAmount();
        String numId = "" + nummId;
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("numId", numId);
        intent.putExtra("rebateAmount", rebateAmount);
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("pictUrl", guess_mid.get(position).getPictUrl());
        getContext().startActivity(intent);

    }

    /**
     * Brand-clearance rows carry no rebate here, so an empty rebateAmount is sent.
     */
    @Override
    public void OnItemQingC(int position) {
        //跳转详情
        String numId = "" + pingpai_list.get(position).getNumIid();
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("numId", numId);
        intent.putExtra("rebateAmount", "");
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("pictUrl", pingpai_list.get(position).getPictUrl());
        getContext().startActivity(intent);
    }

    /**
     * Indexes topBeans_mid, the list set by showHotSell, and like OnItemQingC sends an empty
     * rebateAmount.
     */
    @Override
    public void OnItemHotSell(int position) {
        String numId = "" + topBeans_mid.get(position).getNumIid();
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("numId", numId);
        intent.putExtra("rebateAmount", "");
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("pictUrl", topBeans_mid.get(position).getPictUrl());
        getContext().startActivity(intent);
    }

    /**
     * Indexes data from showXian; if that result never arrived with code 0, data is null and this
     * throws.
     */
    @Override
    public void OnItemQian(int position) {
        String numId = "" + data.get(position).getNumIid();
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("numId", numId);
        intent.putExtra("rebateAmount", "");
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("pictUrl", data.get(position).getPictUrl());
        getContext().startActivity(intent);
    }

    /**
     * Sends the largest set of extras of any item callback. volume goes as the label followed by
     * the number, so 300 becomes "月销300", and userType goes as text, so 1 becomes "1".
     */
    @Override
    public void OnItemC(int position) {
        long numIid = data_recom.get(position).getNumIid();
        String picUrl = data_recom.get(position).getPictUrl();
        String rebateAmount = data_recom.get(position).getRebateAmount();
        int volume = data_recom.get(position).getVolume();
        String title = data_recom.get(position).getTitle();
        int userType = data_recom.get(position).getUserType();
        String shopTitle = data_recom.get(position).getShopTitle();
        List<String> smallImages = data_recom.get(position).getSmallImages();
        //smallImages 是集合，intent无法传集合，所以创建一个其他的集合
        ArrayList<String> list_images = new ArrayList<>();
        // A null smallImages list throws NullPointerException here, before the activity starts.
        for (String s : smallImages) {
            list_images.add(s);
        }
        String numId = "" + numIid;
        Log.i("goodDetailBean", rebateAmount + numId + "=====>");
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("numId", numId);
        intent.putExtra("rebateAmount", rebateAmount);
        intent.putExtra("volume", "月销" + volume);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("smallList", list_images);
        intent.putExtra("userType", userType + "");
        intent.putExtra("shopTitle", shopTitle);
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("pictUrl", picUrl);
        getContext().startActivity(intent);
    }

    // 通过包管理器判断是否安装了该应用
    private static boolean checkPackage(String packageName) {
        // Asks the package manager through the application's context, not the fragment's, which
        // is why it can run from a field initializer before the fragment is attached.
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // maps to false; flag 0 requests no extra package details.
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //顶部跳转
    public void toTao(final String s) {
        // Opens the link only when taobaoInstalled is true; otherwise a toast asks for the install.
        if (taobaoInstalled) {
            // s is the link bound in showLunBo for one category icon. The call shares params,
            // taoke and extras with the others, so before showQuId succeeds it passes them as
            // null.
            AlibcTrade.openByUrl(getActivity(), "", s, null, new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult tradeResult) {
                    AlibcLogger.i("", "request success");

                }

                @Override
                public void onFailure(int code, String msg) {
                    AlibcLogger.e("", "code=" + code + ",message:" + msg);
                }
            });
        } else {
            Toast.makeText(getContext(), "请先安装淘宝", Toast.LENGTH_LONG).show();
        }
    }

}
