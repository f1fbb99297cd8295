/*
 * Builds the intent that opens ImagePagerActivity with a URL list, a starting index and a viewing
 * type, either for plain viewing or to wait for a result.
 */
package me.nereo.multi_image_selector.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.photoview.ImagePagerActivity;

/**
 * 图片浏览
 */
public class ImagePagerLauncher {
    // 显示图片
    public static void startImagePager(Context context, List<String> imageUrls, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The raw ArrayList cast needs the caller's list to really be an ArrayList, or it fails
        // with ClassCastException.
        intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, (ArrayList) imageUrls);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, index);
        // TYPE_SHOW hides the select, edit and commit controls and the thumbnail strip, and no
        // result is awaited.
        intent.putExtra("type",ImagePagerActivity.TYPE_SHOW);
        context.startActivity(intent);
    }

    /**
     * 以指定类型浏览图片，并等待返回结果
     * @param activity 发起页面
     * @param imageUrls 图片地址
     * @param index 初始显示的下标
     * @param type 浏览类型
     * @param requestCode 请求码
     */
    public static void startImagePagerForResult(Activity activity, List<String> imageUrls, int index,String type,int requestCode) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, (ArrayList) imageUrls);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, index);
        intent.putExtra("type",type);
        // The outcome reaches the caller's onActivityResult under requestCode, carrying either
        // selectImage and isEdit or RemoveList and isRefresh.
        activity.startActivityForResult(intent,requestCode);
    }
}
