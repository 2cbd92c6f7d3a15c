package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.fragment_message.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ViewPager vgViewPage;

  /**
   * ViewDataBinding's constructor runs first and keeps the component, the root and the local field
   * count; both view fields are final and never change afterwards.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip indicator, ViewPager vgViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.vgViewPage = vgViewPage;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the top view no parent LayoutParams, and attachToRoot has no effect then.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  /**
   * Uses the default component, so binding adapters set through
   * DataBindingUtil.setDefaultComponent are used for this view tree too.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_message.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
