/*
 * Confirmation screen shown after a withdrawal request succeeds. The toolbar becomes the action
 * bar with an up arrow that finishes the activity, while the button opens Main3Activity without
 * closing this one.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;

public class TiXianFinishActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_finish);
        Toolbar toolbar_tixian_finish = findViewById(R.id.toolbar_tixian_finish);
        setSupportActionBar(toolbar_tixian_finish);
        // This is non-null because the toolbar was installed as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Button bt_go_shou = findViewById(R.id.bt_go_shou);
        bt_go_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flags are set and finish is not called, so this screen stays in the back
                // stack under Main3Activity.
                Intent intent = new Intent(TiXianFinishActivity.this,Main3Activity.class);
                startActivity(intent);
            }
        });
    }
    //返回键点击事件监听
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // android.R.id.home is the id the up arrow reports.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
