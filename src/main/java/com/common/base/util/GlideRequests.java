/*
 * Extends Glide's RequestManager so that every builder it hands out is typed as GlideRequest and
 * every options object as GlideOptions. The typed as*, load* and download* methods call the base
 * method and cast its result; the base overloads are overridden to call those typed methods, which
 * in turn call super, so either entry point ends in the same base logic without looping.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.net.URL;

public class GlideRequests extends com.bumptech.glide.RequestManager {

  public GlideRequests(Glide glide, Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * The casts below rely on this override: the base as* methods build their builders by calling
   * as(...), so each one receives a GlideRequest created here with this manager's glide and
   * context.
   */
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceType) {
    return new GlideRequest(this.glide, this, resourceType, this.context);
  }

  /**
   * Options that are already GlideOptions pass through unchanged; any other RequestOptions is wrapped in a new
   * GlideOptions first, so this path always hands GlideOptions to the base.
   */
  @Override protected void setRequestOptions(RequestOptions requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new GlideOptions().apply(requestOptions));
    }
  }

  /**
   * Forwards to the base applyDefaultRequestOptions through super; the override of that method
   * below calls back here, and the super call is what stops the two from recursing.
   */
  public GlideRequests applyRequestOptions(RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  /**
   * The cast holds because the base method returns this manager.
   */
  @Override public GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  public GlideRequest<Bitmap> asBitmap() {
    // Reaches the base asBitmap, which builds through the as override above.
    return (GlideRequest) super.asBitmap();
  }

  public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (GlideRequest) super.asGif();
  }

  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest) super.asDrawable();
  }

  public GlideRequest<Drawable> loadBitmap(Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }

  public GlideRequest<Drawable> loadDrawable(Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  public GlideRequest<Drawable> loadString(String string) {
    return (GlideRequest) super.load(string);
  }

  public GlideRequest<Drawable> loadUri(Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  public GlideRequest<Drawable> loadFile(File file) {
    return (GlideRequest) super.load(file);
  }

  public GlideRequest<Drawable> loadResourceId(Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  @Deprecated public GlideRequest<Drawable> loadUrl(URL url) {
    return (GlideRequest) super.load(url);
  }

  public GlideRequest<Drawable> loadBytes(byte[] bytes) {
    return (GlideRequest) super.load(bytes);
  }

  public GlideRequest<Drawable> loadGeneric(Object model) {
    return (GlideRequest) super.load(model);
  }

  public GlideRequest<File> asFile() {
    return (GlideRequest) super.asFile();
  }

  /**
   * Names cross over: downloadOnly(Object) wraps the base download(model), while downloadOnlyFile
   * wraps the base no-argument downloadOnly().
   */
  public GlideRequest<File> downloadOnly(Object model) {
    return (GlideRequest) super.download(model);
  }

  public GlideRequest<File> downloadOnlyFile() {
    return (GlideRequest) super.downloadOnly();
  }

  // Overrides of the base request manager that forward to the typed methods above.

  @Override public RequestBuilder load(Bitmap bitmap) {
    // Each override calls the matching typed method, which calls super.load, so a caller holding a
    // plain RequestManager still gets a GlideRequest.
    return loadBitmap(bitmap);
  }

  @Override public RequestBuilder load(Drawable drawable) {
    return loadDrawable(drawable);
  }

  @Override public RequestBuilder load(Uri uri) {
    return loadUri(uri);
  }

  @Override public RequestBuilder load(File file) {
    return loadFile(file);
  }

  @Override public RequestBuilder load(Integer resourceId) {
    return loadResourceId(resourceId);
  }

  @Override public RequestBuilder load(Object model) {
    return loadGeneric(model);
  }

  @Override public RequestBuilder load(String string) {
    return loadString(string);
  }

  @Deprecated @Override public RequestBuilder load(URL url) {
    return loadUrl(url);
  }

  @Override public RequestBuilder load(byte[] bytes) {
    return loadBytes(bytes);
  }

  /**
   * Returns this manager as a GlideRequests after the options are applied through
   * applyRequestOptions.
   */
  @Override public com.bumptech.glide.RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
    return applyRequestOptions(requestOptions);
  }

  @Override public RequestBuilder download(Object model) {
    return downloadOnly(model);
  }

  @Override public RequestBuilder downloadOnly() {
    return downloadOnlyFile();
  }
}
