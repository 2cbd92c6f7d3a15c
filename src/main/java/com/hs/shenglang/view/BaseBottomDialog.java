package com.hs.shenglang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * A dialog that sits at the bottom of the screen, as wide as the screen, over a dimmed
 * background. A subclass calls setContentView with its data-binding layout and then casts
 * viewDataBinding to that layout's binding. A layout that fills the screen leaves a blank area
 * (R.id.view_blank) above its panel; a tap there closes the dialog, as a tap outside a smaller
 * one does. A click handed to this dialog and not taken by a subclass closes it too.
 */
public class BaseBottomDialog extends Dialog implements View.OnClickListener {

    protected Context context;
    /**
     * The activity the dialog was opened from, for requests and screens started from the dialog.
     */
    protected Activity act_context;
    /**
     * The binding of the layout given to setContentView, null before that call.
     */
    protected ViewDataBinding viewDataBinding;

    public BaseBottomDialog(Activity activity) {
        super(activity, R.style.DarkBackgroundDialog);
        this.context = activity;
        this.act_context = activity;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutResID, null, false);
        super.setContentView(viewDataBinding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A subclass may set its own listener on the blank area afterwards, which replaces this.
        View blank = viewDataBinding.getRoot().findViewById(R.id.view_blank);
        if (blank != null) {
            blank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
