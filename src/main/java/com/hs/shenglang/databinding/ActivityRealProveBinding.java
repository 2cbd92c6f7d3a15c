/*
 * Gives typed, final references to the three views of activity_real_prove: the two input fields
 * and the submit label. The inflate overloads create the layout, and the bind overloads wrap a
 * root that was inflated earlier. Each pair ends in a ViewDataBinding helper keyed by
 * R.layout.activity_real_prove. The shorter overloads supply DataBindingUtil's default component.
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

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_real_prove: the name and ID card fields and the
 * submit button.
 */
public abstract class ActivityRealProveBinding extends ViewDataBinding {

    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvCommit;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityRealProveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etIdCard,
            EditText etName,
            TextView tvCommit) {
        // _localFieldCount is the number of observable fields the base class tracks; the matching
        // Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // etIdCard comes first here even though the Impl maps et_name to slot 1 and et_id_card to
        // slot 2, so that Impl passes bindings[2] before bindings[1].
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.tvCommit = tvCommit;
    }

    @NonNull
    public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Shorthand that adds the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root only lends layout params unless attachToRoot is true, in which case the
        // view is also added to root.
        return ViewDataBinding.<ActivityRealProveBinding>inflateInternal(inflater, R.layout.activity_real_prove, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return ViewDataBinding.<ActivityRealProveBinding>inflateInternal(inflater, R.layout.activity_real_prove, null, false, component);
    }

    public static ActivityRealProveBinding bind(@NonNull View view) {
        // The view must already hold this layout; this overload fills in only the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the inherited static bind, which takes the component first, and casts its result to
     * this type.
     */
    public static ActivityRealProveBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_real_prove inflation.
        return (ActivityRealProveBinding)bind(component, view, R.layout.activity_real_prove);
    }
}
