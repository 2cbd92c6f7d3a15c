/*
 * Builds the activity_room binding by walking the inflated tree once. mapBindings fills a 41-slot
 * array: slot 0 is the root and slots 1 to 40 come from the id-to-slot table sViewsWithIds. The
 * private constructor then casts each slot to its field type and passes it up to
 * ActivityRoomBinding. invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags
 * field under the object's lock. No variables are stored and no fields are observed, so a rebind
 * only clears that flag.
 */
package com.hs.shenglang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.braritec.android.ui.layout.SSImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class ActivityRoomBindingImpl extends ActivityRoomBinding {

    /**
     * There are no included layouts, so mapBindings resolves only plain views from the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example R.id.et_edit maps to 32, so
     * bindings[32] is cast to TextView and becomes etEdit. Every cast must match the view class
     * declared in the layout, or construction throws ClassCastException.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.room_root_layout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.room_title, 3);
        sViewsWithIds.put(R.id.tv_room_name, 4);
        sViewsWithIds.put(R.id.tv_room_id, 5);
        sViewsWithIds.put(R.id.rl_ranking, 6);
        sViewsWithIds.put(R.id.iv_user1, 7);
        sViewsWithIds.put(R.id.iv_user1_up, 8);
        sViewsWithIds.put(R.id.iv_user2, 9);
        sViewsWithIds.put(R.id.iv_user2_up, 10);
        sViewsWithIds.put(R.id.iv_user3, 11);
        sViewsWithIds.put(R.id.iv_user3_up, 12);
        sViewsWithIds.put(R.id.rl_audience, 13);
        sViewsWithIds.put(R.id.tv_audience, 14);
        sViewsWithIds.put(R.id.iv_audience, 15);
        sViewsWithIds.put(R.id.room_mic, 16);
        sViewsWithIds.put(R.id.room_svga_recycler, 17);
        sViewsWithIds.put(R.id.room_speakers_recycler, 18);
        sViewsWithIds.put(R.id.room_recycler, 19);
        sViewsWithIds.put(R.id.ll_hot_layout, 20);
        sViewsWithIds.put(R.id.tv_hot, 21);
        sViewsWithIds.put(R.id.ll_time_layout, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_room_notice, 24);
        sViewsWithIds.put(R.id.iv_music, 25);
        sViewsWithIds.put(R.id.iv_banner, 26);
        sViewsWithIds.put(R.id.ll_gift_tip1, 27);
        sViewsWithIds.put(R.id.gift_tip1_user, 28);
        sViewsWithIds.put(R.id.ll_gift_tip2, 29);
        sViewsWithIds.put(R.id.gift_tip2_user, 30);
        sViewsWithIds.put(R.id.gift_tip2_avatar, 31);
        sViewsWithIds.put(R.id.et_edit, 32);
        sViewsWithIds.put(R.id.iv_emoji, 33);
        sViewsWithIds.put(R.id.iv_room_open_mic, 34);
        sViewsWithIds.put(R.id.iv_room_bottom_volume, 35);
        sViewsWithIds.put(R.id.iv_room_bottom_gift, 36);
        sViewsWithIds.put(R.id.iv_room_bottom_email, 37);
        sViewsWithIds.put(R.id.tv_red_point, 38);
        sViewsWithIds.put(R.id.iv_room_bottom_more, 39);
        sViewsWithIds.put(R.id.svga_view, 40);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 41 is the root slot 0 plus the 40 id slots, so it must stay one more than the highest slot
     * in sViewsWithIds.
     */
    public ActivityRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The arguments follow the base constructor's parameter order,
        // not slot order: etEdit takes slot 32, giftTip1User slot 28, giftTip2Avatar slot 31, and
        // so on.
        super(bindingComponent, root, 0
            , (TextView) bindings[32]
            , (TextView) bindings[28]
            , (SSImageView) bindings[31]
            , (TextView) bindings[30]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[26]
            , (ImageView) bindings[33]
            , (ImageView) bindings[25]
            , (ImageView) bindings[37]
            , (ImageView) bindings[36]
            , (ImageView) bindings[39]
            , (ImageView) bindings[35]
            , (ImageView) bindings[34]
            , (ImageView) bindings[7]
            , (SSImageView) bindings[8]
            , (ImageView) bindings[9]
            , (SSImageView) bindings[10]
            , (ImageView) bindings[11]
            , (SSImageView) bindings[12]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[29]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[19]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[17]
            , (RelativeLayout) bindings[3]
            , (SVGAImageView) bindings[40]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[38]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            );
        // Slot 0 is the layout root, a RelativeLayout here, which has no id entry of its own.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding against the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use to read and
        // clear the flags.
        synchronized(this) {
                // Replaces the all-ones initial field value with the single bit used by this
                // binding.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set; this binding has no child bindings
        // to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so afterwards hasPendingBindings returns
        // false; no view property is written here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
