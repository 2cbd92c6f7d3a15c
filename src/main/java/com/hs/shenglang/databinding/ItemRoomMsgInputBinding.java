/*
 * Gives typed access to nine views of item_room_msg_input, including an EditText, an ImageView, a
 * ViewPager, a PagerSlidingTabStrip and several TextViews. The constructor stores each view once
 * in a final field, so a binding always points at the same views. The inflate overloads load the
 * layout through ViewDataBinding.inflateInternal and supply DataBindingUtil.getDefaultComponent()
 * when no component is given. bind wraps a view already inflated from this layout.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.item_room_msg_input.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class ItemRoomMsgInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputEdit;

  @NonNull
  public final ImageView ivInputEmoji;

  @NonNull
  public final RelativeLayout rlyEdit;

  @NonNull
  public final TextView slDelete;

  @NonNull
  public final LinearLayout slEmoticonView;

  @NonNull
  public final PagerSlidingTabStrip slIndicator;

  @NonNull
  public final TextView slSend;

  @NonNull
  public final ViewPager slViewPager;

  @NonNull
  public final TextView tv;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ItemRoomMsgInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputEdit, ImageView ivInputEmoji, RelativeLayout rlyEdit, TextView slDelete,
      LinearLayout slEmoticonView, PagerSlidingTabStrip slIndicator, TextView slSend,
      ViewPager slViewPager, TextView tv) {
    // super must run first, and ViewDataBinding keeps the root and component. Each final field is
    // then assigned exactly once from its argument, in the order of the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputEdit = etInputEdit;
    this.ivInputEmoji = ivInputEmoji;
    this.rlyEdit = rlyEdit;
    this.slDelete = slDelete;
    this.slEmoticonView = slEmoticonView;
    this.slIndicator = slIndicator;
    this.slSend = slSend;
    this.slViewPager = slViewPager;
    this.tv = tv;
  }

  @NonNull
  public static ItemRoomMsgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomMsgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root. When it is false, root still
    // supplies the LayoutParams for the inflated view.
    return ViewDataBinding.<ItemRoomMsgInputBinding>inflateInternal(inflater, R.layout.item_room_msg_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomMsgInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoomMsgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout root's layout_ attributes are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<ItemRoomMsgInputBinding>inflateInternal(inflater, R.layout.item_room_msg_input, null, false, component);
  }

  public static ItemRoomMsgInputBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomMsgInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_room_msg_input.
    return (ItemRoomMsgInputBinding)bind(component, view, R.layout.item_room_msg_input);
  }
}
