package com.example.alhuigou.util;

import android.widget.TextView;

/**
 * CountDownTimerUtils where the text itself is the button
 */
public class CountDownTimerUtil extends CountDownTimerUtils {

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(textView, textView, millisInFuture, countDownInterval);
    }
}
