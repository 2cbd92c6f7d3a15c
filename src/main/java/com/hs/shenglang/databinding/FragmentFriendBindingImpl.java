/*
 * Fills all sixteen view fields of FragmentFriendBinding from an inflated fragment_friend tree.
 * mapBindings builds a sixteen-slot array in which slot 0 holds the root, found by its tag, and
 * slots 1 to 15 hold views whose ids appear in the static table. The private constructor casts
 * each slot, passes them in the parent's argument order, then tags the root and asks for a first
 * rebind. No variables or observed fields exist, so executeBindings only clears the dirty flags.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public class FragmentFriendBindingImpl extends FragmentFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 is one root slot plus the fifteen ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: for example, R.id.banner maps
        // to slot 3 and goes first, while slot 1, the refresh frame, is the eleventh argument.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[3]
                , (com.braritec.android.ui.view.emptyView.EmptyView) bindings[0]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.braritec.android.ui.layout.SSImageView) bindings[7]
                , (com.braritec.android.ui.layout.SSImageView) bindings[8]
                , (com.braritec.android.ui.layout.SSImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout) bindings[1]
                , (com.hs.shenglang.view.MyRecyclerView) bindings[14]
                , (com.hs.shenglang.view.MyRecyclerView) bindings[15]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[12]
        );
        // The EmptyView from slot 0 is the root itself, so its marker tag is the one cleared here
        // and no separate root field is kept.
        this.emptyview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is absent from this table because the root is found by its tag, not by its id.
        sViewsWithIds.put(R.id.ptr_recycler_view_frame, 1);
        sViewsWithIds.put(R.id.iv_normal_banner, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rly_friend_rankings, 4);
        sViewsWithIds.put(R.id.rly_top_rankings, 5);
        sViewsWithIds.put(R.id.iv_home_icon_more_white, 6);
        sViewsWithIds.put(R.id.iv_user1_up, 7);
        sViewsWithIds.put(R.id.iv_user2_up, 8);
        sViewsWithIds.put(R.id.iv_user3_up, 9);
        sViewsWithIds.put(R.id.iv_friend_create_room, 10);
        sViewsWithIds.put(R.id.ll_guess_title, 11);
        sViewsWithIds.put(R.id.tv_friend_random, 12);
        sViewsWithIds.put(R.id.iv_change_random, 13);
        sViewsWithIds.put(R.id.recyclerView1, 14);
        sViewsWithIds.put(R.id.recyclerView2, 15);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
