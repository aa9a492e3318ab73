/*
 * Callback that selects an item by its zero-or-more index.
 */
package com.example.alhuigou.base.interfaces;

public interface EventReceiver {
    void selectItem(int index);
}
