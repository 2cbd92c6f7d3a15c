/*
 * Wraps the single web view of R.layout.activity_web. ActivityWebBindingImpl reads it from
 * bindings slot 1, and the static overloads create or attach the binding through ViewDataBinding
 * with that layout id.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Typed holder for the views of R.layout.activity_web: the web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    /**
     * Typed as com.tencent.smtt.sdk.WebView, so the layout must declare that class for the Impl's
     * cast to succeed.
     */
    @NonNull
    public final WebView webView;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        // The Impl passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the root comes back unattached.
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the bound result to this type.
     */
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_web inflation.
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
