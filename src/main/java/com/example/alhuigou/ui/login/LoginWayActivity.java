/*
 * Offers two ways to sign in: a WeChat authorization request sent through the WeChat SDK, or a
 * handover to PhoneLoginActivity for phone login. onCreate creates and registers the IWXAPI before
 * any listener can use it. The fields back and guan are both looked up from the id guan, so they
 * refer to the same view. That view gets two click listeners in turn, and the later one replaces
 * the first.
 */
package com.example.alhuigou.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录界面选择微信登录或者手机号登录
 */
public class LoginWayActivity extends AppCompatActivity {
    RelativeLayout bt_login;
    ImageView guan;



    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    ImageView back;
    RelativeLayout bt_login_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_way);
        // 通过WXAPIFactory工厂，获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(LoginWayActivity.this,"YOUR_WX_APP_ID",false);


        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        back = findViewById(R.id.guan);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt_login = findViewById(R.id.bt_login);
        bt_login_phone = findViewById(R.id.bt_login_phone);
        guan = findViewById(R.id.guan);



        //点击微信登录按钮
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sendReq only passes the request to WeChat, and this activity defines no handler
                // for the answer.
                SendAuth.Req req = new SendAuth.Req();
                //应用范围
                req.scope = "snsapi_userinfo";
                //用于保持请求和回调的状态，授权请求后原样带回给第三方
                req.state = "STATE";

                //发送到微信
                api.sendReq(req);
            }
        });



        //点击手机号登录按钮
        bt_login_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginWayActivity.this , PhoneLoginActivity.class);
                startActivity(intent);
                // finish removes this chooser, so leaving the phone screen does not come back
                // here.
                finish();
            }
        });


        // This listener replaces the finish listener set on back, because both fields hold the
        // same view; a tap opens Main3Activity and closes this screen.
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginWayActivity.this , Main3Activity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
