/*
 * Holds sixteen view references from the fragment_friend layout: a Banner, an EmptyView, four
 * ImageViews, three SSImageViews, a LinearLayout, a pull-to-refresh frame, two MyRecyclerViews,
 * two RelativeLayouts and a TextView. Static inflate factories build the layout through
 * DataBindingUtil, while bind wraps a tree already inflated from it. Every overload without a
 * DataBindingComponent forwards with DataBindingUtil.getDefaultComponent(). The library returns
 * the concrete subclass it registers for the layout id, and these methods cast that result.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.hs.shenglang.view.MyRecyclerView;
import com.braritec.android.ui.layout.SSImageView;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.youth.banner.Banner;

public abstract class FragmentFriendBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    /**
     * FragmentFriendBindingImpl fills this field from slot 0 of its bindings array, the slot
     * mapBindings reserves for the layout root, so this EmptyView is the root view itself.
     */
    @NonNull
    public final EmptyView emptyview;
    @NonNull
    public final ImageView ivChangeRandom;
    @NonNull
    public final ImageView ivFriendCreateRoom;
    @NonNull
    public final ImageView ivHomeIconMoreWhite;
    @NonNull
    public final ImageView ivNormalBanner;
    /**
     * The three SSImageView fields come from consecutive slots 7, 8 and 9 of the concrete
     * subclass's id table.
     */
    @NonNull
    public final SSImageView ivUser1Up;
    @NonNull
    public final SSImageView ivUser2Up;
    @NonNull
    public final SSImageView ivUser3Up;
    @NonNull
    public final LinearLayout llGuessTitle;
    @NonNull
    public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;
    @NonNull
    public final MyRecyclerView recyclerView1;
    @NonNull
    public final MyRecyclerView recyclerView2;
    @NonNull
    public final RelativeLayout rlyFriendRankings;
    @NonNull
    public final RelativeLayout rlyTopRankings;
    @NonNull
    public final TextView tvFriendRandom;
    /**
     * Parameters arrive in alphabetical order of field name, not in layout order; the subclass
     * maps its id slots onto this order, so adding or renaming a view means both lists must change
     * together.
     */
    protected FragmentFriendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , com.braritec.android.ui.view.emptyView.EmptyView emptyview
        , android.widget.ImageView ivChangeRandom
        , android.widget.ImageView ivFriendCreateRoom
        , android.widget.ImageView ivHomeIconMoreWhite
        , android.widget.ImageView ivNormalBanner
        , com.braritec.android.ui.layout.SSImageView ivUser1Up
        , com.braritec.android.ui.layout.SSImageView ivUser2Up
        , com.braritec.android.ui.layout.SSImageView ivUser3Up
        , android.widget.LinearLayout llGuessTitle
        , com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout ptrRecyclerViewFrame
        , com.hs.shenglang.view.MyRecyclerView recyclerView1
        , com.hs.shenglang.view.MyRecyclerView recyclerView2
        , android.widget.RelativeLayout rlyFriendRankings
        , android.widget.RelativeLayout rlyTopRankings
        , TextView tvFriendRandom
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the
        // FragmentFriendBindingImpl constructor passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.emptyview = emptyview;
        this.ivChangeRandom = ivChangeRandom;
        this.ivFriendCreateRoom = ivFriendCreateRoom;
        this.ivHomeIconMoreWhite = ivHomeIconMoreWhite;
        this.ivNormalBanner = ivNormalBanner;
        this.ivUser1Up = ivUser1Up;
        this.ivUser2Up = ivUser2Up;
        this.ivUser3Up = ivUser3Up;
        this.llGuessTitle = llGuessTitle;
        this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.rlyFriendRankings = rlyFriendRankings;
        this.rlyTopRankings = rlyTopRankings;
        this.tvFriendRandom = tvFriendRandom;
    }
    @NonNull
    public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root still supplies layout params for the
        // inflated root without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent component) {
        return (FragmentFriendBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_friend,
                root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent component) {
        // The null parent means the returned root is detached and its XML layout params have no
        // parent to resolve against.
        return (FragmentFriendBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_friend,
                null, false, component);
    }

    public static FragmentFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent component) {
        // Reuses a tree already inflated from fragment_friend, and the cast expects that layout's
        // binding class.
        return (FragmentFriendBinding)bind(component, view, R.layout.fragment_friend);
    }
}
