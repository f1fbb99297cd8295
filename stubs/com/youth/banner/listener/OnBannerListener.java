package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.x's OnBannerListener (not served here): told which page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
