/*
 * Binds the management screen's layout to the 21 fields of ActivityMyPublichManageBinding. A
 * static id-to-slot table tells mapBindings where to put each view in the array it fills, with the
 * ScrollView root at slot 0. The private constructor reorders those slots into the superclass
 * parameter order. State is one dirty-flag word, guarded by this binding's lock: invalidateAll
 * raises it and requests a rebind, hasPendingBindings reads it, and executeBindings takes and
 * clears it.
 */
package com.hs.shenglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.view.MyRecyclerView;
import com.hs.shenglang.view.XCRoundRectImageView;
import com.braritec.android.ui.layout.SSImageView;

public class ActivityMyPublichManageBindingImpl extends ActivityMyPublichManageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives 21 ids slots 1 to 21 in order; for example xcr_image is 1, gview is 20 and
     * tv_out_publich_manage is 21, so adding a view needs the next free slot and a larger array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xcr_image, 1);
        sViewsWithIds.put(R.id.tv_check_manage, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.tv_member, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_name_sencond, 8);
        sViewsWithIds.put(R.id.tv_vip, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
        sViewsWithIds.put(R.id.tv_msg, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.rly_room_view, 14);
        sViewsWithIds.put(R.id.tv_room, 15);
        sViewsWithIds.put(R.id.lly_room_view, 16);
        sViewsWithIds.put(R.id.rly_member_view, 17);
        sViewsWithIds.put(R.id.tv_member_num, 18);
        sViewsWithIds.put(R.id.tv_look_all, 19);
        sViewsWithIds.put(R.id.gview, 20);
        sViewsWithIds.put(R.id.tv_out_publich_manage, 21);
    }
    @NonNull
    private final android.widget.ScrollView rootLayout;
    /**
     * Begins at -1 so the binding reads as pending; invalidateAll lowers it to 0x1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyPublichManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots hold the root at index 0 and the 21 mapped views at 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMyPublichManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; gview comes first as bindings[20]
        // because the superclass parameters run gview, ivAvatar, ivEdit, not by slot. tvVip takes
        // bindings[9] as an ImageView despite its text-view prefix.
        super(bindingComponent, root, 0
            , (MyRecyclerView) bindings[20]
            , (SSImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (XCRoundRectImageView) bindings[1]
            );
        // Index 0 is the root, so the layout must have a ScrollView at its top for this cast to
        // succeed.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the root to this binding comes before invalidateAll, so the first rebind request
        // is made on a fully set-up binding.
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
            // Any non-zero bit counts, whether the initial -1 or the 0x1 set by invalidateAll.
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
            // Taking the value and zeroing it inside one lock means a concurrent invalidateAll is
            // seen either before the copy or after the clear, never lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
