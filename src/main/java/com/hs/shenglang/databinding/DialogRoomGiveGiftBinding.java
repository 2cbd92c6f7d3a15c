/*
 * Gives callers typed, final references to twelve views of the dialog_room_give_gift layout: a tab
 * strip and view pager, two recycler views, five text views and three linear layouts. Static
 * factories inflate that layout or bind to a view already inflated from it. Each factory without a
 * DataBindingComponent forwards to its counterpart using DataBindingUtil's default component. The
 * protected constructor receives views already located by a subclass and stores each once.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

public abstract class DialogRoomGiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final LinearLayout llBottomMenu;

  /**
   * In the subclass this is filled from slot 0, so it is the layout's root view rather than a
   * child.
   */
  @NonNull
  public final LinearLayout llyRoot;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final TextView roomGiftCount;

  @NonNull
  public final TextView tvGiveBtn;

  @NonNull
  public final TextView tvJoinUnion;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final LinearLayout viewBlank;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field order. Five TextViews and two RecyclerViews share types,
   * so swapping two of them still compiles but wires the wrong view into a field.
   */
  protected DialogRoomGiveGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PagerSlidingTabStrip indicator, LinearLayout llBottomMenu, LinearLayout llyRoot,
      RecyclerView numberRecyclerView, TextView roomGiftCount, TextView tvGiveBtn,
      TextView tvJoinUnion, TextView tvPay, TextView tvPrice, RecyclerView userRecyclerView,
      LinearLayout viewBlank, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.llBottomMenu = llBottomMenu;
    this.llyRoot = llyRoot;
    this.numberRecyclerView = numberRecyclerView;
    this.roomGiftCount = roomGiftCount;
    this.tvGiveBtn = tvGiveBtn;
    this.tvJoinUnion = tvJoinUnion;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.userRecyclerView = userRecyclerView;
    this.viewBlank = viewBlank;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout params. With true, the inflated tree is
    // also added to it.
    return DataBindingUtil.<DialogRoomGiveGiftBinding>inflate(inflater, R.layout.dialog_room_give_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so layout params on the layout's top element are not resolved against a
    // container.
    return DataBindingUtil.<DialogRoomGiveGiftBinding>inflate(inflater, R.layout.dialog_room_give_gift, null, false, component);
  }

  public static DialogRoomGiveGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomGiveGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for view under this layout id. The cast assumes that binding is of this
    // class.
    return (DialogRoomGiveGiftBinding)bind(component, view, R.layout.dialog_room_give_gift);
  }
}
