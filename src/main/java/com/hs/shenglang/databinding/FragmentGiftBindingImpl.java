/*
 * Concrete binding for fragment_gift that fills FragmentGiftBinding with a GridView and a TextView
 * found under a root FrameLayout. The public constructor asks mapBindings for three slots. The
 * private constructor casts slots 1 and 2 into the superclass, keeps slot 0 and schedules a first
 * rebind. One dirty bit, guarded by this object's lock, records whether that rebind is still owed.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class FragmentGiftBindingImpl extends FragmentGiftBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the views with ids follow in layout order.
    sViewsWithIds.put(R.id.grid, 1);
    sViewsWithIds.put(R.id.tv_empty, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, grid at 1 and tv_empty at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The GridView from slot 1 comes before the TextView from slot 2, matching the superclass
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.GridView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root is cast to FrameLayout, so the layout's root element must be one, or construction
    // throws ClassCastException.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero flag, such as the 1 set by invalidateAll, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
