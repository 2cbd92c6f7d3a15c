package com.braritec.android.basic.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * A dialog showing one data-bound layout. The Builder names the layout, lets the caller fill the
 * binding before the dialog shows, and reports taps on the views it lists.
 */
public class GeneralDialog extends AppCompatDialog {

    /**
     * Gets the dialog's binding once it is inflated, to fill its views.
     */
    public interface GeneralDialogEvent<B extends ViewDataBinding> {
        void getView(B binding);
    }

    public interface OnClickCallback {
        void onClick(GeneralDialog dialog, View view);
    }

    public interface OnBindingClickCallback<B extends ViewDataBinding> {
        void onClick(GeneralDialog dialog, B binding, View view);
    }

    private GeneralDialog(Context context) {
        super(context, R.style.BasicGeneralDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder<B extends ViewDataBinding> {
        private int layoutId;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private GeneralDialogEvent<B> event;
        private int[] clickViewIds = new int[0];
        private OnClickCallback clickCallback;
        private OnBindingClickCallback<B> bindingClickCallback;

        public Builder<B> layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder<B> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<B> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder<B> gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The window width in pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2).
         */
        public Builder<B> width(int width) {
            this.width = width;
            return this;
        }

        public Builder<B> height(int height) {
            this.height = height;
            return this;
        }

        /**
         * Sets the binding type of the layout, which the click callback then receives too.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewDataBinding> Builder<T> intercept(GeneralDialogEvent<T> event) {
            Builder<T> builder = (Builder<T>) this;
            builder.event = event;
            return builder;
        }

        /**
         * The ids of the views in the layout whose taps go to the click callbacks.
         */
        public Builder<B> addClickViews(int... ids) {
            this.clickViewIds = ids;
            return this;
        }

        public Builder<B> callbackClickOn(OnClickCallback callback) {
            this.clickCallback = callback;
            return this;
        }

        public Builder<B> bindingCallbackClickOn(OnBindingClickCallback<B> callback) {
            this.bindingClickCallback = callback;
            return this;
        }

        /**
         * Builds the dialog at the library's default size: 80% of the screen's width, as tall as
         * its content, in the middle.
         */
        public GeneralDialog getDefault(Context context) {
            width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gravity = Gravity.CENTER;
            return Build(context);
        }

        /**
         * Inflates the layout, hands its binding to the intercept event and wires the click views.
         * The dialog is not shown yet.
         */
        public GeneralDialog Build(Context context) {
            final GeneralDialog dialog = new GeneralDialog(context);
            final B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            window.setLayout(width, height);
            if (event != null) {
                event.getView(binding);
            }
            final OnClickCallback onClick = clickCallback;
            final OnBindingClickCallback<B> onBindingClick = bindingClickCallback;
            for (int id : clickViewIds) {
                binding.getRoot().findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClick != null) {
                            onClick.onClick(dialog, v);
                        }
                        if (onBindingClick != null) {
                            onBindingClick.onClick(dialog, binding, v);
                        }
                    }
                });
            }
            return dialog;
        }
    }
}
