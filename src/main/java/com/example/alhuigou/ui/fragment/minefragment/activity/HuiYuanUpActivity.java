/*
 * Reads the saved token in initView and asks MinePresenter for the profile in initData, so
 * initData relies on initView having run first. The reply arrives in showMineInfo, which writes
 * the grade into a single TextView or toasts the server message. Apart from that callback and the
 * up arrow, every MineContract.View method is empty.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Member upgrade. No upgrade or payment call exists, so the screen shows the member's grade from
 * the profile (customer/customerInfo with the stored token) and the up arrow goes back.
 */
public class HuiYuanUpActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_huiyuan;
    TextView tv_huiyuan_grade;
    /**
     * Token from the "data" preferences. When none is stored, getString hands back the literal
     * "123", and that value goes to the server.
     */
    String appToken;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hui_yuan_up;
    }

    @Override
    protected void initView() {
        appToken = getSharedPreferences("data", Context.MODE_PRIVATE).getString("appToken", "123");
        toolbar_huiyuan = findViewById(R.id.toolbar_huiyuan);
        setSupportActionBar(toolbar_huiyuan);
        // Must follow setSupportActionBar, since the support action bar exists only once the
        // toolbar is installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_huiyuan_grade = findViewById(R.id.tv_huiyuan_grade);
    }

    @Override
    protected void initData() {
        // Uses the appToken set in initView; if this ran first, the token would still be null.
        presenter.getMineInfo(appToken);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pressing the up arrow finishes the screen. The call still goes on to super, whose answer
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMineInfo(MineInfoBean bean) {
        // Any non-zero code takes the toast branch, and the grade text keeps whatever the layout
        // set.
        if (bean.getCode() == 0) {
            // getData must be non-null on code 0, since it is read without a check.
            tv_huiyuan_grade.setText(bean.getData().getGrade());
        } else {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Required by MineContract.View; only the profile reply matters on this screen.
     */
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
    public void showNotifyHaoWu(NotifyBean bean) {

    }

    @Override
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }
}
