/*
 * Holds the two image views of the item_image_select layout, image and imageDelete, and has no
 * bindable variables. The static inflate and bind methods create an instance from that layout, and
 * the overloads without a component argument use DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemImageSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
        @NonNull
    public final ImageView imageDelete;
    /**
     * With no variables, the fields only give typed access to the two views found when the layout
     * was bound.
     */
    protected ItemImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image
, ImageView imageDelete
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageDelete = imageDelete;
    }
        @NonNull
    public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Inflates R.layout.item_image_select under root, attaching it only when attachToRoot is
        // true.
        return (ItemImageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_select, root, attachToRoot, _bindingComponent);
    }
        @NonNull
        public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageSelectBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // A null parent and false leave the inflated row detached and without parent layout
        // params.
        return (ItemImageSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_select, null, false, _bindingComponent);
    }
        @NonNull
        public static ItemImageSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageSelectBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root of an item_image_select layout for the cast to hold.
        return (ItemImageSelectBinding) bind(_bindingComponent, view, R.layout.item_image_select);
    }


}
