/*
 * Builds the fragment_my binding. The twenty view ids in sViewsWithIds get slots 1 to 20, and
 * mapBindings gathers the matching views from the root into a 21-slot array. The private
 * constructor then casts each slot and passes them to the superclass in its parameter order.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock:
 * the first sets it to 0x1, the second tests it against zero, and the third copies and clears it.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the views with ids follow in layout order.
    sViewsWithIds.put(R.id.iv_setting, 1);
    sViewsWithIds.put(R.id.lly_user_profile, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_age, 5);
    sViewsWithIds.put(R.id.lly_copy, 6);
    sViewsWithIds.put(R.id.tv_id, 7);
    sViewsWithIds.put(R.id.tv_copy, 8);
    sViewsWithIds.put(R.id.lly_frieds, 9);
    sViewsWithIds.put(R.id.tv_friends_num, 10);
    sViewsWithIds.put(R.id.lly_attention, 11);
    sViewsWithIds.put(R.id.tv_follow_num, 12);
    sViewsWithIds.put(R.id.lly_fans, 13);
    sViewsWithIds.put(R.id.tv_fans_num, 14);
    sViewsWithIds.put(R.id.tv_wallet, 15);
    sViewsWithIds.put(R.id.tv_knapsack, 16);
    sViewsWithIds.put(R.id.tv_publich_manage, 17);
    sViewsWithIds.put(R.id.tv_invitation_friends, 18);
    sViewsWithIds.put(R.id.tv_user_help, 19);
    sViewsWithIds.put(R.id.tv_online_service, 20);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is one root slot plus the twenty table entries; the array must reach the highest slot,
    // 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order is alphabetical by field, so slot 3 (iv_avatar) is first and slot 15
    // (tv_wallet) last. Putting a slot in the wrong position fails the cast or binds the wrong
    // view.
    super(bindingComponent, root, 0
        , (com.braritec.android.ui.layout.SSImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then records this binding on the root so it can be
    // found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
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
      // Cleared in the same block as the read, so a concurrent invalidateAll lands either before
      // the copy or after the reset, and is never lost between them.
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
