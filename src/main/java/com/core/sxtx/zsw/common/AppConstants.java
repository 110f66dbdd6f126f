/*
 * Central table of static values shared across the app: preference and intent keys, network
 * timeouts and scheme names, storage paths under external storage, and server endpoints. Nothing
 * here takes input, and every member is read directly through the class. The storage paths and the
 * cached user id are computed once, when the class is first initialized, so they reflect the
 * storage location and login state at that moment. Several endpoint strings are format templates
 * whose %s or %d slots a caller fills; String.format throws IllegalFormatConversionException if a
 * %d slot gets a non-integer.
 */
package com.core.sxtx.zsw.common;

import android.os.Environment;

import com.core.sxtx.zsw.MyApplication;

/**
 * Every member is static, so initializing the class runs the path and user-id expressions below
 * once.
 */
public class AppConstants {
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String AVATAR = "avatar";
    //支付宝支付
    public static final String alipay = "";
    //是否第一次从欢迎界面进入应用程序
    public static final String No_FIRST_IN = "No_FIRST_IN";
    //首页的swich值
    public static final String INDEX_INDEX = "index_index";
    //welcome的页面显示值
    public static final String WELCOME_INDEX = "welcome_index";
    //读书界面的显示值
    public static final String BOOK_INDEX = "book_index";
    //阅读界面的显示值
    public static final String READ_INDEX = "read_index";
    //我的界面的显示值
    public static final String MAIN_INDEX = "main_index";
    //启动页的页面显示值
    public static final String SPLISH_INDEX = "splish_index";
    //搜索界面的显示值
    public static final String SEARCH_INDEX = "search_index";
    public static final String USER_INFO = "user_info";
    /**
     * The string value differs from the constant's name, so lookups must go through this constant
     * rather than a retyped literal.
     */
    public static final String INIT_CHAPTER = "int_chapter";
    public static final String INIT_PAGER = "init_pager";
    //缓存的用户信息
    public static final String USER_INFO_DATA = "USER_INFO_DATA";
    //页面来自学习中的成功界面
    public static final String STUDY_STATE = "STUDY_STATE";
    //页面来自支付的界面
    public static final String PAY_TYPE = "PAY_TYPE";
    //页面来自私信消息界面
    public static final String PRIVATE_MESSAGE = "PRIVATE_MESSAGE";
    //页面来自消息界面
    public static final String MESSAGE_STATE = "MESSAGE_STATE";
    public static final String PUSH_STATE = "PUSH_STATE";
    //页面存储的当前用户的手机号
    public static final String USER_PHONE = "USER_PHONE";
    //页面存储的当前用户的支付密码
    public static final String PAYPSW_NUMBER = "PAYPSW_NUMBER";
    //页面存储的web的地址
    public static final String WEB_URL = "WEB_URL";
    /**
     * 跳转到我的课程
     */
    public static final String TO_MY_COURSE = "TO_MY_COURSE";
    /**
     * 跳转到首页
     */
    public static final String TO_MY_INEX = "TO_MY_INEX";
    //用来缓存的前缀
    public static final String SHARED_READ_TEXT_SPACE = "shared_read_text_space";
    public static final String CONN_HTTPS = "https";
    public static final String CONN_HTTP = "http";
    /**
     * Write and read limits are both 15000, while CONN_TIME_OUT_UNIT below is 30 * 1000 = 30000,
     * twice these, and is a long where these are int.
     */
    public static final int WRITE_TIME_OUT_UNIT = 15000;
    public static final int READ_TIME_OUT_UNIT = 15000;
    public static final long CONN_TIME_OUT_UNIT = 30 * 1000L;
    /**
     * This is a compile-time constant, so other classes inline its value and must be recompiled if
     * it changes.
     */
    public static final boolean isOnline = true;
    //主讲老师ID
    public static final String TEACHER_ID = "TEACHER_ID";
    public final static String HEAD_DATA = "data";
    /**
     * It is read once at class initialization: if no user is logged in at that moment it stays
     * empty even after a later login, and nothing here reassigns it.
     */
    private static String userId = MyApplication.isLogin() ? MyApplication.getUserInfo().userId : "";
    /**
     * 用户APP数据存放路径
     */
    public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zsw/";
    /**
     * Each path repeats the DIR prefix instead of referencing DIR, so a change to the base folder
     * must be made on every line.
     */
    public static final String INVOICE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zsw/invoice/";
    public static final String AUDIO = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zsw/audio/";
    public static final String File = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zsw/file/";
    /**
     * This and TEMP are file paths with no trailing slash, unlike the directory entries above.
     */
    public static final String LogFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zsw/log.txt";
    public static final String TEMP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zsw/temp.m3u8";


    public final static String INTRODUCTION = "INTRODUCTION";


    ////////////////////////////////// 网络请求
    public static final String API_BASE_URL = "http://203.0.113.1:8769/";
    // web
    public static String H5_BASE_URL = "http://203.0.113.2/";
    //分享
    public final static String SHARE_BASE_URL = "http://203.0.113.1/";
    //注册协议
    public static String REGIST_XIEYI = SHARE_BASE_URL + "#/sjxieyi?code=register";
    //zsw币的相关信息
    public static String ZSW_ZBOUT_COIN = SHARE_BASE_URL + "#/sjxieyi?code=aboutCoin";
    //支付地址
    public static String API_PAY_URL = "http://10.16.135.37:8767";
    //正式环境 直播分享
    public static String SHARE_LIVE_URL = SHARE_BASE_URL + "#/share?lid=%s&infoId=%s";
    //正式环境 直播老师分享
    public static String SHARE_TEACHER_URL = SHARE_BASE_URL + "#/teachershare?id=%d";
    //正式环境 直播课程分享
    public static String SHARE_COURSE_URL = SHARE_BASE_URL + "#/courseshare?id=%d";
    //正式环境 书籍图书分享
    public static String SHARE_BOOK_URL = SHARE_BASE_URL + "#/bookshare?bookCode=%s";
    //直播聊天地址
    public static String LIVE_SETTLEMENT = "ws://203.0.113.3:7777/websocket?userid=%s&liveid=%s";
    //帮助和反馈帮助中心
    public static String HELP_CENTER = "http://203.0.113.1/#/helpList";
    //关于我们
    public static String ABOUT_US_URL = "http://203.0.113.1/#/mobileAbout";
    // Tab直播动态
    public static String WEB_SOCKET = "ws://203.0.113.3:8089/websocket/";
    // 课程详情
    public static String WEB_SOCKET_COURSE = "ws://203.0.113.3:9001/websocket/";
    //关于我们
    public static final String ABOUT_US = "share/aboutus";
    //帮助和反馈帮助中心
    public static final String HELP_CORE = "share/helpcore";
    /**
     * Like ABOUT_US and HELP_CORE, this is a relative path with no leading slash, unlike the
     * absolute endpoint strings above.
     */
    public static final String INTEGRATE = "share/integrate";
}
