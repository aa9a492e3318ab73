/*
 * Shows the fixed user agreement text under a toolbar whose title is blank. Tapping the image
 * closes the screen.
 */
package com.example.alhuigou.h5_alter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.alhuigou.R;

/**
 * A read-only screen that shows the fixed user agreement, with an image that acts as the back
 * button (the twin of YinAactivity).
 */
public class XieYiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
        Toolbar toolbar=findViewById(R.id.toolbar_xieyi);
        TextView textView=findViewById(R.id.tv_xieyi);
        ImageView imageView=findViewById(R.id.img_xieyi);
        // Clearing the title leaves the toolbar empty, so the layout's own views stand in for a
        // title bar.
        toolbar.setTitle("");
        // The image works as the back button: finish closes this screen and returns to the screen
        // that opened it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole agreement is a single literal, with "\n" separating numbered clauses. To
        // change the agreement you edit this string. Clause 8 points readers to the separate
        // privacy policy.
        textView.setText("1.协议的接受\n"+
                "在注册和使用本应用前，请您仔细阅读本协议。您点击“同意”或开始使用本应用，即表示您已阅读、理解并同意接受本协议的全部条款。\n"+
                "2.服务内容\n"+
                "本应用为用户提供商品优惠券信息的查询、领取及购物返利等服务。商品的交易由用户与相应电商平台或商家之间完成，本应用不是交易的一方。\n"+
                "3.用户账号\n"+
                "（1）用户应使用本人的手机号码注册，并妥善保管账号及验证码，因用户保管不善造成的损失由用户自行承担；\n"+
                "（2）用户不得将账号转让、出借给他人使用；\n"+
                "（3）发现账号被他人冒用时，用户应立即通知我们。\n"+
                "4.用户行为规范\n"+
                "用户不得利用本应用从事违反法律法规、侵犯他人合法权益或扰乱平台秩序的行为，包括但不限于：以作弊等不正当手段获取返利、发布虚假信息、干扰本应用的正常运行。违反者，我们有权暂停或终止其使用本应用。\n"+
                "5.返利与提现\n"+
                "返利金额以电商平台确认的订单结算结果为准。订单发生退款、退货或被认定为违规的，相应返利不予发放或予以扣回。\n"+
                "6.免责声明\n"+
                "商品的价格、库存、优惠券及质量由电商平台和商家负责；因网络、系统维护或不可抗力造成服务中断的，我们不承担责任，但会尽力减少对用户的影响。\n"+
                "7.协议的修改\n"+
                "我们有权根据需要修改本协议，修改后的协议在本应用内公布后生效。用户继续使用本应用的，视为接受修改后的协议。\n"+
                "8.其他\n"+
                "本协议的订立、执行和解释均适用中华人民共和国法律。个人信息的收集和使用请见《隐私政策》。");
    }
}
