package com.hs.shenglang.interfaces;

/**
 * Tap on the like button of the post at position.
 */
public interface OnLikeClickListener {

    void onLikeClick(int position);
}
