package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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
 * Settings, opened from the avatar on the mine tab: shows the profile values MineFragment passes
 * and opens the account screens: bind a new phone (answers 1001 with the number under "result"),
 * unbind Taobao, about us.
 */
public class SettingActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_setting;
    ImageView img_set_avatar;
    TextView tv_set_name, tv_set_phone, tv_set_wx;
    LinearLayout lin_set_phone, lin_set_taobao, lin_set_about;
    String avatar, shortName, telephone, appToken, wxPubOpenId;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        avatar = intent.getStringExtra("avatar");
        shortName = intent.getStringExtra("shortName");
        telephone = intent.getStringExtra("telephone");
        appToken = intent.getStringExtra("appToken_set");
        wxPubOpenId = intent.getStringExtra("wxPubOpenId");

        toolbar_setting = findViewById(R.id.toolbar_setting);
        setSupportActionBar(toolbar_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        img_set_avatar = findViewById(R.id.img_set_avatar);
        Glide.with(this)
                .load(avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_set_avatar);
        tv_set_name = findViewById(R.id.tv_set_name);
        tv_set_name.setText(shortName);
        tv_set_phone = findViewById(R.id.tv_set_phone);
        tv_set_phone.setText(telephone);
        tv_set_wx = findViewById(R.id.tv_set_wx);
        // MineFragment appends "456" to the open id, so "456" (or "null456") means none is bound.
        if (wxPubOpenId == null || wxPubOpenId.equals("456") || wxPubOpenId.equals("null456")) {
            tv_set_wx.setText("未绑定");
        } else {
            tv_set_wx.setText("已绑定");
        }

        lin_set_phone = findViewById(R.id.lin_set_phone);
        lin_set_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, BeginPhone_numActivity.class);
                intent.putExtra("appToken_phone", appToken);
                intent.putExtra("telephone_phone", telephone);
                startActivityForResult(intent, 1);
            }
        });
        lin_set_taobao = findViewById(R.id.lin_set_taobao);
        lin_set_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, UnBangTaoBaoActivity.class);
                intent.putExtra("appToken_unBang", appToken);
                intent.putExtra("telephone", telephone);
                startActivity(intent);
            }
        });
        lin_set_about = findViewById(R.id.lin_set_about);
        lin_set_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                intent.putExtra("telephone", telephone);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001) {
            telephone = data.getStringExtra("result");
            tv_set_phone.setText(telephone);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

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
    public void showNotifyHaoWu(NotifyBean bean) {

    }

    @Override
    public void showIndent(IndentBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }
}
