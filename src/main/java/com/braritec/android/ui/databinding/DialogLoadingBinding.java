/*
 * Declares dialog_loading's views as public final fields, plus the static ways to obtain a binding
 * for that layout: inflating a new copy, with or without a parent, or binding a view already
 * inflated. Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
 * Every path names R.layout.dialog_loading, which the mapper resolves to DialogLoadingBindingImpl.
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

/**
 * Gives typed access to the views of dialog_loading: the content box, the spinning icon and the tip.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final android.widget.ImageView pbIcon;

    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * The subclass supplies the three views already cast, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected DialogLoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContent, android.widget.ImageView pbIcon, android.widget.TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.clContent = clContent;
        this.pbIcon = pbIcon;
        this.tvTip = tvTip;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogLoadingBinding) DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must place the root itself,
     * for example by passing getRoot() to setContentView.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogLoadingBinding) DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, null, false, bindingComponent);
    }

    public static DialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works only on the layout's root tagged layout/dialog_loading_0; the mapper throws on any
     * other tag and on a missing one.
     */
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogLoadingBinding) bind(bindingComponent, view, R.layout.dialog_loading);
    }
}
