/*
 * Builds a confirm dialog from a Builder. getDefault passes the builder to the private
 * constructor, which inflates ui_dialog_confirm, sizes the window, and copies the texts, colour
 * and callbacks onto the views. Settings are read once at that moment, so later builder changes
 * affect only dialogs built afterwards, and each getDefault call makes a new dialog.
 */
package com.braritec.android.ui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritec.android.ui.R;

/**
 * 确认对话框: a title, an optional content line and two buttons. Either button dismisses the
 * dialog first and then runs its callback, if any.
 */
public class ConfirmDialog extends Dialog {
    private OnClickCallback mSureClickEvent;
    private OnClickCallback mCancleClickEvent;

    /**
     * this(context) applies the DarkBackgroundDialog style. The content view is set before
     * initSetting adjusts the window and paints the root's background.
     */
    private ConfirmDialog(Context context, Builder builder) {
        this(context);
        View root = LayoutInflater.from(context).inflate(R.layout.ui_dialog_confirm, null, false);
        setContentView(root);
        initSetting(root, builder.mCancelable, builder.canceledOnTouchOutside);
        mSureClickEvent = builder.mSureClickEvent;
        mCancleClickEvent = builder.mCancleClickEvent;
        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvContent = root.findViewById(R.id.tv_content);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        TextView tvConfirm = root.findViewById(R.id.tv_confirm);
        tvTitle.setText(builder.title);
        tvContent.setText(builder.content);
        tvContent.setVisibility(builder.contentVisibility);
        // A null or empty label falls back to the default text.
        tvConfirm.setText(!TextUtils.isEmpty(builder.confirm) ? builder.confirm : "确定");
        tvCancel.setText(!TextUtils.isEmpty(builder.cancle) ? builder.cancle : "取消");
        // Null means no colour was chosen, so the layout's own text colour stays; otherwise the
        // Integer unboxes to an ARGB int.
        if (builder.positiveButtonColor != null) {
            tvConfirm.setTextColor(builder.positiveButtonColor);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so the dialog is already dismissed when the
                // callback runs and the callback need not dismiss it.
                dismiss();
                if (mSureClickEvent != null) {
                    mSureClickEvent.onClick(ConfirmDialog.this, v);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancleClickEvent != null) {
                    mCancleClickEvent.onClick(ConfirmDialog.this, v);
                }
            }
        });
    }

    private ConfirmDialog(@NonNull Context context) {
        super(context, R.style.DarkBackgroundDialog);
    }

    /**
     * Default width from the dimension resource, height wrapping the content, centred, on a white
     * background with rounded corners.
     */
    private void initSetting(View root, boolean cancelable, boolean canceledOnTouchOutside) {
        // The window's attributes are changed in place and written back with setAttributes so the
        // size and gravity take effect.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.x812);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Order matters: Android's setCanceledOnTouchOutside(true) also makes a dialog cancelable.
        // With the builder defaults (mCancelable false, canceledOnTouchOutside true), the dialog
        // therefore ends up cancelable, and Builder.setCancelable(false) clears the outside-touch
        // flag to keep both off.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // The rounded white shape goes on the root view, not the window, with its radius in pixels
        // from a dimension resource.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#ffffff"));
        drawable.setCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.x23));
        root.setBackground(drawable);
    }


    public static class Builder {
        private OnClickCallback mSureClickEvent;
        private OnClickCallback mCancleClickEvent;
        private String confirm;
        private String cancle;
        private CharSequence title;
        private CharSequence content;
        /**
         * Hidden unless setContentVisibility is called, so setContent alone shows nothing.
         */
        private int contentVisibility = View.GONE;
        private Integer positiveButtonColor;
        private boolean mCancelable;
        /**
         * Defaults: back-press cancel off and outside-touch cancel on; initSetting shows how the
         * two interact.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * The content line starts hidden (View.GONE).
         */
        public Builder setContentVisibility(int visibility) {
            contentVisibility = visibility;
            return this;
        }

        /**
         * 对话框是否可以取消. Turning it off also turns off cancel-on-outside-touch.
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (!cancelable) {
                canceledOnTouchOutside = false;
            }
            return this;
        }

        /**
         * 取消按钮
         */
        public Builder setNegativeButton(String cancle, OnClickCallback clickEvent) {
            this.cancle = cancle;
            mCancleClickEvent = clickEvent;
            return this;
        }

        /**
         * 确定按钮
         */
        public Builder setPositiveButton(String confirm, OnClickCallback clickEvent) {
            this.confirm = confirm;
            mSureClickEvent = clickEvent;
            return this;
        }

        /**
         * Leaves the label unset, so the confirm button shows the default text.
         */
        public Builder setPositiveButton(OnClickCallback clickEvent) {
            mSureClickEvent = clickEvent;
            return this;
        }

        /**
         * Stored as an Integer so that null can mean unset; any int, including 0, counts as set.
         */
        public Builder setPositiveButtonColor(int color) {
            positiveButtonColor = color;
            return this;
        }

        /**
         * Builds a new dialog on each call without showing it; the caller calls show().
         */
        public ConfirmDialog getDefault(Context context) {
            return new ConfirmDialog(context, this);
        }
    }


    /**
     * Shared by both buttons; view is the tapped TextView.
     */
    public interface OnClickCallback {
        void onClick(ConfirmDialog dialog, View view);
    }
}
