package com.common.base.constant;

/**
 * URL(URI)和域名常量
 */

public interface UrlConstants {
    // 有赞商品链接
    String PRODUCT_PAGE_URL = "https://j.youzan.com/HNlwuh";
    // 微商城有赞商城入口页面
    String SHOWCASE_URL = "https://h5.youzan.com/v2/showcase/homepage?alias=bYa4cQfD6P";
    // 订单页面 kdt_id
    String ORDERS_URL = "https://h5.youzan.com/v2/orders/all?kdt_id=%s";
}
