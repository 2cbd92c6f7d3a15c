/*
 * Holds typed references to the five id-bearing views of the young-mode layout and offers static
 * factories that produce them. Each inflate overload either fills in the default binding component
 * or passes on the one given, then hands the layout id to the library. The library builds the
 * concrete subclass, and that subclass's constructor sets these fields. The bind overloads do the
 * same for a view tree that is already inflated. The fields are final, so a binding keeps the same
 * views for its whole life.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_young_mode: the status picture, title and texts
 * and the switch button.
 */
public abstract class ActivityYoungModeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout llyContent2;
    @NonNull
    public final TextView tvBtnMode;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvModeTitle;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityYoungModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivStatus,
            LinearLayout llyContent2,
            TextView tvBtnMode,
            TextView tvContent1,
            TextView tvModeTitle) {
        // The local field count goes to the base class; the concrete subclass passes 0 because
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.llyContent2 = llyContent2;
        this.tvBtnMode = tvBtnMode;
        this.tvContent1 = tvContent1;
        this.tvModeTitle = tvModeTitle;
    }

    @NonNull
    public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component stays null unless one was set on DataBindingUtil, so this overload
        // usually passes null on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityYoungModeBinding>inflateInternal(inflater, R.layout.activity_young_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned tree is detached and the caller must
        // add getRoot() to a hierarchy itself.
        return ViewDataBinding.<ActivityYoungModeBinding>inflateInternal(inflater, R.layout.activity_young_mode, null, false, component);
    }

    public static ActivityYoungModeBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityYoungModeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_young_mode inflation.
        return (ActivityYoungModeBinding)bind(component, view, R.layout.activity_young_mode);
    }
}
