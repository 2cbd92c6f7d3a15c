/*
 * Inflates the fragment_info layout, or wraps a view tree already inflated from it, and hands back
 * one object whose fields reach its flex tag container, grid and four text views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_info, and both bind
 * overloads end in ViewDataBinding.bind with the same id. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Since the class is abstract, the object returned is a
 * concrete subclass supplied by the data binding library.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.fragment_info.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout fltTag;

  @NonNull
  public final GridView gview;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvGifWallMsg;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTagMsg;

  /**
   * Only a subclass can call this, passing views it has already found in the inflated tree. The
   * super call hands the component, root view and local field count to ViewDataBinding before the
   * seven view references are stored.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout fltTag, GridView gview, TextView tvCity, TextView tvConstellation,
      TextView tvGifWallMsg, TextView tvSign, TextView tvTagMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fltTag = fltTag;
    this.gview = gview;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvGifWallMsg = tvGifWallMsg;
    this.tvSign = tvSign;
    this.tvTagMsg = tvTagMsg;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies LayoutParams for the new top view;
    // with true, the view is also added to root.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so the top view gets no LayoutParams from any parent; the caller
    // sets them when it adds the view.
    return ViewDataBinding.<FragmentInfoBinding>inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_info.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
