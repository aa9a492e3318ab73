package com.example.alhuigou.base;

import android.content.Context;
import android.view.View;

import com.example.alhuigou.base.interfaces.EventDispatcher;
import com.example.alhuigou.base.interfaces.EventReceiver;

/**
 * One scrollable side of a LinkedLayout. The user's selections go out through
 * dispatchItemSelectedEvent to the receiver the LinkedLayout sets; selectItem takes the other
 * side's selections and must not dispatch again.
 */
public abstract class BaseScrollableContainer implements EventDispatcher, EventReceiver {
    protected Context mContext;
    private View mView;
    private EventReceiver mReceiver;

    public BaseScrollableContainer(Context context, View view) {
        mContext = context;
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public void setEventReceiver(EventReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void dispatchItemSelectedEvent(int index, View view) {
        if (mReceiver != null) {
            mReceiver.selectItem(index);
        }
    }
}
