/*
 * Builds a six-box code entry from two stacked layers in one RelativeLayout: a weighted row of
 * plain TextViews, and a transparent, number-only EditText over the same area that takes the taps
 * and keystrokes. After every edit a watcher copies one character into each box. It then tells the
 * listener whether the code is complete. Callers read the code back through getEditContent. A
 * listener set later is consulted only on edits made after it is set.
 */
package com.example.alhuigou.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排6个格子，由盖在上面的透明EditText输入，每个格子显示一位；
 * 6位填满时回调inputComplete，不满时回调invalidContent
 */
public class VerifyCodeView extends RelativeLayout {
    /**
     * Box count; it is also the EditText's length limit and the exact length that counts as
     * complete.
     */
    private static final int MAX = 6;

    public TextView[] textViews = new TextView[MAX];
    public EditText editText;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < MAX; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#212121"));
            tv.setTextSize(20);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(2, Color.parseColor("#9E9E9E"));
            tv.setBackground(box);
            // Width 0 with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(6, 0, 6, 0);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text and no cursor or background leave only the boxes visible while the
        // EditText still receives input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        // Added after the box row, so it is drawn on top and receives touches over the boxes.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // 光标留在末尾，外部setText后继续输入也按顺序往后填
                editText.setSelection(content.length());
                for (int i = 0; i < MAX; i++) {
                    // Boxes past the typed length are cleared, so deleting a digit empties its
                    // box: with "123", boxes 0 to 2 show 1, 2, 3 and boxes 3 to 5 show nothing.
                    textViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                // Any shorter content reports invalidContent, including an empty field after
                // everything is deleted.
                if (inputCompleteListener != null) {
                    if (content.length() == MAX) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
