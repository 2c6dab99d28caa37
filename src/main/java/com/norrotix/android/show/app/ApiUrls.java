/*
 * Builds each server endpoint as a constant string made of HOST plus a fixed path. HOST is read
 * from the show.api.host system property once, when the class is initialised. Because these are
 * static finals evaluated at class load, setting the property later does not change any URL. Many
 * names are aliases that hold the same string as another constant, so a path change must be made
 * at the constant that builds the string, not at an alias.
 */
package com.norrotix.android.show.app;

/**
 * 服务器接口地址。HOST 来自系统属性 show.api.host，默认指向本机。
 */
public final class ApiUrls {

	/**
	 * Paths below are appended with their own leading slash, so a host value ending in a slash
	 * would give URLs such as host//home/show_list.
	 */
	public static final String HOST = System.getProperty("show.api.host", "http://127.0.0.1:8080");
	// 微信开放平台（换取 access_token、用户资料），同样是一个设置
	public static final String WEIXIN_HOST = System.getProperty("show.weixin.host", HOST);

	// 首页
	public static final String HOME_SHOW_LIST = HOST + "/home/show_list";
	/**
	 * HOME_CAROUSEL and CAROUSEL_LIST are separate paths; HOME_CAROUSEL_URL further down is a
	 * different string, the event carousel.
	 */
	public static final String HOME_CAROUSEL = HOST + "/home/carousel";
	public static final String CAROUSEL_LIST = HOST + "/carousel/list";

	// 活动
	public static final String EVENT_CAROUSEL = HOST + "/event/carousel";
	public static final String EVENT_INFO = HOST + "/event/info";
	public static final String EVENT_USER_LIST = HOST + "/event/users";
	/**
	 * The user search also lives under the /event path, next to the event user list.
	 */
	public static final String SEARCH_USER_LIST = HOST + "/event/search_users";
	/**
	 * These three are aliases: HOME_CAROUSEL_URL equals EVENT_CAROUSEL, not HOME_CAROUSEL, and
	 * HOME_PRODUCT_URL equals EVENT_INFO, not a /product path.
	 */
	public static final String HOME_CAROUSEL_URL = EVENT_CAROUSEL;
	public static final String HOME_PRODUCT_URL = EVENT_INFO;
	public static final String USER_LIST_URL = EVENT_USER_LIST;

	// 赞（用户 type=0，作品 type=1）
	public static final String LIKE_URL = HOST + "/praise/add";
	public static final String UNLIKE_URL = HOST + "/praise/cancel";
	/**
	 * Every name from here to FAVORITE_CANCEL resolves to one of the two praise paths above, so
	 * favoriting adds no endpoint of its own.
	 */
	public static final String LIKE = LIKE_URL;
	public static final String UNLIKE = UNLIKE_URL;
	public static final String FAVORITE_URL = LIKE_URL;
	public static final String CANCEL_FAVORITE_URL = UNLIKE_URL;
	public static final String ADD_FAVORITE = LIKE_URL;
	public static final String CANCEL_FAVORITE = UNLIKE_URL;
	public static final String FAVORITE_ADD = LIKE_URL;
	public static final String FAVORITE_CANCEL = UNLIKE_URL;

	// 关注（用户 type=0，作品 type=1）
	public static final String FOLLOW_URL = HOST + "/follow/add";
	public static final String UNFOLLOW_URL = HOST + "/follow/cancel";
	/**
	 * The subscribe names and the other follow aliases reuse the follow add and cancel paths.
	 */
	public static final String FOLLOW = FOLLOW_URL;
	public static final String UNFOLLOW = UNFOLLOW_URL;
	public static final String ADD_SUBSCRIBE = FOLLOW_URL;
	public static final String CANCEL_SUBSCRIBE = UNFOLLOW_URL;
	public static final String FOLLOW_ADD = FOLLOW_URL;
	public static final String FOLLOW_CANCEL = UNFOLLOW_URL;

	// 作品
	public static final String PRODUCT_LIST = HOST + "/product/list";
	public static final String PRODUCT_TAG_LIST = HOST + "/product/tag_list";
	public static final String PRODUCT_INFO = HOST + "/product/info";
	public static final String USER_PRODUCTS_URL = HOST + "/product/user_list";
	public static final String PRODUCT_REMOVE = HOST + "/product/remove";
	public static final String PUBLISH_PRODUCT = HOST + "/product/publish";
	/**
	 * Publishing homepage pictures goes to the /homepage path, not /product like the lines above.
	 */
	public static final String PUBLISH_PAGER_SHOW = HOST + "/homepage/publish";

	// 赞过、看过、评论
	public static final String GOOD_LIST = HOST + "/interact/good_list";
	public static final String LOOK_LIST = HOST + "/interact/look_list";
	public static final String COMMENT_LIST = HOST + "/comment/list";
	public static final String COMMENT_ADD = HOST + "/comment/add";
	/**
	 * ADD_COMMENT is the same string as COMMENT_ADD.
	 */
	public static final String ADD_COMMENT = COMMENT_ADD;

	// 秀
	public static final String SHOW_LIST = HOST + "/show/list";
	public static final String SHOW_INFO = HOST + "/show/info";

	// 排行、资讯、搜索
	public static final String RANK_LIST_URL = HOST + "/rank/list";
	public static final String NEWS_CAROUSEL = HOST + "/news/carousel";
	public static final String NEWS_LIST = HOST + "/news/list";
	public static final String NEWS_INFO = HOST + "/news/info";
	public static final String SEARCH_ALL = HOST + "/search/all";
	public static final String SEARCH_MORE = HOST + "/search/more";

	// 我的
	public static final String FANS_LIST = HOST + "/user/fans";
	public static final String FOLLOWS_LIST = HOST + "/user/follows";
	/**
	 * Aliases of the two list URLs just above.
	 */
	public static final String FANS_LIST_URL = FANS_LIST;
	public static final String FOLLOW_LIST_URL = FOLLOWS_LIST;
	public static final String MEDAL_LIST_URL = HOST + "/medal/list";
	public static final String MESSAGE_LIST_URL = HOST + "/message/list";

	// 订单
	public static final String ORDER_LIST_URL = HOST + "/order/list";
	public static final String ORDER_SERVICE_INFO = HOST + "/order/service_info";
	public static final String ORDER_CREATE = HOST + "/order/create";
	public static final String ORDER_INFO = HOST + "/order/info";
	public static final String ORDER_UPDATE = HOST + "/order/update";
	public static final String ORDER_PAYMENT = HOST + "/order/payment";
	public static final String ORDER_PAY_STATUS = HOST + "/order/pay_status";

	// 账号与资料
	public static final String SEND_CODE_URL = HOST + "/sms/send_code";
	public static final String SEND_PASSWORD_CODE_URL = HOST + "/sms/send_password_code";
	public static final String BIND_PHONE_URL = HOST + "/user/bind_phone";
	public static final String RESET_PASSWORD_URL = HOST + "/user/reset_password";
	public static final String UPDATE_PASSWORD_URL = HOST + "/user/update_password";
	public static final String UPDATE_NICKNAME = HOST + "/user/update_nickname";
	public static final String UPDATE_BRAND = HOST + "/user/update_brand";
	public static final String UPDATE_INTRO = HOST + "/user/update_intro";
	public static final String SEAL_UPLOAD = HOST + "/user/seal_upload";
	public static final String SET_MODEL_URL = HOST + "/user/set_model";
	/**
	 * GET_USER_INFO builds /user/confirm_info, while USER_INFO below is /user/info, so go by the
	 * path, not the name.
	 */
	public static final String GET_USER_INFO = HOST + "/user/confirm_info";
	public static final String CONFIRM_USER_INFO = HOST + "/user/confirm";
	public static final String LOGOUT = HOST + "/user/logout";
	public static final String CHECK_MOBILE_URL = HOST + "/user/check_mobile";
	public static final String REGISTER_URL = HOST + "/user/register";
	public static final String LOGIN_URL = HOST + "/user/login";
	public static final String OTHER_LOGIN_URL = HOST + "/user/other_login";
	public static final String USER_INFO = HOST + "/user/info";
	public static final String MY_INFO = HOST + "/user/my_info";
	public static final String UPLOAD_AVATAR = HOST + "/user/upload_avatar";

	// 其它
	public static final String SUBMIT_ADVICE = HOST + "/advice/submit";
	public static final String CHECK_UPDATE = HOST + "/app/check_update";
	public static final String shareUrl = HOST + "/share/report";
	/**
	 * Endpoint that AppContext.sendIntentRequest posts push binding state to.
	 */
	public static final String PUSH_BIND = HOST + "/push/bind";
}
