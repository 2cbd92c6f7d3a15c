/*
 * Abstract binding for R.layout.activity_dync_detail. ActivityDyncDetailBindingImpl maps the
 * inflated tree into slots and hands the views to the protected constructor, which stores them in
 * public final fields. Callers get an instance only through the static inflate or bind methods.
 * Each of these ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_dync_detail: the refreshable comment list and
 * the included input bar (item_dync_detail_input).
 */
public abstract class ActivityDyncDetailBinding extends ViewDataBinding {

    /**
     * This is the binding of the included input bar, not a plain view. The Impl takes it from slot
     * 3 and forwards invalidateAll, hasPendingBindings and executePendingBindings to it.
     */
    @NonNull
    public final ItemDyncDetailInputBinding includeInput;
    @NonNull
    public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityDyncDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemDyncDetailInputBinding includeInput,
            SSPtrClassicFrameLayout ptrRecyclerViewFrame,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // includeInput must be stored before control returns to the Impl constructor, because the
        // Impl then calls invalidateAll, which calls includeInput.invalidateAll().
        this.includeInput = includeInput;
        this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityDyncDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDyncDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDyncDetailBinding>inflateInternal(inflater, R.layout.activity_dync_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDyncDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDyncDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed and attachToRoot is false, so the returned root view is detached and
        // the caller must attach it, for example through setContentView.
        return ViewDataBinding.<ActivityDyncDetailBinding>inflateInternal(inflater, R.layout.activity_dync_detail, null, false, component);
    }

    public static ActivityDyncDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDyncDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_dync_detail inflation.
        return (ActivityDyncDetailBinding)bind(component, view, R.layout.activity_dync_detail);
    }
}
