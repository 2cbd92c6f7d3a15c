/*
 * Gives typed, non-null access to the fifteen views of the dialog_user_profile layout. These
 * include a user image, name, id and age text, charm and reward level views, three tag texts, a
 * gift-wall row with a RecyclerView and a gift count, a report text and a blank LinearLayout. A
 * caller either inflates the layout through an inflate overload or wraps an existing view with
 * bind. Each overload without a DataBindingComponent passes DataBindingUtil's default component
 * and forwards to the fuller overload.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.braritec.android.ui.layout.SSImageView;

public abstract class DialogUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final CharmLevelView charmView;

  @NonNull
  public final SSImageView ivUser;

  @NonNull
  public final LinearLayout llyGiftWall;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RewardLevelView rewardView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout viewBlank;

  /**
   * Parameters arrive in alphabetical field order, not in layout order, and a subclass must pass
   * each view in the matching position because several share a type. For example, tvTag1, tvTag2
   * and tvTag3 are all TextViews, and the compiler would not catch a swap.
   */
  protected DialogUserProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CharmLevelView charmView, SSImageView ivUser, LinearLayout llyGiftWall,
      RecyclerView recyclerView, RewardLevelView rewardView, LinearLayout rightLayout,
      TextView tvAge, TextView tvGiftCount, TextView tvReport, TextView tvTag1, TextView tvTag2,
      TextView tvTag3, TextView tvUserId, TextView tvUserName, LinearLayout viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charmView = charmView;
    this.ivUser = ivUser;
    this.llyGiftWall = llyGiftWall;
    this.recyclerView = recyclerView;
    this.rewardView = rewardView;
    this.rightLayout = rightLayout;
    this.tvAge = tvAge;
    this.tvGiftCount = tvGiftCount;
    this.tvReport = tvReport;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated layout to root; passing false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.dialog_user_profile picks the layout, and DataBindingUtil returns the binding
    // instance that matches it.
    return DataBindingUtil.<DialogUserProfileBinding>inflate(inflater, R.layout.dialog_user_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and is not attached, so no parent layout parameters
    // apply.
    return DataBindingUtil.<DialogUserProfileBinding>inflate(inflater, R.layout.dialog_user_profile, null, false, bindingComponent);
  }

  public static DialogUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view that was already inflated from dialog_user_profile and casts the base
    // class's result to this type.
    return (DialogUserProfileBinding)bind(bindingComponent, view, R.layout.dialog_user_profile);
  }
}
