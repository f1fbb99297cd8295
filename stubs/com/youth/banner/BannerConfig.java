package com.youth.banner;

/**
 * Stand-in for Banner 1.x's BannerConfig (com.youth.banner, not served here): the indicator
 * styles and positions Banner takes.
 */
public class BannerConfig {
    /** No page indicator. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, the current page's filled. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator centred along the bottom. */
    public static final int CENTER = 6;
}
