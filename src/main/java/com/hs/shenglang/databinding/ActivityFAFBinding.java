/*
 * Abstract binding for R.layout.activity_f_a_f, holding five views as public final fields.
 * ActivityFAFBindingImpl resolves the views by id into a bindings array and passes them to the
 * protected constructor. Callers obtain instances only through the static inflate and bind
 * overloads. The overloads that omit a component substitute DataBindingUtil.getDefaultComponent()
 * and delegate to the fuller form, which calls ViewDataBinding.inflateInternal or bind with this
 * layout id.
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
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.view.PagerSlidingTabStrip;

/**
 * Typed holder for the views of R.layout.activity_f_a_f: the tab strip, the friend search bar and
 * the pager of lists.
 */
public abstract class ActivityFAFBinding extends ViewDataBinding {

    /**
     * Field order differs from slot order in the Impl's bindings array: etSearch is slot 3,
     * indicator slot 1, llySearch slot 2, tvCommitSearch slot 4 and viewPager slot 5.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final PagerSlidingTabStrip indicator;
    @NonNull
    public final LinearLayout llySearch;
    @NonNull
    public final TextView tvCommitSearch;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive in field order (by name), not in slot order.
     */
    protected ActivityFAFBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch,
            PagerSlidingTabStrip indicator,
            LinearLayout llySearch,
            TextView tvCommitSearch,
            ViewPager viewPager) {
        // The Impl passes 0 here because the layout observes no fields, and it calls invalidateAll
        // only after all five assignments below have run.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.indicator = indicator;
        this.llySearch = llySearch;
        this.tvCommitSearch = tvCommitSearch;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityFAFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFAFBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true the inflated
        // tree is added to root, and with false root only supplies layout parameters for the new
        // root view.
        return ViewDataBinding.<ActivityFAFBinding>inflateInternal(inflater, R.layout.activity_f_a_f, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFAFBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFAFBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root view comes back
        // unattached.
        return ViewDataBinding.<ActivityFAFBinding>inflateInternal(inflater, R.layout.activity_f_a_f, null, false, component);
    }

    public static ActivityFAFBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFAFBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_f_a_f inflation.
        return (ActivityFAFBinding)bind(component, view, R.layout.activity_f_a_f);
    }
}
