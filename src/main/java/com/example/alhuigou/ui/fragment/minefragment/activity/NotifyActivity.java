/*
 * Shows a menu screen with three tappable rows that each open a separate activity, plus a toolbar
 * whose up arrow closes the screen. initView installs the toolbar as the support action bar,
 * enables the up arrow, and binds one click listener per row. onOptionsItemSelected then catches
 * the resulting home item. No presenter request is made, so the view-contract callbacks stay
 * empty.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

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

public class NotifyActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_notify;
    LinearLayout lin_xitong, lin_haowu,lin_huodong;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        toolbar_notify = findViewById(R.id.toolbar_notify);
        // getSupportActionBar on the next line relies on this call having installed the toolbar.
        // The up arrow it enables is what sends android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(toolbar_notify);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lin_xitong = findViewById(R.id.lin_xitong);
        lin_haowu = findViewById(R.id.lin_haowu);
        lin_huodong = findViewById(R.id.lin_huodong);

        // Each row starts its activity with a bare intent that carries no extras. This screen is
        // not finished, so it stays on the back stack and pressing back returns here.
        lin_xitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotifyActivity.this,NotifyDetailActivity.class);
                startActivity(intent);

            }
        });
        lin_haowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotifyActivity.this,HaoWuActivity.class);
                startActivity(intent);
            }
        });

        lin_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotifyActivity.this,ActivityActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notify;
    }

    /**
     * Nothing is loaded when the screen opens, because the three rows only navigate.
     */
    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. The call still falls through to super, so other items
        // get default handling and the return value comes from the base class even after finish.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * These are contract callbacks with no work to do, because this screen never asks the
     * presenter for data.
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
    public void showNotifySystem(NotifyBean bean) {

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
