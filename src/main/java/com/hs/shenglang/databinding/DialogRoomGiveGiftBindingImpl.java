/*
 * Concrete binding for the give-gift dialog. It maps twelve views into an array once, passes them
 * to the parent's fields and tracks a dirty-flag word for the rebind cycle. Because the root is
 * itself a named field, llyRoot, no separate root reference is kept. Zero local fields are
 * declared and setVariable uses neither argument, so a rebind only clears the flags.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class DialogRoomGiveGiftBindingImpl extends DialogRoomGiveGiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 11 in this order, and slot 0 is the root.
    sViewsWithIds.put(R.id.view_blank, 1);
    sViewsWithIds.put(R.id.user_recyclerView, 2);
    sViewsWithIds.put(R.id.tv_join_union, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.ll_bottom_menu, 6);
    sViewsWithIds.put(R.id.tv_price, 7);
    sViewsWithIds.put(R.id.tv_pay, 8);
    sViewsWithIds.put(R.id.room_gift_count, 9);
    sViewsWithIds.put(R.id.tv_give_btn, 10);
    sViewsWithIds.put(R.id.number_recyclerView, 11);
  }

  public DialogRoomGiveGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DialogRoomGiveGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is the parent's alphabetical field order, so slot numbers jump. For example, tvPrice
    // receives bindings[7] because tv_price maps to 7, and llyRoot receives bindings[0], the root.
    super(bindingComponent, root, 0
        , (com.hs.shenglang.view.PagerSlidingTabStrip) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // llyRoot is the root here, so this clears the root's tag before setRootTag attaches this
    // binding to it.
    this.llyRoot.setTag(null);
    setRootTag(root);
    // The initializer left mDirtyFlags at all ones. This sets it to 1 and schedules the first
    // rebind.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and zeroes the flags under the lock so a concurrent invalidateAll is not lost
        // between the read and the reset.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
