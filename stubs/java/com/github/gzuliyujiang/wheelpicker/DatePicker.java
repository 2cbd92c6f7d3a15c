/*
 * Extends the platform Dialog directly, whereas the library's DatePicker extends its own
 * ModalDialog, so only the methods shown here and Dialog's own can be called on it.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * Stand-in for the wheel picker's date dialog: a dialog at the bottom of the screen with a header
 * (cancel and confirm) over a DateWheelLayout. Confirm reports the wheels' date to the
 * OnDatePickedListener and closes; cancel closes.
 */
public class DatePicker extends Dialog {
    private final LinearLayout content;
    private final LinearLayout header;
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The header holds just the two buttons in this stub; the library's header also has a
        // title view between them.
        header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        header.addView(cancel);
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(confirm);
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelLayout = new DateWheelLayout(activity);
        LinearLayout.LayoutParams body = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        body.gravity = Gravity.CENTER_HORIZONTAL;
        content.addView(wheelLayout, body);
        setContentView(content);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (onDatePickedListener != null) {
                onDatePickedListener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
            }
            dismiss();
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.DKGRAY);
        int padding = dp(15);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.onDatePickedListener = listener;
    }

    /** Width of the wheels in dp. */
    public void setBodyWidth(int width) {
        wheelLayout.getLayoutParams().width = dp(width);
        wheelLayout.requestLayout();
    }

    public void setBackgroundColor(int color) {
        content.setBackgroundColor(color);
    }

    public View getHeaderView() {
        return header;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    private int dp(int dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }
}
