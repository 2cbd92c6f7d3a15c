/*
 * Gives typed, non-null access to the three views of the dialog_user_list layout: an EmptyView, an
 * SSPtrClassicFrameLayout and a RecyclerView. A caller gets an instance in one of two ways:
 * inflate the layout through an inflate overload, or wrap an already inflated view with bind. Each
 * overload that takes no DataBindingComponent passes DataBindingUtil's default component and
 * delegates to the fuller overload.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;

public abstract class DialogUserListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyview;

  @NonNull
  public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views they located in this parameter order, and each final field is set
   * exactly once here.
   */
  protected DialogUserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyview, SSPtrClassicFrameLayout ptrRecyclerViewFrame,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyview = emptyview;
    this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogUserListBinding>inflate(inflater, R.layout.dialog_user_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false inflates the layout detached and without parent layout parameters.
    return DataBindingUtil.<DialogUserListBinding>inflate(inflater, R.layout.dialog_user_list, null, false, bindingComponent);
  }

  public static DialogUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for a view inflated from dialog_user_list and narrows it to this type.
    return (DialogUserListBinding)bind(bindingComponent, view, R.layout.dialog_user_list);
  }
}
