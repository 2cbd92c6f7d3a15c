/*
 * Gives typed, final references to the tab strip and view pager of the account-detail layout, plus
 * static ways to get them. The inflate overloads end in two calls of
 * ViewDataBinding.inflateInternal with R.layout.activity_account_detail. The bind overloads end in
 * ViewDataBinding.bind with that same id. Any overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views to the protected
 * constructor, which stores each one once.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.activity_account_detail: the tab strip and the pager of
 * account pages under it.
 */
public abstract class ActivityAccountDetailBinding extends ViewDataBinding {

    /**
     * Set only in the constructor and declared non-null, so callers may use it without checks for
     * as long as they hold the binding.
     */
    @NonNull
    public final PagerSlidingTabStrip indicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PagerSlidingTabStrip indicator,
            ViewPager viewPager) {
        // The super call must come first; the field writes after it are the only place these final
        // fields get a value.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), which is null unless a default component
        // was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, LayoutInflater uses the parent only to build
        // layout params for the inflated root and does not add the root to it.
        return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params on the XML root are not applied until the caller adds
        // the root to a container.
        return ViewDataBinding.<ActivityAccountDetailBinding>inflateInternal(inflater, R.layout.activity_account_detail, null, false, component);
    }

    public static ActivityAccountDetailBinding bind(@NonNull View view) {
        // Reuses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_account_detail inflation.
        return (ActivityAccountDetailBinding)bind(component, view, R.layout.activity_account_detail);
    }
}
