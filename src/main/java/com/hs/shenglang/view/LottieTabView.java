/*
 * Builds a checkable vertical tab from layout attributes. The constructor creates the icon and
 * title children, and setChecked feeds the checked flag into this layout's drawable state through
 * onCreateDrawableState. Both children copy that state, so checking the tab never has to touch
 * them directly.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hs.shenglang.R;

/**
 * One tab of the main screen's bottom bar: an icon over a title, checked or not. The checked state
 * is passed down to the icon and the title, so an icon given as a selector (app:ltvIcon) and the
 * title colour (R.color.la_tab_text) change with it.
 */
public class LottieTabView extends LinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
        ImageView icon = new ImageView(context);
        // Without this the icon keeps its own state, and a selector drawable would never see
        // state_checked.
        icon.setDuplicateParentStateEnabled(true);
        icon.setImageDrawable(a.getDrawable(R.styleable.LottieTabView_ltvIcon));
        TextView title = new TextView(context);
        title.setDuplicateParentStateEnabled(true);
        title.setText(a.getString(R.styleable.LottieTabView_ltvTitle));
        // Recycled only after both attributes are read; a missing ltvIcon or ltvTitle gives null,
        // which leaves the icon empty or the title blank.
        a.recycle();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(ContextCompat.getColorStateList(context, R.color.la_tab_text));
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts 2dp to pixels for the gap under the icon; at density 3 that is 6 pixels.
        titleParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        addView(title, titleParams);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value causes no state refresh or redraw.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so the merge below has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
