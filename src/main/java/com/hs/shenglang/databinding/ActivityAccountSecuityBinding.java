/*
 * Exposes the real-name row, its status text and the cancel-account row of
 * R.layout.activity_account_secuity as typed, final fields, and offers static inflate and bind
 * entry points. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with the layout id, while bind casts what ViewDataBinding.bind
 * returns for that id. The views come from the concrete subclass through the protected constructor
 * and are never reassigned.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_account_secuity: the real-name row with its
 * status and the cancel-account row.
 */
public abstract class ActivityAccountSecuityBinding extends ViewDataBinding {

    /**
     * Row container for cancelling the account; a click listener, if any, would be set on this row
     * by the caller.
     */
    @NonNull
    public final RelativeLayout rlyCancelAccount;
    @NonNull
    public final RelativeLayout rlyRealProve;
    /**
     * Text view with id tv_status; the binding never writes it, so any status text is set by the
     * code that holds the binding.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityAccountSecuityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlyCancelAccount,
            RelativeLayout rlyRealProve,
            TextView tvStatus) {
        // Must run before the assignments below; only the constructor can give these final fields
        // a value.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlyCancelAccount = rlyCancelAccount;
        this.rlyRealProve = rlyRealProve;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params from it.
        return ViewDataBinding.<ActivityAccountSecuityBinding>inflateInternal(inflater, R.layout.activity_account_secuity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach; the caller adds the returned root view wherever
        // it is needed.
        return ViewDataBinding.<ActivityAccountSecuityBinding>inflateInternal(inflater, R.layout.activity_account_secuity, null, false, component);
    }

    public static ActivityAccountSecuityBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSecuityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_account_secuity inflation.
        return (ActivityAccountSecuityBinding)bind(component, view, R.layout.activity_account_secuity);
    }
}
