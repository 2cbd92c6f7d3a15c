/*
 * Holds references to a tab strip, a ViewPager and a TextView from the fragment_dyns layout, and
 * offers static factories that inflate that layout or attach to a view tree already inflated from
 * it. Every factory without a DataBindingComponent argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). The library returns the concrete subclass it registers
 * for the layout id, and that result is cast here.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

public abstract class FragmentDynsBinding extends ViewDataBinding {
    @NonNull
    public final PagerSlidingTabStrip dyncIndicator;
    @NonNull
    public final ViewPager dyncViewPager;
    @NonNull
    public final TextView tvPublich;
    /**
     * Subclasses pass the views they found plus their count of observed fields; the fields are
     * final, so the view references never change after construction.
     */
    protected FragmentDynsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.hs.shenglang.view.PagerSlidingTabStrip dyncIndicator
        , androidx.viewpager.widget.ViewPager dyncViewPager
        , TextView tvPublich
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dyncIndicator = dyncIndicator;
        this.dyncViewPager = dyncViewPager;
        this.tvPublich = tvPublich;
    }
    @NonNull
    public static FragmentDynsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent component) {
        return (FragmentDynsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_dyns,
                root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDynsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDynsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the layout's root is not attached and its
        // layout params are not resolved against any parent, so the caller must add the root
        // itself.
        return (FragmentDynsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_dyns,
                null, false, component);
    }

    public static FragmentDynsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDynsBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        // Binds an existing view tree inflated from fragment_dyns instead of inflating a new one.
        return (FragmentDynsBinding)bind(component, view, R.layout.fragment_dyns);
    }
}
