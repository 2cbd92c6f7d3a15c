/*
 * Inflates or binds the fragment_dync_list layout and exposes three views from it:
 * dyncPtrRecyclerViewFrame, dyncRecyclerView and emptyview. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, each with the
 * fragment_dync_list id. The shorter overloads only choose defaults: the component comes from
 * DataBindingUtil, and where no parent is given the overload passes null with attachToRoot false.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.fragment_dync_list.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class FragmentDyncListBinding extends ViewDataBinding {
  @NonNull
  public final SSPtrClassicFrameLayout dyncPtrRecyclerViewFrame;

  @NonNull
  public final RecyclerView dyncRecyclerView;

  @NonNull
  public final EmptyView emptyview;

  /**
   * The superclass is set up with the component, root view and local field count before the three
   * views are stored in their final fields.
   */
  protected FragmentDyncListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SSPtrClassicFrameLayout dyncPtrRecyclerViewFrame, RecyclerView dyncRecyclerView,
      EmptyView emptyview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dyncPtrRecyclerViewFrame = dyncPtrRecyclerViewFrame;
    this.dyncRecyclerView = dyncRecyclerView;
    this.emptyview = emptyview;
  }

  @NonNull
  public static FragmentDyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. A root, if given, supplies layout parameters, and attachToRoot true
   * adds the tree to it.
   */
  @NonNull
  public static FragmentDyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDyncListBinding>inflateInternal(inflater, R.layout.fragment_dync_list, root, attachToRoot, component);
  }

  /**
   * Detached inflate with the default component, forwarded through the two-argument overload.
   */
  @NonNull
  public static FragmentDyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDyncListBinding>inflateInternal(inflater, R.layout.fragment_dync_list, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one, using the default component as elsewhere.
   */
  public static FragmentDyncListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDyncListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_dync_list.
    return (FragmentDyncListBinding)bind(component, view, R.layout.fragment_dync_list);
  }
}
