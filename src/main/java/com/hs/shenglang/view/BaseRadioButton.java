/*
 * Adds no behaviour of its own; each constructor passes its arguments unchanged to the matching
 * AppCompatRadioButton constructor, so it can be built in code or inflated from a layout.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The radio button that the app's badge buttons (RedPointRadioButton) draw on.
 */
public class BaseRadioButton extends AppCompatRadioButton {

    public BaseRadioButton(Context context) {
        super(context);
    }

    public BaseRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
