/*
 * Declares the title bar's typed view fields and its inflate entry points, while
 * BasicTitleBarBindingImpl fills the fields. Both inflate forms end in DataBindingUtil.inflate
 * with R.layout.basic_title_bar, which creates the binding through the mapper.
 */
package com.braritec.android.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Gives typed access to the views of basic_title_bar, the title bar BaseActivity and BaseFragment
 * put above a screen that asks for one.
 */
public abstract class BasicTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvRightText;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * localFieldCount is the number of observable fields the binding watches, and the subclass
     * passes 0.
     */
    protected BasicTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvRightText, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BasicTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasicTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only while the mapper answers this layout with a BasicTitleBarBinding
        // subclass.
        return (BasicTitleBarBinding) DataBindingUtil.<BasicTitleBarBinding>inflate(inflater, R.layout.basic_title_bar, root, attachToRoot, bindingComponent);
    }
}
