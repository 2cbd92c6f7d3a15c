/*
 * Ties the chat screen's layout to the fields of ActivityMsgChatBinding. mapBindings places each
 * view that has an id at the index given by sViewsWithIds, with the LinearLayout root at index 0.
 * The constructor then casts and passes those entries to the superclass. The mDirtyFlags field is
 * shared under a lock on this binding: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.hs.shenglang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hs.shenglang.R;

public class ActivityMsgChatBindingImpl extends ActivityMsgChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9; for example the message list rv_chat_recyclerView is slot 4, and
     * the input field et_chat_edit is slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_chat_back, 1);
        sViewsWithIds.put(R.id.tv_chat_user_name, 2);
        sViewsWithIds.put(R.id.tv_chat_add, 3);
        sViewsWithIds.put(R.id.rv_chat_recyclerView, 4);
        sViewsWithIds.put(R.id.et_chat_edit, 5);
        sViewsWithIds.put(R.id.iv_chat_emoji, 6);
        sViewsWithIds.put(R.id.iv_chat_img, 7);
        sViewsWithIds.put(R.id.iv_chat_money, 8);
        sViewsWithIds.put(R.id.iv_chat_gift, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Non-zero means a rebind is pending; -1 keeps that true until the constructor's invalidateAll
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMsgChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 10 entries: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMsgChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters (et_chat_edit first, so bindings[5] leads), not
        // the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root tag is set before invalidateAll, so the binding is already linked to its view
        // when the rebind is requested.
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
        synchronized(this) {
            // Copy-and-clear under the lock, so hasPendingBindings reports false once this pass
            // has taken the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
