/*
 * Lets layouts set a TitleBar's title through a titleText attribute, passing the bound string to
 * setTitle.
 */
package com.dalnevik.scentlife.utils;

import androidx.databinding.BindingAdapter;

import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Custom attributes used by the layouts.
 */
public class BindingAdapters {

    @BindingAdapter("titleText")
    public static void setTitleText(TitleBar view, String text) {
        view.setTitle(text);
    }
}
