/*
 * Shows one kind of the user's team fans in a pull-to-refresh, load-more list, with 50 fans per
 * requested page. initView reads the fan type and name from the arguments, reads the token from
 * SharedPreferences and sets up the list. initData starts the first request and builds the
 * adapter. The presenter delivers each page to showTeamFans, which fills the list shared with the
 * adapter. Tapping an item opens a centered popup with that fan's details, and the activity window
 * stays dimmed until the popup is dismissed.
 */
package com.example.alhuigou.ui.fragment.minefragment.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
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
import com.example.alhuigou.ui.fragment.minefragment.adapter.TeamFansAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BlankTeamFansFragment extends BaseFragment<MinePresenter> implements MineContract.View, XRecyclerView.LoadingListener {
    //团队粉丝页面
    XRecyclerView rv_teamFans;
    /**
     * 1-based page number sent to the presenter. onRefresh resets it to 1 and onLoadMore raises it
     * by one, and showTeamFans clears the list only while it is 1.
     */
    int page = 1;
    TeamFansAdapter adapter;
    /**
     * Backing list shared with the adapter. The item-click handler reads fan details from it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private ArrayList<TeamFansBean.DataBean> list;
    SharedPreferences sp;
    String appToken;
    List<TeamFansBean.DataBean> data;
    int type;
    /**
     * Latest response from the presenter. Item clicks are ignored while it is still null, meaning
     * no page has arrived yet.
     */
    TeamFansBean teamFansBean;
    String fansType;
    String name;
    //关
    ImageView guan;
    //头像
    ImageView img_pop_head;
    //昵称
    TextView tv_pop_name;
    //注册时间
    TextView tv_pop_createTime;
    //邀请ID
    TextView tv_pop_inviteId;
    //微信号
    TextView tv_pop_wxnum;
    //返利金额
    TextView pop_tv_upmonth;
    //预估收益
    TextView tv_pop_leiji;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * The system uses this constructor when it recreates the fragment; initView then reads
     * fansType and name back from the arguments.
     */
    public BlankTeamFansFragment() {
    }

    /**
     * fansType selects which fans are requested, and name is passed to the adapter. Both are also
     * kept in the arguments.
     */
    public BlankTeamFansFragment(int type, String fansType, String name) {
        this.type = type;
        this.fansType = fansType;
        this.name = name;
        Bundle bundle = new Bundle();
        bundle.putString("fansType", fansType);
        bundle.putString("name", name);
        setArguments(bundle);
    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean shengTiXianBean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean collect_listBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_maBean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean) {

    }

    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean zhuJiBean) {

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView(View view) {
        // Restores fansType and name from the arguments, so a fragment the system recreated
        // through the empty constructor requests the same fan type.
        if (getArguments() != null) {
            fansType = getArguments().getString("fansType");
            name = getArguments().getString("name");
        }

            sp = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
            // Falls back to "123" when no token has been stored, and that value is then sent with
            // every request.
            appToken = sp.getString("appToken", "123");
            Log.i("hhh", "我是sharePreference中得到的数据--首页");

        rv_teamFans = view.findViewById(R.id.rv_teamFans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置竖直方向的显示模式
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //将样式设置给recyclerview
        rv_teamFans.setLayoutManager(layoutManager);
        // Routes the XRecyclerView's pull-to-refresh and load-more gestures to onRefresh and
        // onLoadMore below.
        rv_teamFans.setLoadingListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_teamfans;
    }

    @Override
    protected void initData() {
//刷新加载
        onRefresh();
        list = new ArrayList<>();
        adapter = new TeamFansAdapter(list, getContext(), name);

        // Replaces the layout manager set in initView with a new one, which is also vertical
        // because that is LinearLayoutManager's default orientation.
        rv_teamFans.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_teamFans.setAdapter(adapter);
        adapter.setOnClick(new TeamFansAdapter.JieKou() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void OnItemC(int position) {
                // Guards against taps before any response. For example, a tap before the first
                // page arrives does nothing.
                if (teamFansBean!=null) {
                    // Must run before the fields are filled, because openPop inflates a fresh
                    // popup and reassigns img_pop_head and the TextViews to its views.
                    openPop();
                    // An empty avatar string loads the local placeholder image instead. Both
                    // branches crop the image to a circle.
                    if (list.get(position).getAvatar().equals("")) {
                        Glide.with(getContext())
                                .load(R.mipmap.mine)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(img_pop_head);
                    } else {
                        Glide.with(getContext())
                                .load(list.get(position).getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(img_pop_head);
                    }
                    // Shows the telephone number when the fan has no short name.
                    if (list.get(position).getShortName().equals("")) {
                        tv_pop_name.setText(list.get(position).getTelephone());
                    } else {
                        tv_pop_name.setText(list.get(position).getShortName());
                    }
                    // createTime is treated as epoch milliseconds. For example, 0 formats as
                    // "1970-01-01 00:00:00" in a UTC time zone.
                    String time = longToDate(list.get(position).getCreateTime());
                    tv_pop_createTime.setText("注册时间:" + time);
                    tv_pop_inviteId.setText(list.get(position).getSelfResqCode());
                    tv_pop_wxnum.setText(list.get(position).getWxNo());
                    pop_tv_upmonth.setText("￥" + list.get(position).getRebateAmount());
                    tv_pop_leiji.setText("￥" + list.get(position).getMontyForecast());
                }

            }
        });
    }

    @Override
    public void showNotifyActivity(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifySystem(NotifyBean notifyBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifyBean) {

    }

    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {
        this.teamFansBean = teamFansBean;
        // A null data list turns into "null456" here, so it does not match and falls through to
        // the code check, where the null test below guards it.
        if ((teamFansBean.getData() + "456").equals("456")) {
            Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
        } else {
            // Code 0 is handled as success, and any other code shows the server's message as a
            // toast.
            if (teamFansBean.getCode() == 0) {

                data = teamFansBean.getData();
                if (data != null) {
                    // A first page replaces the list contents and later pages are appended. For
                    // example, refreshing after loading page 3 leaves only the new page 1.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(teamFansBean.getData());
                    adapter.notifyDataSetChanged();
                }

            } else {
                Toast.makeText(getContext(), teamFansBean.getMessage(), Toast.LENGTH_LONG).show();
            }

        }


    }


    /**
     * Builds a new popup on every call and sets the window alpha to 0.618 with FLAG_DIM_BEHIND.
     * Whether it is closed by the close button or a touch outside, the dismiss listener clears the
     * flag and sets alpha back to 1.0.
     */
    public void openPop() {

        //下面是设置Pop的显示
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_teanfans, null);

        // A view inside the inflated popup layout, used below as the anchor passed to
        // showAtLocation.
        final View kk = inflate.findViewById(R.id.kk);


        guan = inflate.findViewById(R.id.guan);
        img_pop_head = inflate.findViewById(R.id.img_pop_head);
        tv_pop_name = inflate.findViewById(R.id.tv_pop_name);
        tv_pop_createTime = inflate.findViewById(R.id.tv_pop_createTime);
        tv_pop_inviteId = inflate.findViewById(R.id.tv_pop_inviteId);
        tv_pop_wxnum = inflate.findViewById(R.id.tv_pop_wxnum);
        pop_tv_upmonth = inflate.findViewById(R.id.tv_pop_upmonth);
        tv_pop_leiji = inflate.findViewById(R.id.tv_pop_leiji);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭按钮关闭popwindow
                popupWindow.dismiss();
                // Calling dismiss also fires the OnDismissListener, so the flag is cleared twice
                // and the alpha is also restored there.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });



//设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
//设置点击弹窗外隐藏自身
        popupWindow.setFocusable(true);
        // Together with the background drawable and focusable, this lets a touch outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);

//设置位置
        setBackgroundAlpha(0.618f);
        // Shown centered with no offset. The dismiss listener is attached right after, before any
        // close tap can happen.
        popupWindow.showAtLocation(kk, Gravity.CENTER, 0, 0);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
//设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not only the popup. 1.0 is fully opaque and
     * 0.618 is partly transparent.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onRefresh() {
        // Resets paging and requests page "1" with a page size of "50", both passed as strings.
        page = 1;
        String pages = String.valueOf(page);

        presenter.getTeamFans(fansType, appToken, pages, "50");
        // Ends the refresh indicator as soon as the request is issued, not when showTeamFans
        // receives the response.
        rv_teamFans.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting. For example, after a refresh the first load-more asks for
        // page "2".
        page++;
        String pages = String.valueOf(page);
        presenter.getTeamFans(fansType, appToken, pages, "50");
        // Like onRefresh, this ends the load-more indicator right after issuing the request.
        rv_teamFans.loadMoreComplete();
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, using
     * a new formatter on each call.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String longToDate(long time) {
        // 将时间戳转换成时间
        Date date = new Date(time);
        //年月日 时分秒
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdr.format(date);
    }
}
