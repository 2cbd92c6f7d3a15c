/*
 * Builds the dialog_view_notify_menu binding: it maps five ids to array slots, lets mapBindings
 * fill them from the root, and hands the views to the parent in its parameter order. It keeps the
 * root LinearLayout privately and tags the root with this binding. The dirty-flag word marks
 * pending passes, and each pass only clears it because no variables or observable fields (count 0)
 * exist.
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

public class DialogViewNotifyMenuBindingImpl extends DialogViewNotifyMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the top-level LinearLayout, and ids take slots 1 to 5 in the order they are put.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_blank, 1);
    sViewsWithIds.put(R.id.tv_voice_inside, 2);
    sViewsWithIds.put(R.id.tv_app_inside, 3);
    sViewsWithIds.put(R.id.tv_close, 4);
    sViewsWithIds.put(R.id.tv_cancle, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogViewNotifyMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 6 gives the root slot plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogViewNotifyMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are reordered to match the parent: tvAppInside gets slot 3, tvCancle 5, tvClose 4,
    // tvVoiceInside 2 and viewBlank 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root view's tag is cleared before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks everything stale, and requestRebind schedules the next pass.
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
      // The flags are read and zeroed under the same lock, so hasPendingBindings returns false
      // until invalidateAll runs again.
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
