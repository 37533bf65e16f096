/*
 * Gathers the app's shared vocabulary in one place. It holds the extras and preference keys that
 * screens use to pass values, the string and integer codes that incoming data is compared against,
 * ad-slot and navigation ids, page-relative URLs, file names, and the root folder for files the
 * app writes. Callers read the fields directly and compare them with equals for strings or == for
 * numbers. Nothing in the class changes after class initialization. Several fields share a value,
 * such as the three send-type fields equal to 3, so code holding that number cannot tell which
 * name produced it, and a switch cannot list two of them as separate case labels.
 */
package com.app.module.common;

import com.app.MyApplication;

import java.io.File;

/**
 * Holds shared keys, codes and paths as static finals. A field set from a literal, or from other
 * such constants, is a compile-time constant. javac copies it into each caller, so reading it
 * never loads this class. The DIR_ paths work differently. The first read of any of them runs
 * class initialization, which calls MyApplication.getInstance() and getExternalFilesDir(null), so
 * it must happen after the application instance is set; while shared storage is unavailable the
 * root is the app's internal files folder. The root is worked out once and kept for the life of
 * the process.
 */
public class Constant {
    // 分类选中
    public static final String KEY_GOOD_CATEGORY_ID = "key_good_category_id";

    // 文件的根目录
    public static final String DIR_ROOT;

    static {
        // getExternalFilesDir(null) gives the app-specific folder on shared storage, which needs
        // no storage permission and is removed when the app is uninstalled. It returns null when
        // that storage is not mounted, and the next line handles that case.
        File root = MyApplication.getInstance().getExternalFilesDir(null);
        // DIR_ROOT is a blank final and is assigned exactly once, here. getAbsolutePath() has no
        // trailing separator, so each DIR_ path below adds File.separator itself: a root of
        // /a/files gives /a/files/crop for the crop folder.
        DIR_ROOT = (root != null ? root : MyApplication.getInstance().getFilesDir()).getAbsolutePath();
    }

    // 裁剪图片的路径
    public static final String DIR_CROP_IMAGE = DIR_ROOT + File.separator + "crop";

    // 打开系统图册选择图片的路径
    public static final String DIR_IMAGE_PICKER = DIR_ROOT + File.separator + "imagepicker";

    /**
     * These paths are built only as strings, and this class does not create the folders. The DIR_
     * fields refer to DIR_ROOT by its simple name, so moving their declarations above the static
     * block would not compile.
     */
    public static final String DIR_IMAGE_COMPRESSED = DIR_ROOT + File.separator + "compressed";

    /**
     * KEY and VALUE are generic names for one key/value pair, which suits places that need only
     * one unlabelled entry.
     */
    public static final String KEY = "key";
    public static final String VALUE = "value";
    /**
     * Lookups by key are case-sensitive, and these two values are upper case unlike most others.
     * "KEY_ID" and "key_id" would therefore be separate entries.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_CODE = "key_code";
    /**
     * The two history keys have different values, so the two search histories are stored and
     * cleared independently.
     */
    public static final String KEY_HISTORY_WORDS = "key_history_words";
    public static final String KEY_O2O_HISTORY_WORDS = "key_o2o_history_words";
    public static final String KEY_MOBILE_CODE = "key_mobile_code";
    public static final String KEY_FIRST = "key_first";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_TITLE_SUB = "key_title_sub";
    public static final String KEY_URL = "key_url";
    public static final String KEY_DATA = "key_data";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_GOOD_ID = "key_good_id";
    public static final String KEY_FROM = "key_from";
    public static final String KEY_TIME = "key_time";
    public static final String KEY_COINID = "key_coinid";
    public static final String KEY_LANG = "key_lang";
    public final static String KEY_KEYWORD = "key_keyword";
    public final static String KEY_PARAM = "key_param";
    public final static String KEY_IS_DELETE = "key_is_delete";
    public final static String KEY_ORDER_STATUS = "key_order_status";
    public final static String KEY_SHOP_ID = "key_shop_id";
    public final static String KEY_BRAND_IDS = "key_brand_ids";
    public static final String KEY_COIN = "key_coin";
    public final static String KEY_POSITIVE_TEXT = "key_positive_text";
    public final static String KEY_NEGATIVE_TEXT = "key_negative_text";
    public final static String KEY_SELECTED_ADDRESS = "key_selected_address";
    public final static String KEY_CLICKABLE = "key_clickable";
    public final static String KEY_MIN_WIDTH = "key_min_width";
    public final static String KEY_MIN_HEIGHT = "key_min_height";
    public final static String KEY_NEED_RESULT = "key_need_result";
    public final static String KEY_GRAVITY = "key_gravity";
    public final static String KEY_FLAG = "key_flag";
    public final static String KEY_LAST_LOGIN_TYPE = "key_last_login_type";
    public final static String KEY_LAST_LOGIN_PHONE = "key_last_login_phone";
    public final static String KEY_LAST_LOGIN_EMAIL = "key_last_login_email";
    public final static String KEY_LAST_SELECT_AREA_CODE = "key_last_select_area_code";
    /**
     * The stored value ends in "_mall" and so differs from the field name. Code must use the
     * constant rather than retype the key.
     */
    public final static String KEY_TYPE_ONLINE = "key_type_online_mall";

    //友盟定义自定义消息中 显示的文本和图片
    public final static String KEY_POSITIVE_TEXT_COLOR = "key_positive_text_color";
    /**
     * These colour keys pair with the text keys above them. Each positive or negative label has a
     * text, a text colour and a background colour under separate keys.
     */
    public final static String KEY_NEGATIVE_TEXT_COLOR = "key_negative_text_color";
    public final static String KEY_POSITIVE_BG_COLOR = "key_positive_bg_color";
    public final static String KEY_NEGATIVE_BG_COLOR = "key_negative_bg_color";
    /**
     * IMAGE_TEXT and TEXT are values to store under a key, not keys themselves. Both are upper
     * case and compared exactly.
     */
    public final static String IMAGE_TEXT = "IMAGE_TEXT";
    public final static String TEXT = "TEXT";
    public final static String KEY_NOTICE_ID = "key_notice_id";

    public final static String KEY_WHICH = "key_which";
    public final static String KEY_POSITION = "key_position";


    /**
     * This is a compile-time int, so javac inlines it into each user. A class that is not
     * recompiled keeps using the old number after a change here.
     */
    public final static int ONE_TIME_ONE_GOOD_CAN_BUY_MAX_NUMBER = 200;
    public final static int MAX_USER_COUNT = 5;
    public final static String MANUAL_CUSTOMER = "MANUAL_CUSTOMER";

    /**
     * This and the file names below carry no folder. Joining one with a directory such as DIR_ROOT
     * and File.separator gives a full path.
     */
    public final static String QRCODE_PATH_SHOP_PAYMENT = "qrcode_shop_payment.jpg";
    public final static String QRCODE_PATH_USER_PAYMENT = "qrcode_user_payment.jpg";
    //扫码收款
    public final static String QRCODE_PATH_RECHARGE_BI = "qrcode_recharge_bi.jpg";
    //充币
    public final static String QRCODE_PATH_SHARE_FRIEND = "qrcode_share_friend.jpg";
    //分享朋友
    public final static String QRCODE_PATH_GOOD_SHARE = "qrcode_good_share.jpg";
    //商品分享
    public final static String QRCODE_PATH_INVITE_UPGRADE = "qrcode_invite_upgrade.png";
    //邀请升级

    public static final String GOOD_STORE_ID = "STORE_ID";



    /**
     * The value is the digit string "1" while its siblings are words. Comparing it with an int 1
     * through equals is false because the types differ.
     */
    public static final String MSG_SYSTEM = "1";//	系统消息
    public static final String MSG_BUSINESS = "BUSINESS_MESSAGE";//商家消息
    public static final String MSG_MEMBER = "MEMBER_MESSAGE";//消息消息
    public static final String MSG_DELIVERY = "TRANSACTION_DELIVERY";//物流消息
    public static final String MSG_WELFARE = "WElFARE_CENTER";//福利中心
    public static final String MSG_WALLET = "WALLET_MESSAGE";//钱包消息


    /**
     * This value is "SYSTEM", which differs from MSG_SYSTEM's "1", so the two cannot be used for
     * each other.
     */
    public static final String MSG_TYPE_SYSTEM = "SYSTEM";  //系统消息

    /**
     * The navigation type is a string, so "0" and "1" must be compared with equals. An incoming
     * int 0 must first be turned into "0".
     */
    public static final String NAVIGATION_TYPE_APP = "0";
    public static final String NAVIGATION_TYPE_H5 = "1";

    /* 轮播跳转业务 */
    @Deprecated
    public static final String NAVIGATION_TYPE_PRODUCT = "PRODUCT";//	商城商品单独的商品
    @Deprecated
    public static final String NAVIGATION_TYPE_CATEGORY = "CATEGORY";//	商城商品单独的商品二级分类单页
    @Deprecated
    public static final String NAVIGATION_TYPE_RICH_TEXT = "RICH_TEXT";//跳转到富文本，传入内容，可跳转链接
    public static final String NAVIGATION_TYPE_MINING = "MINING";//挖矿，前往另一个APP或者h5
    public static final String NAVIGATION_TYPE_COMBINED_MINING = "COMBINED_MINING";//联合挖矿，前往另一个APP或者h5
    /**
     * From here the values repeat the field name in full, unlike the short values just above. A
     * comparison must use the exact value, not a shortened form.
     */
    public static final String NAVIGATION_TYPE_SIGN = "NAVIGATION_TYPE_SIGN";    //  每日签到
    public static final String NAVIGATION_TYPE_AUTO_COIN = "NAVIGATION_TYPE_AUTO_COIN";      //  自动返币(连锁套利)
    public static final String NAVIGATION_TYPE_VIP_UPGRADE = "NAVIGATION_TYPE_VIP_UPGRADE"; //  升级VIP
    public static final String NAVIGATION_TYPE_WA_ORE = "NAVIGATION_TYPE_WA_ORE"; //  挖矿
    public static final String NAVIGATION_TYPE_INVITE_GIFT = "NAVIGATION_TYPE_INVITE_GIFT"; //  邀请有礼
    public static final String NAVIGATION_TYPE_INVOINCE = "INVOICE";//开发票界面
    /**
     * This value is "MINE_MINING", which differs from NAVIGATION_TYPE_WA_ORE's value. The two are
     * separate cases for any code that branches on navigation type.
     */
    public static final String NAVIGATION_TYPE_MINE_MINING = "MINE_MINING"; //挖矿
    public static final String NAVIGATION_TYPE_MINE_FINANCIAL = "MINE_FINANCIAL";    //  金融理财
    public static final String NAVIGATION_TYPE_O2O_HOME = "O2O_HOME";    //  O2O
    public static final String NAVIGATION_TYPE_SYSTEM_NOTICE_DETAIL = "MESSAGE_DETAIL";    // 系统文消息详情
    public static final String NAVIGATION_TYPE_OTC_TRADE = "OTC_URL";    //  OTC首页
    public static final String NAVIGATION_TYPE_WALLET_HOME = "WALLET_HOME";// 钱包首页
    public static final String NAVIGATION_TYPE_USER_MSG = "USER_MESSAGE";//消息
    public static final String NAVIGATION_TYPE_HLC_FLASH = "HLC_FLASH";//H买入卖出
    public static final String NAVIGATION_TYPE_USDT_RECHARGE = "USDT_RECHARGE";//U买入卖出
    public static final String NAVIGATION_TYPE_USER_TRANSFER_CODE = "USER_TRANSFER_CODE";     // 用户通过api转账的二维码
    /* 商家入驻 */
    public static final String IDENTITY_IDCARD = "0";
    public static final String IDENTITY_PASSPORT = "1";
    /* 交易密码长度 */
    public static final int BUSINESS_TRADE_PASSWORD_MIN_LENGTH = 8;
    public static final int BUSINESS_TRADE_PASSWORD_MAX_LENGTH = 16;

    /* 支付类型 */
    public static final int BUSINESS_PAYMENT_STATUS_NOT_PAIED = 0;//未支付
    public static final int BUSINESS_PAYMENT_STATUS_CANCEL_ORDER = 1;//已取消
    public static final int BUSINESS_PAYMENT_STATUS_PAIED = 2;//已支付
    public static final int BUSINESS_PAYMENT_STATUS_SURE_PAIED = 3;//已确认收款
    public static final int BUSINESS_PAYMENT_STATUS_NOT_RECEIVED = 4;//待收款
    public static final int BUSINESS_PAYMENT_STATUS_TIMEOUT = 5;//过期

    /* 入驻 状态类型 */
    public static final String BUSINESS_BUSINESS_CHECK_CHECKING = "PENDING";// 待审核
    public static final String BUSINESS_BUSINESS_CHECK_SUCCESS = "APPROVED";// 审核通过
    public static final String BUSINESS_BUSINESS_CHECK_FAILED = "FAILED";// 审核失败

    /**
     * This is the page size sent or used for paged lists. Being an inlined constant, it needs a
     * recompile of its users when it changes.
     */
    public final static int PAGE_SIZE_DEFAULT = 20;

    /**
     * These two ints tell a screen which caller opened it, so the screen can branch on 1 or 2.
     */
    public static final int TYPE_FROM_FIRST_LOGIN = 1;//第一次登陆软件时，服务隐私协议
    public static final int TYPE_FROM_MAIN = 2;//MainActivity 跳转过来的，准备访问后台

    public static final int HOME_BUTTON_STATUS_ENABLE = 1;


    public static final String COUNTRY_CODE_CHINA_LAND = "CN";      //  中国国内
    public static final int COIN_TYPE_JIFEN = 0;
    public static final int COIN_TYPE_HLC = 1;
    /**
     * This deprecated field has the value 1, the same as COIN_TYPE_HLC. Code receiving 1 cannot
     * tell the two apart, and both cannot be case labels in one switch.
     */
    @Deprecated
    public static final int COIN_TYPE_USDT_ERC20 = 1;


    /**
     * Here the states run from -2 to 1 and negative numbers are real states, so -1 or -2 cannot
     * serve as an "unset" marker for fields holding these codes.
     */
    public static final int IDENTITYSTATUS_PASS = -1;   //  未通过
    public static final int IDENTITYSTATUS_WATING = 0;  //  待审核
    public static final int IDENTITYSTATUS_AGREE = 1;   //  已通过
    public static final int IDENTITYSTATUS_NON = -2;   //  无实名

    /**
     * String.format with "%.5f" rounds half-up to five decimals, so 1.234567 becomes "1.23457".
     * Without a Locale argument it uses the device's default locale, where the decimal mark may be
     * a comma.
     */
    public static final String MONEY_SHOW_POINT_FORMAT = "%.5f";
    /**
     * Input allows up to 8 decimals while display shows 5. An amount typed as 0.12345678 therefore
     * shows as 0.12346.
     */
    public static final int MONEY_INPUT_POINT_MAX_NUMBER = 8;


    /* o2o 商家相关 start*/
    public static final int BUSINESS_O2O_UN_OPERATE_STATUS = 0;//非营业状态
    public static final int BUSINESS_O2O_ON_OPERATE_STATUS = 1;//营业状态
    public static final int BUSINESS_O2O_OPERATE_STATUS_NOT_OPEN = -1;//未开通


    /**
     * The opening-review group reuses -1 for not opened, and runs 0 to 2 through pending, failed
     * and approved.
     */
    public static final int BUSINESS_O2O_OPEN_STATUS_WAIT_CHECK = 0;//0-待审核
    public static final int BUSINESS_O2O_OPEN_STATUS_CHECK_FAILED = 1;//	1-审核失败
    public static final int BUSINESS_O2O_OPEN_STATUS_CHECK_SUCCESS = 2;//	2-审核通过
    public static final int BUSINESS_O2O_OPEN_STATUS_NOT_OPEN = -1;//	-1-未开通


    /*线上商城注册状态为待审核;0
     * 1
     * 线上商城注册审核失败
     * 2
     * 线上商城注册审核通过*/
    public static final int BUSINESS_O2O_ONLINE_STORE_CHECKING = 0;
    public static final int BUSINESS_O2O_ONLINE_STORE_CHECK_FAILED = 1;
    public static final int BUSINESS_O2O_ONLINE_STORE_CHECK_SUCCESS = 2;
    public static final int BUSINESS_O2O_ONLINE_STORE_UN_OPEN = -1;

    /**
     * Transfer accounts are picked by phone with 0 or by email with 1.
     */
    public static final int TRANSFER_ACCOUNT_TYPE_PHONE = 0;//转账账户的选择方式
    public static final int TRANSFER_ACCOUNT_TYPE_EMAIL = 1;

    /**
     * TRUE and FALSE are strings. Boolean.parseBoolean returns true for "true" regardless of case
     * and false for anything else, including "false".
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    public static final String EMPTY_STRING = "";

    /* 支付方式 */
    public static final int PAY_METHOD_DEFAULT = -1;
    public static final int PAY_METHOD_HENGLI = 0;//横力支付
    public static final int PAY_METHOD_WECHAT = 1;//微信
    public static final int PAY_METHOD_ALIPAY = 2;//支付宝
    public static final int PAY_METHOD_HLC = 3;
    public static final int PAY_METHOD_USDT = 4;


    /* 商品收藏 */
    public static final int GOOD_COLLECTION = 1;
    public static final int SHOP_COLLECTION = 2;

    /* 店铺收藏状态 */
    public static final int STORE_COLLECT = 0;
    public static final int STORE_UN_COLLECT = 1;

    /* 钱包 */
    public static final int WALLET_TRADE_TYPE_OUT = -1;//转出
    public static final int WALLET_TRADE_TYPE_IN = 1;//转入
    public static final int WALLET_TRADE_TYPE_ALL = 3;//全部
    /**
     * Detail types 1 to 4 are a separate set from the direction values above, even though 1
     * appears in both.
     */
    public static final int WALLET_TRADE_DETAL_TYPE_RECHARGE = 1;//充值记录
    public static final int WALLET_TRADE_DETAL_TYPE_TIXIAN = 2;//提现
    public static final int WALLET_TRADE_DETAIL_TYPE_TRANSFER_ACCOUNT = 3;
    public static final int WALLET_TRADE_DETAIL_TYPE_FLASH = 4;
    // 冰币 全部
    public static final int COIN_TYPE_BUSINESS_QRCODE_CNY = 0;//收款二维码币种，暂时固定为这个

    // 用户 冰币 全部
    public static final int COIN_TYPE_USER_QRCODE_ALL_RECORD = 0;//全部

    // 系统交易记录 冰币 充值
    public static final int COIN_TYPE_WT = 61; //W币代币转出
    public static final int COIN_TYPE_HL = 62; //H劵
    public static final int COIN_TYPE_HA = 63; //H操盘转出

    /* 支付方式，用于账户余额充值 */
    public static final String PAY_TYPE_USDT = "pay99billPaymentPlugin";
    public static final String PAY_TYPE_HLC = "paypalPaymentPlugin";
    public static final int PAY_TYPE_OTHER = 9;
    public static final int PAY_TYPE_USER_QRCODE = 1;


    /**
     * Ads are named in two ways: string keys such as these, and the int positions on the later
     * lines. Each call site uses one or the other.
     */
    public static final String AD_KEY_HOMOE_MINER_ORDER_DETAIL = "MINER_ORDER_DETAIL";
    public static final String AD_KEY_HOMOE_BUY_MINER_RESULT = "BUY_MINER_RESULT";
    public static final String AD_KEY_HOME_BUTTON = "INDEX_BUTTON";
    public static final String AD_KEY_INDEX_TOP_BANNER = "INDEX_TOP_BANNER";
    public static final int AD_POSITION_XIAOFEI_WAKUANG = 3;

    // 首页 顶部
    public static final String AD_KEY_HOME_BANNER = "INDEX_BANNER";
    public static final int AD_POSITION_HOME_BANNER = 1;

    // 我的
    public static final int AD_POSITION_MINE = 2;

    // 微商
    public static final int AD_POSITION_HOME_THIRD = 304;

    /**
     * The int ad positions are used as given. Neither their order nor their spacing carries
     * meaning in this class.
     */
    public static final int AD_POSITION_HOME_GO_OUT = 452;

    //底部
    public static final int AD_POSITION_HOME_BOTTOM = 305;

    public static final String AD_KEY_HOMOE_BOTTOM_BANNER = "INDEX_BOTTOM_BANNER";

    public static final String AD_KEY_HOMOE_SMALL_BANNER = "INDEX_SMALL_AD";

    public static final int AD_POSITION_HOME_PEOPLE_LIFE = 453;

    public static final int AD_POSITION_HOME_SELF_SHOP = 303;

    //O2O 商家中心
    public static final int AD_POSITION_SELF_SHOP_CENTER = 466;

    //首页最顶部
    public static final int AD_POSITION_HOME_TOP = 465;

    //OTC 首页
    public static final int AD_POSITION_HOME_AFTER_OTC = 469;

    // o2o首页
    public static final int AD_POSITION_O2O_HOME = 467;

    //首页导航
    public static final int NAVIGATION_POSITION_HOME = 52;

    //首页导航
    public static final int NAVIGATION_POSITION_HOME_HOME = 101;

    /* O2O 线上商城店铺搜索 start */
    public static final String O2O_CHECK_WHICH_TYPE_ONLINE = "ONLINE";//线上商城
    public static final String O2O_CHECK_WHICH_TYPE_OTO = "OTO";//线下实体店
    public static final String O2O_CHECK_WHICH_TYPE_ALL = "ALL";//全部
    public static final String O2O_CHECK_TYPE_ONLINE_MALL_PERSONAL = "PERSONAL";//线上商城的个人
    public static final String O2O_CHECK_TYPE_ONLINE_MALL_BUSINESS = "MERCHANT";//线上商城的商家
    public static final String O2O_CHECK_TYPE_ONLINE_MALL_NONE = "";
    /**
     * These three sort options are sent as parameter values, so each must stay exactly as written.
     */
    public static final String O2O_BUSINESS_TYPE_NEARBY_PARAMS = "NEARBY";    //  附近
    public static final String O2O_BUSINESS_TYPE_HIGHEST_SCORE_PARAMS = "SCORE";//  最高评分
    public static final String O2O_BUSINESS_TYPE_HIGHEST_SALE_PARAMS = "SALES";//  月销量
    public static final int O2O_MALL_NOT_SHOW = 0;//线下店铺  不显示
    public static final int O2O_MALL_SHOW = 1;//  显示
    /**
     * O2O_ORDER_EVALUATE and O2O_ORDER_EVALUATED are both 1, and the two unevaluated fields are
     * both 0. Code can branch only on the number, not on which name was used.
     */
    public static final int O2O_ORDER_EVALUATE = 1;//  订单 线上商城    待评价
    public static final int O2O_ORDER_EVALUATED = 1;//  订单 线上商城    已评价
    public static final int O2O_ORDER_UNEVALUATED = 0;//  订单 线上商城    未评价
    public static final int O2O_ORDER_NOT_AUTO_EVALUATED = 0;//  订单 线上商城    未评价
    public static final int O2O_ORDER_EVALUATE_AUTO_EVALUATE = 1;//订单 线上 自动评价
    /**
     * -1 lies outside the 0/1 pair above, so a check for "evaluated or not" sees it as neither.
     */
    public static final int O2O_ORDER_EVALUATE_DEFAULT = -1;//订单 线上 对应线下
    public static final int CHINA_INVOICE_TYPE_SHOUJU_XIAOPIAO = 4;   // 收据小票

    //好友赠送积分
    @Deprecated
    public static final String URL_TAG_BUG_JIFEN = "GMJF";  //购买积分
    /**
     * The deprecated tag above and this one are separate strings, so removing the deprecated one
     * does not change this value.
     */
    public static final String URL_TAG_GET_JIFEN = "ZJF";  //赠送积分

    //积分赠送之后确认的返回结果
    public static final String ORDER_POINT_PENDING = "PENDING_SENT";       // 待转入
    public static final String ORDER_POINT_RECEIVED = "GET_POINTS";    // 已到账
    public static final String ORDER_POINT_NOT_RECEIVED = "NOT_RECEIVED";    // 未到账
    public static final String ORDER_POINT_RECEIVED_PARTIAL = "PARTIAL_RECEIVED";        // 部分退回成功

    // 是否已经评价
    public static final int ORDER_COMMENT_OVER = 1;//  已评价
    public static final int ORDER_UNCOMMENT = 0;//未评价

    //打开画质页面 type 的类型
    public static final long TYPE_YUANXING_JD = 0;
    public static final long TYPE_YUANXING_WY = 1;
    public static final long TYPE_YUANXING_HAIWAI = 2;
    public static final long TYPE_YUANXING_HOTEL = 3;
    public static final String TYPE_YUANXING_RETURN_JD = "0";
    public static final String TYPE_YUANXING_RETURN_WY = "1";
    public static final String TYPE_YUANXING_RETURN_HAIWAI = "2";
    public static final String TYPE_YUANXING_RETURN_HOTEL = "3";

    /**
     * Most order statuses are words, but the next lines mix in the digit strings "4" and "5". A
     * status must be matched as the exact string, never parsed as a number.
     */
    public static final String ORDER_STATUS_WAIT_TO_PAY = "PENDING_PAYMENT";   //待付款
    public static final String ORDER_STATUS_WAIT_TO_SEND = "PENDING_SHIPMENT";   //待发货
    public static final String ORDER_STATUS_PAY_SUCCESS = "SHIPMENT_SUCCESS";  //支付成功
    public static final String ORDER_STATUS_WAIT_TO_RECEIVE = "SHIPPED";   //待收货
    public static final String ORDER_STATUS_WAIT_TO_RECEIVE_POINT = "ORDER_STATUS_WAIT_TO_RECEIVE_POINT";   //待收积分
    public static final String ORDER_STATUS_RECEIVED = "RECEIVED";   //已收货
    public static final String ORDER_STATUS_WAIT_TO_COMMENT = "4";   //待评价
    public static final String ORDER_STATUS_AFTERSALE = "5";   //售后中
    public static final String ORDER_STATUS_FAILED = "FAILED";    //已失败
    public static final String ORDER_STATUS_CANCELED = "CANCELED";    //已取消
    public static final String ORDER_STATUS_COMPLETED = "COMPLETED";    //已完成
    public static final String ORDER_STATUS_ALL = "";

    /**
     * Help topics run 0 to 4 without gaps.
     */
    public static final int USER_HELP_CONSUME = 0;
    public static final int USER_HELP_DEPOSIT = 1;
    public static final int USER_HELP_EMBODY = 2;
    public static final int USER_HELP_BANK_CARD = 3;
    public static final int USER_HELP_LOGIN_PROBLEM = 4;


    /**
     * Personal-centre items run 0 to 6 without gaps. Adding an entry in the middle would shift the
     * meaning of every number after it.
     */
    public static final int USER_PERSONAL_CENTER_ITEM_SHOP = 0;
    public static final int USER_PERSONAL_CENTER_ITEM_OUT = 1;
    public static final int USER_PERSONAL_CENTER_ITEM_CONVENIENCE = 2;
    public static final int USER_PERSONAL_CENTER_ITEM_MY_APPLICATION = 3;
    public static final int USER_PERSONAL_CENTER_ITEM_COOPERATION = 4;
    public static final int USER_PERSONAL_CENTER_ITEM_O2O_ORDER = 5;
    public static final int USER_PERSONAL_CENTER_ITEM_ALL_ORDER = 6;

    /* 获取验证码的type action*/
    @Deprecated
    public static final int SEND_TYPE_MERCHANT_REG = 7;
    @Deprecated
    public static final int SEND_TYPE_MERCHANT_FORGET_PWD = 8;
    @Deprecated
    public static final int SEND_TYPE_MERCHANT_SET_TRANSACTION_PWD = 9;
    @Deprecated
    public static final int SEND_TYPE_MERCHANT_MODIFY_TRANSACTION_PWD = 10;
    @Deprecated
    public static final int SEND_TYPE_MERCHANT_FORGET_TRANSACTION_PWD = 11;

    /**
     * The member send types run 1 to 5, and the old merchant ones run 7 to 11, so the two ranges
     * do not overlap.
     */
    public static final int SEND_TYPE_MEMBER_REG = 1;
    public static final int SEND_TYPE_MEMBER_LOGIN = 2;
    public static final int SEND_TYPE_MEMBER_SET_TRANSACTION_PWD = 3;//设置交易密码
    /**
     * Set, modify and the deprecated change-contact type all send 3. Code receiving 3 cannot tell
     * which screen asked.
     */
    public static final int SEND_TYPE_MEMBER_MODIFY_TRANSACTION_PWD = 3;//修改交易密码
    @Deprecated
    public static final int SEND_TYPE_MEMBER_CHANGE_CELLPHONE_OR_EMAIL = 3;//修改手机验证
    public static final int SEND_TYPE_MEMBER_BINDING_CELLPHONE = 4;//绑定手机
    public static final int SEND_TYPE_MEMBER_REBIND_ACCOUNT = 5;//重新绑定手机，邮箱登陆之后，更换邮箱和手机

    /**
     * Login types are the strings "0" for mobile and "1" for email, not ints.
     */
    public static final String LOGIN_TYPE_MOOBILE = "0";//手机
    public static final String LOGIN_TYPE_EMAIL = "1";


    //URL_TAG
    public static final String URL_TAG_KEFU = "CUSTOMER_SERVICE_LINK";//客服
    public static final String URL_TAG_USER_AGREE = "REGISTRATION_AGREEMENT";//注册用户协议
    public static final String URL_TAG_AGENT_MANAGE_PROTOCOL = "AGENT_MANAGE_PROTOCOL";
    public static final String URL_TAG_HELP_CENTER = "BZZX";//币种的帮助中心
    public static final String URL_TAG_XIAOSHOU_GUIDE = "RULE";
    public static final String URL_TAG_NEW_GUIDE = "GUIDE";//新人引导
    public static final String URL_TAG_OTC = "OTC";
    public static final String URL_TAG_JINSHENG = "HYJS";
    public static final String URL_TAG_BUSINESS_MANAGE = "SJGL";
    /**
     * The value "MINING" is the same string as NAVIGATION_TYPE_MINING, although the two belong to
     * different sets of codes.
     */
    public static final String URL_TAG_AUTO_COIN = "MINING";
    public static final String URL_TAG_ABOUT = "GYWM";
    public static final String URL_TAG_ORDER_POINT = "JFFUXY";
    public static final String URL_TAG_WORKER_MANAGER= "WORKER_MANAGER";
    public static final String URL_TAG_SHARE_FRIEND = "SHARE_YQHX";//分享
    public static final String URL_TAG_BUSINESS_QUALIFICATION = "QUALLFICATION";//首营资质功能
    public static final String URL_TAG_HOME_TOUTIAO = "TOUTIAO";//首页头条链接
    public static final String URL_TAG_INVOICE_CONSUMING_BEHAVIOR_RULE = "FPRULE";//发票的开具规则
    public static final String URL_TAG_INVOICE_VIEW_SAMPLES = "FPSAMPLE";//发票的款式
    public static final String URL_TAG_MINER_AGREEMENT = "MINER_AGREEMENT";//挖矿协议
    public static final String URL_TAG_FINANCIAL_AGREEMENT= "FINANCIAL_AGREEMENT";//金融协议
    public static final String URL_TAG_USER_SIGN_IN_RELEASE_ORE_RULE = "CHECKINRULE";    //  签到释放
    public static final String URL_TAG_BAODAN_HOME = "BDJFINDEX";    //  报单积分首页
    public static final String URL_TAG_BAODAN_DETAIL = "BDJFRECORD";    //  报单积分记录
    public static final String URL_TAG_KANJIA_HOME = "KANJIA_SHARE";    //  砍价首页
    public static final String URL_TAG_JIFEN_DETAIL = "JFLIST";  //积分明细
    public static final String URL_TAG_10U = "TEN_USDT_URL";  //10U
    public static final String URL_TAG_MERCHANT_USER_AGREE = "MERCHREGRULE";  //商家协议
    public static final String URL_TAG_BUSINESS_MANAGE_GUIDE = "SJGLYDY";  //商家管理引导
    public static final String URL_TAG_EXPRESS = "WLXX";//物流信息
    public static final String URL_TAG_FULI_BOOK = "FLSC"; //福利商城
    public static final String URL_TAG_FULI_CENTER = "FLZX"; //福利中心

    /* 便民服务页面的相对地址 */
    public static final String URL_WATER_PAY = "/lifeCharge/pay_input.jhtml?type=0";
    public static final String URL_ELECTRIC_PAY = "/lifeCharge/pay_input.jhtml?type=1";
    public static final String URL_GAS_PAY = "/lifeCharge/pay_input.jhtml?type=2";
    public static final String URL_HOTEL = "/ctrip_hotel/index.jhtml";
    public static final String URL_JINGDONG = "/product/index.jhtml";
    public static final String URL_OIL_CARD = "/elife/cnpc.jhtml";
    public static final String URL_OVERSEA = "/product/xingyun_index.jhtml";
    public static final String URL_PASSENGER_TICKET = "/plane/index.jhtml";
    public static final String URL_PHONE_CHARGE = "/seecom/tel/recharge.jhtml";
    public static final String URL_TRAIN_TICKET = "/ly/train/index.jhtml";
    public static final String URL_VIDEO_CARD = "/seecom/video/recharge.jhtml";
    public static final String URL_WANGYI = "/yanxuan/index.jhtml";
    /**
     * Unlike its neighbours, URL_NEW_INVITE is a tag rather than a path and has no leading "/".
     */
    public static final String URL_NEW_INVITE = "NEWINVITE";

    /* 便民服务订单的标识 */
    public static final String URL_ORDER_ELECTRIC_PAY = "ORDER_DF";
    public static final String URL_ORDER_GAS_PAY = "ORDER_QF";
    public static final String URL_ORDER_HOTEL = "ORDER_JD";
    public static final String URL_ORDER_JINGDONG = "ORDER_JDSC";
    public static final String URL_ORDER_OIL_CARD = "ORDER_JYK";
    public static final String URL_ORDER_OVERSEA = "ORDER_HWG";
    public static final String URL_ORDER_PASSENGER_TICKET = "ORDER_GNJP";
    public static final String URL_ORDER_PHONE_CHARGE = "ORDER_HF";
    public static final String URL_ORDER_TRAIN_TICKET = "ORDER_HCP";
    public static final String URL_ORDER_VIDEO_CARD = "ORDER_SPK";
    public static final String URL_ORDER_WANGYI = "ORDER_WYYX";
    public static final String URL_ORDER_WATER_PAY = "ORDER_SF";

    /**
     * -1 and 1 mark whether an account has logged in through a third party. 0 belongs to neither.
     */
    public static final int VERIFY_NOT_LOGIN = -1;//非第三方账号登录
    public static final int VERIFY_LOGIN = 1;  //登录过

    /**
     * 120 is an int limit for the verification-code countdown. Its unit is set by the code that
     * counts it down.
     */
    public static final int VERIFYCODE_COUNT_TIME_MAX = 120;

    /**
     * Withdrawal review states run 0 to 2: waiting, passed and rejected.
     */
    public static final int WALLET_TIBI_STATUS_WAITING = 0;  //初始状态，正在等待管理员审核
    public static final int WALLET_TIBI_STATUS_PASSWD = 1;  //管理员审核通过
    public static final int WALLET_TIBI_STATUS_REJECTED = 2;       //管理员审核不通过

    /**
     * The deprecated chain types 0 and 1 are ints, while the chain names below are strings.
     * Mapping between them needs explicit code.
     */
    @Deprecated
    public static final int USDT_TYPE_ERC20 = 0;
    @Deprecated
    public static final int USDT_TYPE_TRC20 = 1;

    public static final String KEY_RATE_USTD = "KEY_RATE_USTD";
    public static final String KEY_RATE_HLC = "KEY_RATE_HLC";

    /**
     * Chain and coin names are upper case and compared exactly.
     */
    public static final String CHAIN_NAME_USDT_TRC20 = "TRC20";
    public static final String CHAIN_NAME_USDT_ERC20 = "ERC20";
    public static final String COIN_NAME_BTC = "BTC";
    public static final String COIN_NAME_USDT = "USDT";
    public static final String COIN_NAME_FIL = "FIL";
    public static final String COIN_NAME_ETH = "ETH";


    public static final String USER_VERIFIED_TIP = "USER_VERIFIED_TIP";

    /**
     * Rate kinds run 0 to 2, and the order RMB, HLC, USDT fixes each number.
     */
    public static final int RATE_RMB = 0;
    public static final int RATE_HLC = 1;
    public static final int RATE_USDT = 2;

    /* websocket 数据类型 */
    public static final String WEBSOCKET_DATA_TYPE_MAIN = "market-ticket";

    //积分兑换H劵操作 类型
    public final static int BARGAINREBATEMODE_JIANGLI_YUE = 1;
    public final static int BARGAINREBATEMODE_BUY_YOUHUI = 2;

    //用户类别
    public static final int ACCOUNT_TYPE_USER = 1;
    public static final int ACCOUNT_TYPE_BUSINESS = 2;

    //币种的状态
    public static final int COIN_CONFIG_DISABLE = 0;
    public static final int COIN_CONFIG_ENABLE = 1;

    /**
     * These setting names are camelCase, unlike the upper-case codes elsewhere, and are matched
     * exactly.
     */
    public static final String CONFIG_AUTO_COIN = "autoMiningTag";
    public static final String SETTING_OTC = "otcOpen";

    /* 上传文件的类型 */
    public static final String UPLOAD_FILE_TYPE_FILE = "FILE";
    public static final String UPLOAD_FILE_TYPE_IMAGE = "IMAGE";
    public static final String UPLOAD_FILE_TYPE_MEDIA = "MEDIA";

    /**
     * 0 stands for all, so a filter of 0 covers both current (1) and regular (2).
     */
    public static final int FINANCIAL_TYPE_ALL = 0;
    public static final int FINANCIAL_TYPE_CURRENT = 1;
    public static final int FINANCIAL_TYPE_REGULAR = 2;
    public static final int FINANCIAL_CURRENT_ORDER_TYPE_PROFITING = 0;
    public static final int FINANCIAL_CURRENT_ORDER_TYPE_TAKED_OUT = 1;
    /**
     * The current-status values start at 0 while the order-status values start at 1 for the same
     * three stages. Mapping one to the other adds 1: OUTING is 1 here and 2 below.
     */
    public static final int FINANCIAL_CURRENT_STATUS_IN = 0;
    public static final int FINANCIAL_CURRENT_STATUS_OUTING = 1;
    public static final int FINANCIAL_CURRENT_STATUS_OUTED = 2;
    public static final int FINANCIAL_ORDER_STATUS_IN = 1;
    public static final int FINANCIAL_ORDER_STATUS_OUTING = 2;
    public static final int FINANCIAL_ORDER_STATUS_OUTED = 3;
    /**
     * Sign states run 0 to 2, with 2 being a re-sign rather than a first sign.
     */
    public static final int SIGN_TYPE_UNSIGN = 0;
    public static final int SIGN_TYPE_SIGNED = 1;
    public static final int SIGN_TYPE_RE_SIGNED = 2;
    /**
     * Sex is stored as 0 or 1, so any other number matches neither constant.
     */
    public static final int SEX_MAN = 0;
    public static final int SEX_WOMAN = 1;
}
