/*
 * Builds a themed dialog with a title, one text field and confirm/cancel buttons, set up through
 * the nested Builder. The builder collects texts, callbacks and window settings; Build or
 * getDefault passes it to the private constructor, which inflates the layout, applies window size,
 * position, cancel rules and a white background in initSetting, then wires both buttons. Each
 * button dismisses the dialog and then hands the trimmed field text to its callback. Shortly after
 * creation the field takes focus and the soft keyboard is requested.
 */
package com.braritec.android.ui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.R;
import com.braritec.android.ui.databinding.DialogEditBinding;

/**
 * 输入对话框
 */
public class EditDialog<T extends ViewDataBinding> extends Dialog {
    private DialogEditBinding mBinding;
    private OnClickCallback mSureClickEvent;
    private OnClickCallback mCancleClickEvent;


    private EditDialog(Context context, Builder builder) {
        this(context);
        // The binding must be inflated and set as content before initSetting runs, because
        // initSetting paints the background on mBinding's root and would otherwise hit a null
        // binding.
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_edit, null, false);
        setContentView(mBinding.getRoot());
        initSetting(builder.mDialogSet, builder.mCancelable, builder.canceledOnTouchOutside, builder.isFull);
        mSureClickEvent = builder.mSureClickEvent;
        mCancleClickEvent = builder.mCancleClickEvent;
        mBinding.tvTitle.setText(builder.title);
        mBinding.etText.setHint(builder.hint);
        // TextUtils.isEmpty treats null and "" alike, so a button text never set on the builder
        // also gets the default label.
        if (!TextUtils.isEmpty(builder.confirm)) {
            mBinding.tvConfirm.setText(builder.confirm);
        } else {
            mBinding.tvConfirm.setText("确定");
        }
        if (!TextUtils.isEmpty(builder.cancle)) {
            mBinding.tvCancel.setText(builder.cancle);
        } else {
            mBinding.tvCancel.setText("取消");
        }
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, but the field text is still
                // read afterwards and trimmed, so "  abc " arrives as "abc".
                dismiss();
                if (mSureClickEvent != null) {
                    mSureClickEvent.onClick(EditDialog.this, v, mBinding.etText.getText().toString().trim());
                }
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancleClickEvent != null) {
                    // The cancel callback also receives the trimmed field text rather than an
                    // empty string.
                    mCancleClickEvent.onClick(EditDialog.this, v, mBinding.etText.getText().toString().trim());
                }
            }
        });
        final EditText editText = mBinding.etText;
        //延迟获取焦点并弹出软键盘
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 300 ms after construction, which gives the dialog time to be shown;
                // the field takes focus first because showSoftInput acts on the focused view.
                editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        }, 300);
    }

    private EditDialog(@NonNull Context context) {
        // Every EditDialog uses the DarkBackgroundDialog theme; only the builder constructor calls
        // this one.
        super(context, R.style.DarkBackgroundDialog);
    }


    /**
     * A non-null set means Build was used and its values are applied as given. A null set (from
     * getDefault) gives an x812-wide, wrap-content, centred window that takes its cancel flags
     * from the builder's own fields. isFull only removes the corner radius; the fill stays white.
     */
    private void initSetting(DialogSet set, boolean cancelable, boolean canceledOnTouchOutside, boolean isFull) {

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        if (set != null) {
            params.width = set.width;
            params.height = set.height;
            params.gravity = set.gravity;
            setCancelable(set.mCancelable);
            setCanceledOnTouchOutside(set.canceledOnTouchOutside);
        } else {
            params.width = getContext().getResources().getDimensionPixelOffset(R.dimen.x812);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            setCancelable(cancelable);
            setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        window.setAttributes(params);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#ffffff"));
        if (!isFull) {
            drawable.setCornerRadius(getContext().getResources().getDimensionPixelOffset(R.dimen.x23));
        }
        mBinding.getRoot().setBackground(drawable);
    }


    /**
     * Only Builder methods write these fields. Both flags start false, so a dialog from Build
     * cannot be cancelled or closed by an outside touch unless setCancelable and
     * setCanceledOnTouchOutside are called. Any size or gravity left unset is applied as 0.
     */
    public static class DialogSet {
        private int gravity;
        private int width;
        private int height;
        boolean mCancelable;
        boolean canceledOnTouchOutside;
    }


    public static class Builder {
        private DialogSet mDialogSet;
        private OnClickCallback mSureClickEvent;
        private OnClickCallback mCancleClickEvent;
        private String confirm;
        private String cancle;
        private CharSequence title;
        private CharSequence hint;
        /**
         * These mirror the DialogSet flags so they still apply after getDefault drops mDialogSet.
         * canceledOnTouchOutside starts true, so a default dialog closes on an outside touch
         * unless this is changed.
         */
        private boolean mCancelable;
        private boolean canceledOnTouchOutside = true;

        private boolean isFull;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder isFull(boolean full) {
            isFull = full;
            return this;
        }

        /**
         * Each window setter creates the DialogSet on first use, and its presence is what lets
         * Build succeed.
         */
        public Builder width(int val) {
            if (mDialogSet == null) {
                mDialogSet = new DialogSet();
            }
            mDialogSet.width = val;
            return this;
        }

        public Builder height(int val) {
            if (mDialogSet == null) {
                mDialogSet = new DialogSet();
            }
            mDialogSet.height = val;
            return this;
        }

        public Builder gravity(int val) {
            if (mDialogSet == null) {
                mDialogSet = new DialogSet();
            }
            mDialogSet.gravity = val;
            return this;
        }

        /**
         * 点击外围是否可以取消
         */
        public Builder setCanceledOnTouchOutside(boolean able) {
            if (mDialogSet == null) {
                mDialogSet = new DialogSet();
            }
            mDialogSet.canceledOnTouchOutside = able;
            canceledOnTouchOutside = able;
            return this;
        }

        /**
         * 对话框是否可以取消
         */
        public Builder setCancelable(boolean cancelable) {
            // Turning cancel off also forces outside-touch off in both places; a later
            // setCanceledOnTouchOutside(true) turns it back on, so call order matters.
            if (mDialogSet == null) {
                mDialogSet = new DialogSet();
            }
            mDialogSet.mCancelable = cancelable;
            mCancelable = cancelable;
            if (!cancelable) {
                mDialogSet.canceledOnTouchOutside = false;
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

        public Builder setNegativeButton(OnClickCallback clickEvent) {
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

        public Builder setPositiveButton(OnClickCallback clickEvent) {
            mSureClickEvent = clickEvent;
            return this;
        }

        /**
         * Throws a RuntimeException unless at least one of width, height, gravity, setCancelable
         * or setCanceledOnTouchOutside was called first.
         */
        public EditDialog Build(Context context) {
            if (mDialogSet == null) {
                throw new RuntimeException("未设置窗体大小和位置信息");
            }
            return new EditDialog(context, this);
        }

        /**
         * Discards any DialogSet, so width, height and gravity set on the builder are ignored and
         * the default layout is used, while cancel flags still apply through the builder fields.
         * The builder keeps this null state, so a later Build throws until a window setter is
         * called again.
         */
        public EditDialog getDefault(Context context) {
            if (mDialogSet != null) {
                mDialogSet = null;
            }
            return new EditDialog(context, this);
        }
    }


    /**
     * text is the field content with leading and trailing whitespace trimmed, and both buttons
     * pass it.
     */
    public interface OnClickCallback {
        void onClick(EditDialog dialog, View view, String text);
    }
}
