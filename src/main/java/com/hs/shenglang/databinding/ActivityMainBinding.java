/*
 * Gives typed access to the views of R.layout.activity_main and builds instances by inflating that
 * layout or by binding a root that was already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind. Both return a
 * concrete subclass that passes each view into the protected constructor. Overloads without a
 * component only add DataBindingUtil.getDefaultComponent() and forward to their fuller twin, so
 * both forms behave the same when no default has been set.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.layout.SSImageView;
import com.hs.shenglang.R;
import com.hs.shenglang.view.LottieTabView;

/**
 * Typed holder for the views of R.layout.activity_main: the page container, the two gift banners,
 * the four bottom tabs and the floating advert.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so a caller can keep the reference for
     * as long as it keeps the binding.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView giftTip1User;
    @NonNull
    public final SSImageView giftTip2Avatar;
    @NonNull
    public final TextView giftTip2User;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final RelativeLayout llGiftTip1;
    @NonNull
    public final RelativeLayout llGiftTip2;
    @NonNull
    public final LinearLayout tabLayout;
    /**
     * The four tabs share the LottieTabView type, so a tab is told apart only by which field holds
     * it.
     */
    @NonNull
    public final LottieTabView tabViewDeal;
    @NonNull
    public final LottieTabView tabViewMain;
    @NonNull
    public final LottieTabView tabViewMine;
    @NonNull
    public final LottieTabView tabViewMsg;
    @NonNull
    public final View vLi;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer,
            TextView giftTip1User,
            SSImageView giftTip2Avatar,
            TextView giftTip2User,
            ImageView ivBanner,
            RelativeLayout llGiftTip1,
            RelativeLayout llGiftTip2,
            LinearLayout tabLayout,
            LottieTabView tabViewDeal,
            LottieTabView tabViewMain,
            LottieTabView tabViewMine,
            LottieTabView tabViewMsg,
            View vLi) {
        // _localFieldCount is the number of observable fields the base class will track for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass must pass its arguments in exactly the parameter order above. Four
        // LottieTabView parameters share a type, as do the two RelativeLayout and two TextView
        // ones, so a swapped pair such as tabViewMain and tabViewMsg would compile and quietly
        // point at the wrong tab.
        this.flContainer = flContainer;
        this.giftTip1User = giftTip1User;
        this.giftTip2Avatar = giftTip2Avatar;
        this.giftTip2User = giftTip2User;
        this.ivBanner = ivBanner;
        this.llGiftTip1 = llGiftTip1;
        this.llGiftTip2 = llGiftTip2;
        this.tabLayout = tabLayout;
        this.tabViewDeal = tabViewDeal;
        this.tabViewMain = tabViewMain;
        this.tabViewMine = tabViewMine;
        this.tabViewMsg = tabViewMsg;
        this.vLi = vLi;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params and the new view is
        // left without a parent.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and has no
        // parent-derived layout params until the caller adds it somewhere.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Forwards with the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_main inflation.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
