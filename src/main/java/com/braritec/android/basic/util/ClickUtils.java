package com.braritec.android.basic.util;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {
    /**
     * A click listener that passes on a click only when its previous accepted click was at least
     * 500 ms ago, so a fast double tap acts once.
     */
    public abstract static class OnDebouncingClickListener implements View.OnClickListener {
        private static final long DURATION = 500L;
        private long mNextAllowedTime;

        @Override
        public final void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (now >= mNextAllowedTime) {
                mNextAllowedTime = now + DURATION;
                onDebouncingClick(v);
            }
        }

        public abstract void onDebouncingClick(View v);
    }
}
