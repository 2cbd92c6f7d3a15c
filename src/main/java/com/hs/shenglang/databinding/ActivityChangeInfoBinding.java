/*
 * Holds typed, final references to the 17 id'd views of the change-info layout: the avatar row and
 * image, a checking container, a cover-limit label, a recycler view, and six clickable rows, each
 * paired with a value text. Callers get an instance through the inflate overloads, which route to
 * ViewDataBinding.inflateInternal with R.layout.activity_change_info. They can also use the bind
 * overloads, which cast the result of ViewDataBinding.bind for the same id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The protected constructor is the only
 * writer of the fields and receives them from the concrete subclass.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_change_info: the avatar row, the cover grid and
 * one row per profile field.
 */
public abstract class ActivityChangeInfoBinding extends ViewDataBinding {

    /**
     * Image view with id iv_avatar, held inside the rly_change_avatar row.
     */
    @NonNull
    public final ImageView ivAvatar;
    /**
     * LinearLayout with id lly_checking; the binding only holds the reference and never changes
     * its visibility.
     */
    @NonNull
    public final LinearLayout llyChecking;
    /**
     * Recycler view with id recyclerView; no adapter or layout manager is set here, so the caller
     * must supply both before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * First of six row containers (birthday, avatar, city, name, sex, sign, tag in alphabetical
     * order); each is set once and never null.
     */
    @NonNull
    public final RelativeLayout rlyBirthday;
    @NonNull
    public final RelativeLayout rlyChangeAvatar;
    @NonNull
    public final RelativeLayout rlyCity;
    @NonNull
    public final RelativeLayout rlyName;
    @NonNull
    public final RelativeLayout rlySex;
    @NonNull
    public final RelativeLayout rlySign;
    @NonNull
    public final RelativeLayout rlyTag;
    /**
     * Value texts for the rows above; the binding writes none of them, so displayed values come
     * from the caller.
     */
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCoverLimit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvTag;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityChangeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar,
            LinearLayout llyChecking,
            RecyclerView recyclerView,
            RelativeLayout rlyBirthday,
            RelativeLayout rlyChangeAvatar,
            RelativeLayout rlyCity,
            RelativeLayout rlyName,
            RelativeLayout rlySex,
            RelativeLayout rlySign,
            RelativeLayout rlyTag,
            TextView tvBirthday,
            TextView tvCity,
            TextView tvCoverLimit,
            TextView tvName,
            TextView tvSex,
            TextView tvSign,
            TextView tvTag) {
        // Called first; the seventeen assignments after it are the only writes to these final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.llyChecking = llyChecking;
        this.recyclerView = recyclerView;
        this.rlyBirthday = rlyBirthday;
        this.rlyChangeAvatar = rlyChangeAvatar;
        this.rlyCity = rlyCity;
        this.rlyName = rlyName;
        this.rlySex = rlySex;
        this.rlySign = rlySign;
        this.rlyTag = rlyTag;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvCoverLimit = tvCoverLimit;
        this.tvName = tvName;
        this.tvSex = tvSex;
        this.tvSign = tvSign;
        this.tvTag = tvTag;
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout params for the
        // inflated ScrollView.
        return ViewDataBinding.<ActivityChangeInfoBinding>inflateInternal(inflater, R.layout.activity_change_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, no attach: the caller places the returned root itself.
        return ViewDataBinding.<ActivityChangeInfoBinding>inflateInternal(inflater, R.layout.activity_change_info, null, false, component);
    }

    public static ActivityChangeInfoBinding bind(@NonNull View view) {
        // Same as bind(view, component) with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_change_info inflation.
        return (ActivityChangeInfoBinding)bind(component, view, R.layout.activity_change_info);
    }
}
