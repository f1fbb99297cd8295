/*
 * Wraps Glide requests for ImageViews. Each method builds a request through GlideUtil, rewrites
 * the path with UrlUtils, and adds some mix of placeholder, shape transform, cross-fade and cache
 * policy. Thumbnail and avatar variants append an image-processing query suffix, which UrlUtils
 * adds only to paths under the API base URL; the original variants resolve the path with no
 * suffix. Most requests attach LoadErrorLogger, which reports the failed model to AnalyseTracker
 * and leaves Glide's own handling in place. loadBitmap alone calls Glide directly and hands a
 * Bitmap to a target the caller supplies.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.transformation.CircleTransform;
import com.common.base.view.widget.transformation.CornersTransform;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片加载工具
 */
public class ImageLoader2 {

    /**
     * 上报加载失败的图片地址
     */
    public static void reportImageError(String url) {
        // Every failure report, from LoadErrorLogger or from loadCircleWithFallback, goes through
        // here with the same event code and the resource type IMAGE.
        AnalyseTracker.getInstance().trackResourceLoad("118003", "IMAGE", url);
    }

    /**
     * Query suffix for scaled-down images. UrlUtils.appendSuffix adds it only to paths that
     * resolve under the API base URL, so files on external storage and URLs on other hosts load
     * unchanged.
     */
    private static final String THUMBNAIL_PARAMS = "?x-oss-process=image/resize,h_200,limit_0/format,png";
    /**
     * Suffix for avatar requests; CircleTransform still crops the decoded result to a circle on
     * the device.
     */
    private static final String AVATAR_PARAMS = "?x-oss-process=image/resize,h_240,limit_0,x-oss-process=image/crop,h_200,x-oss-process=image/circle,r_100/format,png";


    /**
     * 默认的请求配置
     */
    public static RequestOptions requestOptions = RequestOptions.centerCropTransform();

    /**
     * 加载图片
     */
    public static void load(Context context, String path, ImageView imageView) {
        // A path "/a.png" becomes the base URL plus "a.png" plus THUMBNAIL_PARAMS, and is shown
        // over common_ic_empty with a cross-fade.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,THUMBNAIL_PARAMS))
                .placeholder(R.drawable.common_ic_empty)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * The Uri goes to Glide as it is, with no UrlUtils rewriting and no suffix.
     */
    public static void loadUri(Context context, Uri dataUri, ImageView imageView) {
        GlideUtil.withContext(context)
                .loadUri(dataUri)
                .placeholder(R.drawable.common_ic_empty)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context context, String path, ImageView imageView) {
        // Builds the same thumbnail URL as load and crops the image with CircleTransform before
        // display.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,THUMBNAIL_PARAMS))
                .transform(new CircleTransform(context))
                .listener(new LoadErrorLogger())
                .placeholder(R.drawable.common_ic_empty)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadResource(Context context, int id, ImageView imageView) {
        // Takes a resource id, so there is no UrlUtils step; the drawable is still cropped round.
        GlideUtil.withContext(context)
                .loadResourceId(id)
                .transform(new CircleTransform(context))
                .listener(new LoadErrorLogger())
                .placeholder(R.drawable.common_ic_empty)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 自定义占位图
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView,
            int placeHolder) {
        // The suffix depends on SessionStore.isDebugBuild(), so debug and release builds ask for
        // differently processed images. Either suffix is appended only under the base URL.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(url,
                        SessionStore.getInstance().isDebugBuild() ? "?x-oss-process=image/resize,m_lfit,h_750,w_750,limit_0/format,png" :"?x-oss-process=image/resize,w_750,h_750"))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载有占位图的图片
     *
     * @param placeholderResId 占位图资源ID
     */
    public static void loadPlaceholderOnly(Context context, String path, ImageView imageView, int placeholderResId) {
        // Same request as loadImage, without the .transition(DrawableTransitionOptions.withCrossFade()) step.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,THUMBNAIL_PARAMS))
                .listener(new LoadErrorLogger())
                .placeholder(placeholderResId)
                .into(imageView);
    }

    /**
     * 加载带淡入动画的占位图
     *
     * @param placeholderResId 占位图资源ID
     */
    public static void loadImage(Context context, String path, ImageView imageView, int placeholderResId) {
        // Builds the same request as load, except that the caller chooses the placeholder.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,THUMBNAIL_PARAMS))
                .placeholder(placeholderResId)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载带变换效果的图片
     *
     * @param placeholderResId 占位图资源ID
     */
    public static void loadBlurred(Context context, String path, ImageView imageView, int placeholderResId) {
        // Otherwise the thumbnail request; BlurTransformation(5, 1) is wrapped by bitmapTransform and applied before the
        // placeholder.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,THUMBNAIL_PARAMS))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 1)))
                .placeholder(placeholderResId)
                .listener(new LoadErrorLogger())
                .into(imageView);
    }

    /**
     * 加载带变换效果的医生头像
     */
    public static void loadDoctorAvatar(Context context, String avatarPath, ImageView imageView) {
        // Delegates to loadBlurred, so the avatar is shown blurred over the doctor drawable.
        loadBlurred(context, avatarPath, imageView, com.common.base.R.drawable.common_doctor);
    }

    // ========== 原始质量图片加载 ==========

    /**
     * 加载原始质量图片
     */
    public static void loadOriginal(Context context, String path, ImageView imageView) {
        // resolveUrlPlain passes an empty suffix, so a relative path gains the base URL but no
        // processing query, which loads the full-size image.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .placeholder(R.drawable.common_ic_empty)
                .listener(new LoadErrorLogger())
                .into(imageView);
    }


    public static void loadOriginalDataCache(Context context, String path, ImageView imageView) {
        // DiskCacheStrategy.NONE writes nothing to disk, so each load fetches again unless the
        // memory cache still holds the image. No placeholder is set.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .listener(new LoadErrorLogger())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadResourceWithCache(Context context, int resId, ImageView imageView) {
        // Disk caching is off (DiskCacheStrategy.NONE), so the resource is decoded again whenever
        // the memory cache does not hold it.
        GlideUtil.withContext(context)
                .loadResourceId(resId)
                .placeholder(R.drawable.common_ic_empty)
                .listener(new LoadErrorLogger())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }


    /**
     * 加载原始质量图片（带占位符）
     */
    public static void loadOriginalWithPlaceholder(Context context, String path, ImageView imageView, int placeHolder) {
        // Builds the same request as loadOriginalWithTransition: full-size URL, the caller's
        // placeholder and a cross-fade.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载原始质量图片（带占位符，指定缓存策略）
     */
    public static void loadOriginalResizable(Context context, String path, ImageView imageView, int placeHolder) {
        // DiskCacheStrategy.ALL stores both the downloaded data and the decoded result on disk, so
        // later loads at other sizes can reuse the download.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载原始质量图片（带淡入动画）
     */
    public static void loadOriginalWithTransition(Context context, String path, ImageView imageView, int placeHolder) {
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    // ========== 圆形头像加载 ==========

    /**
     * 加载圆形头像（医生默认占位图）
     */
    public static void loadAvatarByGender(Context context, String url, ImageView view) {
        // The URL gets AVATAR_PARAMS and the image is cropped round by CircleTransform, with no
        // cross-fade.
        int placeHolder = R.drawable.common_doctor;
        if (UserInfoManager.getInstance().getDoctorInfo() != null) {
            if ("FEMALE".equalsIgnoreCase(UserInfoManager.getInstance().getDoctorInfo().gender)) {
                placeHolder = R.drawable.common_doctor;
            }
        }

        // Unlike loadAvatarByGenderString, this chain has no .transition(DrawableTransitionOptions.withCrossFade()) step.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(url,AVATAR_PARAMS))
                .transform(new CircleTransform(context))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .into(view);
    }

    /**
     * 加载圆形头像（女性用女医生占位图，其余用医生默认占位图）
     */
    public static void loadAvatarByGenderString(Context context, String url, ImageView view, String gender) {
        int placeHolder = R.drawable.common_doctor;
        // The gender match ignores case, so FEMALE and female both pick common_doctor_female. Null
        // or any other value keeps common_doctor, because equalsIgnoreCase(null) is false.
        if ("female".equalsIgnoreCase(gender)) {
            placeHolder = R.drawable.common_doctor_female;

        }

        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(url,AVATAR_PARAMS))
                .transform(new CircleTransform(context))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    /**
     * 加载圆形头像
     */
    public static void loadCircleAvatar(Context context, String path, ImageView imageView, int placeHolder) {
        // Builds the same request as loadAvatarByGenderString, but the caller chooses the
        // placeholder.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,AVATAR_PARAMS))
                .transform(new CircleTransform(context))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * 加载圆形图片带回调：失败时隐藏控件，成功时显示控件
     */
    public static void loadCircleWithFallback(Context context, String path, ImageView imageView, int placeHolder) {
        // Uses its own listener in place of LoadErrorLogger, so the view's visibility follows the
        // outcome of the load.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path,AVATAR_PARAMS))
                .transform(new CircleTransform(context))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The view stays GONE until a later load through this method succeeds,
                        // since no other loader here changes visibility.
                        imageView.setVisibility(View.GONE);
                        reportImageError(path);
                        // Returning false lets Glide still run its default failure handling on the
                        // target.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setVisibility(View.VISIBLE);
                        // Returning false lets Glide set the drawable on the ImageView with the
                        // cross-fade.
                        return false;
                    }
                })
                .placeholder(placeHolder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载原始质量圆形头像（医生占位图）
     */
    public static void loadCircleOriginal(Context context, String path, ImageView imageView) {
        // Loads the full-size URL with no suffix and crops it round on the device, over the doctor
        // placeholder.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .transform(new CircleTransform(context))
                .placeholder(R.drawable.common_doctor)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadOriginalWithDoctorPlaceholder(Context context, String path, ImageView imageView) {
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .placeholder(R.drawable.common_doctor)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * A local File skips UrlUtils; on failure the logger reports the file's absolute path.
     */
    public static void loadFile(Context context, File file, ImageView targetView) {
        GlideUtil.withContext(context)
                .loadFile(file)
                .placeholder(R.drawable.common_doctor)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new LoadErrorLogger())
                .into(targetView);
    }


    /**
     * radius is passed straight to CornersTransform, and the URL is full size with no suffix.
     */
    public static void loadCornerImage(Context context, String path, ImageView imageView, int radius) {
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .transform(new CornersTransform(context, radius))
                .listener(new LoadErrorLogger())
                .placeholder(R.drawable.common_ic_empty_radius)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }


    /**
     * Rounded corners of radius 5, as ScaleImageView.loadRoundImage(String), over the given
     * placeholder.
     */
    public static void loadRoundImage(Context context, String path, ImageView imageView, int placeHolder) {
        // Unlike loadCornerImage, this one uses a fixed radius of 5 and requests the thumbnail
        // URL.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.appendSuffix(path, THUMBNAIL_PARAMS))
                .transform(new CornersTransform(context, 5))
                .placeholder(placeHolder)
                .listener(new LoadErrorLogger())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载图片并调整大小
     */
    public static void loadResized(Context context, String path, ImageView imageView, int width, int height) {
        // override decodes at width x height and centerCrop fills that box. For example, 100 x 100
        // from a 400 x 200 source scales it to 200 x 100 and keeps the middle 100 x 100, which is
        // the source's central 200 x 200.
        GlideUtil.withContext(context)
                .loadString(UrlUtils.resolveUrlPlain(path))
                .placeholder(R.drawable.common_ic_empty)
                .listener(new LoadErrorLogger())
                .override(width, height)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public static void loadResourceDirect(Context context, int resId, ImageView targetView) {
        // No placeholder and no transform; the resource is shown as decoded, with a cross-fade.
        GlideUtil.withContext(context)
                .loadResourceId(resId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new LoadErrorLogger())
                .into(targetView);
    }

    public static void loadBitmap(Context context, String previewUrl, SimpleTarget<Bitmap> viewTarget) {
        // asBitmap makes Glide deliver a Bitmap to viewTarget instead of setting a view. No
        // listener is attached, so failures here produce no report.
        Glide.with(context)
                .asBitmap()
                .load(UrlUtils.resolveUrlPlain(previewUrl))
                .into(viewTarget);
    }

    /**
     * Shared failure reporter. Both callbacks return false, so Glide's own placeholder, error and
     * display handling still run.
     */
    static class LoadErrorLogger implements RequestListener<Drawable> {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            // A File model is reported by absolute path, any other model by toString, and a null
            // model by fixed text, so each failure yields exactly one report.
            if (model != null) {
                if (model instanceof File ) {
                    reportImageError(((File) model).getAbsolutePath());
                } else {
                    reportImageError(model.toString());
                }
            } else {
                reportImageError("unknown image path");
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }
}
