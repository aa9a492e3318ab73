/*
 * Shows a block of text fetched from the server under a toolbar with an up arrow. initView reads
 * the "telephone" extra and sets up the toolbar and text view, then initData passes telephone and
 * wxNo to the presenter's getAboutAt. The presenter answers through showAboutAs, which writes the
 * returned data into the text view. The other MineContract.View callbacks have empty bodies, since
 * this screen makes only that one request.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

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

public class AboutUsActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_us;
    TextView tv;
    /**
     * Read from the launching intent's "telephone" extra in initView and sent along with wxNo in
     * initData.
     */
    String telephone;
    String wxNo;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        telephone = getIntent().getStringExtra("telephone");
        Log.i("shuju", wxNo + "&&AboutUsActivity&&" + telephone);
        toolbar_us = findViewById(R.id.toolbar_us);
        tv = findViewById(R.id.tv);
        // The toolbar must be installed as the action bar before getSupportActionBar is called on
        // the next line. Enabling the home arrow makes its taps reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(toolbar_us);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void initData() {
        // Relies on initView having filled telephone first; the reply arrives later through
        // showAboutAs.
        presenter.getAboutAt(telephone, wxNo);
    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {
        // Only a code of 0 updates the text; any other code leaves the text view as the layout set
        // it, with no message to the user.
        if (aboutUsBean.getCode() == 0) {
            String data = aboutUsBean.getData();
            tv.setText(data);
        }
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

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow closes this screen; super still runs afterwards, and its return value is
        // passed on for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
