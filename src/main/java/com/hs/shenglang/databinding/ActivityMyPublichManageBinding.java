package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.hs.shenglang.view.MyRecyclerView;
import com.hs.shenglang.view.XCRoundRectImageView;
import com.braritec.android.ui.layout.SSImageView;

/**
 * Typed access to the views of activity_my_publich_manage, twenty-one in all. Every field is final
 * and assigned exactly once by the constructor.
 */
public abstract class ActivityMyPublichManageBinding extends ViewDataBinding {
    @NonNull
    public final MyRecyclerView gview;
    @NonNull
    public final SSImageView ivAvatar;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout llyRoomView;
    @NonNull
    public final RelativeLayout rlyMemberView;
    @NonNull
    public final RelativeLayout rlyRoomView;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCheckManage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvLookAll;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvMemberNum;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameSencond;
    @NonNull
    public final TextView tvOutPublichManage;
    @NonNull
    public final TextView tvRoom;
    @NonNull
    public final TextView tvValue;
    /**
     * tvVip holds an ImageView despite its tv prefix. Code that treats it as a TextView will not
     * compile.
     */
    @NonNull
    public final ImageView tvVip;
    @NonNull
    public final XCRoundRectImageView xcrImage;

    /**
     * Parameters run in the same alphabetical order as the fields. Many neighbours share the
     * TextView type, so a swapped argument compiles and only shows up as text landing in the wrong
     * view. localFieldCount is zero in ActivityMyPublichManageBindingImpl because nothing is
     * observed.
     */
    protected ActivityMyPublichManageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyRecyclerView gview, SSImageView ivAvatar, ImageView ivEdit, LinearLayout llyRoomView, RelativeLayout rlyMemberView, RelativeLayout rlyRoomView, TextView tvAge, TextView tvCheckManage, TextView tvContent, TextView tvId, TextView tvLookAll, TextView tvMember, TextView tvMemberNum, TextView tvMsg, TextView tvName, TextView tvNameSencond, TextView tvOutPublichManage, TextView tvRoom, TextView tvValue, ImageView tvVip, XCRoundRectImageView xcrImage) {
        super(bindingComponent, root, localFieldCount);
        this.gview = gview;
        this.ivAvatar = ivAvatar;
        this.ivEdit = ivEdit;
        this.llyRoomView = llyRoomView;
        this.rlyMemberView = rlyMemberView;
        this.rlyRoomView = rlyRoomView;
        this.tvAge = tvAge;
        this.tvCheckManage = tvCheckManage;
        this.tvContent = tvContent;
        this.tvId = tvId;
        this.tvLookAll = tvLookAll;
        this.tvMember = tvMember;
        this.tvMemberNum = tvMemberNum;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvNameSencond = tvNameSencond;
        this.tvOutPublichManage = tvOutPublichManage;
        this.tvRoom = tvRoom;
        this.tvValue = tvValue;
        this.tvVip = tvVip;
        this.xcrImage = xcrImage;
    }
    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param parent             The viewgroup to be the parent of the generated hierarchy(if attachToParent is true),
     *                           or a parameter to pass layout params to the root of the generated hierarchy
     *                           (if attachToParent is false).
     * @param attachToParent     Whether the given <code>parent</code> should be the parent view of the generated hierarchy.
     *                           If false, the <code>parent</code> is used only to create the layout params for the root view
     *                           of the generated hierarchy.
     */
    @NonNull
    public static ActivityMyPublichManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Defers to DataBindingUtil's default component, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param parent             The viewgroup to be the parent of the generated hierarchy(if attachToParent is true),
     *                           or a parameter to pass layout params to the root of the generated hierarchy
     *                           (if attachToParent is false).
     * @param attachToParent     Whether the given <code>parent</code> should be the parent view of the generated hierarchy.
     *                           If false, the <code>parent</code> is used only to create the layout params for the root view
     *                           of the generated hierarchy.
     * @param component          The DataBindingComponent to use with this binding.
     */
    @NonNull
    public static ActivityMyPublichManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // When attachToParent is true the root is already inside parent on return. Adding it again
        // throws IllegalStateException because a view can have only one parent.
        return DataBindingUtil.<ActivityMyPublichManageBinding>inflate(inflater, R.layout.activity_my_publich_manage, parent, attachToParent, component);
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static ActivityMyPublichManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param component          The DataBindingComponent to use with this binding.
     */
    @NonNull
    public static ActivityMyPublichManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, the root ScrollView gets no layout params from its XML until
        // a container assigns some.
        return DataBindingUtil.<ActivityMyPublichManageBinding>inflate(inflater, R.layout.activity_my_publich_manage, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_my_publich_manage layout.
     */
    public static ActivityMyPublichManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyPublichManageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast trusts that the layout id matches the view. A view from a different layout
        // fails at runtime.
        return (ActivityMyPublichManageBinding)bind(component, view, R.layout.activity_my_publich_manage);
    }

}
