/*
 * Builds the ranking binding from an inflated root. mapBindings walks the view tree once and puts
 * each view whose id is in sViewsWithIds into a 25-slot array, with the root in slot 0. The
 * private constructor then passes those slots to the base class in its field order and tags the
 * root with this binding. The layout has no variables and no observed fields, so the dirty flag
 * only records whether a binding pass is still pending. executeBindings clears that flag and sets
 * no view property.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.SSPtrClassicFrameLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.CustomRadioGroup;
import com.hs.shenglang.view.RewardLevelView;

/**
 * The layout has no variables or expressions; this class only wires view references.
 */
public class ActivityRankingBindingImpl extends ActivityRankingBinding  {

    /**
     * With no included layouts, mapBindings gets no include data to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must be unique and below 25, the size passed to mapBindings, and must
        // match the index the constructor reads for that field.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rg_change_type, 2);
        sViewsWithIds.put(R.id.rb1, 3);
        sViewsWithIds.put(R.id.rb2, 4);
        sViewsWithIds.put(R.id.tv_day_rank, 5);
        sViewsWithIds.put(R.id.tv_week_rank, 6);
        // The numbered sets are not in slot order: set 2 takes slots 7 to 11, set 1 slots 12 to 16
        // and set 3 slots 17 to 21.
        sViewsWithIds.put(R.id.iv_avatar2, 7);
        sViewsWithIds.put(R.id.tv_name2, 8);
        sViewsWithIds.put(R.id.iv_vip2_reward_view, 9);
        sViewsWithIds.put(R.id.iv_vip2_charm_view, 10);
        sViewsWithIds.put(R.id.tv_contribution_value2, 11);
        sViewsWithIds.put(R.id.iv_avatar1, 12);
        sViewsWithIds.put(R.id.tv_name1, 13);
        sViewsWithIds.put(R.id.iv_vip1_reward_view, 14);
        sViewsWithIds.put(R.id.iv_vip1_charm_view, 15);
        sViewsWithIds.put(R.id.tv_contribution_value1, 16);
        sViewsWithIds.put(R.id.iv_avatar3, 17);
        sViewsWithIds.put(R.id.tv_name3, 18);
        sViewsWithIds.put(R.id.iv_vip3_reward_view, 19);
        sViewsWithIds.put(R.id.iv_vip3_charm_view, 20);
        sViewsWithIds.put(R.id.tv_contribution_value3, 21);
        sViewsWithIds.put(R.id.emptyview, 22);
        sViewsWithIds.put(R.id.ptr_recycler_view_frame, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 = root slot 0 plus 24 id slot(s). Raise it along with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds plain Objects, so each cast assumes the view at that id has the field's type;
     * a mismatch throws ClassCastException during construction.
     */
    private ActivityRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One field traced: R.id.tv_name1 maps to slot 13, bindings[13] is the 21st view argument,
        // and the base class stores it in tvName1. The argument order follows the alphabetical
        // field order, which is why the indexes jump around.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[22]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (CharmLevelView) bindings[15]
            , (RewardLevelView) bindings[14]
            , (CharmLevelView) bindings[10]
            , (RewardLevelView) bindings[9]
            , (CharmLevelView) bindings[20]
            , (RewardLevelView) bindings[19]
            , (SSPtrClassicFrameLayout) bindings[23]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RecyclerView) bindings[24]
            , (CustomRadioGroup) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            );
        // Slot 0 is the root itself, so this cast requires the layout's top element to be a
        // LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so each of them sees the
        // long flag whole.
        synchronized(this) {
                // A single bit is enough because there is only one thing to mark.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no change reaches this method; false means
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so an invalidateAll that lands in between is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this line, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
