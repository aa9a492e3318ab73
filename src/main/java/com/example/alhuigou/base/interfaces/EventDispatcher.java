/*
 * Callback reporting a selected item's index together with its view.
 */
package com.example.alhuigou.base.interfaces;

import android.view.View;

public interface EventDispatcher {

    void dispatchItemSelectedEvent(int index, View view);
}
