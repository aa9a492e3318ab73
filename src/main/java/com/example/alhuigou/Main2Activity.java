/*
 * Hosts a bottom navigation bar that swaps the fragment shown in fragment_box. For each selection
 * it sets the message text and begins a new transaction; the home, classify, discover and my items
 * replace the box with a fresh fragment and switch that item's icon to its filled variant. The
 * invite item only changes the text. onCreate adds no fragment itself, so fragment_box gets one
 * from this code only on the first selection.
 */
package com.example.alhuigou;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.alhuigou.ui.fragment.classifyfragment.fragment.ClassifyFragment;
import com.example.alhuigou.ui.fragment.discoverfragment.fragment.DiscoverFragment;
import com.example.alhuigou.ui.fragment.homefragment.fragment.HomeFragment;
import com.example.alhuigou.ui.fragment.minefragment.fragment.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class Main2Activity extends AppCompatActivity {

    private TextView mTextMessage;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        mTextMessage = findViewById(R.id.message);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected (@NonNull MenuItem item) {
            // A new transaction is begun for each selection, because a FragmentTransaction can be
            // committed only once.
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            switch (item.getItemId()) {
                case R.id.item_home:
                    mTextMessage.setText(R.string.home);
                    // replace removes whatever fragment is in the box and adds a new instance, so
                    // this code keeps no state from an earlier visit to a tab.
                    transaction.replace(R.id.fragment_box, new HomeFragment()).commit();
                    item.setIcon(R.mipmap.homepage_fill);
                    // Returning true shows the item as selected; ids that are not listed reach the
                    // false at the end and leave the selection unchanged.
                    return true;
                case R.id.item_classify:
                    mTextMessage.setText(R.string.classify);
                    transaction.replace(R.id.fragment_box, new ClassifyFragment()).commit();
                    item.setIcon(R.mipmap.manage_fill);
                    return true;
                case R.id.item_discover:
                    mTextMessage.setText(R.string.discover);
                    transaction.replace(R.id.fragment_box, new DiscoverFragment()).commit();
                    item.setIcon(R.mipmap.browse_fill);
                    return true;
                case R.id.item_invite:
                    // Only the text changes here; the transaction begun above is never committed,
                    // and the item still shows as selected.
                    mTextMessage.setText(R.string.invite);

                    return true;
                case R.id.item_my:
                    mTextMessage.setText(R.string.my);
                    transaction.replace(R.id.fragment_box, new MineFragment()).commit();
                    item.setIcon(R.mipmap.mine_fill);
                    return true;
            }
            return false;
        }
    };

}
