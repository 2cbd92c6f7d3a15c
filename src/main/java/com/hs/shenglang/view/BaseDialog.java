package com.hs.shenglang.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * A dialog that fills the screen with a see-through window, for layouts that draw their own
 * panel and leave the rest as a blank area. The window resizes for the soft keyboard, so an input
 * row at the bottom stays above it. A subclass calls setContentView with its data-binding layout
 * and casts viewDataBinding to that layout's binding.
 */
public class BaseDialog extends Dialog {

    /**
     * The binding of the layout given to setContentView, null before that call.
     */
    protected ViewDataBinding viewDataBinding;

    public BaseDialog(Activity activity) {
        super(activity, R.style.DarkBackgroundDialog);
    }

    @Override
    public void setContentView(int layoutResID) {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResID, null, false);
        super.setContentView(viewDataBinding.getRoot());
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
