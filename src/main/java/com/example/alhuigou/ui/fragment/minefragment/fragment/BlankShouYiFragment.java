/*
 * Shows fee figures for one fee type. It requests them through MinePresenter.getYuGuYongJin with
 * the token and feeType, and showYuGuYongJin fills eight text views with this month's and last
 * month's amounts and today's and yesterday's counts and amounts. A rebate amount given at
 * construction is shown directly, without a request. All three inputs are kept in the arguments,
 * so a recreated fragment restores them in initView before initData sends the request; every other
 * MineContract.View callback is left empty.
 */
package com.example.alhuigou.ui.fragment.minefragment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class BlankShouYiFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    /**
     * showYuGuYongJin fills eight of these views, and tv_priceaaa is filled from rebateAmount.
     */
    TextView tv_nowprice, tv_lastprice, payment_nowprice, payment_lastprice, today_nowprice, today_lastprice, yesterday_nowprice,
            yesterday_lastprice, tv_priceaaa, tv_payment;
    String appToken, feeType,rebateAmount;

    /**
     * The system uses this constructor when it recreates the fragment; initView then reads the
     * values back from the arguments.
     */
    public BlankShouYiFragment() {
    }

    /**
     * appToken and feeType are passed to the request, while rebateAmount is displayed directly.
     * All three are also kept in the arguments.
     */
    public BlankShouYiFragment(String appToken, String feeType, String rebateAmount) {
        this.appToken = appToken;
        this.feeType = feeType;
        this.rebateAmount = rebateAmount;
        Bundle bundle = new Bundle();
        bundle.putString("appToken", appToken);
        bundle.putString("feeType", feeType);
        bundle.putString("rebateAmount", rebateAmount);
        setArguments(bundle);
    }


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(View view) {
        // Arguments override the fields so the values survive recreation. With the empty
        // constructor and no arguments, all three stay null.
        if (getArguments() != null) {
            appToken = getArguments().getString("appToken");
            feeType = getArguments().getString("feeType");
            rebateAmount = getArguments().getString("rebateAmount");
        }
        tv_nowprice = view.findViewById(R.id.tv_nowprice);
        tv_lastprice = view.findViewById(R.id.tv_lastprice);
        payment_nowprice = view.findViewById(R.id.payment_nowprice);
        tv_priceaaa = view.findViewById(R.id.tv_priceaaa);
        // rebateAmount is shown right after the currency sign, so 8.8 becomes ￥8.8. It is set
        // before any response arrives.
        tv_priceaaa.setText("￥"+rebateAmount);
        tv_payment = view.findViewById(R.id.tv_payment);
        payment_lastprice = view.findViewById(R.id.payment_lastprice);
        today_nowprice = view.findViewById(R.id.today_nowprice);
        // The id is spelled today_lastprie, and this reference must keep that spelling to match
        // the generated R.id field.
        today_lastprice = view.findViewById(R.id.today_lastprie);
        yesterday_nowprice = view.findViewById(R.id.yesterday_nowprice);
        yesterday_lastprice = view.findViewById(R.id.yesterday_lastprice);
    }

    @Override
    protected void initData() {
        // The request uses the appToken and feeType restored in initView, and its answer comes
        // back through showYuGuYongJin.
        presenter.getYuGuYongJin(appToken, feeType);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_baibiao;
    }

    @Override
    public void showTeamFans(TeamFansBean bean) {

    }

    @Override
    public void showMineInfo(MineInfoBean bean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean bean) {

    }

    @Override
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showAboutAs(AboutUsBean bean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean bean) {
        // The message is read first because it is used only for the toast when the code is
        // non-zero.
        String message = bean.getMessage();
        if (bean.getCode() == 0) {
            bean.getData().getTodayPubFee();
            int yestodayCount = bean.getData().getYestodayCount();
            String lastMonthPubFee = bean.getData().getLastMonthPubFee();
            String todayPreFee = bean.getData().getTodayPreFee();
            String lastMonthPreFee = bean.getData().getLastMonthPreFee();
            String yestodayPreFee = bean.getData().getYestodayPreFee();
            int todayCount = bean.getData().getTodayCount();
            String monthPreFee = bean.getData().getMonthPreFee();
            String monthPubFee = bean.getData().getMonthPubFee();
            bean.getData().getYestodayPubFee();
            // Each amount is shown after the currency sign, and an empty string is shown as ￥0.
            // For example, a monthPubFee of "" gives ￥0 and "36.20" gives ￥36.20; the text is not
            // reformatted.
            if (monthPubFee.equals("")) {
                tv_nowprice.setText("￥0");
            } else {
                tv_nowprice.setText("￥" + monthPubFee);
            }
            if (lastMonthPubFee.equals("")) {
                tv_lastprice.setText("￥0");
            } else {
                tv_lastprice.setText("￥" + lastMonthPubFee);
            }
            // The payment_ views show the Pre amounts for this month and last month, while
            // tv_nowprice and tv_lastprice show the Pub amounts.
            if (monthPreFee.equals("")) {
                payment_nowprice.setText("￥0");
            } else {
                payment_nowprice.setText("￥" + monthPreFee);
            }
            if (lastMonthPreFee.equals("")) {
                payment_lastprice.setText("￥0");
            } else {
                payment_lastprice.setText("￥" + lastMonthPreFee);
            }
            // Counts are ints turned into plain text with no currency sign, so a count of 3 shows
            // as 3.
            today_nowprice.setText(todayCount + "");
            if (todayPreFee.equals("")) {
                today_lastprice.setText("￥0");
            } else {
                today_lastprice.setText("￥" + todayPreFee);
            }
            // Yesterday's row pairs its count with the yestodayPreFee amount, in the same way as
            // today's row.
            yesterday_nowprice.setText(yestodayCount + "");
            if (yestodayPreFee.equals("")) {
                yesterday_lastprice.setText("￥0");
            } else {
                yesterday_lastprice.setText("￥" + yestodayPreFee);
            }


        } else {
            // On a non-zero code the views keep whatever text they had, and the bean's message is
            // shown in a long toast.
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showReadNotify(ReadNotifyBean bean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean bean) {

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
    public void showShenTiXiang(ShengTiXianBean bean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean bean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean bean) {

    }


}
