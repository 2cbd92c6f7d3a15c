/*
 * Builds the change-info binding from an inflated view tree. The public constructor calls
 * mapBindings, which fills an 18-slot array by walking the tree: slot 0 is the root ScrollView,
 * and slots 1 to 17 follow the id table. The private constructor casts those slots into the
 * parent's fields in alphabetical field order. The dirty-flag methods share mDirtyFlags under the
 * object's lock, but executeBindings has no expressions to apply, so a rebind only clears the
 * flags.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * The layout has no variables or expressions; this class only wires view references.
 */
public class ActivityChangeInfoBindingImpl extends ActivityChangeInfoBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the views' order in the layout, starting at 1; a new id needs the next free
        // slot and a larger array size in the constructor below.
        sViewsWithIds.put(R.id.rly_change_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.lly_checking, 3);
        sViewsWithIds.put(R.id.tv_cover_limit, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.rly_name, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.rly_sex, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.rly_sign, 10);
        sViewsWithIds.put(R.id.tv_sign, 11);
        sViewsWithIds.put(R.id.rly_birthday, 12);
        sViewsWithIds.put(R.id.tv_birthday, 13);
        sViewsWithIds.put(R.id.rly_city, 14);
        sViewsWithIds.put(R.id.tv_city, 15);
        sViewsWithIds.put(R.id.rly_tag, 16);
        sViewsWithIds.put(R.id.tv_tag, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * mapBindings returns an Object[] of size 18, and every index cast in the private constructor
     * must be below that size.
     */
    public ActivityChangeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = root slot 0 plus 17 id slot(s). Raise it along with any new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChangeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slot to field by name, not by slot number; for example, bindings[12] is
        // rly_birthday and goes to rlyBirthday, the fourth view argument, while bindings[1] goes
        // to rlyChangeAvatar fifth. A wrong index here causes a ClassCastException or a swapped
        // view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            );
        // Slot 0 is always the inflated root; casting it to ScrollView requires the layout root to
        // be a ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag after mapBindings has read it, so only the binding tag set
        // next stays on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind or getBinding calls on that view return it
        // instead of mapping again.
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables or observed fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first rebind, because the field starts with every bit set and
            // invalidateAll sets bit 0.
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
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock invalidateAll uses, so a flag set
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
