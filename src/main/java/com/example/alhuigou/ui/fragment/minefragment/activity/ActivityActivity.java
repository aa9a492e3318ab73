/*
 * Lists the items returned by the presenter's getNotifiActivity call, under a toolbar with an up
 * arrow. initView prepares a vertical list, and initData sends two presenter requests using the
 * token kept in the "data" shared preferences. The list is filled only in showNotifyActivity,
 * which also uses the reply code to decide whether to send the user to the login screen or to
 * TaoBaoActivity. The reply to getReadNotify reaches showReadNotify, which has an empty body, as
 * do the other MineContract.View callbacks.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class ActivityActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_activity;
    RecyclerView rv_activity;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_activity;
    }

    @Override
    protected void initView() {
        toolbar_activity = findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_activity = findViewById(R.id.rv_activity);
        // The RecyclerView needs a layout manager before an adapter is set, or it lays out
        // nothing. Vertical is also LinearLayoutManager's default, so the orientation line only
        // makes it explicit.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_activity.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Both requests are made once per initData call, with fixed string arguments and the
        // stored token.
        String appToken = getSharedPreferences("data", Context.MODE_PRIVATE).getString("appToken", "123");
        presenter.getNotifiActivity("10", "1", appToken);
        // The reply to this request goes to showReadNotify, whose body is empty, so only the first
        // request changes what the screen shows.
        presenter.getReadNotify(appToken, "3");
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

    }

    @Override
    public void showNotifySystem(NotifyBean notifySystemBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean bean) {

        int code = bean.getCode();
        String message = bean.getMessage();

        // Every reply is logged with its code and message before the code is checked, whatever
        // branch follows.
        Log.i("notifyAAA", "222********" + code + "*************" + message);
        Log.i("notifyAAA", "222222222222" + bean.getData());
        Log.i("notifyAAA", "222222222222" + bean.getData());
        // Code 0 builds a new adapter over the returned list each time, replacing any earlier one.
        // Code -1 shows the server message and opens LoginWayActivity, and code 1 shows it and
        // opens TaoBaoActivity. In both of those cases this screen stays on the back stack, since
        // finish is not called. Any other code changes nothing on screen.
        if (code == 0) {
            List<NotifyBean.DataBean> data = bean.getData();
            NotifyDetailAdapter adapter = new NotifyDetailAdapter(data, this);
            rv_activity.setAdapter(adapter);
        } else if (code == -1) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginWayActivity.class));

        } else if (code == 1) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, TaoBaoActivity.class));
        }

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

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow enabled in initView closes this screen; super still runs and its result
        // is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
