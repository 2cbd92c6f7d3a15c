/*
 * Holds the eight views of dialog_red_pack as typed fields, which DialogRedPackBindingImpl fills
 * through the protected constructor. The inflate overloads build the views through inflateInternal
 * with this layout id, and the bind overloads wrap a view tree that already exists. Overloads
 * without a component pass DataBindingUtil's default one. Once built, the fields never change, so
 * callers can keep them for the life of the binding.
 */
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
 * Typed holder for the views of R.layout.dialog_red_pack.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogRedPackBinding extends ViewDataBinding {
  /**
   * The fields run alphabetically, not in layout order. The subclass fills etEdit from slot 4 and
   * viewBlank, which is first in the layout, from slot 1.
   */
  @NonNull
  public final EditText etEdit;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetBalance;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvReduceBalance;

  @NonNull
  public final LinearLayout viewBlank;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected DialogRedPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEdit, LinearLayout lvContent, TextView tvBalance, TextView tvConfirm,
      TextView tvGetBalance, TextView tvPercent, TextView tvReduceBalance, LinearLayout viewBlank) {
    // The superclass takes the component and root before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEdit = etEdit;
    this.lvContent = lvContent;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvGetBalance = tvGetBalance;
    this.tvPercent = tvPercent;
    this.tvReduceBalance = tvReduceBalance;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static DialogRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<DialogRedPackBinding>inflateInternal(inflater, R.layout.dialog_red_pack, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedPackBinding>inflateInternal(inflater, R.layout.dialog_red_pack, null, false, component);
  }

  public static DialogRedPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRedPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_red_pack.
    return (DialogRedPackBinding)bind(component, view, R.layout.dialog_red_pack);
  }
}
