/*
 * Declares dialog_edit's views as public final fields and offers static ways to get a binding:
 * inflate a new copy, with or without a parent, or bind an existing view. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent(). All of them go through
 * DataBindingUtil or ViewDataBinding.bind with R.layout.dialog_edit, so the mapper picks
 * DialogEditBindingImpl and fills the fields.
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
 * Gives typed access to the views of dialog_edit: the title, the text field and the two buttons.
 */
public abstract class DialogEditBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etText;

    @NonNull
    public final android.widget.TextView tvCancel;

    @NonNull
    public final android.widget.TextView tvConfirm;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * DialogEditBindingImpl passes localFieldCount 0 and the views from its bindings slots 2, 3, 4
     * and 1, in this parameter order.
     */
    protected DialogEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.EditText etText, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. The cast holds because the
        // mapper returns DialogEditBindingImpl for this layout.
        return (DialogEditBinding) DataBindingUtil.<DialogEditBinding>inflate(inflater, R.layout.dialog_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DialogEditBinding) DataBindingUtil.<DialogEditBinding>inflate(inflater, R.layout.dialog_edit, null, false, bindingComponent);
    }

    public static DialogEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the layout's root with tag layout/dialog_edit_0, or the mapper throws.
     */
    public static DialogEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogEditBinding) bind(bindingComponent, view, R.layout.dialog_edit);
    }
}
