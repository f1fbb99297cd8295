package com.common.base.constant;

import android.os.Environment;

/**
 * 常量
 *
 * 下载地址与本地保存目录
 */

public interface ApiConstants {

    /**
     * Web hosts the app's web pages may open, one a line.
     */
    String WHITE_LIST_URL = H5Urls.API_ROOT_URL + "/config/white-list.txt";

    /**
     * URL schemes the app's web pages may open, one a line.
     */
    String SCHEME_LIST_URL = H5Urls.API_ROOT_URL + "/config/scheme-list.txt";

    /**
     * Saved pictures, under the app's folder on external storage; ends with "/".
     */
    String IMAGE_SAVE_DIR = Environment.getExternalStorageDirectory() + "/dzj/image/";
}
