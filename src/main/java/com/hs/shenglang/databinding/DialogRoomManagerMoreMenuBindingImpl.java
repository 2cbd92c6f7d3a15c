/*
 * Maps the eighteen views with ids in dialog_room_manager_more_menu into slots 1 to 18 of a
 * nineteen-slot array, with the root LinearLayout in slot 0. All eighteen are passed to
 * DialogRoomManagerMoreMenuBinding. The constructor then clears the root's tag, registers the
 * binding on the root and marks it dirty so a rebind is queued. Nothing is bound to data, so the
 * rebind only clears mDirtyFlags.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class DialogRoomManagerMoreMenuBindingImpl extends DialogRoomManagerMoreMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; the views with ids follow in layout order.
    sViewsWithIds.put(R.id.view_blank, 1);
    sViewsWithIds.put(R.id.rg_main, 2);
    sViewsWithIds.put(R.id.ll_boss_menu, 3);
    sViewsWithIds.put(R.id.room_menu1, 4);
    sViewsWithIds.put(R.id.room_menu2, 5);
    sViewsWithIds.put(R.id.room_menu3, 6);
    sViewsWithIds.put(R.id.room_menu4, 7);
    sViewsWithIds.put(R.id.room_menu5, 8);
    // room_menu7 sits at slot 9 while room_menu6 is at slot 12, because slots follow layout order
    // rather than the numbers in the ids.
    sViewsWithIds.put(R.id.room_menu7, 9);
    sViewsWithIds.put(R.id.black_view, 10);
    sViewsWithIds.put(R.id.ll_action, 11);
    sViewsWithIds.put(R.id.room_menu6, 12);
    sViewsWithIds.put(R.id.room_menu8, 13);
    sViewsWithIds.put(R.id.room_menu9, 14);
    sViewsWithIds.put(R.id.room_menu_blank, 15);
    sViewsWithIds.put(R.id.room_menu10, 16);
    sViewsWithIds.put(R.id.room_menu11, 17);
    sViewsWithIds.put(R.id.room_menu12, 18);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogRoomManagerMoreMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the root slot plus the eighteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DialogRoomManagerMoreMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's class in the layout, or construction throws
    // ClassCastException. Slots 7 and 8, room_menu4 and room_menu5, are CheckedTextView; the
    // others are TextView or LinearLayout.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.CheckedTextView) bindings[7]
        , (android.widget.CheckedTextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a single bit is enough to make hasPendingBindings true.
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
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the constructor registered no observed fields.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any id without storing the value, since this binding has no variables to
    // hold it.
    return variableSet;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
