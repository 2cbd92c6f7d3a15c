/*
 * Builds the dialog_user_profile binding. It maps fifteen view ids to array slots, lets
 * mapBindings fill the array from the root, and then passes the views to the abstract parent in
 * that parent's parameter order. The root LinearLayout is kept privately and tagged with this
 * binding. A single dirty-flag word marks pending work; binding passes only reset it because there
 * are no variables or observable fields (count 0).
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

public class DialogUserProfileBindingImpl extends DialogUserProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers run 1 to 15 in the order the ids are listed, and slot 0 goes to the top-level
   * LinearLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_blank, 1);
    sViewsWithIds.put(R.id.tv_user_name, 2);
    sViewsWithIds.put(R.id.tv_user_id, 3);
    sViewsWithIds.put(R.id.reward_view, 4);
    sViewsWithIds.put(R.id.charm_view, 5);
    sViewsWithIds.put(R.id.tv_age, 6);
    sViewsWithIds.put(R.id.lly_gift_wall, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.right_layout, 9);
    sViewsWithIds.put(R.id.tv_gift_count, 10);
    sViewsWithIds.put(R.id.tv_tag1, 11);
    sViewsWithIds.put(R.id.tv_tag2, 12);
    sViewsWithIds.put(R.id.tv_tag3, 13);
    sViewsWithIds.put(R.id.iv_user, 14);
    sViewsWithIds.put(R.id.tv_report, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 16 gives one slot for the root and one for each of the 15 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogUserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are reordered to match the parent: charmView comes first and takes bindings[5]
    // because charm_view maps to 5, while viewBlank comes last and takes bindings[1].
    super(bindingComponent, root, 0
        , (com.hs.shenglang.view.CharmLevelView) bindings[5]
        , (com.braritec.android.ui.layout.SSImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.hs.shenglang.view.RewardLevelView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root view's tag is cleared first so that setRootTag can then store this binding without
    // being overwritten.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks everything stale before requestRebind schedules a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are checked under the same lock that invalidateAll writes them.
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
      // The flags are read and zeroed together under one lock, so hasPendingBindings reports false
      // after this pass.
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
    boolean variableSet = true;
    return variableSet;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
