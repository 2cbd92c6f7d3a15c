/*
 * Gives callers typed, final references to the four views of activity_publich_dync. The inflate
 * overloads create the layout, and the bind overloads attach to a root that is already inflated.
 * Each pair of overloads ends in a ViewDataBinding helper. The shorter overload in each pair
 * passes DataBindingUtil's default component and delegates to the longer one.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_publich_dync: close and publish, the text field
 * and the picture grid.
 */
public abstract class ActivityPublichDyncBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvPublich;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityPublichDyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent,
            ImageView ivClose,
            RecyclerView recyclerView,
            TextView tvPublich) {
        // _localFieldCount tells the base class how many observable fields to track; the matching
        // Impl passes 0, so nothing is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so a reference stays the same for the life of the
        // binding.
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvPublich = tvPublich;
    }

    @NonNull
    public static ActivityPublichDyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component stays null unless one was registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublichDyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params and
        // the new view is left unattached.
        return ViewDataBinding.<ActivityPublichDyncBinding>inflateInternal(inflater, R.layout.activity_publich_dync, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPublichDyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublichDyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no parent layout params and is not
        // attached anywhere.
        return ViewDataBinding.<ActivityPublichDyncBinding>inflateInternal(inflater, R.layout.activity_publich_dync, null, false, component);
    }

    public static ActivityPublichDyncBinding bind(@NonNull View view) {
        // view must already hold the inflated layout; this overload only adds the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPublichDyncBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_publich_dync inflation.
        return (ActivityPublichDyncBinding)bind(component, view, R.layout.activity_publich_dync);
    }
}
