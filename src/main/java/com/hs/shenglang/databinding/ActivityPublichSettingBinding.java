/*
 * Holds typed, final references to the two views of activity_publich_setting: the notice row and
 * the label that shows its status. inflate creates the layout, and bind wraps a root that was
 * inflated earlier. Both go through ViewDataBinding helpers keyed by the layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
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
 * Typed holder for the views of R.layout.activity_publich_setting: the floating-notice row and its
 * current setting.
 */
public abstract class ActivityPublichSettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlyViewNotify;
    @NonNull
    public final TextView tvStatusMsg;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityPublichSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlyViewNotify,
            TextView tvStatusMsg) {
        // _localFieldCount is the number of observable fields to watch; the Impl for this layout
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // This is the only write to each final field.
        this.rlyViewNotify = rlyViewNotify;
        this.tvStatusMsg = tvStatusMsg;
    }

    @NonNull
    public static ActivityPublichSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublichSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root provides layout params; attachToRoot true also adds the view to root.
        return ViewDataBinding.<ActivityPublichSettingBinding>inflateInternal(inflater, R.layout.activity_publich_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublichSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublichSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the root view itself.
        return ViewDataBinding.<ActivityPublichSettingBinding>inflateInternal(inflater, R.layout.activity_publich_setting, null, false, component);
    }

    public static ActivityPublichSettingBinding bind(@NonNull View view) {
        // The view must already hold this layout; only the component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the inherited static bind, whose argument order puts the component first.
     */
    public static ActivityPublichSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_publich_setting inflation.
        return (ActivityPublichSettingBinding)bind(component, view, R.layout.activity_publich_setting);
    }
}
