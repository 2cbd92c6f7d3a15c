/*
 * Gives PtrFrameLayout a single TextView header, installed in the constructor, and rewrites its
 * text each time the base class reports a status or threshold change.
 */
package com.braritec.android.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritec.android.ui.R;

/**
 * PtrFrameLayout with a one-line text header telling the pull and refresh state.
 */
public class SSPtrClassicFrameLayout extends PtrFrameLayout {
    private TextView mHeaderText;

    public SSPtrClassicFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SSPtrClassicFrameLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSPtrClassicFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderText = (TextView) LayoutInflater.from(context).inflate(R.layout.ui_ptr_header, this, false);
        // The header becomes a child here, before any children from XML are added, and getContent
        // skips it when looking for the content.
        setHeaderView(mHeaderText);
    }

    /**
     * Loading and complete take priority; in the init and prepare states the text follows
     * overThreshold, which the base class toggles as the pull offset crosses the threshold.
     */
    @Override
    protected void onStatusChanged(int status, boolean overThreshold) {
        if (status == STATUS_LOADING) {
            mHeaderText.setText("正在刷新...");
        } else if (status == STATUS_COMPLETE) {
            mHeaderText.setText("刷新完成");
        } else if (overThreshold) {
            mHeaderText.setText("释放立即刷新");
        } else {
            mHeaderText.setText("下拉刷新");
        }
    }
}
