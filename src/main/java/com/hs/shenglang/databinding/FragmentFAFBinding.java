/*
 * Exposes an EmptyView, a pull-to-refresh frame and a RecyclerView from the fragment_f_a_f layout
 * as final public fields. Static factories either inflate that layout through DataBindingUtil or
 * bind an existing view tree. Each overload that lacks a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and forwards. The cast result is whatever concrete
 * subclass the library registers for the layout id.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;

public abstract class FragmentFAFBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyview;
    @NonNull
    public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass supplies the views it found by id, and the argument order here must match the
     * order in which its constructor passes the cast slots.
     */
    protected FragmentFAFBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.braritec.android.ui.view.emptyView.EmptyView emptyview
        , com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout ptrRecyclerViewFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyview = emptyview;
        this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static FragmentFAFBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; when it is false, a
        // non-null root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFAFBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent component) {
        return (FragmentFAFBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_f_a_f,
                root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFAFBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFAFBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent component) {
        // No parent is given, so the root comes back detached and its XML layout params have no
        // parent to resolve against.
        return (FragmentFAFBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_f_a_f,
                null, false, component);
    }

    public static FragmentFAFBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFAFBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent component) {
        // Wraps a view tree already inflated from fragment_f_a_f rather than inflating a new one.
        return (FragmentFAFBinding)bind(component, view, R.layout.fragment_f_a_f);
    }
}
