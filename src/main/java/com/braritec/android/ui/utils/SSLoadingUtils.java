/*
 * Keeps a single static loading dialog. showLoading first closes any earlier one through
 * hideLoading, then builds the new dialog from one of two bound layouts, stores it in sDialog and
 * shows it. hideLoading dismisses that dialog if it is still showing and clears the field. Both
 * methods read and write the same static field.
 */
package com.braritec.android.ui.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.braritec.android.ui.R;
import com.braritec.android.ui.databinding.DialogLoadingBinding;
import com.braritec.android.ui.databinding.DialogLoadingFullBinding;

/**
 * One loading dialog at a time. Type 2 covers the whole screen and has a back arrow that closes
 * the loading and goes back from the activity; any other type is a small box with a spinning icon
 * in the middle. Neither can be cancelled with the back key.
 */
public class SSLoadingUtils {
    public static final int TYPE_FULL = 2;

    /**
     * The dialog last shown by showLoading, or null after hideLoading; it keeps the Context it was
     * built with referenced until hideLoading runs.
     */
    private static Dialog sDialog;

    public static void showLoading(final Context context, int type) {
        // Closing the previous dialog first keeps at most one on screen; without it the earlier
        // dialog would stay up with no reference left to dismiss it.
        hideLoading();
        Dialog dialog = new Dialog(context, R.style.DarkBackgroundDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (type == TYPE_FULL) {
            DialogLoadingFullBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading_full, null, false);
            dialog.setContentView(binding.getRoot());
            // Setting MATCH_PARENT both ways after setContentView makes the window cover the
            // screen instead of keeping the dialog style's size.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            binding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed and sDialog cleared before the activity handles
                    // back; when the context is not an Activity, only the dialog closes.
                    hideLoading();
                    if (context instanceof Activity) {
                        ((Activity) context).onBackPressed();
                    }
                }
            });
        } else {
            DialogLoadingBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false);
            dialog.setContentView(binding.getRoot());
            binding.tvTip.setText("加载中...");
            // One full turn every 1000 ms, repeated without end, so the icon spins for as long as
            // the dialog is up.
            final ObjectAnimator spin = ObjectAnimator.ofFloat(binding.pbIcon, View.ROTATION, 0f, 360f).setDuration(1000);
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.start();
            // An infinite animator would keep running after the dialog is gone, so dismissing the
            // dialog cancels it.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    spin.cancel();
                }
            });
        }
        // With both set, neither the back key nor a touch outside closes the dialog; only
        // hideLoading or the full type's back arrow do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        sDialog = dialog;
        dialog.show();
    }

    public static void hideLoading() {
        if (sDialog != null) {
            // sDialog is cleared even when the dialog was already closed some other way, so the
            // next call starts fresh.
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
