/*
 * Exposes the rows and status texts of the settings layout as public final fields and provides
 * static factories that inflate the layout or bind to an already inflated one. The inflate
 * overloads all call ViewDataBinding.inflateInternal with R.layout.activity_setting, the shorter
 * ones filling in DataBindingUtil.getDefaultComponent() or a null parent with attachToRoot false.
 * A subclass passes the eight views to the protected constructor, alphabetical by field name, so
 * arguments must follow that order rather than where the views sit on screen.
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
 * Typed holder for the views of R.layout.activity_setting: one row per setting, with the status
 * texts, and the log-out row.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlyAboutShenglang;
    @NonNull
    public final RelativeLayout rlyAccountSecuity;
    @NonNull
    public final RelativeLayout rlyOutLogin;
    @NonNull
    public final RelativeLayout rlyPublicSetting;
    @NonNull
    public final RelativeLayout rlyYoungMode;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvYoungModeStatus;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlyAboutShenglang,
            RelativeLayout rlyAccountSecuity,
            RelativeLayout rlyOutLogin,
            RelativeLayout rlyPublicSetting,
            RelativeLayout rlyYoungMode,
            TextView tvStatus,
            TextView tvVersion,
            TextView tvYoungModeStatus) {
        // The component, root and local field count go to ViewDataBinding first; each final field
        // is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlyAboutShenglang = rlyAboutShenglang;
        this.rlyAccountSecuity = rlyAccountSecuity;
        this.rlyOutLogin = rlyOutLogin;
        this.rlyPublicSetting = rlyPublicSetting;
        this.rlyYoungMode = rlyYoungMode;
        this.tvStatus = tvStatus;
        this.tvVersion = tvVersion;
        this.tvYoungModeStatus = tvYoungModeStatus;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root is the would-be parent; attachToRoot chooses whether the inflated hierarchy is added to
     * it or only sized by its layout parameters.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view comes back detached, for the caller to add to a hierarchy.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * Binds to an existing view with the default component.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inherited bind takes the component first and the layout id last; its result is cast to
     * ActivitySettingBinding.
     */
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_setting inflation.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
