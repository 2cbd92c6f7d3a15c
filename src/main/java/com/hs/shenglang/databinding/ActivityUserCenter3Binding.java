/*
 * Declares typed view fields for the user center profile layout and the static entry points that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_user_center3, and every bind overload ends in ViewDataBinding.bind with the
 * same id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ActivityUserCenter3BindingImpl finds each view by id and hands all 27 to the protected
 * constructor, which only stores them, so every field is final and set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed holder for the views of R.layout.activity_user_center3: the refreshable, sticky-tab
 * profile, its overlay title bar and the two bottom bars.
 */
public abstract class ActivityUserCenter3Binding extends ViewDataBinding {

    /**
     * Comes from slot 4 of the Impl's bindings array, the entry mapped from R.id.banner. Each
     * field below is likewise matched to its own id by the Impl.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final CharmLevelView charmView;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLive;
    @NonNull
    public final ImageView ivRoomAvatar;
    @NonNull
    public final ImageView ivTitleBack;
    @NonNull
    public final ImageView ivTopImg;
    @NonNull
    public final LinearLayout llPoints;
    @NonNull
    public final LinearLayout llyChat;
    @NonNull
    public final LinearLayout llyMyselfBottom;
    @NonNull
    public final LinearLayout llyOtherBottom;
    @NonNull
    public final LinearLayout llyVoiceLiveStatus;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RewardLevelView rewardView;
    @NonNull
    public final ConsecutiveScrollerLayout scrollerLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvChat;
    @NonNull
    public final TextView tvEditInfo;
    @NonNull
    public final TextView tvFlower;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    /**
     * The spelling tvPublichDync follows the id tv_publich_dync, which the Impl maps to slot 21.
     */
    @NonNull
    public final TextView tvPublichDync;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConsecutiveViewPager2 viewPager;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityUserCenter3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner,
            CharmLevelView charmView,
            ConstraintLayout clTitle,
            ImageView ivAvatar,
            ImageView ivBack,
            ImageView ivLive,
            ImageView ivRoomAvatar,
            ImageView ivTitleBack,
            ImageView ivTopImg,
            LinearLayout llPoints,
            LinearLayout llyChat,
            LinearLayout llyMyselfBottom,
            LinearLayout llyOtherBottom,
            LinearLayout llyVoiceLiveStatus,
            SmartRefreshLayout refreshLayout,
            RewardLevelView rewardView,
            ConsecutiveScrollerLayout scrollerLayout,
            TabLayout tabLayout,
            TextView tvAge,
            TextView tvChat,
            TextView tvEditInfo,
            TextView tvFlower,
            TextView tvId,
            TextView tvName,
            TextView tvPublichDync,
            TextView tvTitle,
            ConsecutiveViewPager2 viewPager) {
        // _localFieldCount is the number of observed fields. The Impl passes 0 because it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored under the field of the same name. The argument order in the
        // Impl's super call must therefore match this parameter list exactly, or views land in the
        // wrong fields or fail their casts.
        this.banner = banner;
        this.charmView = charmView;
        this.clTitle = clTitle;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivLive = ivLive;
        this.ivRoomAvatar = ivRoomAvatar;
        this.ivTitleBack = ivTitleBack;
        this.ivTopImg = ivTopImg;
        this.llPoints = llPoints;
        this.llyChat = llyChat;
        this.llyMyselfBottom = llyMyselfBottom;
        this.llyOtherBottom = llyOtherBottom;
        this.llyVoiceLiveStatus = llyVoiceLiveStatus;
        this.refreshLayout = refreshLayout;
        this.rewardView = rewardView;
        this.scrollerLayout = scrollerLayout;
        this.tabLayout = tabLayout;
        this.tvAge = tvAge;
        this.tvChat = tvChat;
        this.tvEditInfo = tvEditInfo;
        this.tvFlower = tvFlower;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvPublichDync = tvPublichDync;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityUserCenter3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the process-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent has been called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserCenter3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the returned binding's
        // root is not added to it.
        return ViewDataBinding.<ActivityUserCenter3Binding>inflateInternal(inflater, R.layout.activity_user_center3, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserCenter3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the delegate passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserCenter3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout params declared on the root element are not applied until
        // the caller adds the view to a parent.
        return ViewDataBinding.<ActivityUserCenter3Binding>inflateInternal(inflater, R.layout.activity_user_center3, null, false, component);
    }

    public static ActivityUserCenter3Binding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts to this type the ViewDataBinding that ViewDataBinding.bind returns for this layout id.
     */
    public static ActivityUserCenter3Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_user_center3 inflation.
        return (ActivityUserCenter3Binding)bind(component, view, R.layout.activity_user_center3);
    }
}
