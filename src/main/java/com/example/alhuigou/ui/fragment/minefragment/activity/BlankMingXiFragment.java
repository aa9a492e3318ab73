/*
 * Shows the list returned by the presenter's getZhangDan call for a checkFlg value chosen by
 * whoever creates the fragment. initView restores checkFlg from the arguments and reads the token
 * from the "data" shared preferences, then initData sends the request. showZhangDan puts the
 * returned list into a TiXianAdapter on a vertical RecyclerView. The other MineContract.View
 * callbacks have empty bodies.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.alhuigou.ui.fragment.minefragment.adapter.TiXianAdapter;

public class BlankMingXiFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    RecyclerView rv_search;
    /**
     * Set only by the two-argument constructor and not saved in the arguments, so a fragment
     * recreated by the system holds 0 here.
     */
    int type;
    String checkFlg;
    String appToken;
    String inviteNum;

    /**
     * The system uses this constructor when it recreates the fragment; initView then reads
     * checkFlg back from the arguments.
     */
    public BlankMingXiFragment() {
    }

    /**
     * checkFlg goes into the arguments bundle so that it survives recreation through the
     * no-argument constructor.
     */
    public BlankMingXiFragment(int type, String checkFlg) {
        this.type = type;
        this.checkFlg = checkFlg;
        Bundle bundle = new Bundle();
        bundle.putString("checkFlg", checkFlg);
        setArguments(bundle);

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    protected void initView(View view) {
        // Arguments are absent only when the no-argument constructor is used without setArguments;
        // in that case checkFlg stays null and is sent to the presenter as null.
        if (getArguments() != null) {
            checkFlg = getArguments().getString("checkFlg");
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // inviteNum and appToken fall back to "888888" and "123" when nothing has been saved under
        // those keys.
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");

        rv_search = view.findViewById(R.id.rv_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Needs appToken and checkFlg, both of which are set in initView, so it depends on
        // initView having run first. The fixed "1" and "10" go out unchanged with every call.
        presenter.getZhangDan(appToken, "1", "10", checkFlg);
    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }

    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean shengTiXianBean) {

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_MaBean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean beanData) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean data) {
        int code = data.getCode();
        // Only code 0 replaces the adapter with a new TiXianAdapter over data.getData().getList().
        // Any other code leaves the list shown before, which is empty on the first load.
        if (code == 0) {
            rv_search.setAdapter(new TiXianAdapter(data.getData().getList(), getContext()));
        }

    }

    @Override
    public void showNotifySystem(NotifyBean notifySystemBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean notifySystemBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifySystemBean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean collect_listBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }
    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {

    }
}
