/*
 * Builds the activity_seach binding from one walk over the inflated tree. mapBindings fills a
 * 17-slot array with the root in slot 0 and slots 1 to 16 from sViewsWithIds. The private
 * constructor then casts each slot to its field type. The dirty-flag methods share mDirtyFlags
 * under the object's lock. Nothing is stored by setVariable and nothing is observed, so a rebind
 * only clears that flag.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hs.shenglang.R;

public class ActivitySeachBindingImpl extends ActivitySeachBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example R.id.et_search maps to slot 1, so bindings[1] is cast to EditText and
        // becomes etSearch. Each cast must match the view class in the layout, or construction
        // throws ClassCastException.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_input_clear, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.rly_histroy, 4);
        sViewsWithIds.put(R.id.tv_histroy_msg, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.flt_tag, 7);
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.lly_room, 9);
        sViewsWithIds.put(R.id.tv_room_msg, 10);
        sViewsWithIds.put(R.id.lly_room_view, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.lly_user, 13);
        sViewsWithIds.put(R.id.tv_user_msg, 14);
        sViewsWithIds.put(R.id.lly_user_view, 15);
        sViewsWithIds.put(R.id.tv_none, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySeachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 id slots; it must stay one above the highest slot in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySeachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: fltTag takes slot 7,
        // ivClear slot 6, ivInputClear slot 2.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (FlexboxLayout) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[4]
            , (ScrollView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (View) bindings[12]
            );
        // Here the root in slot 0 is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the dirty bit from invalidateAll is still set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing ever requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock, so hasPendingBindings returns false afterwards; no view
        // is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
