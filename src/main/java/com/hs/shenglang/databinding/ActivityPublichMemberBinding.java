/*
 * Exposes the three views of activity_publich_member as typed, final fields: the empty view, the
 * refresh frame and the list. A caller either inflates the layout through inflate or wraps an
 * existing root through bind. Both paths pass through ViewDataBinding, which returns the binding
 * for this layout id. Overloads without a component fill in DataBindingUtil's default one, which
 * may be null.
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

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_publich_member: the refreshable member list and
 * its empty view.
 */
public abstract class ActivityPublichMemberBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyview;
    @NonNull
    public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityPublichMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyview,
            SSPtrClassicFrameLayout ptrRecyclerViewFrame,
            RecyclerView recyclerView) {
        // The count passed up is the number of observable fields the subclass watches; the Impl
        // for this layout sends 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here; because the fields are final, callers can keep these references as
        // long as they keep the binding.
        this.emptyview = emptyview;
        this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityPublichMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Shorthand for the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublichMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Same root and attachToRoot rules as LayoutInflater: a non-null root gives layout params,
        // and true also adds the view to root.
        return ViewDataBinding.<ActivityPublichMemberBinding>inflateInternal(inflater, R.layout.activity_publich_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublichMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublichMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view is created detached, for example for
        // setContentView.
        return ViewDataBinding.<ActivityPublichMemberBinding>inflateInternal(inflater, R.layout.activity_publich_member, null, false, component);
    }

    public static ActivityPublichMemberBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from activity_publich_member, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument bind here is the static one from ViewDataBinding, which takes the
     * component first; the cast narrows its result.
     */
    public static ActivityPublichMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_publich_member inflation.
        return (ActivityPublichMemberBinding)bind(component, view, R.layout.activity_publich_member);
    }
}
