package com.briravel.yxsi.constant;

/**
 * Int codes for Redux action types, grouped by feature: login, insurance history and arrears
 * queries, pension accounts, points exchange, user accounts, the home page, card management,
 * insurance payment and UnionPay tokens. Each value from 0 to 63 is used exactly once.
 * LoggerMiddleWare depends on this when it maps a type back to a constant name by reflection, and
 * it finds only public int fields.
 */
public class ActionType {
    /**
     * Private constructor, so the class only holds constants and is never instantiated.
     */
    private ActionType() {
    }

    /**
     * 完成登录信息
     */
    public static final int ACTION_LOGIN_START = 0;
    public static final int ACTION_LOGIN_NEXT = 1;
    public static final int ACTION_SAVE_TOKEN = 2;

    //社保查询------历史缴费
    public static final int ACTION_SBCX_HISTORY_MEDICAL = 3;
    /**
     * Each query code here is followed by a _WITHPAGE code exactly one higher.
     */
    public static final int ACTION_SBCX_HISTORY_MEDICAL_WITHPAGE = 4;
    public static final int ACTION_SBCX_HISTORY_INJURY = 5;
    public static final int ACTION_SBCX_HISTORY_INJURY_WITHPAGE = 6;
    public static final int ACTION_SBCX_HISTORY_ENDOWMENT = 7;
    public static final int ACTION_SBCX_HISTORY_ENDOWMENT_WITHPAGE = 8;

    //社保查询----养老账户
    public static final int FETCH_EDMNT_ACCT_INFO = 9;


    //社保查询-----历史卡片
    public static final int FETCH_UNEMPLOYED_HISTORY = 10;
    public static final int FETCH_UNEMPLOYED_HISTORY_WITHPAGE = 11;
    public static final int FETCH_METERNITY_HISTORY = 12;
    public static final int FETCH_METERNITY_HISTORY_WITHPAGE = 13;


    //社保查询----未缴卡片
    public static final int FETCH_MEDICAL_ARREARAGE = 14;
    public static final int FETCH_MEDICAL_ARREARAGE_WITHPAGE = 15;
    public static final int FETCH_INJURY_ARREARAGE = 16;
    public static final int FETCH_INJURY_ARREARAGE_WITHPAGE = 17;
    public static final int FETCH_ENDOWMENT_ARREARAGE = 18;
    public static final int FETCH_ENDOWMENT_ARREARAGE_WITHPAGE = 19;

    //社保查询----信息卡片未缴
    public static final int FETCH_UNEMPLOYED_ARREARAGE = 20;
    public static final int FETCH_UNEMPLOYED_ARREARAGE_WITHPAGE = 21;

    //社保查询----信息卡片未缴生育险
    public static final int FETCH_METERNITY_ARREARAGE = 22;
    public static final int FETCH_METERNITY_ARREARAGE_WITHPAGE = 23;

    //积分换购
    public static final int FETCH_SUPPORT_POINT = 24;     //获取平台积分
    public static final int FETCH_DEAL = 25;   //兑换

    //交易记录
    public static final int FETCH_MED_BILLS = 26;  //获取医保记录

    //用户
    public static final int LOGIN = 27;
    public static final int REGIST = 28;
    public static final int VERIFY = 29;
    public static final int VERIFY_CNT_DN = 30;

    //平台首页列表
    public static final int FETCH_APP_INDEX = 31;
    public static final int LOAD_INDEX_CACHE = 32;  //获取首页

    //基本信息
    public static final int FETCH_SBCX_BASEINFO = 33;  //基本信息查询  钱包的社保卡列表查询
    public static final int ACTION_ADD_SBID = 34;   //添加社保号
    public static final int ACTION_UPDT_SBID = 35;   //更新社保号
    public static final int ACTION_DEL_SBID = 36;   //删除更新社保号
    /**
     * Out of numeric order: 41 sits among the card-number actions, while 37 to 40 follow it.
     */
    public static final int FETCH_SBIDS_FROM_CONFIG = 41;   //获取配置文件里的社保号

    public static final int ACTION_FETCH_SBIDS = 37;   //查询社保卡列表
    public static final int FETCH_USER_PHOTOS = 38;   //查询用户头像
    public static final int UPLOAD_USER_PHOTOS = 39;   //上传用户头像
    public static final int ACTION_SELECT_SBID = 40;   //查询头像社保卡号
    /**
     * 42 follows the 41 assigned above, so the sequence has no gaps.
     */
    public static final int LOGOUT = 42;
    public static final int ACTION_UPDATE_PASV = 43;  //修改密码
    public static final int FETCH_SBIC_CARDS = 44;    //我的卡  电子亦城社保卡列表查询

    //社保缴费
    public static final int FETCH_SBJF_SBID = 45;    //亦城社保支付获取社保号
    /**
     * Pension and medical query and payment codes are interleaved: 46 and 48 carry ENDOWMNT, 47
     * and 49 MEDICAL.
     */
    public static final int FETCH_SBJF_ENDOWMNT_QUERY = 46;
    public static final int FETCH_SBJF_MEDICAL_QUERY = 47;
    public static final int FETCH_SBJF_ENDOWMNT_PAYMENT = 48;
    public static final int FETCH_SBJF_MEDICAL_PAYMENT = 49;
    public static final int FETCH_PAY_ORDERS = 50; //查询所有的订单
    public static final int FETCH_SBJF_SBIDS = 51;   //缴费查询社保卡列表
    public static final int FETCH_SBJF_SB_PAY_INIT = 52;     //获取龙市外省订单
    public static final int FETCH_SBJF_SB_PAY_PAY = 53;      //用银联支付龙市外省订单

    public static final int ACTION_UPDATE_PERSONAL_INFO = 54;  //修改个人信息
    public static final int FETCH_ORDER_UNION_PAYMENT_TN = 55;   //获取亦城社保支付的银联tn
    public static final int FETCH_CUP_TOKEN_LIST = 56;  //获取银联Token列表
    public static final int FETCH_CUP_OPEN_TOKEN = 57;   //开通银联Token
    public static final int FETCH_CUP_CLOSE_TOKEN = 58;  //注销银联Token
    public static final int FETCH_PAY_ORDER_DETAIL = 59;   //查询订单详情
    public static final int FETCH_PAY_ORDER_TN = 60;   //缴费查询首页所有缴费查询获取银联TN号
    public static final int FETCH_SBJF_MEDICAL_PERSON_QUERY = 61; //查询医疗个人账户
    public static final int CHECK_VERSION = 62; //查询版本更新
    /**
     * 63 is the highest code in use; a new action should take 64 or above so that values stay
     * unique for the reflective lookup.
     */
    public static final int FORGET_PASV = 63;
}
