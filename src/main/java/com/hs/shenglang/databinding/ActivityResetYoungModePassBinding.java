/*
 * Gives typed access to the back button and text views of the activity_reset_young_mode_pass
 * layout and supplies the static inflate and bind entry points for it. Every inflate path reaches
 * ViewDataBinding.inflateInternal with that layout id; the overloads without a parent pass null
 * with attachToRoot false, and those without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass hands in the five views through the protected
 * constructor, which stores them after the base class is set up.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_reset_young_mode_pass: the official account
 * name, its copy and open buttons and the appeal rule.
 */
public abstract class ActivityResetYoungModePassBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCopyWechat;
    @NonNull
    public final TextView tvOpenWechat;
    @NonNull
    public final TextView tvRule;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityResetYoungModePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvContent,
            TextView tvCopyWechat,
            TextView tvOpenWechat,
            TextView tvRule) {
        // Base setup comes first; the five final fields are each assigned once after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvContent = tvContent;
        this.tvCopyWechat = tvCopyWechat;
        this.tvOpenWechat = tvOpenWechat;
        this.tvRule = tvRule;
    }

    @NonNull
    public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The only overload here that can attach to a parent: with attachToRoot true the inflated root
     * joins root, as with LayoutInflater.
     */
    @NonNull
    public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityResetYoungModePassBinding>inflateInternal(inflater, R.layout.activity_reset_young_mode_pass, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: the returned root has no parent until the caller adds it.
        return ViewDataBinding.<ActivityResetYoungModePassBinding>inflateInternal(inflater, R.layout.activity_reset_young_mode_pass, null, false, component);
    }

    public static ActivityResetYoungModePassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding that the inherited bind returns for this layout id.
     */
    public static ActivityResetYoungModePassBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_reset_young_mode_pass inflation.
        return (ActivityResetYoungModePassBinding)bind(component, view, R.layout.activity_reset_young_mode_pass);
    }
}
