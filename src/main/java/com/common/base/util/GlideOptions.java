package com.common.base.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests applies. Written by hand in place of the class the Glide
 * annotation processor would generate; MyAppGlideModule adds no options of its own.
 */
public class GlideOptions extends RequestOptions {
}
