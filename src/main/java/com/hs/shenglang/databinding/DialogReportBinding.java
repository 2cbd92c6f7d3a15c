/*
 * Inflates the dialog_report layout, or binds an existing copy of it, and exposes its two
 * TextViews as typed fields. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * the dialog_report id, and each bind overload ends in ViewDataBinding.bind. The shorter overloads
 * only fill in DataBindingUtil's default component, or a null parent that is not attached. The
 * class is abstract, so it is not built directly; the factories return the instance that the data
 * binding library creates.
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
 * Typed holder for the views of R.layout.dialog_report.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  /**
   * The superclass receives the component, root and local field count before the views are stored,
   * because Java requires the super call first.
   */
  protected DialogReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReportBinding>inflateInternal(inflater, R.layout.dialog_report, null, false, component);
  }

  public static DialogReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_report.
    return (DialogReportBinding)bind(component, view, R.layout.dialog_report);
  }
}
