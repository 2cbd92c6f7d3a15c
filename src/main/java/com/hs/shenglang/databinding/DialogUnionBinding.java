/*
 * Gives typed access to twelve views of dialog_union. The constructor stores each one in a final
 * field, the inflate overloads create the tree and the binding together, and the bind overloads
 * wrap a tree that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component. The views arrive already resolved, so this class does no
 * view lookup itself.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.layout.SSImageView;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_union.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogUnionBinding extends ViewDataBinding {
  @NonNull
  public final SSImageView ivAvatar;

  @NonNull
  public final ImageView ivUnionImage;

  /**
   * A container rather than a text view; hiding it hides every child inside it at once.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoinUnion;

  @NonNull
  public final TextView tvMoreUnion;

  @NonNull
  public final TextView tvUnionHot;

  @NonNull
  public final TextView tvUnionId;

  @NonNull
  public final TextView tvUnionName;

  @NonNull
  public final TextView tvUnionNember;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected DialogUnionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SSImageView ivAvatar, ImageView ivUnionImage, LinearLayout llContent, TextView tvContent,
      TextView tvJoinUnion, TextView tvMoreUnion, TextView tvUnionHot, TextView tvUnionId,
      TextView tvUnionName, TextView tvUnionNember, TextView tvUserId, TextView tvUserName) {
    // The base constructor must run first, and the twelve stores after it fix the fields for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivUnionImage = ivUnionImage;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvJoinUnion = tvJoinUnion;
    this.tvMoreUnion = tvMoreUnion;
    this.tvUnionHot = tvUnionHot;
    this.tvUnionId = tvUnionId;
    this.tvUnionName = tvUnionName;
    this.tvUnionNember = tvUnionNember;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * attachToRoot true adds the tree under root; false uses root only for layout parameters.
   */
  @NonNull
  public static DialogUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_union and returns the binding created for its root.
    return ViewDataBinding.<DialogUnionBinding>inflateInternal(inflater, R.layout.dialog_union, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout parameters from a container.
    return ViewDataBinding.<DialogUnionBinding>inflateInternal(inflater, R.layout.dialog_union, null, false, component);
  }

  public static DialogUnionBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for an inflated dialog_union tree; the cast relies on that layout id
   * mapping to this type.
   */
  public static DialogUnionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_union.
    return (DialogUnionBinding)bind(component, view, R.layout.dialog_union);
  }
}
