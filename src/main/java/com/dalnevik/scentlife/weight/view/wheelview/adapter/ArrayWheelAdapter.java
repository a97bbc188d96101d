/*
 * Keeps the given List itself, so later changes to that list show in the wheel. Out-of-range
 * indexes give null instead of throwing.
 */
package com.dalnevik.scentlife.weight.view.wheelview.adapter;

import java.util.List;

/**
 * The items of a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
