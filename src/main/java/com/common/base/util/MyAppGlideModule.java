package com.common.base.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @Description: 配置全局配置
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

}
