/*
 * Gives typed access to the single text view, textLanguage, of the item_language_select layout. It
 * has no bindable variables, so callers write to the view directly. The static inflate and bind
 * methods build an instance from that layout, and the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemLanguageSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView textLanguage;
    /**
     * _localFieldCount goes straight to ViewDataBinding; the text view is kept as the public final
     * field.
     */
    protected ItemLanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textLanguage
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLanguage = textLanguage;
    }
        @NonNull
    public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Inflates R.layout.item_language_select under root, attaching it only when attachToRoot
        // is true.
        return (ItemLanguageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_language_select, root, attachToRoot, _bindingComponent);
    }
        @NonNull
        public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // A null parent and false return the row detached, with no parent layout params.
        return (ItemLanguageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_language_select, null, false, _bindingComponent);
    }
        @NonNull
        public static ItemLanguageSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLanguageSelectBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root of an item_language_select layout for the cast to hold.
        return (ItemLanguageSelectBinding) bind(_bindingComponent, view, R.layout.item_language_select);
    }


}
