/*
 * Builds the dialog_user_two_operate binding: it maps five ids to array slots, lets mapBindings
 * fill them from the root, and passes the views to the parent in its parameter order. The root
 * view here is a ConstraintLayout. The dirty-flag word marks pending passes, and a pass only
 * clears it because no variables or observable fields (count 0) exist.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class DialogUserTwoOperateBindingImpl extends DialogUserTwoOperateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 5 follow the order in which the ids are put, and slot 0 is reserved for the
   * top-level ConstraintLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.v_line_h, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
    sViewsWithIds.put(R.id.tv_sure, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogUserTwoOperateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 6 gives the root slot plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogUserTwoOperateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order is cancel (slot 4), content (2), sure (5), title (1), then the vLineH
    // view (3), matching the parent's parameter list rather than slot order.
    super(bindingComponent, root, 0
        , (com.braritec.android.basic.widget.BaseTextView) bindings[4]
        , (com.braritec.android.basic.widget.BaseTextView) bindings[2]
        , (com.braritec.android.basic.widget.BaseTextView) bindings[5]
        , (com.braritec.android.basic.widget.BaseTextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root view's tag is cleared before setRootTag so that this binding is what remains stored
    // on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks every binding stale, and requestRebind schedules executeBindings.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset under one lock, so a concurrent invalidateAll lands either
      // before the reset or in the next pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
