/*
 * Holds one final reference per id-bearing view of R.layout.activity_room, 40 in all: TextViews,
 * ImageViews, SSImageViews, Linear and Relative layouts, four RecyclerViews and one SVGAImageView.
 * Callers obtain an instance only through the static inflate and bind factories. These pass the
 * layout id to DataBindingUtil or ViewDataBinding.bind, which build the concrete
 * ActivityRoomBindingImpl. That subclass locates and casts each view, then hands them to the
 * protected constructor in field order. Every field is assigned once there and never reassigned,
 * so a binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.braritec.android.ui.layout.SSImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityRoomBinding extends ViewDataBinding {

    /**
     * Declared as a TextView, so only TextView methods are available here without a cast.
     */
    @NonNull
    public final TextView etEdit;
    @NonNull
    public final TextView giftTip1User;
    @NonNull
    public final SSImageView giftTip2Avatar;
    @NonNull
    public final TextView giftTip2User;
    @NonNull
    public final ImageView ivAudience;
    /**
     * Typed as a RelativeLayout, so callers get the clickable container rather than an image view;
     * casting it to ImageView would fail.
     */
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final ImageView ivMusic;
    @NonNull
    public final ImageView ivRoomBottomEmail;
    @NonNull
    public final ImageView ivRoomBottomGift;
    @NonNull
    public final ImageView ivRoomBottomMore;
    @NonNull
    public final ImageView ivRoomBottomVolume;
    @NonNull
    public final ImageView ivRoomOpenMic;
    /**
     * Each of the three ranking slots pairs a plain ImageView (ivUserN) with an SSImageView
     * (ivUserNUp); keep the pairs in step when changing either.
     */
    @NonNull
    public final ImageView ivUser1;
    @NonNull
    public final SSImageView ivUser1Up;
    @NonNull
    public final ImageView ivUser2;
    @NonNull
    public final SSImageView ivUser2Up;
    @NonNull
    public final ImageView ivUser3;
    @NonNull
    public final SSImageView ivUser3Up;
    @NonNull
    public final RelativeLayout llGiftTip1;
    @NonNull
    public final RelativeLayout llGiftTip2;
    @NonNull
    public final LinearLayout llHotLayout;
    @NonNull
    public final LinearLayout llTimeLayout;
    @NonNull
    public final RelativeLayout rlAudience;
    @NonNull
    public final RelativeLayout rlRanking;
    /**
     * One of four RecyclerViews in this layout; each needs its own adapter and layout manager set
     * by the caller before it shows items.
     */
    @NonNull
    public final RecyclerView roomMic;
    @NonNull
    public final RecyclerView roomRecycler;
    @NonNull
    public final LinearLayout roomRootLayout;
    @NonNull
    public final RecyclerView roomSpeakersRecycler;
    @NonNull
    public final RecyclerView roomSvgaRecycler;
    @NonNull
    public final RelativeLayout roomTitle;
    /**
     * The SVGA animation view sits in the last slot of the id map, so it is the last view found.
     */
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final TextView tvAudience;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvRedPoint;
    @NonNull
    public final TextView tvRoomId;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvRoomNotice;
    @NonNull
    public final TextView tvTime;

    /**
     * Receives every view already found and cast by the subclass, in the same alphabetical order
     * as the fields. The subclass passes 0 for _localFieldCount, and that value goes straight to
     * ViewDataBinding. Adding a view to the layout means adding a parameter here, a field above
     * and a matching argument in the subclass.
     */
    protected ActivityRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView etEdit, TextView giftTip1User, SSImageView giftTip2Avatar, TextView giftTip2User,
        ImageView ivAudience, RelativeLayout ivBack, ImageView ivBanner, ImageView ivEmoji, ImageView ivMusic,
        ImageView ivRoomBottomEmail, ImageView ivRoomBottomGift, ImageView ivRoomBottomMore,
        ImageView ivRoomBottomVolume, ImageView ivRoomOpenMic, ImageView ivUser1, SSImageView ivUser1Up,
        ImageView ivUser2, SSImageView ivUser2Up, ImageView ivUser3, SSImageView ivUser3Up,
        RelativeLayout llGiftTip1, RelativeLayout llGiftTip2, LinearLayout llHotLayout,
        LinearLayout llTimeLayout, RelativeLayout rlAudience, RelativeLayout rlRanking, RecyclerView roomMic,
        RecyclerView roomRecycler, LinearLayout roomRootLayout, RecyclerView roomSpeakersRecycler,
        RecyclerView roomSvgaRecycler, RelativeLayout roomTitle, SVGAImageView svgaView, TextView tvAudience,
        TextView tvHot, TextView tvRedPoint, TextView tvRoomId, TextView tvRoomName, TextView tvRoomNotice,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEdit = etEdit;
        this.giftTip1User = giftTip1User;
        this.giftTip2Avatar = giftTip2Avatar;
        this.giftTip2User = giftTip2User;
        this.ivAudience = ivAudience;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivEmoji = ivEmoji;
        this.ivMusic = ivMusic;
        this.ivRoomBottomEmail = ivRoomBottomEmail;
        this.ivRoomBottomGift = ivRoomBottomGift;
        this.ivRoomBottomMore = ivRoomBottomMore;
        this.ivRoomBottomVolume = ivRoomBottomVolume;
        this.ivRoomOpenMic = ivRoomOpenMic;
        this.ivUser1 = ivUser1;
        this.ivUser1Up = ivUser1Up;
        this.ivUser2 = ivUser2;
        this.ivUser2Up = ivUser2Up;
        this.ivUser3 = ivUser3;
        this.ivUser3Up = ivUser3Up;
        this.llGiftTip1 = llGiftTip1;
        this.llGiftTip2 = llGiftTip2;
        this.llHotLayout = llHotLayout;
        this.llTimeLayout = llTimeLayout;
        this.rlAudience = rlAudience;
        this.rlRanking = rlRanking;
        this.roomMic = roomMic;
        this.roomRecycler = roomRecycler;
        this.roomRootLayout = roomRootLayout;
        this.roomSpeakersRecycler = roomSpeakersRecycler;
        this.roomSvgaRecycler = roomSvgaRecycler;
        this.roomTitle = roomTitle;
        this.svgaView = svgaView;
        this.tvAudience = tvAudience;
        this.tvHot = tvHot;
        this.tvRedPoint = tvRedPoint;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
        this.tvRoomNotice = tvRoomNotice;
        this.tvTime = tvTime;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot true the
     * inflated tree is added to root. With false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The cast is needed because DataBindingUtil.inflate is generic over ViewDataBinding; it
        // returns the binding registered for activity_room.
        return (ActivityRoomBinding)DataBindingUtil.<ActivityRoomBinding>inflate(inflater, R.layout.activity_room, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Passes a null parent and attachToRoot false, so the tree is left detached with no parent
        // layout params. The caller must attach binding.getRoot() itself, for example through
        // setContentView.
        return (ActivityRoomBinding)DataBindingUtil.<ActivityRoomBinding>inflate(inflater, R.layout.activity_room, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated activity_room tree, because
        // ViewDataBinding.bind looks up the binding class by this layout id.
        return (ActivityRoomBinding)bind(component, view, R.layout.activity_room);
    }
}
