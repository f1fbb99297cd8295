/*
 * Menu model for buttons that a web page adds. Each button has a menu type, a callback string and
 * a string map of params. The parse methods copy chosen keys from params into a WebShare,
 * WebSearch, WebLink or WebEditToComplete, and a missing key becomes an empty string. Each returns
 * null when params is null or when reading a key throws.
 */
package com.common.base.model.web;

import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

/**
 * web 插入更多菜单
 */
public class WebMenuBtns {
    public  List<ButtonsBean> buttons;


    public static class ButtonsBean {
       public String menuType;
       public String callback;
       /**
        * Gson's LinkedTreeMap keeps the keys in insertion order.
        */
       public LinkedTreeMap<String,String> params;

        /**
         * Example: params {title: A, url: u} give title A and url u, and leave iconUrl, summary,
         * resourceType and resourceId empty.
         */
        public WebShare parseWebShare() {
            if (params != null) {
                try {
                    WebShare share = new WebShare();
                    share.url = getValue("url");
                    share.iconUrl = getValue("iconUrl");
                    share.title = getValue("title");
                    share.summary = getValue("summary");
                    share.resourceType = getValue("resourceType");
                    share.resourceId = getValue("resourceId");
                    return share;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Only searchType is read; any other keys are ignored.
         */
        public WebSearch parseWebSearch() {
            if (params != null) {
                try {
                    WebSearch webSearch = new WebSearch();
                    webSearch.searchType = getValue("searchType");
                    return webSearch;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        public WebLink parseWebLink() {
            if (params != null) {
                try {
                    WebLink link = new WebLink();
                    link.title = getValue("title");
                    link.url = getValue("url");
                    return link;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        public WebEditToComplete parseWebEditToComplete() {
            if (params != null) {
                try {
                    WebEditToComplete complete = new WebEditToComplete();
                    complete.title = getValue("title");
                    return complete;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * A missing key gives an empty string, but a key that is present with a null value still
         * returns null.
         */
        private String getValue(String key) {
            return params.containsKey(key) ? params.get(key) : "";
        }
    }
}
