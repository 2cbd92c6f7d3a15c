/*
 * Holds the back, text and action views of R.layout.activity_withdrawal. The protected constructor
 * stores the five views a subclass passes in. The static inflate and bind overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_withdrawal: back, the official account name, its
 * copy and open buttons and the tips.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {

    /**
     * First view argument of the constructor. Arguments follow field name order, so a subclass
     * must pass ivBack, tvContent, tvCopyWechat, tvOpenWechat and tvTips in that order.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCopyWechat;
    @NonNull
    public final TextView tvOpenWechat;
    @NonNull
    public final TextView tvTips;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvContent,
            TextView tvCopyWechat,
            TextView tvOpenWechat,
            TextView tvTips) {
        // The local field count tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvContent = tvContent;
        this.tvCopyWechat = tvCopyWechat;
        this.tvOpenWechat = tvOpenWechat;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned root is unattached.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
    }

    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id.
     */
    public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_withdrawal inflation.
        return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
    }
}
