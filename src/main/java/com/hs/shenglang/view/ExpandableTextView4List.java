package com.hs.shenglang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text in the feed. It stays folded to a few lines ending in an ellipsis and takes no taps,
 * so a tap falls through to the item, which opens the detail page where ExpandableTextView shows
 * the whole text.
 */
public class ExpandableTextView4List extends AppCompatTextView {
    /**
     * Lines shown in a feed item.
     */
    private static final int COLLAPSED_LINES = 3;

    public ExpandableTextView4List(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
    }
}
