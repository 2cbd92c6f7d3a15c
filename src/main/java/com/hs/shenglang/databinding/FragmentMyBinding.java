/*
 * Declares twenty typed view fields for fragment_my and the static entry points that produce them.
 * inflate builds the views from the layout, and bind wraps a root that is already inflated. Both
 * go through ViewDataBinding, which returns the concrete subclass. The overloads without a
 * component supply DataBindingUtil's default one and delegate.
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

import com.braritec.android.ui.layout.SSImageView;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.fragment_my.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Slot 3 of the subclass's id table; the only SSImageView here, while the other image field is a
   * plain ImageView.
   */
  @NonNull
  public final SSImageView ivAvatar;

  /**
   * Slot 1, the first view with an id in layout order.
   */
  @NonNull
  public final ImageView ivSetting;

  /**
   * The five LinearLayout fields map to slots 11, 6, 13, 9 and 2, in their declaration order.
   */
  @NonNull
  public final LinearLayout llyAttention;

  @NonNull
  public final LinearLayout llyCopy;

  @NonNull
  public final LinearLayout llyFans;

  @NonNull
  public final LinearLayout llyFrieds;

  @NonNull
  public final LinearLayout llyUserProfile;

  /**
   * Slot 5, right after tvName (slot 4) in layout order.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCopy;

  /**
   * The fans, follow and friends counters come from slots 14, 12 and 10. Each counter takes the
   * slot right after its LinearLayout (13, 11, 9).
   */
  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFriendsNum;

  @NonNull
  public final TextView tvId;

  /**
   * tvInvitationFriends, tvKnapsack, tvOnlineService, tvPublichManage, tvUserHelp and tvWallet
   * take slots 18, 16, 20, 17, 19 and 15, the last six in the table.
   */
  @NonNull
  public final TextView tvInvitationFriends;

  @NonNull
  public final TextView tvKnapsack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvPublichManage;

  @NonNull
  public final TextView tvUserHelp;

  @NonNull
  public final TextView tvWallet;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SSImageView ivAvatar, ImageView ivSetting, LinearLayout llyAttention, LinearLayout llyCopy,
      LinearLayout llyFans, LinearLayout llyFrieds, LinearLayout llyUserProfile, TextView tvAge,
      TextView tvCopy, TextView tvFansNum, TextView tvFollowNum, TextView tvFriendsNum,
      TextView tvId, TextView tvInvitationFriends, TextView tvKnapsack, TextView tvName,
      TextView tvOnlineService, TextView tvPublichManage, TextView tvUserHelp, TextView tvWallet) {
    // Must come first; each final field below is then set exactly once from the matching argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llyAttention = llyAttention;
    this.llyCopy = llyCopy;
    this.llyFans = llyFans;
    this.llyFrieds = llyFrieds;
    this.llyUserProfile = llyUserProfile;
    this.tvAge = tvAge;
    this.tvCopy = tvCopy;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvFriendsNum = tvFriendsNum;
    this.tvId = tvId;
    this.tvInvitationFriends = tvInvitationFriends;
    this.tvKnapsack = tvKnapsack;
    this.tvName = tvName;
    this.tvOnlineService = tvOnlineService;
    this.tvPublichManage = tvPublichManage;
    this.tvUserHelp = tvUserHelp;
    this.tvWallet = tvWallet;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the views are added to root; when false, root only supplies layout
    // parameters for the top view.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view gets no parent-generated layout parameters and is not attached.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_my.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
