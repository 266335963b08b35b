package com.briravel.yxsi.constant;

/**
 * Mutable static endpoint settings: base hosts, load and upload interface URLs built from IP_OLD,
 * client identifiers, key file names and an error format. URL and UPLOAD are concatenated once at
 * class load, so assigning IP_OLD alone leaves them pointing at the old host; setServer rewrites
 * all three hosts and rebuilds both.
 */
public class ApiContant {

    public static String IP_OLD = "http://203.0.113.10:8001/";
    public static String URL = IP_OLD+"jeecg/appInterfaceCtrl.do?load";
    public static String UPLOAD = IP_OLD+"jeecg/appInterfaceCtrl.do?upload";

    public static String IP = "http://paygateway.example:25080/";
    public static String version = "1.0.0";
    public static String appid = "YOUR_APP_ID";
    public static String SND_PUB_KEY = "java_rsaPublic_key.pem";               //发送用公钥
    public static String RCV_PRI_KEY = "java_pkcs8_rsaPrivate_key.pem";        //获取用pkcs8私钥
    public static String MEDIA_TYPE = "application/x-www-form-urlencoded";

    /**
     * Takes a message and an int code, e.g. ("timeout", 504) formats to "timeout(code:504)".
     */
    public static String ERR_MSG = "%s(code:%d)";

    public static String VOUCHER_HOST = "http://203.0.113.13:8080/";

    /**
     * Points every host at one server, e.g. "http://127.0.0.1:8080/" (the setting yxsi.server).
     */
    public static void setServer(String base) {
        IP = IP_OLD = VOUCHER_HOST = base;
        URL = IP_OLD + "jeecg/appInterfaceCtrl.do?load";
        UPLOAD = IP_OLD + "jeecg/appInterfaceCtrl.do?upload";
    }
}
