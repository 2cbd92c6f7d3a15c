/*
 * FrameLayout that inflates item_contribution_icon as its only child and shows an integer in that
 * layout's tv_contribution_value text view.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hs.shenglang.R;

/**
 * 打赏等级icon
 */
public class RewardLevelView extends FrameLayout {
    /**
     * Stays null when the view is built through the one-argument constructor, which inflates
     * nothing.
     */
    private TextView tvContributionValue;

    public RewardLevelView(Context context) {
        super(context);
    }

    public RewardLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RewardLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent and then attached by addView, so the layout's own root layout
        // params are not applied.
        View view = layoutInflater.inflate(R.layout.item_contribution_icon, null, false);

        tvContributionValue = view.findViewById(R.id.tv_contribution_value);
        addView(view);
    }

    /**
     * Does nothing when no layout was inflated.
     */
    public void setContributionValue(int value) {
        if (tvContributionValue != null) {
            tvContributionValue.setText(String.valueOf(value));
        }
    }

}
