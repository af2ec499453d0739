/*
 * Builds every endpoint as a constant by appending a fixed path to one base address, read from the
 * app.server system property. All of them are static finals computed when the class is first
 * initialized. Setting the property after that point changes none of them, so it must be set
 * before this class is first used. Only paths are fixed here; query or body parameters are not
 * part of these strings.
 */
package com.zentatix.kemiproperty.utils;

/**
 * 服务器接口地址。服务器地址取系统属性 app.server，默认是本机的服务器替身（stubs/server）。
 */
public class Urls {

    public static final String BASE_URL = System.getProperty("app.server", "http://127.0.0.1:8080");

    // 登录、用户、物业
    public static final String URL_LOGIN = BASE_URL + "/api/login";
    /**
     * Info and nickname share the user path prefix.
     */
    public static final String URL_USER_INFO = BASE_URL + "/api/user/info";
    public static final String URL_USER_NICKNAME = BASE_URL + "/api/user/nickname";
    // 找回密码：发送验证码、重设密码（不需要令牌）
    public static final String URL_PASSWORD_CODE = BASE_URL + "/api/password/code";
    public static final String URL_PASSWORD_RESET = BASE_URL + "/api/password/reset";
    public static final String URL_PROPERTY_INFO = BASE_URL + "/api/property/info";
    // 数据字典（不需要令牌）
    public static final String GET_DICT_URL = BASE_URL + "/api/dict";
    // 关于我们（网页，不需要令牌）
    public static final String ABOUT_US_URL = BASE_URL + "/about";
    // 通讯录、消息、通知公告
    public static final String URL_ADDRESS_LIST = BASE_URL + "/api/contacts";
    public static final String URL_MESSAGE_LIST = BASE_URL + "/api/messages";
    public static final String URL_INFORM_LIST = BASE_URL + "/api/notices";
    // 上传文件（multipart，字段 file）
    public static final String UPLOAD_FILE_URL = BASE_URL + "/api/upload";

    // 我的工单
    public static final String WORK_ORDER_STATUS_URL = BASE_URL + "/api/work-order/list";
    /**
     * Detail, accept and submit are separate paths under the work-order prefix.
     */
    public static final String WORK_ORDER_DETAIL_URL = BASE_URL + "/api/work-order/detail";
    public static final String WORK_ORDER_ACCEPT_URL = BASE_URL + "/api/work-order/accept";
    public static final String WORK_ORDER_SUBMIT_URL = BASE_URL + "/api/work-order/submit";

    // 物业维修单、保养任务
    public static final String URL_PROPERTY_MAINTAIN_STATUS = BASE_URL + "/api/repair/list";
    /**
     * Urge sits beside the repair list under the same repair prefix.
     */
    public static final String URL_PROPERTY_MAINTAIN_STATUS_URGE = BASE_URL + "/api/repair/urge";
    public static final String URL_PROPERTY_TASK = BASE_URL + "/api/upkeep/list";
    /**
     * Upkeep tasks have only list and submit paths.
     */
    public static final String URL_PROPERTY_TASK_SUBMIT = BASE_URL + "/api/upkeep/submit";

    // 保洁
    public static final String URL_SANITATION_PATH = BASE_URL + "/api/cleaning/routes";
    public static final String URL_SANITATION_START = BASE_URL + "/api/cleaning/start";
    /**
     * Cleaning has four steps: routes, start, point report and finish; inspection repeats the same
     * path pattern under its own prefix.
     */
    public static final String SANITATION_POINT_REPORT_URL = BASE_URL + "/api/cleaning/point-report";
    public static final String URL_SANITATION_FINISH = BASE_URL + "/api/cleaning/finish";

    // 巡检
    public static final String URL_ROUTING_INSPECTION_PATH = BASE_URL + "/api/inspection/routes";
    public static final String URL_ROUTING_INSPECTIONS_START = BASE_URL + "/api/inspection/start";
    /**
     * Constant names mix URL_ prefixes and _URL suffixes within one group, so look up endpoints by
     * path, not by name pattern.
     */
    public static final String ROUTING_INSPECTIONS_REPORT_URL = BASE_URL + "/api/inspection/point-report";
    public static final String URL_ROUTING_INSPECTIONS_FINISH = BASE_URL + "/api/inspection/finish";

    // 考勤
    public static final String URL_OA_CHECK_RECORD_CHECKRULE = BASE_URL + "/api/check/rule";
    /**
     * Rule and sign share the check path prefix.
     */
    public static final String URL_OA_CHECK_RECORD_CHECKSIGN = BASE_URL + "/api/check/sign";
}
