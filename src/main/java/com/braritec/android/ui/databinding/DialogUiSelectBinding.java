/*
 * Declares the binding for R.layout.dialog_ui_select, whose only exposed view is the LinearLayout
 * llyView, and supplies static factories for it. Overloads that omit a DataBindingComponent
 * forward DataBindingUtil's default component. The others inflate the layout through
 * DataBindingUtil, or, in the case of bind, attach to an existing view. llyView is set once in the
 * constructor.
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

public abstract class DialogUiSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llyView;

    /**
     * localFieldCount is the number of observed fields the subclass tracks;
     * DialogUiSelectBindingImpl passes 0.
     */
    protected DialogUiSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llyView) {
        super(bindingComponent, root, localFieldCount);
        this.llyView = llyView;
    }

    @NonNull
    public static DialogUiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout params and the view is not
        // added to it.
        return (DialogUiSelectBinding) DataBindingUtil.<DialogUiSelectBinding>inflate(inflater, R.layout.dialog_ui_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUiSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must add getRoot() to a container.
        return (DialogUiSelectBinding) DataBindingUtil.<DialogUiSelectBinding>inflate(inflater, R.layout.dialog_ui_select, null, false, bindingComponent);
    }

    public static DialogUiSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogUiSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a dialog_ui_select hierarchy; nothing is inflated.
        return (DialogUiSelectBinding) bind(bindingComponent, view, R.layout.dialog_ui_select);
    }
}
