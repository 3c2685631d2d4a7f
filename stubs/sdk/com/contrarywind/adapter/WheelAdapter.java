/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind), which no registry serves: the items
 * of a WheelView.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
