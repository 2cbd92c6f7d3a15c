/*
 * Provides typed, final fields for the cancel and finish texts and the two NestedListView lists of
 * R.layout.activity_choose_region. Callers get an instance from inflate or bind, all routed
 * through ViewDataBinding with that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are listed alphabetically, so city comes
 * before province even though the lists may sit in another order in the layout. The concrete
 * subclass hands the views to the protected constructor, which stores each once.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.hs.shenglang.view.NestedListView;

/**
 * Typed holder for the views of R.layout.activity_choose_region: cancel and finish, and the
 * province and city lists side by side.
 */
public abstract class ActivityChooseRegionBinding extends ViewDataBinding {

    /**
     * List with id city; the binding sets no adapter, so the caller fills it, for example after a
     * province is picked in the other list.
     */
    @NonNull
    public final NestedListView city;
    /**
     * List with id province; like city, it receives its adapter from the caller.
     */
    @NonNull
    public final NestedListView province;
    @NonNull
    public final TextView tvCancel;
    /**
     * Text view with id tv_finish; the binding attaches no listener to it or to tvCancel.
     */
    @NonNull
    public final TextView tvFinish;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityChooseRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedListView city,
            NestedListView province,
            TextView tvCancel,
            TextView tvFinish) {
        // Must precede the four assignments, which are the only writes to these final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.province = province;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
    }

    @NonNull
    public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lends layout params without adding the view.
        return ViewDataBinding.<ActivityChooseRegionBinding>inflateInternal(inflater, R.layout.activity_choose_region, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller must add the returned root to its window or
        // container.
        return ViewDataBinding.<ActivityChooseRegionBinding>inflateInternal(inflater, R.layout.activity_choose_region, null, false, component);
    }

    public static ActivityChooseRegionBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_choose_region inflation.
        return (ActivityChooseRegionBinding)bind(component, view, R.layout.activity_choose_region);
    }
}
