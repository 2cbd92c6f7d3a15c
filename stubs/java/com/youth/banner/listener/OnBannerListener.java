package com.youth.banner.listener;

/**
 * Stand-in for the youth banner 1.4 click listener: the stand-in Banner calls it with the index of
 * the page clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
