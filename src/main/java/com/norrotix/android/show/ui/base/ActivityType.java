package com.norrotix.android.show.ui.base;

/**
 * 不同的Activity的枚举类型
 * <p/>
 */
public enum ActivityType {
    /**
     * 登录
     */
    LOGIN,
    /**
     * 首页
     */
    HOME,
    /**
     * 用户Activity类型
     */
    USER,
    /**
     * 发布商品
     */
    PUBLISG_PRODUCT,
    /**
     * 发布秀
     */
    PUBLISH_SHOW,
    /**
     * 默认情况
     */
    NONE,
    /**
     * 支付
     */
    PAY;
}
