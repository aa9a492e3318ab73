package com.example.alhuigou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.alhuigou.h5_alter.util.ExampleUtil;

/**
 * The app's push receiver: the push service's SDK broadcasts a registration and each custom message to it.
 * The registration id goes to prefs "id", where MainActivity reads it to bind it to the user; a message goes
 * on to MainActivity's MessageReceiver while MainActivity is in front.
 */
public class MyReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String registration = intent.getStringExtra(EXTRA_REGISTRATION_ID);
            SharedPreferences spf = context.getSharedPreferences("id", Context.MODE_PRIVATE);
            spf.edit().putString("Registration ID", registration).commit();
        } else if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && MainActivity.isForeground) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, intent.getStringExtra(EXTRA_MESSAGE));
            String extras = intent.getStringExtra(EXTRA_EXTRA);
            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
