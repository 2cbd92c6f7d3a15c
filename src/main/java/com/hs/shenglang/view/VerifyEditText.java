package com.hs.shenglang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for a short numeric code such as a room password. Its length and input type come from the
 * layout; getContent returns what has been typed.
 */
public class VerifyEditText extends AppCompatEditText {

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContent() {
        return getText().toString();
    }
}
