/*
 * Turns relative paths into absolute URLs and appends query text. resolveUrl prefixes
 * H5Urls.EDU_URL; appendSuffix prefixes the API base URL and adds a suffix only to URLs under that
 * base; appendQueryParams joins key=value pairs onto a URL with ? or &. appendSuffix returns empty
 * input and paths under external storage unchanged.
 */
package com.common.base.util;

import android.os.Environment;
import android.text.TextUtils;

import com.common.base.net.ApiConfig;
import com.common.base.constant.H5Urls;
import com.galbetra.android.lib.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

	/**
	 * Resolves against H5Urls.EDU_URL, while appendSuffix uses ApiConfig's base URL. One leading
	 * "/" is dropped, so "/a/b.png" becomes BASE_URL + "a/b.png". Empty input yields null.
	 */
	public static String resolveUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		if (!isHttpUrl(url)) {
			if(url.startsWith("/")) {
				return H5Urls.EDU_URL + url.substring(1);
			}else {
				return H5Urls.EDU_URL + url;
			}
		}
		return url;
	}


	/**
	 * 是否是网络连接
	 */
	public static boolean isHttpUrl(String url) {
		if (TextUtils.isEmpty(url))
			return false;
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return true;
		}
		return false;
	}

	/**
	 * 判断的是否外部储存路径上的图片地址
	 *
	 * @return true:是  false:否
	 */
	public static boolean isExternalStoragePath(String imagePath) {
		if (TextUtils.isEmpty(imagePath)) {
			return false;
		}
		// Compared as a plain string prefix of the primary external storage path.
		String exterPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (TextUtils.isEmpty(exterPath)) {
			return false;
		}
		return imagePath.startsWith(exterPath);
	}

	/**
	 * 拼接功能
	 */
	public static String appendSuffix(String mainUrl, String appendUrl) {
		if (TextUtils.isEmpty(mainUrl)) {
			return mainUrl;
		}
		// 说明这是外部存储上的图片，则无需增加参数
		if (isExternalStoragePath(mainUrl)) {
			return mainUrl;
		}
		// 这里要加上env的域名
		if (!isHttpUrl(mainUrl)) {
			// Only one leading slash is removed, so "//a" keeps one slash after the base URL.
			if(mainUrl.startsWith("/")) {
				mainUrl = ApiConfig.getService().getBaseUrl()  + mainUrl.substring(1);
			}else {
				mainUrl = ApiConfig.getService().getBaseUrl() + mainUrl;
			}
		}

		// Only URLs under the base URL get the suffix, so absolute URLs on other hosts return
		// unchanged. With base URL B, "img/a.png" becomes B plus "img/a.png" plus the suffix.
		if (mainUrl.startsWith(ApiConfig.getService().getBaseUrl())) {
			// 如果参数为空 说明不需要加
			if (!TextUtils.isEmpty(appendUrl)) {
				mainUrl = mainUrl + appendUrl;
			}
		}
		return mainUrl;
	}

	/**
	 * 返回一个普通连接
	 */
	public static String resolveUrlPlain(String url) {
		// An empty suffix is never appended, so this only resolves relative paths against the base
		// URL.
		return appendSuffix(url, "");
	}

	/**
	 * url拼接
	 *
	 * @param url    带拼接的url
	 * @param params 拼接的参数 key= value
	 * @return 返回拼接好的url
	 */
	public static String appendQueryParams(String url, Map<String, String> params) {
		if (StringFormatUtils.isEmptyOrNull(url)) {
			return "";
		}
		if (CollectionUtils.isEmpty(params)) {
			return url.trim();
		}

		StringBuffer paramBuffer = new StringBuffer("");
		// HashMap iteration order decides the order of the parameters. Keys and values are
		// appended without URL encoding, and a null value becomes the text null.
		for (String key : params.keySet()) {
			paramBuffer.append(key);
			paramBuffer.append("=");
			paramBuffer.append(params.get(key));
			paramBuffer.append("&");
		}
		paramBuffer.deleteCharAt(paramBuffer.length() - 1); //删除最后一个"&"
		String tempUrl = url.trim();
		int tempUrlLength = tempUrl.length();
		// Examples with x=1: "a?" gives "a?x=1", "a?b=2" gives "a?b=2&x=1", and "a" gives "a?x=1".
		int firstSymbolIndex = tempUrl.indexOf("?"); //第一个？号出现的位置
		if (firstSymbolIndex > -1) { //如果含？
			if ((tempUrlLength - 1) == firstSymbolIndex) { //总长度减1如果恰好等于第一个？号出现的位置，则不需要再添加&符号
				url=tempUrl + paramBuffer.toString();
			} else {//总长度减1如果大于第一个？号出现的位置，说明还有请求参数，那么就需要添加&符号
				url=tempUrl  + "&" + paramBuffer.toString();
			}
		}else{//不含？
			url=tempUrl + "?" + paramBuffer.toString();
		}
		return url;
	}

	/**
	 * url拼接
	 *
	 * @param url   带拼接的url
	 * @param key   拼接的参数的key
	 * @param value 拼接的参数的value
	 * @return 返回拼接好的url
	 */
	public static String appendQueryParam(String url, String key, String value) {
		if (StringFormatUtils.isEmptyOrNull(url)) {
			return "";
		}

		if (StringFormatUtils.isEmptyOrNull(key)) {
			// An empty or null key returns the trimmed URL without any parameter added.
			return url.trim();
		}
		Map<String, String> params = new HashMap<>();
		params.put(key, value);
		return appendQueryParams(url, params);
	}
}
