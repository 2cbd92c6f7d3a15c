/*
 * Wraps R.layout.activity_choice_tag in a binding that exposes a message text, a content container
 * and a next text as typed, final fields. Instances come from the inflate overloads, which call
 * ViewDataBinding.inflateInternal with the layout id. They also come from the bind overloads,
 * which cast the result of ViewDataBinding.bind for the same id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_choice_tag: the hint, the container the tag
 * groups are added to and the next button.
 */
public abstract class ActivityChoiceTagBinding extends ViewDataBinding {

    /**
     * Container with id lly_content_view; the binding adds no children, so its content depends on
     * what callers put in it.
     */
    @NonNull
    public final LinearLayout llyContentView;
    @NonNull
    public final TextView tvMsg;
    /**
     * Text view with id tv_next; any click handling must be attached by the caller.
     */
    @NonNull
    public final TextView tvNext;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityChoiceTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llyContentView,
            TextView tvMsg,
            TextView tvNext) {
        // Runs first; the constructor is the only place these final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llyContentView = llyContentView;
        this.tvMsg = tvMsg;
        this.tvNext = tvNext;
    }

    @NonNull
    public static ActivityChoiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root; false uses root only for layout
        // params.
        return ViewDataBinding.<ActivityChoiceTagBinding>inflateInternal(inflater, R.layout.activity_choice_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChoiceTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChoiceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned root is not attached anywhere.
        return ViewDataBinding.<ActivityChoiceTagBinding>inflateInternal(inflater, R.layout.activity_choice_tag, null, false, component);
    }

    public static ActivityChoiceTagBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChoiceTagBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_choice_tag inflation.
        return (ActivityChoiceTagBinding)bind(component, view, R.layout.activity_choice_tag);
    }
}
