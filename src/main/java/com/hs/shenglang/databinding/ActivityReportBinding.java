/*
 * Holds the views of the report layout as public final fields and provides the static factories
 * that create or attach the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_report, the shorter ones supplying DataBindingUtil's default component or
 * a null, detached parent; bind wraps a view inflated earlier. The protected constructor hands the
 * component, root and local field count to the base class before storing the views.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_report: the reason grid, the note, the picture
 * grid and the submit button.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;
    @NonNull
    public final GridView gview;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCommit;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent,
            GridView gview,
            RecyclerView recyclerView,
            TextView tvCommit) {
        // The base constructor runs first; each final view field is then set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.gview = gview;
        this.recyclerView = recyclerView;
        this.tvCommit = tvCommit;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new hierarchy to root; false only borrows root for layout
     * parameters, as LayoutInflater does.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    /**
     * Shortest form: default component, no parent.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller places getRoot() into a hierarchy itself.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component ahead of the view to the inherited bind, then casts the result to
     * ActivityReportBinding.
     */
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_report inflation.
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
