/*
 * Gives typed access to the two views of R.layout.activity_prove_result and builds instances by
 * inflating that layout or binding a root already inflated from it. inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind. The concrete
 * subclass fills the fields via the protected constructor.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_prove_result: the verified name and ID card
 * number.
 */
public abstract class ActivityProveResultBinding extends ViewDataBinding {

    /**
     * Both fields are final and set only in the constructor.
     */
    @NonNull
    public final TextView tvIdCard;
    @NonNull
    public final TextView tvName;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityProveResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvIdCard,
            TextView tvName) {
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Both parameters are TextView, so a swap would compile and put the name in tvIdCard.
        // ActivityProveResultBindingImpl passes bindings[2] (tv_id_card) first and bindings[1]
        // (tv_name) second, matching this order.
        this.tvIdCard = tvIdCard;
        this.tvName = tvName;
    }

    @NonNull
    public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; the view is left unattached.
        return ViewDataBinding.<ActivityProveResultBinding>inflateInternal(inflater, R.layout.activity_prove_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<ActivityProveResultBinding>inflateInternal(inflater, R.layout.activity_prove_result, null, false, component);
    }

    public static ActivityProveResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProveResultBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_prove_result inflation.
        return (ActivityProveResultBinding)bind(component, view, R.layout.activity_prove_result);
    }
}
