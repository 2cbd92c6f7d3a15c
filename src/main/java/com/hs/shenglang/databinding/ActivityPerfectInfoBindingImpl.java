/*
 * Builds an ActivityPerfectInfoBinding by looking up each id from sViewsWithIds in the inflated
 * tree and storing the views in slots of one array. mapBindings fills that array, and the private
 * constructor casts each slot and hands it to the parent constructor in the parent's parameter
 * order. The only state is mDirtyFlags, guarded by synchronizing on this. invalidateAll sets the
 * flag and requests a rebind, and executeBindings clears it. hasPendingBindings reports whether
 * the flag is still set.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * The layout has no variables or expressions; this class only wires view references.
 */
public class ActivityPerfectInfoBindingImpl extends ActivityPerfectInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A slot number is only a position in the array, fixed by the order of these entries, not
        // by the layout.
        sViewsWithIds.put(R.id.iv_head_img, 1);
        sViewsWithIds.put(R.id.lly_man_view, 2);
        sViewsWithIds.put(R.id.iv_login_sex_man, 3);
        sViewsWithIds.put(R.id.tv_sex_man, 4);
        sViewsWithIds.put(R.id.lly_girl_view, 5);
        sViewsWithIds.put(R.id.iv_login_sex_girl, 6);
        sViewsWithIds.put(R.id.tv_sex_girl, 7);
        sViewsWithIds.put(R.id.lly_sex_error, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.lly_name_error, 10);
        sViewsWithIds.put(R.id.tv_birthday, 11);
        sViewsWithIds.put(R.id.lly_birthday_error, 12);
        sViewsWithIds.put(R.id.tv_city, 13);
        sViewsWithIds.put(R.id.lly_city_error, 14);
        sViewsWithIds.put(R.id.tv_next, 15);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * mapBindings walks root once and places each view whose id is in sViewsWithIds at its mapped
     * slot, with root itself at slot 0.
     */
    public ActivityPerfectInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = root slot 0 plus 15 id slot(s). Raise it along with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from the public constructor; no other caller creates it.
     */
    private ActivityPerfectInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, etName comes
        // first and R.id.et_name maps to 9, so bindings[9] is cast to EditText; tvSexMan comes
        // last and tv_sex_man maps to 4. A wrong slot here fails with ClassCastException only when
        // the types differ; TextView-to-TextView mixups go unnoticed.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Slot 0 always holds the layout root, here a ScrollView; the cast fails if the layout's
        // root type changes.
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets a single bit, since the layout has nothing finer-grained to invalidate.
     */
    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings so flag reads and
        // writes don't interleave across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the scheduled pass sees it as pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag counts as pending. This holds from construction until the first
        // executeBindings, because invalidateAll sets the flag to 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unlike a binding with variables, this never returns false for an unknown id.
        boolean variableSet = true;
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    /**
     * Returns false because the parent was given 0 local fields, so no observable is ever
     * registered to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reporting no change means a field event never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means an invalidateAll that lands after this
        // point sets the flag again, and hasPendingBindings turns true once more.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
