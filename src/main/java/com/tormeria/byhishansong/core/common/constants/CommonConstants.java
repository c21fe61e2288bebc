/*
 * Holds shared constants: status flags, a page size, app credentials, the open API base domain,
 * and the relative path of each remote endpoint. Every path begins with a slash and carries no
 * host, so a full URL is formed by putting DOMAIN_NAME in front of it. Token paths sit under
 * /openapi/oauth, while the order, store, city, insurance and account paths share
 * /openapi/developer/v5. The String fields are compile-time constants that the compiler inlines
 * into the classes using them, so changing one requires recompiling those callers too.
 */
package com.tormeria.byhishansong.core.common.constants;

/**
 * STATUS_INVALID, STATUS_VALID and PAGE_SIZE are boxed Integers; equals is the reliable way to
 * compare them, because == only matches through the Integer cache for values from -128 to 127.
 */
public class CommonConstants {
    /**
     * 无效状态
     */
    public static final Integer STATUS_INVALID = 0;
    /**
     * 有效状态
     */
    public static final Integer STATUS_VALID = 1;

    /**
     * 列表分页大小
     */
    public static final Integer PAGE_SIZE = 20;

    /**
     * 闪送 APP 的 id
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * 闪送 APP 的 Secret
     */
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * 域名 可本地 可沙箱 可生产
     */
    public static final String DOMAIN_NAME="http://open.s.bingex.com";


    /**
     * 获取openacessToke的URL接口
     */
    public final static String OPEN_ACCESS_TOKEN = "/openapi/oauth/token";

    /**
     * 【refresh_token】 更新过期的access_token url
     */
    public final static String UPDATE_ACCESS_TOKEN_BY_REFRESHTOKEN = "/openapi/oauth/refresh_token";

    /**
     * 计费
     */
    public final static String BILLING = "/openapi/developer/v5/orderCalculate";
    /**
     * 下单
     */
    public final static String ADD_PLACE_ORDER = "/openapi/developer/v5/orderPlace";
    /**
     * 新增门店
     */
    public final static String ADD_STORES = "/openapi/developer/v5/storeOperation";

    /**
     * 查询所有门店
     */
    public final static String  GET_LIST_STORES = "/openapi/developer/v5/queryAllStores";

    /**
     * 开通城市
     */
    public final static String GET_CITIES ="/openapi/developer/v5/openCitiesLists";

    /**
     * 查询保单产品
     */
    public final static String GET_INSURANCE_PRODUCTS ="/openapi/developer/v5/insuranceProductsList";

    /**
     * 查询闪送员位置接口
     */
    public final static String GET_COURIERINFO = "/openapi/developer/v5/courierInfo";

    /**
     * 查询订单状态接口
     */
    public final static String GET_ORDERINFO = "/openapi/developer/v5/orderInfo";

    /**
     * 查询账户额度接口
     */
    public final static String GET_USER_ACCOUNT ="/openapi/developer/v5/getUserAccount";

    /**
     * 取消订单接口
     */
    public final static String ABORT_ORDER ="/openapi/developer/v5/abortOrder";

    /**
     * 加价接口【优先调度接口】
     */
    public final static String ADDITION ="/openapi/developer/v5/addition";
}
