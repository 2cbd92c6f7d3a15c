/*
 * Gives typed access to the five id-carrying views of the about screen layout. The class is
 * abstract. The static inflate and bind methods go through ViewDataBinding, which builds the
 * concrete binding for R.layout.activity_about_shenglang, and that subclass passes the found views
 * to the constructor. The fields are final and set once, so each reference stays the same for the
 * binding's whole life.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_about_shenglang: the app logo, name and version
 * and the two rows under them.
 */
public abstract class ActivityAboutShenglangBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAppLogo;
    @NonNull
    public final RelativeLayout rlyCheckVersion;
    @NonNull
    public final RelativeLayout rlyLikeOus;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvVersion;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityAboutShenglangBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAppLogo,
            RelativeLayout rlyCheckVersion,
            RelativeLayout rlyLikeOus,
            TextView tvAppName,
            TextView tvVersion) {
        // The base class keeps the root and the count of observed local fields, which is 0 for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppLogo = ivAppLogo;
        this.rlyCheckVersion = rlyCheckVersion;
        this.rlyLikeOus = rlyLikeOus;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the app-wide default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view comes back
        // unattached.
        return ViewDataBinding.<ActivityAboutShenglangBinding>inflateInternal(inflater, R.layout.activity_about_shenglang, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout's root params are not applied and the caller must add
        // the view itself.
        return ViewDataBinding.<ActivityAboutShenglangBinding>inflateInternal(inflater, R.layout.activity_about_shenglang, null, false, component);
    }

    public static ActivityAboutShenglangBinding bind(@NonNull View view) {
        // Use this on a view that was inflated elsewhere, such as by setContentView, to get a
        // binding for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutShenglangBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_about_shenglang inflation.
        return (ActivityAboutShenglangBinding)bind(component, view, R.layout.activity_about_shenglang);
    }
}
