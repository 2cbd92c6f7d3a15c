/*
 * Gives typed access to the views of R.layout.activity_perfect_info and builds instances either by
 * inflating that layout or by binding a root that was already inflated from it. Both paths run
 * through ViewDataBinding, which picks the concrete subclass for the layout. That subclass then
 * hands each view to the protected constructor in parameter order. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() and forward to the full ones, so there is one real code
 * path per entry point.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.activity_perfect_info: avatar, gender choice, nickname,
 * birthday and city, each with its error line.
 */
public abstract class ActivityPerfectInfoBinding extends ViewDataBinding {

    /**
     * The one editable input; the name is read from this EditText directly, since the binding
     * holds no variable for it.
     */
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final ImageView ivLoginSexGirl;
    @NonNull
    public final ImageView ivLoginSexMan;
    /**
     * This field and the other three error fields, llyCityError, llyNameError and llySexError, are
     * TextView, not LinearLayout, despite sharing the lly prefix with llyGirlView and llyManView.
     */
    @NonNull
    public final TextView llyBirthdayError;
    @NonNull
    public final TextView llyCityError;
    @NonNull
    public final LinearLayout llyGirlView;
    @NonNull
    public final LinearLayout llyManView;
    @NonNull
    public final TextView llyNameError;
    @NonNull
    public final TextView llySexError;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSexGirl;
    /**
     * All fields are final and assigned once in the constructor, so references stay valid for the
     * binding's lifetime.
     */
    @NonNull
    public final TextView tvSexMan;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityPerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etName,
            ImageView ivHeadImg,
            ImageView ivLoginSexGirl,
            ImageView ivLoginSexMan,
            TextView llyBirthdayError,
            TextView llyCityError,
            LinearLayout llyGirlView,
            LinearLayout llyManView,
            TextView llyNameError,
            TextView llySexError,
            TextView tvBirthday,
            TextView tvCity,
            TextView tvNext,
            TextView tvSexGirl,
            TextView tvSexMan) {
        // _localFieldCount tells the base class how many observable fields to track;
        // ActivityPerfectInfoBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments must arrive in exactly the parameter order above. Nine parameters are
        // TextView, so a caller that swapped tvSexGirl and tvSexMan would still compile and
        // quietly bind the wrong labels.
        this.etName = etName;
        this.ivHeadImg = ivHeadImg;
        this.ivLoginSexGirl = ivLoginSexGirl;
        this.ivLoginSexMan = ivLoginSexMan;
        this.llyBirthdayError = llyBirthdayError;
        this.llyCityError = llyCityError;
        this.llyGirlView = llyGirlView;
        this.llyManView = llyManView;
        this.llyNameError = llyNameError;
        this.llySexError = llySexError;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvNext = tvNext;
        this.tvSexGirl = tvSexGirl;
        this.tvSexMan = tvSexMan;
    }

    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component, which is null unless one has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params; the view is not
        // added to it.
        return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the detached-inflation overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must attach the returned root itself.
        return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, null, false, component);
    }

    public static ActivityPerfectInfoBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPerfectInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_perfect_info inflation.
        return (ActivityPerfectInfoBinding)bind(component, view, R.layout.activity_perfect_info);
    }
}
