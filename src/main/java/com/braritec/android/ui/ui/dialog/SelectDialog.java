/*
 * Shows a dialog that lists strings as tappable rows and reports which row was chosen. The nested
 * Builder collects the list, the selection callback and the window settings. Build or getDefault
 * passes the builder to the private constructor, which inflates the layout, applies window size,
 * position, cancel rules and a white background in initSetting, then adds one row per string.
 * Tapping a row with a callback set passes its index and text to the callback and closes the
 * dialog.
 */
package com.braritec.android.ui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.R;
import com.braritec.android.ui.databinding.DialogUiSelectBinding;

import java.util.List;

/**
 * description：选择内容对话框
 */
public class SelectDialog<T extends ViewDataBinding> extends Dialog {
    private DialogUiSelectBinding mBinding;
    private OnSelectCallback mSelectCallback;


    private SelectDialog(Context context, Builder builder) {
        this(context);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_ui_select, null, false);
        // The content must be set before initSetting, which paints the background on mBinding's
        // root.
        setContentView(mBinding.getRoot());
        initSetting(builder.mDialogSet, builder.mCancelable, builder.canceledOnTouchOutside, builder.isFull);
        mSelectCallback = builder.mSelectCallback;
        // A null or empty list leaves the dialog with no rows.
        if (mBinding != null && builder.data != null) {
            addSelectData(mBinding, builder.data);
        }
    }

    /**
     * Rows are appended to llyView in list order, so a row's position matches its index in data.
     * The text is read from data again at click time.
     */
    private void addSelectData(DialogUiSelectBinding binding, final List<String> data) {

        for (int i = 0; i < data.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_content, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(data.get(i));
            final int finalI = i;
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback a tap neither reports nor dismisses; with one, the
                    // callback runs before dismissal. For example, tapping the second row of
                    // ["A","B"] calls onSelect(1, "B").
                    if (mSelectCallback != null) {
                        mSelectCallback.onSelect(finalI, data.get(finalI));
                        dismiss();
                    }
                }
            });
            binding.llyView.addView(view);
        }

    }

    private SelectDialog(@NonNull Context context) {
        super(context, R.style.DarkBackgroundDialog);
    }


    /**
     * A null set (from getDefault) gives an x812-wide, wrap-content, centred window with the
     * builder's own cancel flags; otherwise the DialogSet values apply. isFull only removes the
     * rounded corners.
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
     * Both flags start false, so a dialog from Build cannot be cancelled unless setCancelable and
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
        private OnSelectCallback mSelectCallback;
        private List<String> data;
        /**
         * These mirror the DialogSet flags so they still apply after getDefault drops mDialogSet;
         * outside-touch starts true here.
         */
        private boolean mCancelable;
        private boolean canceledOnTouchOutside = true;

        private boolean isFull;

        public Builder setSelectItemCallback(OnSelectCallback callback) {
            mSelectCallback = callback;
            return this;
        }

        public Builder setData(List<String> list) {
            data = list;
            return this;
        }

        public Builder isFull(boolean full) {
            isFull = full;
            return this;
        }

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
            // Passing false also forces outside-touch off; a later setCanceledOnTouchOutside(true)
            // turns it back on.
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
         * Throws unless a window or cancel setter has already created mDialogSet.
         */
        public SelectDialog Build(Context context) {
            if (mDialogSet == null) {
                throw new RuntimeException("未设置窗体大小和位置信息");
            }
            return new SelectDialog(context, this);
        }

        /**
         * Drops the DialogSet, so size and gravity set earlier are ignored, and a later Build on
         * this builder throws until a setter is called again.
         */
        public SelectDialog getDefault(Context context) {
            if (mDialogSet != null) {
                mDialogSet = null;
            }
            return new SelectDialog(context, this);
        }
    }


    /**
     * position is the zero-based index of the row in the list passed to setData.
     */
    public interface OnSelectCallback {
        void onSelect(int position, String text);
    }
}
