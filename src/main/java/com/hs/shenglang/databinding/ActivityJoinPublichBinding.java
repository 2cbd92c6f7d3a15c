/*
 * Abstract binding for R.layout.activity_join_publich, exposing five views as public final fields.
 * ActivityJoinPublichBindingImpl looks the views up by id, casts them and passes them to the
 * protected constructor. The static inflate overloads create a new view tree, while bind wraps a
 * tree that already exists. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and DataBindingUtil.getDefaultComponent() is used
 * whenever no component is given.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_join_publich: the guild search bar, the
 * refreshable guild list and its empty view.
 */
public abstract class ActivityJoinPublichBinding extends ViewDataBinding {

    /**
     * In the Impl, emptyview is slot 3 and ptrRecyclerViewFrame slot 4, while etSearch and
     * tvConfirm take slots 1 and 2 and recyclerView slot 5. The constructor receives them in name
     * order instead.
     */
    @NonNull
    public final EmptyView emptyview;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityJoinPublichBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyview,
            EditText etSearch,
            SSPtrClassicFrameLayout ptrRecyclerViewFrame,
            RecyclerView recyclerView,
            TextView tvConfirm) {
        // The Impl passes 0 for _localFieldCount and calls invalidateAll only after this
        // constructor has stored every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyview = emptyview;
        this.etSearch = etSearch;
        this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivityJoinPublichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJoinPublichBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is true the new
        // tree is added to root, and when it is false root, if given, only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityJoinPublichBinding>inflateInternal(inflater, R.layout.activity_join_publich, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityJoinPublichBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJoinPublichBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityJoinPublichBinding>inflateInternal(inflater, R.layout.activity_join_publich, null, false, component);
    }

    public static ActivityJoinPublichBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the given component in place of the default one that the one-argument bind supplies.
     */
    public static ActivityJoinPublichBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_join_publich inflation.
        return (ActivityJoinPublichBinding)bind(component, view, R.layout.activity_join_publich);
    }
}
