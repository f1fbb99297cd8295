package com.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d.h;
import com.bumptech.glide.f.g;
import com.bumptech.glide.m;

import java.io.File;
import java.net.URL;

/**
 * Typed request manager: each public method narrows a base result to GlideRequest or GlideRequests
 * so callers keep the typed builder, and the overrides at the end send the base entry points back
 * to these methods.
 */
public class GlideRequests extends com.bumptech.glide.n {

  public GlideRequests(Glide glide, h lifecycle, com.bumptech.glide.d.m treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Uses the raw GlideRequest constructor, so the generic result is an unchecked conversion that
   * the compiler does not verify.
   */
  public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceType) {
    return new GlideRequest(this.a, this, resourceType, b);
  }

  /**
   * Options that are already GlideOptions pass through unchanged; any other g is wrapped in a new
   * GlideOptions first, so this path always hands GlideOptions to the base.
   */
  @Override protected void a(g requestOptions) {
    if (requestOptions instanceof GlideOptions) {
      super.a(requestOptions);
    } else {
      super.a(new GlideOptions().b(requestOptions));
    }
  }

  public GlideRequests applyRequestOptions(g requestOptions) {
    return (GlideRequests) super.b(requestOptions);
  }

  public GlideRequests setRequestOptions(g requestOptions) {
    return (GlideRequests) super.c(requestOptions);
  }

  /**
   * These casts assume the base call returns a GlideRequest; any other request type fails with
   * ClassCastException at the call.
   */
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest) super.j();
  }

  public GlideRequest<com.bumptech.glide.load.resource.gif.b_2> asGif() {
    return (GlideRequest) super.k();
  }

  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest) super.l();
  }

  public GlideRequest<Drawable> loadBitmap(Bitmap bitmap) {
    return (GlideRequest) super.b(bitmap);
  }

  public GlideRequest<Drawable> loadDrawable(Drawable drawable) {
    return (GlideRequest) super.b(drawable);
  }

  public GlideRequest<Drawable> loadString(String string) {
    return (GlideRequest) super.b(string);
  }

  public GlideRequest<Drawable> loadUri(Uri uri) {
    return (GlideRequest) super.b(uri);
  }

  public GlideRequest<Drawable> loadFile(File file) {
    return (GlideRequest) super.b(file);
  }

  public GlideRequest<Drawable> loadResourceId(Integer resourceId) {
    return (GlideRequest) super.b(resourceId);
  }

  @Deprecated public GlideRequest<Drawable> loadUrl(URL url) {
    return (GlideRequest) super.b(url);
  }

  public GlideRequest<Drawable> loadBytes(byte[] bytes) {
    return (GlideRequest) super.b(bytes);
  }

  public GlideRequest<Drawable> loadGeneric(Object model) {
    return (GlideRequest) super.b(model);
  }

  public GlideRequest<File> asFile() {
    return (GlideRequest) super.m();
  }

  public GlideRequest<File> downloadOnly(Object model) {
    return (GlideRequest) super.c(model);
  }

  public GlideRequest<File> downloadOnlyFile() {
    return (GlideRequest) super.n();
  }

  // Overrides of the base request manager that forward to the typed methods above.

  @Override public m a(Class resourceClass) {
    return as(resourceClass);
  }

  @Override public Object a(Bitmap bitmap) {
    return loadBitmap(bitmap);
  }

  @Override public Object a(Drawable drawable) {
    return loadDrawable(drawable);
  }

  @Override public Object a(Uri uri) {
    return loadUri(uri);
  }

  @Override public Object a(File file) {
    return loadFile(file);
  }

  @Override public Object a(Integer resourceId) {
    return loadResourceId(resourceId);
  }

  @Override public Object a(Object model) {
    return loadGeneric(model);
  }

  @Override public Object a(String string) {
    return loadString(string);
  }

  @Deprecated @Override public Object a(URL url) {
    return loadUrl(url);
  }

  @Override public Object a(byte[] bytes) {
    return loadBytes(bytes);
  }

  @Override public m b(Bitmap bitmap) {
    return loadBitmap(bitmap);
  }

  @Override public m b(Drawable drawable) {
    return loadDrawable(drawable);
  }

  @Override public m b(Uri uri) {
    return loadUri(uri);
  }

  @Override public m b(File file) {
    return loadFile(file);
  }

  @Override public m b(Integer resourceId) {
    return loadResourceId(resourceId);
  }

  @Override public m b(Object model) {
    return loadGeneric(model);
  }

  @Override public m b(String string) {
    return loadString(string);
  }

  @Deprecated @Override public m b(URL url) {
    return loadUrl(url);
  }

  @Override public m b(byte[] bytes) {
    return loadBytes(bytes);
  }

  /**
   * The two option methods return this manager typed as GlideRequests, so chained calls stay on
   * the subclass.
   */
  @Override public com.bumptech.glide.n b(g requestOptions) {
    return applyRequestOptions(requestOptions);
  }

  @Override public m c(Object model) {
    return downloadOnly(model);
  }

  @Override public com.bumptech.glide.n c(g requestOptions) {
    return setRequestOptions(requestOptions);
  }

  @Override public m j() {
    return asBitmap();
  }

  @Override public m k() {
    return asGif();
  }

  @Override public m l() {
    return asDrawable();
  }

  @Override public m m() {
    return asFile();
  }

  @Override public m n() {
    return downloadOnlyFile();
  }
}
