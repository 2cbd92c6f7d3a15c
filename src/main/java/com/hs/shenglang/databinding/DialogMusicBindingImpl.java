/*
 * Fills the fifteen view fields of DialogMusicBinding from a sixteen-slot array that mapBindings
 * builds by walking the root once, and keeps the LinearLayout root privately. One dirty flag, read
 * and written only under the object's lock, is the shared state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it. There are no variables or observed
 * fields, so a rebind leaves the views as they are.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class DialogMusicBindingImpl extends DialogMusicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fifteen ids take slots 1 to 15, matching size 16 in the public constructor; a new id needs its
   * own slot and a larger size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the views with ids follow in layout order.
    sViewsWithIds.put(R.id.indicator, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.music_action_view, 3);
    sViewsWithIds.put(R.id.tv_music_name, 4);
    sViewsWithIds.put(R.id.tv_music_singer, 5);
    sViewsWithIds.put(R.id.tv_music_current_time, 6);
    sViewsWithIds.put(R.id.music_seek_bar, 7);
    sViewsWithIds.put(R.id.tv_music_total_time, 8);
    sViewsWithIds.put(R.id.iv_music_random, 9);
    sViewsWithIds.put(R.id.iv_music_left, 10);
    sViewsWithIds.put(R.id.iv_music_stop, 11);
    sViewsWithIds.put(R.id.iv_music_right, 12);
    sViewsWithIds.put(R.id.iv_music_volume, 13);
    sViewsWithIds.put(R.id.cardview_volume, 14);
    sViewsWithIds.put(R.id.volume_music_seek_bar, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DialogMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's argument order: cardview_volume at slot 14 comes first,
    // indicator at slot 1 second, volume_music_seek_bar at slot 15 last.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[14]
        , (com.hs.shenglang.view.PagerSlidingTabStrip) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.SeekBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        , (android.widget.SeekBar) bindings[15]
        );
    // The root must be a LinearLayout; any other root type makes this cast throw
    // ClassCastException.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

  /**
   * True while any flag bit is set, from construction until the first executeBindings.
   */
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
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns false: the parent was given 0 observed fields, so no field change can request a
   * rebind.
   */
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
