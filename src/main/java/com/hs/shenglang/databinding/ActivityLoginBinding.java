/*
 * Abstract binding for R.layout.activity_login, holding eleven views as public final fields that a
 * subclass supplies through the protected constructor. Callers create an instance with the static
 * inflate overloads or wrap an existing tree with bind. Each overload passes this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and fills in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_login: the phone and code fields with their
 * error lines, the login button and the agreement line.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout llyCode;
    /**
     * This field is a TextView, whereas llyCode is a LinearLayout; llyPhoneError pairs with
     * llyPhone in the same way.
     */
    @NonNull
    public final TextView llyCodeError;
    @NonNull
    public final LinearLayout llyPhone;
    @NonNull
    public final TextView llyPhoneError;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvLogin;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode,
            EditText etPhone,
            ImageView ivBack,
            ImageView ivClear,
            LinearLayout llyCode,
            TextView llyCodeError,
            LinearLayout llyPhone,
            TextView llyPhoneError,
            TextView tvAgreement,
            TextView tvGetCode,
            TextView tvLogin) {
        // Arguments must match the parameter order exactly. Two EditTexts, two ImageViews, two
        // LinearLayouts and five TextViews share types, so swapped arguments would still compile
        // but would store the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llyCode = llyCode;
        this.llyCodeError = llyCodeError;
        this.llyPhone = llyPhone;
        this.llyPhoneError = llyPhoneError;
        this.tvAgreement = tvAgreement;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true the tree is
        // added to root, and with false root, if non-null, only supplies layout parameters for the
        // new root.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_login inflation.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
