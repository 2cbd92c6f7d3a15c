/*
 * Abstract binding for R.layout.activity_knapsack, holding two views as public final fields.
 * ActivityKnapsackBindingImpl fetches them by id from the inflated tree and passes them to the
 * protected constructor. Callers reach an instance through the static inflate or bind overloads.
 * These pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_knapsack: the grid of bag items and its empty
 * view.
 */
public abstract class ActivityKnapsackBinding extends ViewDataBinding {

    /**
     * emptyview is slot 1 in the Impl and gview is slot 2, so here field order and slot order
     * agree.
     */
    @NonNull
    public final EmptyView emptyview;
    @NonNull
    public final GridView gview;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityKnapsackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyview,
            GridView gview) {
        // The Impl passes 0 local fields, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyview = emptyview;
        this.gview = gview;
    }

    @NonNull
    public static ActivityKnapsackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnapsackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityKnapsackBinding>inflateInternal(inflater, R.layout.activity_knapsack, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityKnapsackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKnapsackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated root without adding it
        // anywhere.
        return ViewDataBinding.<ActivityKnapsackBinding>inflateInternal(inflater, R.layout.activity_knapsack, null, false, component);
    }

    public static ActivityKnapsackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the caller's component instead of the default one.
     */
    public static ActivityKnapsackBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_knapsack inflation.
        return (ActivityKnapsackBinding)bind(component, view, R.layout.activity_knapsack);
    }
}
