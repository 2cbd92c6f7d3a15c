/*
 * Concrete binding for the recharge layout: the public constructor has mapBindings walk the root
 * and fill a 14-slot array using sViewsWithIds, and the private constructor casts each slot into
 * the matching field of ActivityRechargeBinding. Dirty tracking uses a single bit: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. Every method here reads and writes mDirtyFlags only inside
 * synchronized(this).
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.hs.shenglang.view.CustomRadioGroup;

/**
 * The layout has no variables or expressions; this class only wires view references.
 */
public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match an index read in the private constructor; for example
        // tv_confirm_pay is put at 13 and tvConfirmPay is taken from bindings[13].
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rg_change_type, 2);
        sViewsWithIds.put(R.id.rb_rechagre, 3);
        sViewsWithIds.put(R.id.rb_coin_exchange, 4);
        sViewsWithIds.put(R.id.tv_diamond_amount, 5);
        sViewsWithIds.put(R.id.lly_recharge_view, 6);
        sViewsWithIds.put(R.id.gview, 7);
        sViewsWithIds.put(R.id.payment_methods_gview, 8);
        sViewsWithIds.put(R.id.lly_coin_exchange_view, 9);
        sViewsWithIds.put(R.id.et_coin_price, 10);
        sViewsWithIds.put(R.id.lly_exchange_all, 11);
        sViewsWithIds.put(R.id.tv_exchange_all, 12);
        sViewsWithIds.put(R.id.tv_confirm_pay, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 = root slot 0 plus 13 id slot(s). Raise it along with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, not slot order, so etCoinPrice comes
     * first from bindings[10]; a view whose class does not fit its cast throws ClassCastException
     * here.
     */
    private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (GridView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (GridView) bindings[8]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (CustomRadioGroup) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, which is how a later bind on the same root view
        // can return it.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Writes exactly 0x1, so the all-ones starting value of mDirtyFlags is narrowed here when the
     * constructor calls this; requestRebind then lets the base class schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction until executeBindings has run once; after that only another
     * invalidateAll makes it true again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock so an invalidateAll racing with this pass is not
        // lost; with no expressions in the layout, no view is set afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
