/*
 * Connects the main screen's view tree to the typed fields of ActivityMainBinding. A static table
 * gives each view that has an id an index. mapBindings fills an array of views by those indexes,
 * and the private constructor hands the entries to the superclass in its own parameter order. One
 * dirty-flag field, guarded by locking on this binding, records whether a rebind is pending:
 * invalidateAll sets it and asks for a rebind, and executeBindings takes and clears it.
 */
package com.hs.shenglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.view.LottieTabView;
import com.braritec.android.ui.layout.SSImageView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_gift_tip1, 2);
        sViewsWithIds.put(R.id.gift_tip1_user, 3);
        sViewsWithIds.put(R.id.ll_gift_tip2, 4);
        sViewsWithIds.put(R.id.gift_tip2_user, 5);
        sViewsWithIds.put(R.id.gift_tip2_avatar, 6);
        sViewsWithIds.put(R.id.v_li, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.tab_view_main, 9);
        sViewsWithIds.put(R.id.tab_view_deal, 10);
        sViewsWithIds.put(R.id.tab_view_msg, 11);
        sViewsWithIds.put(R.id.tab_view_mine, 12);
        sViewsWithIds.put(R.id.iv_banner, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1; zero means no rebind is waiting.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the 13 mapped ids plus the root at index 0; every slot in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[10]
        // (tab_view_deal) is passed before bindings[9] (tab_view_main); the 0 says no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (SSImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (LottieTabView) bindings[10]
            , (LottieTabView) bindings[9]
            , (LottieTabView) bindings[12]
            , (LottieTabView) bindings[11]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found from that
        // view; invalidateAll then marks it dirty and requests the first pass.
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
        // Reading and zeroing the flags in one locked step means an invalidateAll that lands
        // afterwards leaves a fresh non-zero value instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
