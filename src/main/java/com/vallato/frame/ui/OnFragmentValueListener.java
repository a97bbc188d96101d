package com.vallato.frame.ui;

/**
 * Fragment 向宿主 Activity 传值
 */
public interface OnFragmentValueListener {

    void OnFragmentValue(int value, Object data);
}
