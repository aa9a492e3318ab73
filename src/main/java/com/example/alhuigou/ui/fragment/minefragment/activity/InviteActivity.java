/*
 * Takes the token and the invite code from the launching Intent, shows the code and wires a copy
 * button to the clipboard. initData sends the presenter request, and showErWeiMa uses only the
 * reply's code. The QR bitmap itself is drawn on the device from the stripped code, not from any
 * data in the reply. The other MineContract.View callbacks are empty.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.example.lib.QRCodeUtil.QRCodeUtil;

/**
 * Invite friends: shows the invite code, asks dingdanxia/tbkTkQrcode and on code 0 draws the
 * code's QR poster; the button copies the code. MineFragment passes "selfResqCode" bare
 * ("888888") for a guest and as "邀请码:<code>" for a user, so the prefix is taken off first.
 */
public class InviteActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_invite;
    TextView tv_invite_code;
    ImageView img_invite_ma;
    Button bt_invite_copy;
    String appToken;
    /**
     * Invite code without the "邀请码:" prefix. The label, the clipboard and the QR image all start
     * from this bare value.
     */
    String selfResqCode;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        appToken = intent.getStringExtra("appToken_invite");
        // The "selfResqCode" extra must be present, since replace is called on it directly.
        // replace removes every occurrence of the prefix, and a bare code passes through
        // unchanged.
        selfResqCode = intent.getStringExtra("selfResqCode").replace("邀请码:", "");

        toolbar_invite = findViewById(R.id.toolbar_invite);
        setSupportActionBar(toolbar_invite);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv_invite_code = findViewById(R.id.tv_invite_code);
        // The prefix is added back for display only, so the shown text is the same whichever form
        // MineFragment passed.
        tv_invite_code.setText("邀请码:" + selfResqCode);
        img_invite_ma = findViewById(R.id.img_invite_ma);
        bt_invite_copy = findViewById(R.id.bt_invite_copy);
        bt_invite_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before the clip is written. The clip holds only the bare code,
                // under the label "Label".
                Toast.makeText(InviteActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", selfResqCode));
            }
        });
    }

    @Override
    protected void initData() {
        // The token goes in as both the first and the third argument, with "android" between them;
        // the reply arrives in showErWeiMa.
        presenter.getErWeiMa(appToken, "android", appToken);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and the item still reaches super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErWeiMa(Invite_MaBean bean) {
        if (bean.getCode() == 0) {
            // On code 0 the QR image encodes selfResqCode, the same bare text the copy button puts
            // on the clipboard; nothing from the bean's data is used.
            img_invite_ma.setImageBitmap(QRCodeUtil.createQRCodeBitmap(selfResqCode, 400));
        } else {
            // Any non-zero code leaves img_invite_ma untouched and toasts the server message.
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Required by MineContract.View; only the QR reply is handled here.
     */
    @Override
    public void showMineInfo(MineInfoBean bean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean bean) {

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
