/*
 * Exposes the views of the recharge layout as public final fields, so screen code can reach each
 * one by name, and offers static factories that create or attach the binding. All four inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_recharge; the shorter
 * ones fill in DataBindingUtil.getDefaultComponent() or a null parent with attachToRoot false. The
 * two bind overloads look up a binding for a view that already exists. Subclasses hand over the
 * views through the protected constructor, which stores each one once.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.hs.shenglang.view.CustomRadioGroup;

/**
 * Typed holder for the views of R.layout.activity_recharge: the recharge/exchange switch, the
 * price and payment grids, the exchange field and the pay button.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCoinPrice;
    @NonNull
    public final GridView gview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llyCoinExchangeView;
    @NonNull
    public final LinearLayout llyExchangeAll;
    @NonNull
    public final LinearLayout llyRechargeView;
    @NonNull
    public final GridView paymentMethodsGview;
    @NonNull
    public final RadioButton rbCoinExchange;
    @NonNull
    public final RadioButton rbRechagre;
    @NonNull
    public final CustomRadioGroup rgChangeType;
    @NonNull
    public final TextView tvConfirmPay;
    @NonNull
    public final TextView tvDiamondAmount;
    @NonNull
    public final TextView tvExchangeAll;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCoinPrice,
            GridView gview,
            ImageView ivBack,
            LinearLayout llyCoinExchangeView,
            LinearLayout llyExchangeAll,
            LinearLayout llyRechargeView,
            GridView paymentMethodsGview,
            RadioButton rbCoinExchange,
            RadioButton rbRechagre,
            CustomRadioGroup rgChangeType,
            TextView tvConfirmPay,
            TextView tvDiamondAmount,
            TextView tvExchangeAll) {
        // The base class takes the component, the root and the count of observed local fields
        // first; each final field below is assigned exactly once, after that call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCoinPrice = etCoinPrice;
        this.gview = gview;
        this.ivBack = ivBack;
        this.llyCoinExchangeView = llyCoinExchangeView;
        this.llyExchangeAll = llyExchangeAll;
        this.llyRechargeView = llyRechargeView;
        this.paymentMethodsGview = paymentMethodsGview;
        this.rbCoinExchange = rbCoinExchange;
        this.rbRechagre = rbRechagre;
        this.rgChangeType = rgChangeType;
        this.tvConfirmPay = tvConfirmPay;
        this.tvDiamondAmount = tvDiamondAmount;
        this.tvExchangeAll = tvExchangeAll;
    }

    /**
     * Same as the four-argument overload called with the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root serves as the parent for layout parameters, and attachToRoot decides whether the new
     * hierarchy is also added to it, as with LayoutInflater; the explicit type argument lets
     * inflateInternal return this abstract type.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
    }

    /**
     * Parentless form; delegates with the default component.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
    }

    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the inherited static bind with the component first and the layout id last, then casts
     * the returned binding to this type.
     */
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_recharge inflation.
        return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
    }
}
