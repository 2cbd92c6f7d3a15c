package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed access to the chat screen's views. Each field is final and set once in the constructor
 * from the views of activity_msg_chat.
 */
public abstract class ActivityMsgChatBinding extends ViewDataBinding {
    @NonNull
    public final EditText etChatEdit;
    @NonNull
    public final ImageView ivChatBack;
    @NonNull
    public final ImageView ivChatEmoji;
    @NonNull
    public final ImageView ivChatGift;
    @NonNull
    public final ImageView ivChatImg;
    @NonNull
    public final ImageView ivChatMoney;
    @NonNull
    public final RecyclerView rvChatRecyclerView;
    @NonNull
    public final TextView tvChatAdd;
    @NonNull
    public final TextView tvChatUserName;

    /**
     * Subclasses must pass the views in exactly this parameter order, because same-typed
     * neighbours such as the ImageViews would be silently swapped. localFieldCount is the number
     * of observable fields the base class tracks, and ActivityMsgChatBindingImpl passes zero.
     */
    protected ActivityMsgChatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText etChatEdit, ImageView ivChatBack, ImageView ivChatEmoji, ImageView ivChatGift, ImageView ivChatImg, ImageView ivChatMoney, RecyclerView rvChatRecyclerView, TextView tvChatAdd, TextView tvChatUserName) {
        super(bindingComponent, root, localFieldCount);
        this.etChatEdit = etChatEdit;
        this.ivChatBack = ivChatBack;
        this.ivChatEmoji = ivChatEmoji;
        this.ivChatGift = ivChatGift;
        this.ivChatImg = ivChatImg;
        this.ivChatMoney = ivChatMoney;
        this.rvChatRecyclerView = rvChatRecyclerView;
        this.tvChatAdd = tvChatAdd;
        this.tvChatUserName = tvChatUserName;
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
    public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default component held by DataBindingUtil, which is null unless
        // one has been set.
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
    public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityMsgChatBinding>inflate(inflater, R.layout.activity_msg_chat, parent, attachToParent, component);
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns a new binding for it.
     *
     * @param inflater           The LayoutInflater used to inflate the binding layout.
     * @param component          The DataBindingComponent to use with this binding.
     */
    @NonNull
    public static ActivityMsgChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from.
        // The container that later receives the root must supply them.
        return DataBindingUtil.<ActivityMsgChatBinding>inflate(inflater, R.layout.activity_msg_chat, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_msg_chat layout.
     */
    public static ActivityMsgChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast depends on the view really coming from activity_msg_chat. A view from another
        // layout fails at runtime, not at compile time.
        return (ActivityMsgChatBinding)bind(component, view, R.layout.activity_msg_chat);
    }

}
