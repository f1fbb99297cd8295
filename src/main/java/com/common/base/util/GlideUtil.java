/*
 * Thin static wrappers around the Glide image library. They cover cache-directory lookup, access
 * to and setup or teardown of the process-wide Glide singleton, and request managers scoped to a
 * Context, Activity, Fragment or View. Every with method casts Glide.with's RequestManager to
 * GlideRequests, so a returned manager of any other class throws ClassCastException.
 */
package com.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Glide 工具类,配合Glide图片加载库使用
 * 获取 Glide 实例以及 GlideRequests
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    /**
     * 获取Glide默认的图片缓存目录
     * @param context 上下文
     * @return 返回结果
     */
    public static File getGlideCacheDir(Context context){
        // Glide's default disk-cache folder inside the app's cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * 获取指定名称的缓存目录
     * @param context
     * @param fileName 文件名称
     * @return 返回结果
     */
    public static File getGlideCacheFile(Context context, String fileName){
        // Returns a cache directory named fileName, not a file.
        return Glide.getPhotoCacheDir(context,fileName);
    }

    /**
     * 获取Glide 的唯一实例，用于加载资源
     * @param context 上下文
     * @return 返回结果
     */
    public static Glide getGlide(Context context){
        // Glide.get builds the singleton on its first call and returns the same instance
        // afterwards.
        return Glide.get(context);
    }

    /**
     * 设置 Glide 实例
     * 已经被废弃，当前不用于使用
     * @param glide Glide实例
     */
    @Deprecated
    public static void setGlide(Glide glide){
        Glide.init(glide);
    }

    /***
     * 设置Glide的配置选项
     * @param context 上下文
     * @param options 配置选项
     */
    public static void setGlideConfig(Context context, GlideBuilder options){
        // Builds the singleton from the given builder; later get and with calls use that instance.
        Glide.init(context,options);
    }
    /***
     * 释放Glide单例
     */
    public static void clearGlideMemory(){
        // tearDown shuts down and drops the singleton; the next get or with call builds a new one.
        Glide.tearDown();
    }
    /***
     * 得到一个GlideRequests实例
     * @param context 上下文
     * @return 返回结果
     */
    public static GlideRequests withContext(Context context){
        // The request lifetime follows the context: an Activity context ties requests to that
        // activity, the application context to the whole app.
        return (GlideRequests) Glide.with(context);
    }
    /***
     * 得到一个GlideRequests实例
     * @param activity
     * @return
     */
    public static GlideRequests with(Activity activity){
        return (GlideRequests) Glide.with(activity);
    }


    /***
     * 得到一个GlideRequests实例
     * @param activity
     * @return
     */
    public static GlideRequests with(FragmentActivity activity){
        // Requests pause, resume and clear with this activity's lifecycle.
        return (GlideRequests) Glide.with(activity);
    }

    /***
     * 得到一个GlideRequests实例
     * @param fragment
     * @return
     */
    public static GlideRequests with(Fragment fragment){
        // Requests follow this support Fragment's lifecycle, not its activity's.
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment){
        // Framework Fragment overload, deprecated along with the platform Fragment class.
        return (GlideRequests) Glide.with(fragment);
    }

    /***
     * 得到一个GlideRequests实例
     * @param view
     * @return
     */
    public static GlideRequests with(View view){
        // Glide scopes requests to the Activity or Fragment that holds the view.
        return (GlideRequests) Glide.with(view);
    }
}
