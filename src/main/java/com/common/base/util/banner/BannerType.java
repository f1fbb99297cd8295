/*
 * Holds the two banner-type keys that BannerUtils switches on to pick image URLs.
 */
package com.common.base.util.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BannerType {
    String smallScreenType = "SMALL_SCREEN";
    String smallScreenV1Type = "SMALL_SCREEN_V1";
}
