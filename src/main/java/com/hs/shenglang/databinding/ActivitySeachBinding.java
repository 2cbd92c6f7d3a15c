/*
 * Holds one final reference per id-bearing view of R.layout.activity_seach, 16 in all. They
 * include an EditText, a FlexboxLayout, a ScrollView, several LinearLayouts and TextViews, and one
 * plain View. The static inflate and bind factories are the only way to obtain an instance: they
 * pass the layout id to DataBindingUtil or ViewDataBinding.bind, which build
 * ActivitySeachBindingImpl. That subclass fills the fields through the protected constructor, and
 * none of them is reassigned afterwards.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hs.shenglang.R;

public abstract class ActivitySeachBinding extends ViewDataBinding {

    /**
     * The only EditText in this binding; the other text views are plain TextViews.
     */
    @NonNull
    public final EditText etSearch;
    /**
     * A FlexboxLayout, so children added here wrap onto new lines instead of scrolling.
     */
    @NonNull
    public final FlexboxLayout fltTag;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivInputClear;
    @NonNull
    public final LinearLayout llyRoom;
    @NonNull
    public final LinearLayout llyRoomView;
    @NonNull
    public final LinearLayout llyUser;
    @NonNull
    public final LinearLayout llyUserView;
    @NonNull
    public final RelativeLayout rlyHistroy;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvHistroyMsg;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvRoomMsg;
    @NonNull
    public final TextView tvUserMsg;
    /**
     * Typed as a plain View, so only generic View methods such as setVisibility apply without a
     * cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Takes the views in the same alphabetical order as the fields. Adding a view means updating
     * this parameter list, the fields and the subclass's argument list together.
     */
    protected ActivitySeachBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText etSearch, FlexboxLayout fltTag, ImageView ivClear, ImageView ivInputClear,
        LinearLayout llyRoom, LinearLayout llyRoomView, LinearLayout llyUser, LinearLayout llyUserView,
        RelativeLayout rlyHistroy, ScrollView scrollview, TextView tvConfirm, TextView tvHistroyMsg,
        TextView tvNone, TextView tvRoomMsg, TextView tvUserMsg, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.fltTag = fltTag;
        this.ivClear = ivClear;
        this.ivInputClear = ivInputClear;
        this.llyRoom = llyRoom;
        this.llyRoomView = llyRoomView;
        this.llyUser = llyUser;
        this.llyUserView = llyUserView;
        this.rlyHistroy = rlyHistroy;
        this.scrollview = scrollview;
        this.tvConfirm = tvConfirm;
        this.tvHistroyMsg = tvHistroyMsg;
        this.tvNone = tvNone;
        this.tvRoomMsg = tvRoomMsg;
        this.tvUserMsg = tvUserMsg;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast narrows the generic DataBindingUtil result to this layout's binding type.
        return (ActivitySeachBinding)DataBindingUtil.<ActivitySeachBinding>inflate(inflater, R.layout.activity_seach, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // A null parent and attachToRoot false leave the tree detached; the caller attaches
        // binding.getRoot() itself.
        return (ActivitySeachBinding)DataBindingUtil.<ActivitySeachBinding>inflate(inflater, R.layout.activity_seach, null, false, component);
    }

    public static ActivitySeachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySeachBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated activity_seach tree, because the binding class
        // is looked up by this layout id.
        return (ActivitySeachBinding)bind(component, view, R.layout.activity_seach);
    }
}
