/*
 * Gives typed access to the single edit field and its error text in
 * R.layout.activity_change_name_sign_city. It offers four inflate and two bind factories that all
 * pass the same layout id to ViewDataBinding. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes both views to the protected
 * constructor, which stores them once in final fields.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_change_name_sign_city: one text field and its
 * error line.
 */
public abstract class ActivityChangeNameSignCityBinding extends ViewDataBinding {

    /**
     * Edit field with id et_edit; the binding sets no text, hint or input filter, so any input
     * limits live in the caller.
     */
    @NonNull
    public final EditText etEdit;
    /**
     * Error line with id tv_error; nothing here shows or hides it.
     */
    @NonNull
    public final TextView tvError;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityChangeNameSignCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etEdit,
            TextView tvError) {
        // Runs before the two assignments, which are the only writes to these final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etEdit = etEdit;
        this.tvError = tvError;
    }

    @NonNull
    public static ActivityChangeNameSignCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeNameSignCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The parent, if given, supplies layout params; the root is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityChangeNameSignCityBinding>inflateInternal(inflater, R.layout.activity_change_name_sign_city, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeNameSignCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeNameSignCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must attach the root view itself.
        return ViewDataBinding.<ActivityChangeNameSignCityBinding>inflateInternal(inflater, R.layout.activity_change_name_sign_city, null, false, component);
    }

    public static ActivityChangeNameSignCityBinding bind(@NonNull View view) {
        // Same as bind with the default component, which is null unless one was set on
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeNameSignCityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_change_name_sign_city inflation.
        return (ActivityChangeNameSignCityBinding)bind(component, view, R.layout.activity_change_name_sign_city);
    }
}
