/*
 * Inflates or binds the dialog_voice_anchor layout and exposes five TextViews from it as typed
 * fields. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, each with the dialog_voice_anchor id. Overloads that lack a parent inflate
 * detached, and those that lack a component use DataBindingUtil's default.
 */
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
 * Typed holder for the views of R.layout.dialog_voice_anchor.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogVoiceAnchorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvOutRoom;

  @NonNull
  public final TextView tvSetManager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceAnahor;

  /**
   * ViewDataBinding gets the component, root and local field count first; the five views are then
   * stored in declaration order, one final field each.
   */
  protected DialogVoiceAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancle, TextView tvOutRoom, TextView tvSetManager, TextView tvTitle,
      TextView tvVoiceAnahor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvOutRoom = tvOutRoom;
    this.tvSetManager = tvSetManager;
    this.tvTitle = tvTitle;
    this.tvVoiceAnahor = tvVoiceAnahor;
  }

  @NonNull
  public static DialogVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root gives the top view its layout parameters, and with attachToRoot true the views
   * are also added to root.
   */
  @NonNull
  public static DialogVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceAnchorBinding>inflateInternal(inflater, R.layout.dialog_voice_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflate with a component chosen by the caller, which may be null.
   */
  @NonNull
  public static DialogVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceAnchorBinding>inflateInternal(inflater, R.layout.dialog_voice_anchor, null, false, component);
  }

  /**
   * Binds an existing tree rather than inflating a new one, using the default component.
   */
  public static DialogVoiceAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVoiceAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_voice_anchor.
    return (DialogVoiceAnchorBinding)bind(component, view, R.layout.dialog_voice_anchor);
  }
}
