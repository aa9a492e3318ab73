/*
 * Loads a page of notifications through the presenter and lists them vertically in a RecyclerView,
 * acting on the reply's status code. initView reads the token from the "data" preferences, and
 * initData sends two requests with it, so initView must have run first or the token would still be
 * null. showNotifySystem either turns the reply into an adapter or, on an error code, shows the
 * message and opens another screen.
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

public class NotifyDetailActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_notify_detail;
    RecyclerView rv_notify_detail;
    String inviteNum;
    /**
     * This is the session token from the "data" preferences file. When nothing is stored, the
     * fixed default is used and requests still go out with it instead of failing locally.
     */
    String appToken;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        // The file name and keys must match what the writer stores, or the defaults below apply.
        SharedPreferences sharedPreferences = getSharedPreferences("data",Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum","888888");
        appToken = sharedPreferences.getString("appToken","123");

        toolbar_notify_detail = findViewById(R.id.toolbar_notify_detail);
        setSupportActionBar(toolbar_notify_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rv_notify_detail = findViewById(R.id.rv_notify_detail);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notify_detail.setLayoutManager(manager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notify_detail;
    }

    @Override
    protected void initData() {
         // The two requests are sent back to back and nothing here waits for the first to finish.
         // Only showNotifySystem updates this screen's views.
         presenter.getNotifiSystem("10","1",appToken,"1");
        presenter.getReadNotify(appToken,"1");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNotifySystem(NotifyBean bean) {
        // The branch depends on code: 0 fills the list, -1 and 1 toast the server message and open
        // a different screen, and any other code does nothing, leaving the list as it was.
        int code = bean.getCode();
        String message = bean.getMessage();
        if (code ==0){
            List<NotifyBean.DataBean> data = bean.getData();
            // A new adapter is built on every successful reply and replaces the previous one
            // rather than appending, so a later reply shows only its own page.
            NotifyDetailAdapter adapter = new NotifyDetailAdapter(data,this);
            rv_notify_detail.setAdapter(adapter);
        }else if (code ==-1){
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            // This activity is not finished, so when the opened screen closes the user returns
            // here with whatever the list held before.
            startActivity(new Intent(this,LoginWayActivity.class));
        }else if (code ==1){
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this,TaoBaoActivity.class));
        }
    }

    /**
     * The remaining contract callbacks do nothing on this screen.
     */
    @Override
    public void showHaveNotify(HaveNotifyBean bean) {

    }

    @Override
    public void showTeamFans(TeamFansBean bean) {

    }

    @Override
    public void showMineInfo(MineInfoBean bean) {

    }

    @Override
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean bean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean bean) {

    }
    @Override
    public void showYuGuYongJin(YuYongJinBean bean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean bean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean bean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean bean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean bean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean bean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean bean) {

    }

    @Override
    public void showAboutAs(AboutUsBean bean) {

    }
}
