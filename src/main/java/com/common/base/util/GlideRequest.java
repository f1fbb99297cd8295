/*
 * RequestBuilder subclass adding no behaviour of its own; it only gives the builder this public
 * type.
 */
package com.common.base.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Typed request builder that GlideRequests hands out. Written by hand in place of the class the
 * Glide annotation processor would generate, since the processor's GlideRequests would clash with
 * the project's own.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

  /**
   * Package-private, so only code in com.common.base.util can construct it; every argument goes
   * straight to RequestBuilder.
   */
  GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
