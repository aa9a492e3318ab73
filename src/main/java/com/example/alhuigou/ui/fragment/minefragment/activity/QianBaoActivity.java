/*
 * Displays two amounts and links to two further screens. initView takes a format string, a total
 * amount and a token from the launching intent, shows the total at once, and wires the back icon,
 * the icon and the button. The token and format are forwarded to one of the launched screens.
 * initData sends one request with the token, and showZhangDan writes a value from the reply into
 * the second text view.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

public class QianBaoActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    ImageView zhangdan;
    Toolbar toolbar_qianbao;
    TextView tv_tixiang_ing, tv_zongshouyi;
    Button bt_go_tixiang;
    /**
     * This value comes from the caller and is only forwarded, under the same key.
     */
    String format;
    String rebateAmount;
    /**
     * The token arrives under the key appToken_qiaoBao but leaves under appToken_ti, so each hop's
     * sender and receiver must agree on their own key.
     */
    String appToken;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        format = intent.getStringExtra("format");
        rebateAmount = intent.getStringExtra("rebateAmount");
        appToken = intent.getStringExtra("appToken_qiaoBao");
        toolbar_qianbao = findViewById(R.id.toolbar_qianbao);
        toolbar_qianbao.setTitle("");

        zhangdan = findViewById(R.id.zhangdan);
        tv_tixiang_ing = findViewById(R.id.tv_tixian_ing);
        tv_zongshouyi = findViewById(R.id.tv_zongshouyi);
        // The amount is shown as received. If the extra is missing, string concatenation prints
        // the prefix followed by the text null.
        tv_zongshouyi.setText("\uffe5" + rebateAmount);
        bt_go_tixiang = findViewById(R.id.bt_go_tixiang);
        ImageView fan_qianbao = findViewById(R.id.fan_qianbao);
        fan_qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        zhangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is opened with no extras, so it receives neither the token nor the
                // format from here.
                Intent intent = new Intent(QianBaoActivity.this, TiXianMingXiActivity.class);
                startActivity(intent);
            }
        });

        bt_go_tixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QianBaoActivity.this, TiXian_goActivity.class);
                // The receiving screen must read these exact keys, because a mismatch yields null
                // there rather than an error.
                intent.putExtra("appToken_ti", appToken);
                intent.putExtra("format", format);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qian_bao;
    }

    @Override
    protected void initData() {
        // This call uses the token from the intent, so initView must have run first, and a missing
        // extra sends null.
        presenter.getZhangDan(appToken, "1", "1", "0");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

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

    /**
     * When the message equals the literal, or the reply holds no record, the field shows the prefix
     * followed by 0. Otherwise it shows the applyAmount of the first list entry with no prefix, so
     * the two branches format the value differently.
     */
    @Override
    public void showZhangDan(ZhangDanMingXiBean bean) {
        // The message must be non-null, because it is logged and then compared with equals, and a
        // null would throw before any branch runs.
        Log.i("zhangDanMingXiBean", bean.getMessage());
        // The short-circuit order matters here: data is tested for null before getList is called.
        // The list itself must be non-null whenever data is present.
        if (bean.getMessage().equals("\u672a\u67e5\u8be2\u5230\u6570\u636e") || bean.getData() == null || bean.getData().getList().isEmpty()) {
            tv_tixiang_ing.setText("\uffe5" + 0);
        } else {
            int applyAmount = bean.getData().getList().get(0).getApplyAmount();
            // Concatenating with an empty string turns the int into text, because passing the int
            // straight to setText would treat it as a string resource id. For example, an
            // applyAmount of 150 displays 150, and only the first list entry is read.
            tv_tixiang_ing.setText("" + applyAmount);
        }

    }

    /**
     * These contract callbacks have no work to do on this screen.
     */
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
