/*
 * Builds the concrete binding for activity_user_center3. It maps ids to slots, lets mapBindings
 * fill a 28-slot array from the inflated tree, and passes slots 1 to 27 to the parent constructor
 * in the parent's parameter order. The root lands in slot 0 and is kept privately. The remaining
 * members manage only one dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.view.CharmLevelView;
import com.hs.shenglang.view.RewardLevelView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The layout has no variables or expressions; this class only wires view references.
 */
public class ActivityUserCenter3BindingImpl extends ActivityUserCenter3Binding  {

    /**
     * Null because the layout includes no other layouts whose bindings would need creating.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number is the index read in the private constructor. For example,
        // refreshLayout lands in bindings[1] and becomes the refreshLayout argument.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scroller_layout, 2);
        sViewsWithIds.put(R.id.iv_top_img, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.ll_points, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_flower, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
        sViewsWithIds.put(R.id.reward_view, 11);
        sViewsWithIds.put(R.id.charm_view, 12);
        sViewsWithIds.put(R.id.tv_id, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        // cl_title at 16 is read as bindings[16] for clTitle, the third constructor argument.
        sViewsWithIds.put(R.id.cl_title, 16);
        sViewsWithIds.put(R.id.iv_title_back, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.lly_myself_bottom, 19);
        sViewsWithIds.put(R.id.tv_edit_info, 20);
        sViewsWithIds.put(R.id.tv_publich_dync, 21);
        sViewsWithIds.put(R.id.lly_other_bottom, 22);
        sViewsWithIds.put(R.id.lly_voice_live_status, 23);
        sViewsWithIds.put(R.id.iv_room_avatar, 24);
        sViewsWithIds.put(R.id.iv_live, 25);
        sViewsWithIds.put(R.id.lly_chat, 26);
        sViewsWithIds.put(R.id.tv_chat, 27);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * mapBindings returns an array of 28 entries with each mapped view at its slot. A slot stays
     * null if its id is not found in the tree.
     */
    public ActivityUserCenter3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 = root slot 0 plus 27 id slot(s). Raise it along with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUserCenter3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the parent's parameter list, not slot order:
        // bindings[4] (banner) comes first, bindings[12] (charm_view) second and bindings[16]
        // (cl_title) third.
        super(bindingComponent, root, 0
            , (Banner) bindings[4]
            , (CharmLevelView) bindings[12]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[25]
            , (ImageView) bindings[24]
            , (ImageView) bindings[17]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (SmartRefreshLayout) bindings[1]
            , (RewardLevelView) bindings[11]
            , (ConsecutiveScrollerLayout) bindings[2]
            , (TabLayout) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (ConsecutiveViewPager2) bindings[15]
            );
        // Slot 0 is always the root, so this cast requires the layout's root element to be a
        // FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag the root carried, which mapBindings has already used.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending pass instead of running the bindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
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
        // Nothing is observed, matching the 0 local fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock as invalidateAll keeps a concurrent
        // invalidation from being lost. No view work follows because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
