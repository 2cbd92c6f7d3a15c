/*
 * Binds a layout whose root LinearLayout holds an EmptyView, a pull-to-refresh frame and a
 * RecyclerView, and hands those views to the abstract parent binding. The static id table tells
 * mapBindings which slot of the bindings array each view fills, and the private constructor then
 * casts those slots. There are no variables or observed fields, so a rebind only clears the dirty
 * flags.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class FragmentDyncListBindingImpl extends FragmentDyncListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDyncListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array: slot 0 is the tagged
        // root, and slots 1 to 3 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDyncListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.braritec.android.ui.view.emptyView.EmptyView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can later find the binding from the view.
        setRootTag(root);
        // Schedules the first rebind and replaces the all-ones value from the field initializer
        // with 0x1.
        invalidateAll();
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, the view with R.id.emptyview lands in slot 1 and is cast to EmptyView, and
        // the superclass receives slot 2, then slot 3, then slot 1.
        sViewsWithIds.put(R.id.emptyview, 1);
        sViewsWithIds.put(R.id.dync_ptr_recycler_view_frame, 2);
        sViewsWithIds.put(R.id.dync_recyclerView, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock invalidateAll uses, so a concurrent
        // invalidateAll either lands before the reset and is consumed, or lands after it and
        // requests another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
