package com.braritec.android.ui.view.emptyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braritec.android.ui.R;

/**
 * Container that shows either its own children (the content) or a state page on top of them:
 * loading, or empty with a picture, a text and a button.
 * <p>
 * The empty page is set up as a chain: empty().setEmptyDrawable(..).setEmptyText(..)
 * .setButtonStatus(..).show(). empty() starts from a page with no picture, no text and no button.
 */
public class EmptyView extends FrameLayout {
    private final View mStateView;
    private final View mProgress;
    private final ImageView mImage;
    private final TextView mText;
    private final TextView mButton;

    public EmptyView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStateView = LayoutInflater.from(context).inflate(R.layout.ui_empty_view, this, false);
        mProgress = mStateView.findViewById(R.id.ui_empty_progress);
        mImage = mStateView.findViewById(R.id.ui_empty_image);
        mText = mStateView.findViewById(R.id.ui_empty_text);
        mButton = mStateView.findViewById(R.id.ui_empty_button);
        mStateView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the children from XML so the state page draws over them.
        addView(mStateView);
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        mStateView.setVisibility(GONE);
    }

    /**
     * Hides the content and shows only a progress indicator.
     */
    public void showLoading() {
        setContentVisibility(GONE);
        showProgress();
    }

    /**
     * Shows the progress indicator over the content, which stays visible.
     */
    public void showLoading2() {
        setContentVisibility(VISIBLE);
        showProgress();
    }

    public EmptyView empty() {
        mImage.setImageDrawable(null);
        mText.setText("");
        mButton.setVisibility(GONE);
        return this;
    }

    public EmptyView setEmptyDrawable(int resId) {
        mImage.setImageResource(resId);
        return this;
    }

    public EmptyView setEmptyText(String text) {
        mText.setText(text);
        return this;
    }

    /**
     * visibility is View.VISIBLE, INVISIBLE or GONE.
     */
    public EmptyView setButtonStatus(int visibility) {
        mButton.setVisibility(visibility);
        return this;
    }

    /**
     * Hides the content and shows the empty page as set up since empty().
     */
    public void show() {
        setContentVisibility(GONE);
        mProgress.setVisibility(GONE);
        mImage.setVisibility(VISIBLE);
        mText.setVisibility(VISIBLE);
        mStateView.setVisibility(VISIBLE);
    }

    private void showProgress() {
        mProgress.setVisibility(VISIBLE);
        mImage.setVisibility(GONE);
        mText.setVisibility(GONE);
        mButton.setVisibility(GONE);
        mStateView.setVisibility(VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(visibility);
            }
        }
    }
}
