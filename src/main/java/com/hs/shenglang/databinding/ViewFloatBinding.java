package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.view_float.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class ViewFloatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout floatRootView;

  @NonNull
  public final ImageView ivFloatClose;

  @NonNull
  public final ImageView ivFloatImg;

  @NonNull
  public final ImageView ivLiveStatus;

  /**
   * The concrete subclass passes the four views it has found. ViewDataBinding's constructor runs
   * first with the component, root and local field count.
   */
  protected ViewFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout floatRootView, ImageView ivFloatClose, ImageView ivFloatImg,
      ImageView ivLiveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatRootView = floatRootView;
    this.ivFloatClose = ivFloatClose;
    this.ivFloatImg = ivFloatImg;
    this.ivLiveStatus = ivLiveStatus;
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only lends LayoutParams; if true, the view is also
    // added to it.
    return ViewDataBinding.<ViewFloatBinding>inflateInternal(inflater, R.layout.view_float, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view_float tree is returned detached and without parent
    // LayoutParams.
    return ViewDataBinding.<ViewFloatBinding>inflateInternal(inflater, R.layout.view_float, null, false, component);
  }

  public static ViewFloatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must carry a binding made from view_float.
   */
  public static ViewFloatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from view_float.
    return (ViewFloatBinding)bind(component, view, R.layout.view_float);
  }
}
