/*
 * Binds R.layout.dialog_loading_full. The root RelativeLayout is slot 0 and becomes rlyView, while
 * the ImageView and GifView with ids fill slots 1 and 2. There are no variables, so construction
 * only tags the root and requests a rebind that clears the dirty flag.
 */
package com.braritec.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.R;

public class DialogLoadingFullBindingImpl extends DialogLoadingFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.loadingGif, 2);
    }

    private long mDirtyFlags = -1L;

    public DialogLoadingFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogLoadingFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: slot 1 goes to ivBack, slot 2 to
        // loadingGif and slot 0 to rlyView.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (com.braritec.android.ui.view.GifView) bindings[2], (android.widget.RelativeLayout) bindings[0]);
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        this.rlyView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit, since no variables are tracked separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
