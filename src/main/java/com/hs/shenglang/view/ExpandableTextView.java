package com.hs.shenglang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text on the detail page. Long text starts folded to a few lines ending in an ellipsis, and
 * a tap unfolds it in full or folds it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    /**
     * Lines shown while folded.
     */
    private static final int COLLAPSED_LINES = 6;
    private boolean expanded = false;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
