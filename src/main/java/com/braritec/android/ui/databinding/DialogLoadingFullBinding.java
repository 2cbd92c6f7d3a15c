/*
 * Exposes the views of R.layout.dialog_loading_full as public fields, set once in the constructor,
 * and offers static factories that produce a binding for that layout. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component to the overload that takes one.
 * Those overloads call DataBindingUtil.inflate with the layout id, while bind wraps a view that is
 * already inflated from it.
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

public abstract class DialogLoadingFullBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final com.braritec.android.ui.view.GifView loadingGif;

    @NonNull
    public final android.widget.RelativeLayout rlyView;

    /**
     * localFieldCount is the number of observed fields the subclass tracks;
     * DialogLoadingFullBindingImpl passes 0.
     */
    protected DialogLoadingFullBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, com.braritec.android.ui.view.GifView loadingGif, android.widget.RelativeLayout rlyView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.loadingGif = loadingGif;
        this.rlyView = rlyView;
    }

    @NonNull
    public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false the new view is not added to root, but a non-null root still
        // gives it layout params.
        return (DialogLoadingFullBinding) DataBindingUtil.<DialogLoadingFullBinding>inflate(inflater, R.layout.dialog_loading_full, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply and the caller must add
        // getRoot() to a container itself.
        return (DialogLoadingFullBinding) DataBindingUtil.<DialogLoadingFullBinding>inflate(inflater, R.layout.dialog_loading_full, null, false, bindingComponent);
    }

    public static DialogLoadingFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLoadingFullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view instead of inflating one; the view must be the root of a
        // dialog_loading_full hierarchy.
        return (DialogLoadingFullBinding) bind(bindingComponent, view, R.layout.dialog_loading_full);
    }
}
