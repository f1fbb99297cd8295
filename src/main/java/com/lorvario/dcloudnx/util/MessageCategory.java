/*
 * Holds integer category codes for messages as interface constants; the values are not sequential,
 * with 19, 22 and 23 placed among 1 to 7, so callers must compare against the named constants
 * rather than ranges.
 */
package com.lorvario.dcloudnx.util;

public interface MessageCategory {
    /**
     * 系统的消息类型
     */
    int TYPE_SYSTEM = 1;

    /**
     * 订单的消息类型
     */
    int TYPE_ORDER = 2;

    /**
     * 服务提醒
     */
    int TYPE_SERVICE_REMINDER = 19;

    /**
     * 问诊的消息类型
     */
    int TYPE_CONSULT = 3;

    /**
     * 处方的消息类型
     */
    int TYPE_PRESCRIPTION = 4;
    /**
     * 推送的消息类型
     */
    int TYPE_PUSH_ALERT = 5;

    /**
     * 健康计划随访
     */
    int TYPE_FOLLOW_UP = 22;
    /**
     * 健康计划近期到期
     */
    int TYPE_EXPIRY = 23;

    int TYPE_HEALTH = 6;

    /**
     * 资讯的消息类型
     */
    int TYPE_NEWS = 7;
}
