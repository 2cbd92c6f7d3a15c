/*
 * Declares the binding for R.layout.layout_trumpet. It exposes the layout's ConstraintLayout
 * container, two ImageViews and a TextView as fields that are fixed in the constructor. Static
 * inflate overloads either supply DataBindingUtil's default component or take one, and all of them
 * end in DataBindingUtil.inflate with this layout. bind wraps an already inflated view instead.
 */
package com.braritec.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.R;

public abstract class LayoutTrumpetBinding extends ViewDataBinding {

    /**
     * Root of the layout; LayoutTrumpetBindingImpl passes slot 0 here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * Parameter order matters because the subclass supplies the views by position. ivClose comes
     * before ivIcon here, although their ids map to slots 2 and 1.
     */
    protected LayoutTrumpetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clView, android.widget.ImageView ivClose, android.widget.ImageView ivIcon, android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.clView = clView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @NonNull
    public static LayoutTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false still gives the new view layout params without
        // adding the view to root.
        return (LayoutTrumpetBinding) DataBindingUtil.<LayoutTrumpetBinding>inflate(inflater, R.layout.layout_trumpet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTrumpetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach getRoot() itself.
        return (LayoutTrumpetBinding) DataBindingUtil.<LayoutTrumpetBinding>inflate(inflater, R.layout.layout_trumpet, null, false, bindingComponent);
    }

    public static LayoutTrumpetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTrumpetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a layout_trumpet hierarchy; nothing is inflated.
        return (LayoutTrumpetBinding) bind(bindingComponent, view, R.layout.layout_trumpet);
    }
}
