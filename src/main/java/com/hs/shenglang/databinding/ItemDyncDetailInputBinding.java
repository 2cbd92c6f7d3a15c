package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.item_dync_detail_input.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class ItemDyncDetailInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInput;

  /**
   * The subclass passes the TextView it has found. The super call must come first and keeps the
   * component, root and local field count.
   */
  protected ItemDyncDetailInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInput = tvInput;
  }

  @NonNull
  public static ItemDyncDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDyncDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for LayoutParams, which is the
    // usual choice for list rows.
    return ViewDataBinding.<ItemDyncDetailInputBinding>inflateInternal(inflater, R.layout.item_dync_detail_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDyncDetailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDyncDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top view gets no parent LayoutParams and is returned detached.
    return ViewDataBinding.<ItemDyncDetailInputBinding>inflateInternal(inflater, R.layout.item_dync_detail_input, null, false, component);
  }

  /**
   * Binds with the default component, so any adapters set through
   * DataBindingUtil.setDefaultComponent apply.
   */
  public static ItemDyncDetailInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDyncDetailInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_dync_detail_input.
    return (ItemDyncDetailInputBinding)bind(component, view, R.layout.item_dync_detail_input);
  }
}
