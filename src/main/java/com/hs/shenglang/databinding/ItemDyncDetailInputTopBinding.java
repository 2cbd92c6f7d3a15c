package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.item_dync_detail_input_top.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class ItemDyncDetailInputTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer2;

  @NonNull
  public final EditText input2;

  @NonNull
  public final LinearLayout viewBlank;

  /**
   * Arguments come in the same order as the fields. The superclass constructor stores the
   * component, root and local field count before any field is set.
   */
  protected ItemDyncDetailInputTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answer2, EditText input2, LinearLayout viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer2 = answer2;
    this.input2 = input2;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static ItemDyncDetailInputTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDyncDetailInputTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must not be null, since the view is added to it; when false,
    // root only supplies LayoutParams.
    return ViewDataBinding.<ItemDyncDetailInputTopBinding>inflateInternal(inflater, R.layout.item_dync_detail_input_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDyncDetailInputTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDyncDetailInputTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent LayoutParams for the top view until the caller adds it.
    return ViewDataBinding.<ItemDyncDetailInputTopBinding>inflateInternal(inflater, R.layout.item_dync_detail_input_top, null, false, component);
  }

  public static ItemDyncDetailInputTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view's binding was made for item_dync_detail_input_top.
   */
  public static ItemDyncDetailInputTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_dync_detail_input_top.
    return (ItemDyncDetailInputTopBinding)bind(component, view, R.layout.item_dync_detail_input_top);
  }
}
