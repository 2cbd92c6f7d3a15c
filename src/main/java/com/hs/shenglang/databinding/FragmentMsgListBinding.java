/*
 * Declares the typed view fields for the fragment_msg_list layout and the static entry points that
 * produce them. The inflate overloads create the views from the layout, and the bind overloads
 * wrap views that are already inflated. Both go through ViewDataBinding, which returns the
 * concrete subclass. The overloads without a component fill in DataBindingUtil's default component
 * and delegate.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.fragment_msg_list.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class FragmentMsgListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's id table (msg_layout).
   */
  @NonNull
  public final LinearLayout msgLayout;

  /**
   * Slot 5 (ptr_recycler_view_frame); rvMsgList, slot 6, follows it in layout order.
   */
  @NonNull
  public final SSPtrClassicFrameLayout ptrRecyclerViewFrame;

  @NonNull
  public final RecyclerView rvMsgList;

  /**
   * tvMsgContent, tvMsgTime and tvMsgTitle come from slots 4, 3 and 2, the reverse of their
   * declaration order here.
   */
  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected FragmentMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout msgLayout, SSPtrClassicFrameLayout ptrRecyclerViewFrame, RecyclerView rvMsgList,
      TextView tvMsgContent, TextView tvMsgTime, TextView tvMsgTitle) {
    // Must run first, so the base class receives the observed-field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.msgLayout = msgLayout;
    this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
    this.rvMsgList = rvMsgList;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; when false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<FragmentMsgListBinding>inflateInternal(inflater, R.layout.fragment_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view gets no layout parameters from one, and the views are not
    // attached anywhere.
    return ViewDataBinding.<FragmentMsgListBinding>inflateInternal(inflater, R.layout.fragment_msg_list, null, false, component);
  }

  public static FragmentMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_msg_list.
    return (FragmentMsgListBinding)bind(component, view, R.layout.fragment_msg_list);
  }
}
