package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.braritec.android.ui.view.emptyView.EmptyView;

/**
 * Typed access to the wallet screen's views, each final and set once in the constructor from
 * activity_my_wallet.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyview;
    @NonNull
    public final ImageView ivCharge;
    @NonNull
    public final ImageView ivWithdrawals;
    @NonNull
    public final RelativeLayout rlyCharge;
    @NonNull
    public final RelativeLayout rlyWithdrawals;
    @NonNull
    public final TextView tvBeanAmount;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvDiamondAmount;
    @NonNull
    public final TextView tvWithdrawals;

    /**
     * Views must arrive in this parameter order. The paired ImageView, RelativeLayout and TextView
     * arguments share types, so a swap compiles but wires charge controls to withdrawal views.
     * localFieldCount is the number of observable fields the base class tracks.
     */
    protected ActivityMyWalletBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EmptyView emptyview, ImageView ivCharge, ImageView ivWithdrawals, RelativeLayout rlyCharge, RelativeLayout rlyWithdrawals, TextView tvBeanAmount, TextView tvCharge, TextView tvDiamondAmount, TextView tvWithdrawals) {
        super(bindingComponent, root, localFieldCount);
        this.emptyview = emptyview;
        this.ivCharge = ivCharge;
        this.ivWithdrawals = ivWithdrawals;
        this.rlyCharge = rlyCharge;
        this.rlyWithdrawals = rlyWithdrawals;
        this.tvBeanAmount = tvBeanAmount;
        this.tvCharge = tvCharge;
        this.tvDiamondAmount = tvDiamondAmount;
        this.tvWithdrawals = tvWithdrawals;
    }
    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param parent             The viewgroup to be the parent of the generated hierarchy(if attachToParent is true),
     *                           or a parameter to pass layout params to the root of the generated hierarchy
     *                           (if attachToParent is false).
     * @param attachToParent     Whether the given <code>parent</code> should be the parent view of the generated hierarchy.
     *                           If false, the <code>parent</code> is used only to create the layout params for the root view
     *                           of the generated hierarchy.
     */
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, which stays null unless one was registered.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param parent             The viewgroup to be the parent of the generated hierarchy(if attachToParent is true),
     *                           or a parameter to pass layout params to the root of the generated hierarchy
     *                           (if attachToParent is false).
     * @param attachToParent     Whether the given <code>parent</code> should be the parent view of the generated hierarchy.
     *                           If false, the <code>parent</code> is used only to create the layout params for the root view
     *                           of the generated hierarchy.
     * @param component          The DataBindingComponent to use with this binding.
     */
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // With attachToParent true the root is added to parent here. The caller must not add it
        // again, because a view can have only one parent.
        return DataBindingUtil.<ActivityMyWalletBinding>inflate(inflater, R.layout.activity_my_wallet, parent, attachToParent, component);
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param component          The DataBindingComponent to use with this binding.
     */
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent means the root's layout_ attributes are not applied. The receiving
        // container supplies layout params later.
        return DataBindingUtil.<ActivityMyWalletBinding>inflate(inflater, R.layout.activity_my_wallet, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_my_wallet layout.
     */
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view's layout matching activity_my_wallet. A mismatch fails only
        // at runtime.
        return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
    }

}
