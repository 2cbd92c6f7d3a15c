package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for the wheel picker's date listener: the stand-in DatePicker calls it with the date
 * on the wheels (month and day from 1) when its confirm button is pressed.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
