package com.braritec.android.ui.view.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.R;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

/**
 * Pull-to-refresh container holding one content view, with load-more for a RecyclerView inside it.
 * <p>
 * Pulling the content down (with resistance) past the threshold, the header's height or 60dp
 * without a header, and releasing starts a refresh: the header stays open and the handler's
 * onRefreshBegin runs until refreshComplete closes it. A pull starts only with a handler set, pull
 * enabled (setMoveDown) and the handler's checkCanDoRefresh agreeing.
 * <p>
 * Load-more: while enabled, a footer is added to the list's RecyclerAdapterWithHF, and scrolling
 * the list to its end (or tapping the footer) calls the listener once, until loadMoreComplete.
 */
public class PtrFrameLayout extends FrameLayout {
    protected static final int STATUS_INIT = 0;
    protected static final int STATUS_PREPARE = 1;
    protected static final int STATUS_LOADING = 2;
    protected static final int STATUS_COMPLETE = 3;

    private static final float RESISTANCE = 1.7f;
    private static final int DURATION = 200;

    private View mHeaderView;
    private PtrDefaultHandler mPtrHandler;
    private int mStatus = STATUS_INIT;
    private boolean mMoveDown = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mOverThreshold;
    private int mOffset;
    private ValueAnimator mAnimator;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;
    private RecyclerView mRecyclerView;
    private final TextView mFooterView;

    public PtrFrameLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooterView = (TextView) LayoutInflater.from(context).inflate(R.layout.ui_ptr_footer, this, false);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryLoadMore();
            }
        });
    }

    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The content is the last child that is not the header.
     */
    private View getContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null) {
            // The header sits just above the content and comes into view as both move down.
            int h = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(mHeaderView.getLeft(), -h, mHeaderView.getRight(), 0);
        }
        // An autoRefresh before the first layout could not open the header yet.
        if (mStatus == STATUS_LOADING && mAnimator == null && !mDragging && mOffset != getHeaderHeight()) {
            applyOffset(getHeaderHeight());
        } else {
            applyOffset(mOffset);
        }
    }

    public void setPtrHandler(PtrDefaultHandler handler) {
        mPtrHandler = handler;
    }

    /**
     * false turns the pull gesture off; load-more keeps working.
     */
    public void setMoveDown(boolean moveDown) {
        mMoveDown = moveDown;
    }

    /**
     * True from the start of a refresh (pulled or automatic) until refreshComplete.
     */
    public boolean isRefresh() {
        return mStatus == STATUS_LOADING;
    }

    /**
     * Opens the header and starts a refresh. onRefreshBegin runs on a later pass of the main
     * loop, so a handler set right after this call receives it. Ignored while a refresh runs.
     */
    public void autoRefresh() {
        if (mStatus != STATUS_INIT) {
            return;
        }
        setStatus(STATUS_LOADING);
        animateTo(getHeaderHeight(), null);
        post(new Runnable() {
            @Override
            public void run() {
                if (mStatus == STATUS_LOADING && mPtrHandler != null) {
                    mPtrHandler.onRefreshBegin(PtrFrameLayout.this);
                }
            }
        });
    }

    /**
     * Ends a running refresh and closes the header. Does nothing when no refresh runs.
     */
    public void refreshComplete() {
        if (mStatus != STATUS_LOADING) {
            return;
        }
        setStatus(STATUS_COMPLETE);
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                setStatus(STATUS_INIT);
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Turning it on adds the footer to the list's RecyclerAdapterWithHF (set the adapter first);
     * turning it off removes the footer and ends any load in progress.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        mLoadingMore = false;
        RecyclerView recyclerView = findRecyclerView();
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof RecyclerAdapterWithHF)) {
            return;
        }
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) recyclerView.getAdapter();
        if (enable) {
            adapter.addFooter(mFooterView);
        } else {
            adapter.removeFooter(mFooterView);
        }
    }

    /**
     * Ends a load. hasMore false stops further loads until it is called again with true.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        mFooterView.setText(hasMore ? "上拉加载更多" : "没有更多了");
    }

    public void setFootText(String text) {
        mFooterView.setText(text);
    }

    private void tryLoadMore() {
        if (mLoadMoreEnable && mHasMore && !mLoadingMore && mStatus == STATUS_INIT && mOnLoadMoreListener != null) {
            mLoadingMore = true;
            mFooterView.setText("正在加载...");
            mOnLoadMoreListener.loadMore();
        }
    }

    private RecyclerView findRecyclerView() {
        if (mRecyclerView == null && getContent() != null) {
            mRecyclerView = findRecyclerView(getContent());
            if (mRecyclerView != null) {
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            tryLoadMore();
                        }
                    }
                });
            }
        }
        return mRecyclerView;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                tryStartDrag(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // Keeps receiving the gesture when no child took it.
                return mMoveDown && mPtrHandler != null;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev);
                } else {
                    int offset = (int) Math.max(0, (ev.getY() - mDragStartY) / RESISTANCE);
                    applyOffset(offset);
                    boolean over = offset >= getThreshold();
                    if (over != mOverThreshold) {
                        mOverThreshold = over;
                        onStatusChanged(mStatus, over);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void tryStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (!mDragging && dy > mTouchSlop && dy > Math.abs(dx) && mMoveDown && mPtrHandler != null
                && getContent() != null && mStatus == STATUS_INIT && !mLoadingMore
                && mPtrHandler.checkCanDoRefresh(this, getContent(), mHeaderView)) {
            mDragging = true;
            mDragStartY = ev.getY();
            mOverThreshold = false;
            setStatus(STATUS_PREPARE);
        }
    }

    private void onRelease() {
        if (mOffset >= getThreshold()) {
            setStatus(STATUS_LOADING);
            animateTo(getHeaderHeight(), null);
            mPtrHandler.onRefreshBegin(this);
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    setStatus(STATUS_INIT);
                }
            });
        }
    }

    private int getHeaderHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int getThreshold() {
        int h = getHeaderHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void setStatus(int status) {
        mStatus = status;
        onStatusChanged(status, mOverThreshold);
    }

    /**
     * Lets a subclass show the state in its header. overThreshold tells, while pulling, whether a
     * release now would refresh.
     */
    protected void onStatusChanged(int status, boolean overThreshold) {
    }

    private void applyOffset(int offset) {
        mOffset = offset;
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(offset);
        }
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void animateTo(int target, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        if (target == mOffset) {
            if (end != null) {
                end.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }
}
