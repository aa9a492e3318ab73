/*
 * Renders the user's profile tab and routes taps on its tiles to other screens. initView reads the
 * saved token and invite number from the "data" preferences and binds the views. If a real token
 * is stored, initData asks the presenter for the profile and the notification state; otherwise it
 * shows the logged-out panel with zero amounts. When the presenter answers through showMineInfo,
 * the name, avatar, grade, amounts and invite code are cached in fields and shown. onClick then
 * passes those cached fields and the token to the screen each tile opens, and most tiles show a
 * not-logged-in toast instead when the token is the "123" default.
 */
package com.example.alhuigou.ui.fragment.minefragment.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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
import com.example.alhuigou.ui.fragment.minefragment.activity.CollectListActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.HuiYuanUpActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.IndentActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.InviteActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.MyIndentActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.NotifyActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.QianBaoActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.SettingActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.ShouRuBaoBiaoActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.TeamFansActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.TiXian_goActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.ZhuJiActivity;
import com.example.alhuigou.ui.login.LoginWayActivity;

import java.text.DecimalFormat;

//我的
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View,View.OnClickListener{
    ImageView img_my_header;
    TextView tv_my_name;
    TextView tv_my_level;
    TextView tv_invite_num;
    TextView tv_copy;
    TextView tv_num_zongshou;
    TextView tv_num_canTi;
    TextView ke;
    Button bt_ti;
    TextView wding;
    TextView qianbao;
    TextView baobiao;
    TextView tfensi;
    TextView fdingdan;
    TextView yaoqin;
    TextView shoucan;
    TextView zuji;
    TextView hui;
    /**
     * wei is the logged-out panel and deng the logged-in one; initData makes exactly one of them
     * visible, based on the token.
     */
    LinearLayout wei;
    RelativeLayout deng;
    Button bt_mine_login;
    /**
     * Set in initView from the private "data" preferences; it is read once there, so a token saved
     * later is not seen until initView runs again.
     */
    SharedPreferences sp;
    /**
     * appToken is "123" when no token is saved, and every login check here compares against that
     * literal; telephone stays null until showMineInfo runs.
     */
    String appToken,telephone;
    String wxPubOpenId;
    String inviteNum;
    String name;
    String selfResqCode;
    /**
     * Two-decimal text of extractableRebate, built only in showMineInfo; it stays null until then
     * and is passed as-is to the withdrawal and wallet screens.
     */
    String format;
    String shortName,avatar,grade,rebateAmount;
    ImageView mine_notify;
    double extractableRebate;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(View view) {
        // This needs an attached fragment, since getContext() must be non-null here.
        sp = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sp.getString("inviteNum","888888");
        // The "123" default marks the logged-out state; initData and onClick both rely on this
        // exact value.
        appToken = sp.getString("appToken", "123");
        Log.i("hhh","我是sharePreference中得到的数据--首页");
        wei= view.findViewById(R.id.wei);
        deng= view.findViewById(R.id.deng);
        mine_notify = view.findViewById(R.id.mine_notify);
        mine_notify.setOnClickListener(this);
        bt_mine_login= view.findViewById(R.id.bt_mine_login);
        // The login button has its own listener rather than going through onClick, so its id needs
        // no case in the switch there.
        bt_mine_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),LoginWayActivity.class);
                startActivity(intent);
            }
        });
        tv_my_name= view.findViewById(R.id.tv_my_name);
        tv_my_level= view.findViewById(R.id.tv_my_level);
        tv_invite_num= view.findViewById(R.id.tv_invite_num);
        tv_copy= view.findViewById(R.id.tv_copy);
        img_my_header= view.findViewById(R.id.img_my_header);

        tv_num_zongshou= view.findViewById(R.id.tv_num_zongshou);
        tv_num_canTi= view.findViewById(R.id.tv_num_canTi);
        ke= view.findViewById(R.id.ke);
        bt_ti= view.findViewById(R.id.bt_ti);
        wding= view.findViewById(R.id.wding);
        qianbao= view.findViewById(R.id.qianbao);
        baobiao= view.findViewById(R.id.baobiao);
        tfensi= view.findViewById(R.id.tfensi);
        fdingdan= view.findViewById(R.id.fdingdan);
        yaoqin= view.findViewById(R.id.yaoqin);
        shoucan= view.findViewById(R.id.shoucan);
        zuji= view.findViewById(R.id.zuji);
        hui= view.findViewById(R.id.hui);

        // These views share the single onClick below, which picks the action by view id; a view
        // added here also needs a case there or taps do nothing.
        wding.setOnClickListener(this);
        qianbao.setOnClickListener(this);
        baobiao.setOnClickListener(this);
        tfensi.setOnClickListener(this);
        fdingdan.setOnClickListener(this);
        yaoqin.setOnClickListener(this);
        shoucan.setOnClickListener(this);
        zuji.setOnClickListener(this);
        hui.setOnClickListener(this);
        img_my_header.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // appToken must already be set by initView, or equals throws on null.
        if (!appToken.equals("123")) {
            // Both replies arrive later through showMineInfo and showHaveNotify; until then the
            // cached profile fields stay null.
            presenter.getMineInfo(appToken);
            presenter.getHaveNotify(appToken);
            wei.setVisibility(View.INVISIBLE);
            deng.setVisibility(View.VISIBLE);
            // The withdrawal button is only enabled and given a listener in this branch, so when
            // logged out it has no action at all.
            bt_ti.setBackgroundResource(R.drawable.yuan12);
            bt_ti.setEnabled(true);
            bt_ti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getContext(), TiXian_goActivity.class);
                    intent.putExtra("appToken_ti",appToken);
                    // format is read when the button is tapped, not when the listener is made, so
                    // it carries the value from the latest showMineInfo, or null if no reply has
                    // come yet.
                    intent.putExtra("format",format);
                    getContext().startActivity(intent);
                }
            });
        } else {
            // Logged-out state: the amounts show a fixed ¥0 and no presenter request is made.
            wei.setVisibility(View.VISIBLE);
            deng.setVisibility(View.INVISIBLE);
            tv_num_zongshou.setText("￥0");
            tv_num_canTi.setText("￥0");
            bt_ti.setEnabled(false);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.layout_my;
    }

    /**
     * This and the other empty show callbacks only satisfy MineContract.View; this screen renders
     * nothing from their data.
     */
    @Override
    public void showCollect_List(final Collect_ListBean collect_listBean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean zhuJiBean) {

    }

    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean) {

    }

    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean shengTiXianBean) {

    }

    /**
     * Caches the profile fields used later by onClick, then fills the header and the two amount
     * views. It calls getData() for each field and expects shortName, selfResqCode and avatar to
     * be non-null strings, since they are compared or logged directly.
     */
    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

        Log.i("wode",mineInfoBean.getMessage()+">========<");
        Log.i("mineInfoBean",mineInfoBean.getMessage());
        name=mineInfoBean.getData().getShortName();
        // The literal suffix "456" is appended to the id before it is stored; the result is only
        // passed on to the settings screen.
        wxPubOpenId=mineInfoBean.getData().getWxPubOpenId()+"456";
        extractableRebate=mineInfoBean.getData().getExtractableRebate();
        // The pattern keeps at least one integer digit and exactly two decimals, rounding
        // half-even: 12.5 gives "12.50", 0.3 gives "0.30" and 0.125 gives "0.12".
        format = (new DecimalFormat("#0.00")).format(extractableRebate);
        // rebateAmount is a string and is shown unformatted, unlike the withdrawable amount, which
        // goes through format.
        rebateAmount=mineInfoBean.getData().getRebateAmount();
        Log.i("rebateAmount",rebateAmount+"======>");
        avatar=mineInfoBean.getData().getAvatar();
        Log.i("mineInfoBean",avatar);
        telephone=mineInfoBean.getData().getTelephone();
        shortName=mineInfoBean.getData().getShortName();
        Log.i("shortName",shortName);
        // With an empty nickname, the phone number is shown as the name instead.
        if (shortName.equals("")){
            tv_my_name.setText(telephone);
        }else {
        tv_my_name.setText(shortName);
        }
        selfResqCode=mineInfoBean.getData().getSelfResqCode();
       // The copy listener is only attached once profile data has arrived, so tapping tv_copy
       // before that does nothing.
       tv_copy.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Toast.makeText(getContext(),"复制成功",Toast.LENGTH_LONG).show();
               ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
               // The clipboard gets the bare code without the "邀请码:" label, and it is the empty
               // string if the server sent none, even though the view then shows 888888.
               ClipData mClipData = ClipData.newPlainText("Label", selfResqCode);
               cm.setPrimaryClip(mClipData);
           }
       });
        grade=mineInfoBean.getData().getGrade();
        // Loads the avatar URL into the header view, cropped to a circle.
        Glide.with(getContext())
                .load(avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_my_header);
        tv_my_level.setText(grade);
        // An empty code falls back to the 888888 label, which matches the inviteNum default in
        // initView.
        if (selfResqCode.equals("")){
            tv_invite_num.setText("邀请码:888888");
        }else {
            tv_invite_num.setText("邀请码:"+selfResqCode);
        }
        tv_num_zongshou.setText("￥"+rebateAmount);
        tv_num_canTi.setText("￥"+format);
        telephone=mineInfoBean.getData().getTelephone();
    }

    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_maBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifySystem(NotifyBean notifyBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {
        if (haveNotifyBean.getCode()==0){
            haveNotifyBean.getData().isReadFlgs();
        }
    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {

    }

    /**
     * Dispatches taps by view id. Most cases check the "123" sentinel first and pass cached fields
     * as extras, so they send nulls if tapped before showMineInfo has filled them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fdingdan:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), IndentActivity.class);
                    intent.putExtra("title", "粉丝订单");
                    // Fan orders open IndentActivity with orderType "2"; the user's own orders
                    // further down open MyIndentActivity with "1".
                    intent.putExtra("orderType", "2");
                    getContext().startActivity(intent);
                }
                break;
            case R.id.yaoqin:
                // When logged out, the bare default code is sent; when logged in, the code is sent
                // with the "邀请码:" label prepended, so the receiver gets two different formats.
                if (this.appToken.equals("123")){
                    Intent intent = new Intent(getContext(), InviteActivity.class);
                    intent.putExtra("appToken_invite", appToken);
                    intent.putExtra("selfResqCode", "888888");
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), InviteActivity.class);
                    intent.putExtra("appToken_invite", appToken);
                    intent.putExtra("selfResqCode", "邀请码:"+selfResqCode);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.tfensi:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), TeamFansActivity.class);
                    // name is the nickname cached by showMineInfo and is null before that reply.
                    intent.putExtra("invite_name",name);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.qianbao:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), QianBaoActivity.class);
                    // An empty amount, or none yet (null until showMineInfo has run), is sent as
                    // "0" so the wallet screen always gets a number string.
                    if (rebateAmount == null || rebateAmount.equals("")){
                        intent.putExtra("rebateAmount","0");
                    }else {
                        intent.putExtra("rebateAmount",""+rebateAmount);
                    }
                    intent.putExtra("appToken_qiaoBao", appToken);
                    intent.putExtra("format", format);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.shoucan:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), CollectListActivity.class);
                    intent.putExtra("appToken_coll",appToken);
                    // This passes the invite number read from preferences, not the selfResqCode
                    // from the profile reply.
                    intent.putExtra("inviteNum",inviteNum);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.zuji:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), ZhuJiActivity.class);
                    intent.putExtra("appToken_zhuji", appToken);
                    getContext().startActivity(intent);
                }
                break;
            // The membership upgrade screen opens without any login check and with no extras.
            case R.id.hui: {
                Intent intent=new Intent(getContext(), HuiYuanUpActivity.class);
                getContext().startActivity(intent);
                break;
            }
            case R.id.baobiao:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), ShouRuBaoBiaoActivity.class);
                    if (rebateAmount == null || rebateAmount.equals("")){
                        intent.putExtra("rebateAmount","0");
                    }else {
                        intent.putExtra("rebateAmount",""+rebateAmount);
                    }
                    getContext().startActivity(intent);
                }
                break;
            case R.id.wding:
                if (this.appToken.equals("123")) {
                    Toast.makeText(getContext(),"您暂未登录......",Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(getContext(), MyIndentActivity.class);
                    intent.putExtra("title", "我的订单");
                    intent.putExtra("orderType", "1");
                    getContext().startActivity(intent);
                }
                break;
            // Settings opens even when logged out, with the token "123" and null profile fields in
            // that case.
            case R.id.img_my_header:
                Intent intent1=new Intent(getContext(), SettingActivity.class);
                intent1.putExtra("avatar",avatar);
                intent1.putExtra("shortName",shortName);
                intent1.putExtra("telephone",telephone);
                intent1.putExtra("appToken_set",appToken);
                intent1.putExtra("wxPubOpenId",wxPubOpenId);
                getContext().startActivity(intent1);
                break;
            // The notification screen opens with no login check and no extras; showHaveNotify does
            // not change this icon.
            case R.id.mine_notify:
                startActivity(new Intent(getContext(),NotifyActivity.class));
                break;
        }
    }
}
