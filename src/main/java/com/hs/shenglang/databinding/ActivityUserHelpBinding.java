/*
 * Holds the four help row views of R.layout.activity_user_help for callers that inflate or bind
 * that layout. ActivityUserHelpBindingImpl looks the rows up by id and passes them to the
 * protected constructor. The static overloads fill in DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_user_help: the four help article rows.
 */
public abstract class ActivityUserHelpBinding extends ViewDataBinding {

    /**
     * Slot 1 in the Impl, from R.id.rly_help1. rlyHelp2 to rlyHelp4 follow at slots 2 to 4.
     */
    @NonNull
    public final RelativeLayout rlyHelp1;
    @NonNull
    public final RelativeLayout rlyHelp2;
    @NonNull
    public final RelativeLayout rlyHelp3;
    @NonNull
    public final RelativeLayout rlyHelp4;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityUserHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlyHelp1,
            RelativeLayout rlyHelp2,
            RelativeLayout rlyHelp3,
            RelativeLayout rlyHelp4) {
        // The Impl passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Stored straight from the arguments. Here field order and slot order coincide, so the
        // Impl passes bindings[1] through bindings[4] in sequence.
        this.rlyHelp1 = rlyHelp1;
        this.rlyHelp2 = rlyHelp2;
        this.rlyHelp3 = rlyHelp3;
        this.rlyHelp4 = rlyHelp4;
    }

    @NonNull
    public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root serves only as a source of layout params.
        return ViewDataBinding.<ActivityUserHelpBinding>inflateInternal(inflater, R.layout.activity_user_help, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root view is returned unattached.
        return ViewDataBinding.<ActivityUserHelpBinding>inflateInternal(inflater, R.layout.activity_user_help, null, false, component);
    }

    public static ActivityUserHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for the help layout id.
     */
    public static ActivityUserHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_user_help inflation.
        return (ActivityUserHelpBinding)bind(component, view, R.layout.activity_user_help);
    }
}
