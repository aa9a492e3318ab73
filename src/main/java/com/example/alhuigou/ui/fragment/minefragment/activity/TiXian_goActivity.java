/*
 * Withdrawal form with a payment account, a real name and an amount. initView takes the token and
 * the balance text from the Intent and shows the balance as the amount hint. initData attaches the
 * button handler, which checks in a fixed order: fields non-empty, amount parses, at least 5, not
 * above the balance, account pattern, name all CJK. Only then does it show a confirmation dialog
 * whose positive button calls presenter.getShenTiXian. The reply lands in showShenTiXiang, which
 * opens TiXianFinishActivity on code 0.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TiXian_goActivity extends BaseActivity<MinePresenter> implements MineContract.View {

    Toolbar toolbar_tixian;
    EditText et_zhifu_num,et_true_name,et_can_ti;
    Button bt_ti;
    /**
     * Taken from the "appToken_ti" Intent extra, not from SharedPreferences as on the other
     * screens.
     */
    String appToken;
    /**
     * Balance text. It is shown in the amount hint and parsed as a double when the button is
     * pressed.
     */
    String format;
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ti_xian_go;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        appToken = intent.getStringExtra("appToken_ti");
        format = intent.getStringExtra("format");
        toolbar_tixian = findViewById(R.id.toolbar_tixian);
        ImageView fan_tixian = findViewById(R.id.fan_tixian);
        fan_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_zhifu_num =findViewById(R.id.et_zhifu_num);
        et_true_name=findViewById(R.id.et_true_name);
        et_can_ti=findViewById(R.id.et_can_ti);
        // For example, format "12.50" gives the hint "可提现￥12.50".
        et_can_ti.setHint("可提现￥"+format);
        bt_ti=findViewById(R.id.bt_ti);
    }

    @Override
    protected void initData() {
        // The listener reads the views found in initView, so initView must have run before a
        // click.
        bt_ti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first empty field found decides the toast. Later branches sit in else
                // chains, so nothing runs after any of these toasts.
                if (et_zhifu_num.getText().toString().equals("")){
                    Log.d("1", "onClick: "+et_can_ti.getText().toString());
                    Toast.makeText(TiXian_goActivity.this, "请完善相关信息",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                else if (et_true_name.getText().toString().equals("")){
                    Toast.makeText(TiXian_goActivity.this, "请输入真实姓名",
                            Toast.LENGTH_LONG).show();
                }
                else if (et_can_ti.getText().toString().equals("")){
                    Toast.makeText(TiXian_goActivity.this, "请输入提现金额",
                            Toast.LENGTH_LONG).show();
                }

                else {
                    String amountText = et_can_ti.getText().toString();
                    double amount;
                    // An amount that is no number, such as a lone ".", gets the amount toast.
                    try {
                        amount = Double.parseDouble(amountText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(TiXian_goActivity.this, "请输入提现金额",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    // new BigDecimal(double) keeps the double's exact binary value. 5.0 is exactly
                    // 5, so an amount of 5 equals the minimum.
                    BigDecimal amountDecimal = new BigDecimal(amount);

                    BigDecimal minimum=new BigDecimal(5);

                    // compareTo returns -1, 0 or 1, so != -1 means amount ≥ 5. For example, 4.99
                    // gives -1 and the "必须大于5元" toast, while 5 gives 0 and continues.
                    if (amountDecimal.compareTo(minimum)!=-1){
                        // format is null when the screen opened before the profile arrived: no
                        // balance is known, so any amount is too much.
                        double balance = format == null ? 0 : Double.parseDouble(format);

                        BigDecimal balanceDecimal = new BigDecimal(balance);
                        // != 1 means amount ≤ balance. For example, amount 10 with balance 8 gives
                        // 1 and the "提现金额不足" toast, while an amount equal to the balance passes.
                        if (amountDecimal.compareTo(balanceDecimal)!=1){
                        // The account must be exactly 11 digits: a three-digit prefix from the
                        // listed groups followed by 8 more digits. For example, "13812345678"
                        // matches and "12812345678" does not.
                        String zhifu= "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(16([0-9]))|(17([0,1,6,7,]))|(18[0-2,5-9]))\\d{8}$";
                        Pattern pattern= Pattern.compile(zhifu);
                        Matcher matcher = pattern.matcher(et_zhifu_num.getText().toString());
                        Log.i("MMMMMA","=========>"+matcher.matches());
                        if (matcher.matches()){
                            if (isChineseChar(et_true_name.getText().toString())){
                               //提现
                                AlertDialog.Builder builder= new AlertDialog.Builder(TiXian_goActivity.this);
                                // The dialog title embeds the amount text exactly as typed, next
                                // to the stated fee of 1.
                                builder.setTitle("当前提现扣除手续费1元，实际到账"+et_can_ti.getText().toString()+"元")
                                        .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //调取提现接口
                                                presenter.getShenTiXian(appToken,et_can_ti.getText().toString(),et_true_name.getText().toString(),et_zhifu_num.getText().toString());

                                            }
                                        }).setNegativeButton("不了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                               dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            }
                            else {
                                Toast.makeText(TiXian_goActivity.this, "请输入真实姓名", Toast.LENGTH_LONG).show();

                            }

                        }
                        else {
                                Toast.makeText(TiXian_goActivity.this, "支付宝号格式不对", Toast.LENGTH_LONG).show();
                            }
                        }
                        else {
                            Toast.makeText(TiXian_goActivity.this, "提现金额不足", Toast.LENGTH_LONG).show();

                        }
                    }
                    else {
                        Toast.makeText(TiXian_goActivity.this, "提现金额必须大于5元", Toast.LENGTH_LONG).show();

                    }
                }

            }
        });

    }
    //提现接口回调
    @Override
    public void showShenTiXiang(ShengTiXianBean shengTiXianBean) {
        Log.i("shengTiXianBean",shengTiXianBean.getMessage());
        // A code of 0 counts as success. Any other code only shows the server message.
        if (shengTiXianBean.getCode()==0){
            Toast.makeText(this, shengTiXianBean.getMessage(), Toast.LENGTH_LONG).show();
            // This form is not finished, so going back from the finish screen returns here.
            startActivity(new Intent(TiXian_goActivity.this,TiXianFinishActivity.class));
        }
        else {
            Toast.makeText(this, shengTiXianBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    //返回键点击事件监听
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 判断是否是中文
     */
    public static boolean isChineseChar(String name){
        // The loop returns false at the first character outside the range. For "张三" it returns
        // true, and for "张3" it returns false at index 1. An empty string skips the loop and
        // returns true. The pattern is compiled again for every character.
        for (int i = 0; i < name.length(); i++) {
            String substring = String.valueOf(name.charAt(i));
            String zhengze="[\u4e00-\u9fa5]";
            Pattern pattern= Pattern.compile(zhengze);
            Matcher matcher=pattern.matcher(substring);
            if (!matcher.matches()){
                return false;
            }
        }
     return true;
    }

    /**
     * The callbacks from here on are required by MineContract.View and do nothing on this screen.
     */
    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_maBean) {

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean collect_listBean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }

    @Override
    public void showNotifySystem(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifyBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean zhuJiBean) {

    }
}
