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
 * Typed holder for the views of R.layout.fragment_null_recycle.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class FragmentNullRecycleBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyview;

  @NonNull
  public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The order of the last three parameters matches the field order. The superclass constructor
   * must finish before the views are stored.
   */
  protected FragmentNullRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyview, SSPtrClassicFrameLayout ptrRecyclerViewFrame,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyview = emptyview;
    this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNullRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNullRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root at once; false leaves adding it to the caller,
    // with root used only for LayoutParams.
    return ViewDataBinding.<FragmentNullRecycleBinding>inflateInternal(inflater, R.layout.fragment_null_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNullRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNullRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attach means the layout's own top-level layout_ sizes
    // get no LayoutParams until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentNullRecycleBinding>inflateInternal(inflater, R.layout.fragment_null_recycle, null, false, component);
  }

  /**
   * Lets a caller wrap a view that was inflated some other way from the same layout, for example
   * through setContentView or a plain LayoutInflater.
   */
  public static FragmentNullRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNullRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_null_recycle.
    return (FragmentNullRecycleBinding)bind(component, view, R.layout.fragment_null_recycle);
  }
}
