/*
 * Holds the list, empty-state text and income text of the income-statistics dialog as typed
 * fields. Static factories create the binding from R.layout.dialog_income_statistics. The inflate
 * overloads go through ViewDataBinding.inflateInternal, and the bind overloads take a view already
 * inflated from that layout. Where no component is given, DataBindingUtil.getDefaultComponent is
 * used, so the shorter overloads simply delegate to the longest ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_income_statistics.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogIncomeStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIncome;

  /**
   * The RecyclerView and both TextViews are passed in already located, and they cannot be replaced
   * after construction because the fields are final.
   */
  protected DialogIncomeStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvEmpty, TextView tvIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvIncome = tvIncome;
  }

  @NonNull
  public static DialogIncomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was registered, and it is passed through unchanged
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIncomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the layout id from R, so this binding type can only wrap dialog_income_statistics.
    return ViewDataBinding.<DialogIncomeStatisticsBinding>inflateInternal(inflater, R.layout.dialog_income_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIncomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIncomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false, so the caller
    // must add the returned root to a window or parent itself.
    return ViewDataBinding.<DialogIncomeStatisticsBinding>inflateInternal(inflater, R.layout.dialog_income_statistics, null, false, component);
  }

  public static DialogIncomeStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogIncomeStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_income_statistics.
    return (DialogIncomeStatisticsBinding)bind(component, view, R.layout.dialog_income_statistics);
  }
}
