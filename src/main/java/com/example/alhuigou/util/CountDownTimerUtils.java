/*
 * Locks a button for a countdown and shows the whole seconds left on a text view at each tick.
 * When the countdown ends it puts back the text captured at construction and unlocks both views.
 */
package com.example.alhuigou.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时期间按钮不可点，文字显示剩余秒数，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final View button;
    private final TextView textView;
    private final CharSequence text;

    public CountDownTimerUtils(View button, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        textView.setClickable(false);
        // Rounds up, so 4001 ms left gives (4001 + 999) / 1000 = 5, while 4000 ms gives 4.
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        button.setClickable(true);
        textView.setClickable(true);
    }
}
