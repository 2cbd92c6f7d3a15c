package com.hs.shenglang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hs.shenglang.R;

/**
 * 魅力等级icon: a pink badge that shows a member's charm level. The sibling of RewardLevelView,
 * which shows the contribution level.
 */
public class CharmLevelView extends FrameLayout {
    private TextView tvCharmValue;

    public CharmLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        tvCharmValue = new TextView(context);
        tvCharmValue.setBackgroundResource(R.drawable.corners_80_solid_ffedf5);
        tvCharmValue.setTextColor(ContextCompat.getColor(context, R.color.pink_ff65a8));
        tvCharmValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvCharmValue.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelOffset(R.dimen.x20) / 2;
        tvCharmValue.setPadding(padding, 0, padding, 0);
        tvCharmValue.setText("0");
        addView(tvCharmValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the level as a number; 0 is a member with no charm level yet.
     */
    public void setCharmvalue(int value) {
        tvCharmValue.setText(String.valueOf(value));
    }
}
