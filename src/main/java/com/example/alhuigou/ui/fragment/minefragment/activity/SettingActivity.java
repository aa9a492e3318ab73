/*
 * A plain AppCompatActivity with no presenter. onCreate reads the profile extras, fills in the
 * avatar, name, phone and WeChat state, and attaches click handlers that start the three account
 * screens. Each handler passes appToken or telephone on as extras. Only the phone screen is
 * started for a result, and onActivityResult writes the returned number back into both the field
 * and the label.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.alhuigou.R;

/**
 * Settings, opened from the avatar on the mine tab: shows the profile values MineFragment passes
 * and opens the account screens: bind a new phone (answers 1001 with the number under "result"),
 * unbind Taobao, about us.
 */
public class SettingActivity extends AppCompatActivity {

    Toolbar toolbar_setting;
    ImageView img_set_avatar;
    TextView tv_set_name, tv_set_phone, tv_set_wx;
    LinearLayout lin_set_phone, lin_set_taobao, lin_set_about;
    /**
     * Copied from the Intent once in onCreate. Only telephone changes later, when the phone screen
     * returns.
     */
    String avatar, shortName, telephone, appToken, wxPubOpenId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Intent intent = getIntent();
        avatar = intent.getStringExtra("avatar");
        shortName = intent.getStringExtra("shortName");
        telephone = intent.getStringExtra("telephone");
        // Read under "appToken_set" but passed on under each target screen's own key, such as
        // "appToken_phone" and "appToken_unBang".
        appToken = intent.getStringExtra("appToken_set");
        wxPubOpenId = intent.getStringExtra("wxPubOpenId");

        toolbar_setting = findViewById(R.id.toolbar_setting);
        setSupportActionBar(toolbar_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        img_set_avatar = findViewById(R.id.img_set_avatar);
        // CircleCrop, applied through RequestOptions, crops the loaded avatar into a circle before
        // Glide puts it into the view.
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
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
            }
        });
        lin_set_taobao = findViewById(R.id.lin_set_taobao);
        lin_set_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, UnBangTaoBaoActivity.class);
                intent.putExtra("appToken_unBang", appToken);
                // Each click reads telephone when it runs, so after a phone change the unbind and
                // about screens get the new number.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 is acted on, whatever the request code. When it comes, data must
        // be non-null, because getStringExtra is called on it directly.
        if (resultCode == 1001) {
            // Storing the number in the field as well as the label keeps later clicks on the
            // phone, unbind and about rows in step with the new number.
            telephone = data.getStringExtra("result");
            tv_set_phone.setText(telephone);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; the item still goes to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
