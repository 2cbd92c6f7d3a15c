/*
 * Holds direct references to the four named views of the dialog_room_action_log layout: a tab
 * strip, a back image, a title text and a view pager. Static factories either inflate that layout
 * or attach to a view already inflated from it. Each inflate or bind overload without a component
 * argument forwards to its full form with DataBindingUtil's default component. The final fields
 * are filled once by the protected constructor, which a concrete subclass calls after locating the
 * views.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

public abstract class DialogRoomActionLogBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views in alphabetical field order: indicator, ivBack, tvTitle, viewPager. A subclass
   * must pass them in that order. _localFieldCount tells the base class how many observable fields
   * it tracks.
   */
  protected DialogRoomActionLogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip indicator, ImageView ivBack, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogRoomActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree's top view
    // and is not its parent. With true, the tree is also added to root.
    return DataBindingUtil.<DialogRoomActionLogBinding>inflate(inflater, R.layout.dialog_room_action_log, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomActionLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomActionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so layout params declared on the layout's top element are not resolved
    // against any container.
    return DataBindingUtil.<DialogRoomActionLogBinding>inflate(inflater, R.layout.dialog_room_action_log, null, false, component);
  }

  public static DialogRoomActionLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomActionLogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base class returns the binding for view as built for this layout id. The cast relies on
    // that binding being of this class.
    return (DialogRoomActionLogBinding)bind(component, view, R.layout.dialog_room_action_log);
  }
}
