/*
 * Holds a GridView and a TextView from the fragment_gift layout and offers static factories that
 * inflate that layout or wrap a tree already inflated from it. Each overload without a
 * DataBindingComponent forwards to its twin with DataBindingUtil.getDefaultComponent(). The
 * library supplies the concrete subclass for the layout id, and the result is cast.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public abstract class FragmentGiftBinding extends ViewDataBinding {
    @NonNull
    public final GridView grid;
    @NonNull
    public final TextView tvEmpty;
    /**
     * A subclass passes the views it located plus its count of observed fields, and both
     * references are final and set only once.
     */
    protected FragmentGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , GridView grid
        , TextView tvEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grid = grid;
        this.tvEmpty = tvEmpty;
    }
    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated root is added to root; if it is false, a non-null
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent component) {
        return (FragmentGiftBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_gift,
                root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent component) {
        // With no parent, the root comes back detached and its XML layout params are not resolved
        // against any parent.
        return (FragmentGiftBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_gift,
                null, false, component);
    }

    public static FragmentGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentGiftBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent component) {
        return (FragmentGiftBinding)bind(component, view, R.layout.fragment_gift);
    }
}
