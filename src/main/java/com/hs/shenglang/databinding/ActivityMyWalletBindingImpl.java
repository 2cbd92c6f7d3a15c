/*
 * Holds typed references to nine views with ids under a FrameLayout root: an EmptyView, two
 * ImageViews, two RelativeLayouts and four TextViews. No values are bound into them. Construction
 * maps the views and marks the binding dirty, and executeBindings only clears that mark, after
 * which hasPendingBindings reports false.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.hs.shenglang.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyview, 1);
        sViewsWithIds.put(R.id.tv_diamond_amount, 2);
        sViewsWithIds.put(R.id.tv_bean_amount, 3);
        sViewsWithIds.put(R.id.rly_charge, 4);
        sViewsWithIds.put(R.id.iv_charge, 5);
        sViewsWithIds.put(R.id.tv_charge, 6);
        sViewsWithIds.put(R.id.rly_withdrawals, 7);
        sViewsWithIds.put(R.id.iv_withdrawals, 8);
        sViewsWithIds.put(R.id.tv_withdrawals, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * There are ten slots: root at 0 and ids at 1 to 9; for example, iv_withdrawals is looked up
     * and stored at slot 8.
     */
    public ActivityMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = root slot 0 plus 9 id slot(s). Raise it along with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: after the EmptyView at slot 1 come the
        // ImageViews at 5 and 8, then the RelativeLayouts at 4 and 7. The 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        // The root is cast to FrameLayout, so a layout whose root is another class fails here.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers were registered (count 0), so field changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
