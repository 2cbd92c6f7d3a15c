/*
 * Builds each wheel from the platform NumberPicker, where the library uses its own wheel views, so
 * the wheel getters here return NumberPicker rather than the library's wheel types.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Stand-in for the wheel picker's date wheels: three android.widget.NumberPicker wheels for year,
 * month and day side by side. Each wheel's range follows the date range and the other wheels (the
 * days of the chosen month, clipped at the range's ends). The selected row is marked by a
 * translucent curtain of the curtain colour and indicator lines above and below it.
 * Date modes: 0 year-month-day, 1 year-month, 2 month-day.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DateEntity start = DateEntity.target(1970, 1, 1);
    private DateEntity end = DateEntity.today();
    private boolean curtainEnabled;
    private int curtainColor = Color.LTGRAY;
    private boolean indicatorEnabled;
    private int indicatorColor = Color.LTGRAY;
    private float indicatorSize = 1;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        yearWheel = wheel(context);
        monthWheel = wheel(context);
        dayWheel = wheel(context);
        NumberPicker.OnValueChangeListener follow = (picker, oldValue, newValue) -> updateRanges();
        yearWheel.setOnValueChangedListener(follow);
        monthWheel.setOnValueChangedListener(follow);
        setRange(start, end, end);
        applyTextColors();
    }

    private NumberPicker wheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setSelectionDividerHeight(0);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDateMode(int mode) {
        yearWheel.setVisibility(mode == 2 ? GONE : VISIBLE);
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setDateLabel(String year, String month, String day) {
        yearWheel.setFormatter(value -> value + year);
        monthWheel.setFormatter(value -> value + month);
        dayWheel.setFormatter(value -> value + day);
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        limit(yearWheel, start.getYear(), end.getYear());
        yearWheel.setValue(defaultValue.getYear());
        updateRanges();
        monthWheel.setValue(defaultValue.getMonth());
        updateRanges();
        dayWheel.setValue(defaultValue.getDay());
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** In pixels. */
    public void setIndicatorSize(float size) {
        indicatorSize = size;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        applyTextColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyTextColors();
    }

    public NumberPicker getYearWheelView() {
        return yearWheel;
    }

    public NumberPicker getMonthWheelView() {
        return monthWheel;
    }

    public NumberPicker getDayWheelView() {
        return dayWheel;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void updateRanges() {
        int year = yearWheel.getValue();
        limit(monthWheel, year == start.getYear() ? start.getMonth() : 1, year == end.getYear() ? end.getMonth() : 12);
        int month = monthWheel.getValue();
        int days = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == start.getYear() && month == start.getMonth();
        boolean endMonth = year == end.getYear() && month == end.getMonth();
        limit(dayWheel, startMonth ? start.getDay() : 1, endMonth ? Math.min(end.getDay(), days) : days);
    }

    private static void limit(NumberPicker wheel, int min, int max) {
        int value = wheel.getValue();
        wheel.setMinValue(Math.min(min, wheel.getMaxValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    /** The wheels draw the rows around the selection in the text colour; their edit field shows the selection. */
    private void applyTextColors() {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setTextColor(textColor);
            for (int i = 0; i < wheel.getChildCount(); i++) {
                View child = wheel.getChildAt(i);
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(selectedTextColor);
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A NumberPicker shows three rows; the middle one is the selection.
        float row = getHeight() / 3f;
        float top = row;
        float bottom = 2 * row;
        if (curtainEnabled) {
            // The curtain colour's own alpha is dropped and 0x33 used instead, so 0xFFCCCCCC is
            // drawn as 0x33CCCCCC; the library draws the curtain in the colour as given.
            paint.setColor((curtainColor & 0x00FFFFFF) | 0x33000000);
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, top - indicatorSize / 2, getWidth(), top + indicatorSize / 2, paint);
            canvas.drawRect(0, bottom - indicatorSize / 2, getWidth(), bottom + indicatorSize / 2, paint);
        }
    }
}
