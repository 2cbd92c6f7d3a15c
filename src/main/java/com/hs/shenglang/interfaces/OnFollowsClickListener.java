package com.hs.shenglang.interfaces;

/**
 * Tap on the follow button of the post at position.
 */
public interface OnFollowsClickListener {

    void onFollowsClick(int position);
}
