/*
 * Reads the saved token, sets up a vertical list and then sends two requests through MinePresenter
 * in one go: one for the goods notices and one marking their type read. Only the list reply is
 * handled, in showNotifyHaoWu. It either fills the list or, on the error codes, toasts and moves
 * to another screen. Every other MineContract.View callback has an empty body, and the toolbar's
 * up arrow closes the screen.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.alhuigou.ui.activity.TaoBaoActivity;
import com.example.alhuigou.ui.fragment.minefragment.adapter.NotifyDetailAdapter;
import com.example.alhuigou.ui.login.LoginWayActivity;

import java.util.List;

/**
 * Lists goods ("好物") notices, built like NotifyDetailActivity and ActivityActivity: the token
 * comes from preferences, the list from setting/notificationCommodity, and the notices of type "2"
 * are marked read (system notices are "1", activity notices "3").
 */
public class HaoWuActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_haowu;
    RecyclerView rv_haowu;
    /**
     * Session token from the "data" preferences. The literal "123" is what getString returns when
     * no token was saved, and it is then sent as it is.
     */
    String appToken;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hao_wu;
    }

    @Override
    protected void initView() {
        // Uses the same preference file and key as HuiYuanUpActivity, so both screens send the
        // same stored token.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        appToken = sharedPreferences.getString("appToken", "123");

        toolbar_haowu = findViewById(R.id.toolbar_haowu);
        setSupportActionBar(toolbar_haowu);
        // getSupportActionBar has a toolbar to return only after setSupportActionBar, so these two
        // lines must stay in this order. The up arrow it shows is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_haowu = findViewById(R.id.rv_haowu);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_haowu.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // Both requests go out together, so marking type "2" read does not wait for the list. Its
        // reply goes to showReadNotify, whose body is empty.
        presenter.getNotifiHaoWu("10", "1", appToken);
        presenter.getReadNotify(appToken, "2");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. It finishes the screen, and the item still goes on to
        // the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 0 shows the list, -1 toasts the server message and opens LoginWayActivity, 1 toasts it and
     * opens TaoBaoActivity, as the two sibling lists do.
     */
    @Override
    public void showNotifyHaoWu(NotifyBean bean) {
        int code = bean.getCode();
        String message = bean.getMessage();
        // Codes other than 0, -1 and 1 match no branch, so nothing is shown for them.
        if (code == 0) {
            List<NotifyBean.DataBean> data = bean.getData();
            // A new adapter replaces the old one on each successful reply, so a repeated reply
            // redraws the whole list rather than adding to it.
            rv_haowu.setAdapter(new NotifyDetailAdapter(data, this));
        } else if (code == -1) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginWayActivity.class));
        } else if (code == 1) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, TaoBaoActivity.class));
        }
    }

    /**
     * MineContract.View makes every screen implement all of its callbacks; this one fills only
     * showNotifyHaoWu.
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
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }
}
